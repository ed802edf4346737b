/*
 * Resume state for RequestRepository.sendAtStoreRequest, keeping an AtStoreRequestBody, the last
 * value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.AtStoreRequestBody;
import Xb.c_2;

public final class StoreAvailabilityState extends c_2 {
    public final RequestRepository owner;
    public int label;

    public RequestRepository savedOwner;

    public AtStoreRequestBody requestBody;

    public Object result;

    public Exception exception;


    public StoreAvailabilityState(RequestRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The request is null here, so the body comes from requestBody.
        return this.owner.sendAtStoreRequest(null, this);
    }
}
