/*
 * Keeps a String id, the last value passed in and an exception for resuming
 * BundleDeclineRepository.removeBundle.
 */
package app.remote;

import Xb.c_2;

public final class SubscriptionFetchState extends c_2 {
    public final BundleDeclineRepository owner;
    public int label;

    public BundleDeclineRepository savedOwner;

    /**
     * The id is kept here because removeBundle is called back with null in its id position.
     */
    public String savedId;

    public Object result;

    public Exception exception;


    public SubscriptionFetchState(BundleDeclineRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeBundle(null, this);
    }
}
