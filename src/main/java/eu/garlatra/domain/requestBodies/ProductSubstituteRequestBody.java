/*
 * Mutable holder for replacing one product in an order with another, with the new quantity, an
 * optional barcode and an optional pick method.
 */
package eu.garlatra.domain.requestBodies;

public final class ProductSubstituteRequestBody {
    private String barcode;
    /**
     * New and old product ids are both long and are kept in separate fields, so the request
     * carries the replacement and the replaced product together.
     */
    private long NewProductID;
    private int NewQuantity;
    private long OldProductID;
    private long OrderID;
    /**
     * PickMethod is a boxed Integer and may be null, like the barcode String.
     */
    private Integer PickMethod;

    /**
     * newProductID precedes oldProductID, and both are long, so swapping them compiles and
     * reverses the substitution.
     */
    public ProductSubstituteRequestBody(long orderID, long newProductID, long oldProductID, int newQuantity, String barcode, Integer pickMethod) {
        this.OrderID = orderID;
        this.NewProductID = newProductID;
        this.OldProductID = oldProductID;
        this.NewQuantity = newQuantity;
        this.barcode = barcode;
        this.PickMethod = pickMethod;
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final long getNewProductID() {
        return this.NewProductID;
    }

    public final int getNewQuantity() {
        return this.NewQuantity;
    }

    public final long getOldProductID() {
        return this.OldProductID;
    }

    public final long getOrderID() {
        return this.OrderID;
    }

    public final Integer getPickMethod() {
        return this.PickMethod;
    }

    public final void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public final void setNewProductID(long newProductID) {
        this.NewProductID = newProductID;
    }

    public final void setNewQuantity(int newQuantity) {
        this.NewQuantity = newQuantity;
    }

    public final void setOldProductID(long oldProductID) {
        this.OldProductID = oldProductID;
    }

    public final void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public final void setPickMethod(Integer pickMethod) {
        this.PickMethod = pickMethod;
    }
}
