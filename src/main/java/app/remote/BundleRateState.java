/*
 * Lets BundleRepository.miraTo be entered again after a pause: invokeSuspend records the passed
 * value, flags label and calls miraTo with this object.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.MiraToRequestBody;
import Xb.c_2;

/**
 * Saved owner, request body, result and exception for calls back into miraTo.
 */
public final class BundleRateState extends c_2 {
    public final BundleRepository owner;
    public int label;

    public BundleRepository savedOwner;

    public MiraToRequestBody requestBody;

    public Object result;

    public Exception exception;


    public BundleRateState(BundleRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 1 ORed with Integer.MIN_VALUE gives -2147483647, and the low bits still hold
        // 1.
        this.label |= Integer.MIN_VALUE;
        // The MiraToRequestBody argument is null on this path, so requestBody is where the body is
        // found.
        return this.owner.miraTo(null, this);
    }
}
