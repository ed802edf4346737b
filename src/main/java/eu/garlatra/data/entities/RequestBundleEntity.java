/*
 * Result of a bundle request holding two strings. The message is fixed at construction, while
 * successMessage stays writable through its setter. The constructor takes successMessage first.
 */
package eu.garlatra.data.entities;

public final class RequestBundleEntity {
    private final String message;
    private String successMessage;

    public RequestBundleEntity(String successMessage, String message) {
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
