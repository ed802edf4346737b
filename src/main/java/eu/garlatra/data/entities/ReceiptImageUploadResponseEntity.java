/*
 * Mutable result of a receipt image upload, holding a message, a receipt URL and an integer id.
 * Every field has a setter, so values given to the constructor can be replaced later, and the
 * boxed id may be null.
 */
package eu.garlatra.data.entities;

public final class ReceiptImageUploadResponseEntity {
    private Integer Id;
    private String message;
    private String receiptUrl;

    public ReceiptImageUploadResponseEntity(String message, String receiptUrl, Integer id) {
        this.message = message;
        this.receiptUrl = receiptUrl;
        this.Id = id;
    }

    public Integer getId() {
        return this.Id;
    }

    public String getMessage() {
        return this.message;
    }

    public String getReceiptUrl() {
        return this.receiptUrl;
    }

    public void setId(Integer id) {
        this.Id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }
}
