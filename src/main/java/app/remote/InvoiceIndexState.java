/*
 * Lets InvoiceRepository.downloadInvoicePdf(int, ...) resume, keeping no exception field, unlike
 * most of its sibling states.
 */
package app.remote;

import Xb.c_2;

/**
 * Saved owner, index and result for calls back into downloadInvoicePdf.
 */
public final class InvoiceIndexState extends c_2 {
    public final InvoiceRepository owner;
    public int label;

    public InvoiceRepository savedOwner;

    /**
     * The index is kept here because downloadInvoicePdf is called with 0 below.
     */
    public int savedIndex;

    public Object result;


    public InvoiceIndexState(InvoiceRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadInvoicePdf(0, this);
    }
}
