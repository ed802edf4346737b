/*
 * State kept across resumes of BundleRepository.getFeedbackBody: the owner, the last value passed
 * in and any exception.
 */
package app.remote;

import Xb.c_2;

public final class BundleFetchState extends c_2 {
    public final BundleRepository owner;
    public int label;

    public BundleRepository savedOwner;

    public Object result;

    public Exception exception;


    public BundleFetchState(BundleRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, so a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // getFeedbackBody receives only this object.
        return this.owner.getFeedbackBody(this);
    }
}
