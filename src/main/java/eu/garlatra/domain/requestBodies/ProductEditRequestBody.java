/*
 * Mutable holder for editing a product line in an order: quantity, ids, an optional price, a
 * special flag, and an optional loose total price.
 */
package eu.garlatra.domain.requestBodies;

public final class ProductEditRequestBody {
    private long OrderID;
    /**
     * Price and LooseTotalPrice are boxed Doubles and may be null, unlike the primitive quantity,
     * ids and special flag.
     */
    private Double Price;
    private long ProductID;
    private int Quantity;
    private boolean Special;
    private Double LooseTotalPrice;

    /**
     * The quantity comes first here, and productID precedes orderID; both ids are long, so
     * swapping them compiles silently.
     */
    public ProductEditRequestBody(int quantity, long productID, long orderID, Double price, boolean special, Double looseTotalPrice) {
        this.Quantity = quantity;
        this.ProductID = productID;
        this.OrderID = orderID;
        this.Price = price;
        this.Special = special;
        this.LooseTotalPrice = looseTotalPrice;
    }

    public final Double getLooseTotalPrice() {
        return this.LooseTotalPrice;
    }

    public final long getOrderID() {
        return this.OrderID;
    }

    public final Double getPrice() {
        return this.Price;
    }

    public final long getProductID() {
        return this.ProductID;
    }

    public final int getQuantity() {
        return this.Quantity;
    }

    public final boolean getSpecial() {
        return this.Special;
    }

    public final void setLooseTotalPrice(Double looseTotalPrice) {
        this.LooseTotalPrice = looseTotalPrice;
    }

    public final void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public final void setPrice(Double price) {
        this.Price = price;
    }

    public final void setProductID(long productID) {
        this.ProductID = productID;
    }

    public final void setQuantity(int quantity) {
        this.Quantity = quantity;
    }

    public final void setSpecial(boolean special) {
        this.Special = special;
    }
}
