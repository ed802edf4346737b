/*
 * Resume state for InvoiceRepository.editInvoice, holding an EditInvoiceRequestBody, the last
 * value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.EditInvoiceRequestBody;
import Xb.c_2;

public final class InvoiceEditState extends c_2 {
    public final InvoiceRepository owner;
    public int label;

    public InvoiceRepository savedOwner;

    public EditInvoiceRequestBody requestBody;

    public Object result;

    public Exception exception;


    public InvoiceEditState(InvoiceRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so any label turns negative.
        this.label |= Integer.MIN_VALUE;
        // The request is null, so the body is read from requestBody.
        return this.owner.editInvoice(null, this);
    }
}
