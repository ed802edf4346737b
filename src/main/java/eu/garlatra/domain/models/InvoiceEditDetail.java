/*
 * Immutable description and amount pair; amount is a primitive int, so it is never null and holds
 * whole numbers only.
 */
package eu.garlatra.domain.models;

public final class InvoiceEditDetail {
    private final int amount;
    private final String description;

    public InvoiceEditDetail(String description, int amount) {
        this.description = description;
        this.amount = amount;
    }

    public int getAmount() {
        return this.amount;
    }

    public String getDescription() {
        return this.description;
    }
}
