/*
 * Mutable holder for a single long bundle id, passed when a conversation is created.
 */
package eu.garlatra.domain.requestBodies;

public final class CreateConversationRequestBody {
    private long BundleId;

    public CreateConversationRequestBody(long bundleId) {
        this.BundleId = bundleId;
    }

    public final long getBundleId() {
        return this.BundleId;
    }

    public final void setBundleId(long bundleId) {
        this.BundleId = bundleId;
    }
}
