/*
 * Same shape as RequestBundleEntity: message is fixed once the object is built, while
 * successMessage can be replaced through its setter. The constructor takes successMessage first.
 */
package eu.garlatra.domain.models;

public final class RequestBundleResponse {
    private final String message;
    private String successMessage;


    public RequestBundleResponse(String successMessage, String message) {
        this.successMessage = successMessage;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSuccessMessage() {
        return this.successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}
