/*
 * Mutable holder for a single long bundle id, set by the constructor and replaceable through its
 * setter.
 */
package eu.garlatra.domain.requestBodies;

public final class AtStoreRequestBody {
    private long BundleID;

    public AtStoreRequestBody(long bundleID) {
        this.BundleID = bundleID;
    }

    public final long getBundleID() {
        return this.BundleID;
    }

    public final void setBundleID(long bundleID) {
        this.BundleID = bundleID;
    }
}
