/*
 * Resume state for ReceiptBarcodeRepository.addReceiptBarcode, holding an
 * AddReceiptBarcodeRequestBody, a long id, the last value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.AddReceiptBarcodeRequestBody;
import Xb.c_2;

public final class ReceiptBarcodeAddState extends c_2 {
    public final ReceiptBarcodeRepository owner;
    public int label;

    public ReceiptBarcodeRepository savedOwner;

    public AddReceiptBarcodeRequestBody requestBody;

    public Object result;

    public Exception exception;

    /**
     * The id is a primitive long, so it reads 0 until it is set.
     */
    public long savedId;


    public ReceiptBarcodeAddState(ReceiptBarcodeRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // addReceiptBarcode is called with 0L and null, so the id and the body must come from
        // savedId and requestBody.
        return this.owner.addReceiptBarcode(0L, null, this);
    }
}
