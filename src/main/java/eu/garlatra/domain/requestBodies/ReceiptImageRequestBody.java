/*
 * Mutable holder attaching a receipt image, stored as a String, to an order, with an optional
 * Integer id.
 */
package eu.garlatra.domain.requestBodies;

public final class ReceiptImageRequestBody {
    /**
     * All three fields are reference types and may be null.
     */
    private Integer Id;
    private Long OrderID;
    private String ReceiptImage;

    /**
     * The image String is stored unchanged, with no check of its content or length.
     */
    public ReceiptImageRequestBody(Long orderID, Integer id, String receiptImage) {
        this.OrderID = orderID;
        this.Id = id;
        this.ReceiptImage = receiptImage;
    }

    public final Integer getId() {
        return this.Id;
    }

    public final Long getOrderID() {
        return this.OrderID;
    }

    public final String getReceiptImage() {
        return this.ReceiptImage;
    }

    public final void setId(Integer id) {
        this.Id = id;
    }

    public final void setOrderID(Long orderID) {
        this.OrderID = orderID;
    }

    public final void setReceiptImage(String receiptImage) {
        this.ReceiptImage = receiptImage;
    }
}
