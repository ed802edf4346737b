/*
 * Wraps one InvoiceEditDetailEntity under the name additionalCharge; it is set once in the
 * constructor and never changed.
 */
package eu.garlatra.data.entities;

public final class InvoiceEditDetailBody {
    private final InvoiceEditDetailEntity additionalCharge;

    public InvoiceEditDetailBody(InvoiceEditDetailEntity additionalCharge) {
        this.additionalCharge = additionalCharge;
    }

    public InvoiceEditDetailEntity getAdditionalCharge() {
        return this.additionalCharge;
    }

}
