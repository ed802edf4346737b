/*
 * Immutable record of a prebundle with four strings: branch name, description, store image and
 * order IDs. OrderIDs is a single string, not a list, so splitting out several IDs is left to
 * callers.
 */
package eu.garlatra.data.entities;

public final class PrebundleEntity {
    private final String BranchName;
    private final String Description;
    private final String OrderIDs;
    private final String StoreImage;

    /**
     * The argument order differs from the field order: orderIDs comes first and description last.
     */
    public PrebundleEntity(String orderIDs, String branchName, String storeImage, String description) {
        OrderIDs = orderIDs;
        BranchName = branchName;
        StoreImage = storeImage;
        Description = description;
    }

    public String getBranchName() {
        return this.BranchName;
    }

    public String getDescription() {
        return this.Description;
    }

    public String getOrderIDs() {
        return this.OrderIDs;
    }

    public String getStoreImage() {
        return this.StoreImage;
    }
}
