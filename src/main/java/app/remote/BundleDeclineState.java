/*
 * Resume state for BundleDeclineRepository.declineBundle, with its request body, the last value
 * passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.BundleDeclineRequestBody;
import Xb.c_2;

public final class BundleDeclineState extends c_2 {
    public final BundleDeclineRepository owner;
    public int label;

    public BundleDeclineRepository savedOwner;

    public BundleDeclineRequestBody requestBody;

    public Object result;

    public Exception exception;


    public BundleDeclineState(BundleDeclineRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming value is stored before label changes and before the owner is called, so
        // that call sees both updates.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null goes in for the request, and requestBody holds the body.
        return this.owner.declineBundle(null, this);
    }
}
