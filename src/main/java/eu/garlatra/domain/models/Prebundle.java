/*
 * Holds the same four strings as PrebundleEntity immutably: order IDs, branch name, store image
 * and description. OrderIDs is one string rather than a list, and the constructor takes it first.
 */
package eu.garlatra.domain.models;

public final class Prebundle {
    private final String branchName;
    private final String description;
    private final String orderIDs;
    private final String storeImage;
    public Prebundle(String orderIDs, String branchName, String storeImage, String description) {
        this.orderIDs = orderIDs;
        this.branchName = branchName;
        this.storeImage = storeImage;
        this.description = description;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getOrderIDs() {
        return this.orderIDs;
    }

    public String getStoreImage() {
        return this.storeImage;
    }
}
