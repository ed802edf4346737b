/*
 * Resume state for InvoiceRepository.getInvoices, holding the owner, the last value passed in and
 * any exception.
 */
package app.remote;

import Xb.c_2;

public final class InvoiceFetchState extends c_2 {
    public final InvoiceRepository owner;
    public int label;

    public InvoiceRepository savedOwner;

    public Object result;

    public Exception exception;


    public InvoiceFetchState(InvoiceRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // getInvoices gets this object as its only argument.
        return this.owner.getInvoices(this);
    }
}
