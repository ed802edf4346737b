/*
 * Mutable holder that names one product in one order to be deleted.
 */
package eu.garlatra.domain.requestBodies;

public final class ProductDeleteRequestBody {
    private long OrderID;
    private long ProductID;

    /**
     * The product id comes before the order id, and both are long, so swapped arguments compile
     * and target the wrong ids.
     */
    public ProductDeleteRequestBody(long productID, long orderID) {
        this.ProductID = productID;
        this.OrderID = orderID;
    }

    public final long getOrderID() {
        return this.OrderID;
    }

    public final long getProductID() {
        return this.ProductID;
    }

    public final void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public final void setProductID(long productID) {
        this.ProductID = productID;
    }
}
