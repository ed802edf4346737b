package eu.garlatra.domain.requestBodies;

/**
 * Carries only a bundle id as a primitive long, never null.
 */
public final class PickingEndRequestBody {
    private long bundleID;

    public PickingEndRequestBody(long bundleID) {
        this.bundleID = bundleID;
    }

    public final long getBundleID() {
        return this.bundleID;
    }

    public final void setBundleID(long bundleID) {
        this.bundleID = bundleID;
    }
}
