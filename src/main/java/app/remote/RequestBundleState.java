/*
 * Resume state for RequestRepository.sendRequestBundle, holding a RequestBundleRequestBody, the
 * last value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.RequestBundleRequestBody;
import Xb.c_2;

public final class RequestBundleState extends c_2 {
    public final RequestRepository owner;
    public int label;

    public RequestRepository savedOwner;

    public RequestBundleRequestBody requestBody;

    public Object result;

    public Exception exception;


    public RequestBundleState(RequestRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        // The body argument is null, so it has to come from requestBody.
        return this.owner.sendRequestBundle(null, this);
    }
}
