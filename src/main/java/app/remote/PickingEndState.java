/*
 * Resume state for RequestRepository.sendPickingEnd, keeping a PickingEndRequestBody, the last
 * value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.PickingEndRequestBody;
import Xb.c_2;

public final class PickingEndState extends c_2 {
    public final RequestRepository owner;
    public int label;

    public RequestRepository savedOwner;

    public PickingEndRequestBody requestBody;

    public Object result;

    public Exception exception;


    public PickingEndState(RequestRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, so a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // The body argument is null, and the body is held in requestBody.
        return this.owner.sendPickingEnd(null, this);
    }
}
