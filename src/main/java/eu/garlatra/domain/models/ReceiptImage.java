/*
 * Mutable upload result with a message, a receipt URL and an integer id, matching the fields of
 * ReceiptImageUploadResponseEntity. It is the type handed to
 * MultiPartResponseListener.onReceiptUploaded, and its setters allow any field to be replaced
 * afterwards.
 */
package eu.garlatra.domain.models;

/**
 * Receipt image
 */
public final class ReceiptImage {
    private Integer id;
    private String message;
    private String receiptUrl;


    public ReceiptImage(String message, String receiptUrl, Integer id) {
        this.message = message;
        this.receiptUrl = receiptUrl;
        this.id = id;
    }

    public Integer getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    public String getReceiptUrl() {
        return this.receiptUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

}
