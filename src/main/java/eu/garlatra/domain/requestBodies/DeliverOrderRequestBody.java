/*
 * Mutable holder for one bundle id, stored as a boxed Long.
 */
package eu.garlatra.domain.requestBodies;

public final class DeliverOrderRequestBody {
    /**
     * Because this is a boxed Long, it may be null.
     */
    private Long BundleID;

    public DeliverOrderRequestBody(Long bundleID) {
        this.BundleID = bundleID;
    }

    public final Long getBundleID() {
        return this.BundleID;
    }

    public final void setBundleID(Long bundleID) {
        this.BundleID = bundleID;
    }
}
