/*
 * State for resuming BundleDeclineRepository.fetchBundle, holding the owner, the last value passed
 * in and any exception.
 */
package app.remote;

import Xb.c_2;

public final class SubscriptionCancelState extends c_2 {
    public final BundleDeclineRepository owner;
    public int label;

    public BundleDeclineRepository savedOwner;

    public Object result;

    public Exception exception;


    public SubscriptionCancelState(BundleDeclineRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // fetchBundle takes this object alone, so nothing else is passed in.
        return this.owner.fetchBundle(this);
    }
}
