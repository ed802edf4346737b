/*
 * Resume state for OrderRepository.completeOrder, holding an OrderCompleteRequestBody, the last
 * value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.OrderCompleteRequestBody;
import Xb.c_2;

public final class OrderCompleteState extends c_2 {
    public final OrderRepository owner;
    public int label;

    public OrderRepository savedOwner;

    public OrderCompleteRequestBody requestBody;

    public Object result;

    public Exception exception;


    public OrderCompleteState(OrderRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The request is null, so the body comes from requestBody.
        return this.owner.completeOrder(null, this);
    }
}
