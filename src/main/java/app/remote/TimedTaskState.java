/*
 * Keeps a long time, an untyped saved value and the last value passed in for resuming
 * AmplitudeOrderDetailsRepository.getAmplitudeOrderDetails, with no exception field.
 */
package app.remote;

import Xb.c_2;

public final class TimedTaskState extends c_2 {
    public final AmplitudeOrderDetailsRepository owner;
    public int label;

    public AmplitudeOrderDetailsRepository savedOwner;

    /**
     * Needed because getAmplitudeOrderDetails is called with 0L below.
     */
    public long savedTime;

    /**
     * savedValue is an untyped Object, so callers must cast it.
     */
    public Object savedValue;

    public Object result;


    public TimedTaskState(AmplitudeOrderDetailsRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAmplitudeOrderDetails(0L, this);
    }
}
