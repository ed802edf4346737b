/*
 * Mutable holder for adding a product to an order: order and product ids, store branch, quantity,
 * an optional barcode, and an optional pick method.
 */
package eu.garlatra.domain.requestBodies;

public final class ProductAddRequestBody {
    /**
     * The barcode and PickMethod are reference types and may be null; the other four fields are
     * primitives and cannot be null.
     */
    private String barcode;
    private long OrderID;
    private Integer PickMethod;
    private long ProductID;
    /**
     * The quantity is stored as given, with no check that it is positive.
     */
    private int Quantity;
    private int StoreBranchID;

    /**
     * The orderID and productID are both long, and storeBranchID and quantity are both int, so
     * swapping either pair compiles silently.
     */
    public ProductAddRequestBody(long orderID, long productID, int storeBranchID, int quantity, String barcode, Integer pickMethod) {
        this.OrderID = orderID;
        this.ProductID = productID;
        this.StoreBranchID = storeBranchID;
        this.Quantity = quantity;
        this.barcode = barcode;
        this.PickMethod = pickMethod;
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final long getOrderID() {
        return this.OrderID;
    }

    public final Integer getPickMethod() {
        return this.PickMethod;
    }

    public final long getProductID() {
        return this.ProductID;
    }

    public final int getQuantity() {
        return this.Quantity;
    }

    public final int getStoreBranchID() {
        return this.StoreBranchID;
    }

    public final void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public final void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public final void setPickMethod(Integer pickMethod) {
        this.PickMethod = pickMethod;
    }

    public final void setProductID(long productID) {
        this.ProductID = productID;
    }

    public final void setQuantity(int quantity) {
        this.Quantity = quantity;
    }

    public final void setStoreBranchID(int storeBranchID) {
        this.StoreBranchID = storeBranchID;
    }
}
