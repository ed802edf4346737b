/*
 * Immutable header item for a bundle, holding six strings: store name, address and image,
 * earnings, a plus-payment text and a be-at-store text. It implements ItemTyped and always reports
 * item type 4. That value differs from the 1 that BundleFooter returns, so the two kinds of item
 * can be told apart by type.
 */
package eu.garlatra.domain.models;

import adapter.ItemTyped;

import app.compat.PlatformCompat;

import itemtypes.ItemTypes;

public final class BundleStandartHeader implements ItemTyped {
    private final String beAtStore;
    private final String earnings;
    private final String plusPaymentText;
    private final String storeAddress;
    private final String storeImg;
    private final String storeName;

    /**
     * The store fields come first, then earnings, plus-payment text and be-at-store; all six
     * parameters are Strings, so arguments in the wrong position still compile.
     */
    public BundleStandartHeader(String storeName, String storeAddress, String storeImg, String earnings, String plusPaymentText, String beAtStore) {
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.storeImg = storeImg;
        this.earnings = earnings;
        this.plusPaymentText = plusPaymentText;
        this.beAtStore = beAtStore;
    }

    public String getBeAtStore() {
        return this.beAtStore;
    }

    public String getEarnings() {
        return this.earnings;
    }

    @Override
    public int getItemType() {
        // reads ItemTypes so it is initialised; the type value itself is a constant
        PlatformCompat itemTypes = ItemTypes.INSTANCE;
        return 4;
    }

    public String getPlusPaymentText() {
        return this.plusPaymentText;
    }

    public String getStoreAddress() {
        return this.storeAddress;
    }

    public String getStoreImg() {
        return this.storeImg;
    }

    public String getStoreName() {
        return this.storeName;
    }
}
