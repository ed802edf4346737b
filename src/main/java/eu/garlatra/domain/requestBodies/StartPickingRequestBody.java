/*
 * Mutable holder for a single long bundle id, passed when picking starts.
 */
package eu.garlatra.domain.requestBodies;

public final class StartPickingRequestBody {
    private long BundleID;

    public StartPickingRequestBody(long bundleID) {
        this.BundleID = bundleID;
    }

    public final long getBundleID() {
        return this.BundleID;
    }

    public final void setBundleID(long bundleID) {
        this.BundleID = bundleID;
    }
}
