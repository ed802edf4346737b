/*
 * List item that carries a mutable estimated-delivery string and implements ItemTyped with a fixed
 * item type.
 */
package eu.garlatra.domain.models;

import adapter.ItemTyped;

import app.compat.PlatformCompat;

import itemtypes.ItemTypes;

public final class BundleFooter implements ItemTyped {
    private String estimatedDelivery;

    public BundleFooter(String estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }

    public String getEstimatedDelivery() {
        return this.estimatedDelivery;
    }

    @Override
    public int getItemType() {
        // reads ItemTypes so it is initialised; the type value itself is a constant
        PlatformCompat itemTypes = ItemTypes.INSTANCE;
        // Returns 1 whatever the state, so every BundleFooter reports the same item type.
        return 1;
    }

    public void setEstimatedDelivery(String estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }
}
