/*
 * Resume state for OrderRepository.changeBarcodeStatus, holding its
 * ChangeBarcodeStatusRequestBody, the last value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ChangeBarcodeStatusRequestBody;
import Xb.c_2;

public final class BarcodeStatusState extends c_2 {
    public final OrderRepository owner;
    public int label;

    public OrderRepository savedOwner;

    public ChangeBarcodeStatusRequestBody requestBody;

    public Object result;

    public Exception exception;


    /**
     * The continuation goes to the superclass constructor first; owner is assigned only after that
     * call returns.
     */
    public BarcodeStatusState(OrderRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 0 becomes Integer.MIN_VALUE, so even a fresh state reads negative after this
        // line.
        this.label |= Integer.MIN_VALUE;
        // Whatever changeBarcodeStatus returns is returned as is.
        return this.owner.changeBarcodeStatus(null, this);
    }
}
