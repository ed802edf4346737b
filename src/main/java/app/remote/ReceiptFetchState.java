/*
 * Resume state for ScheduleRepository.getSchedules, holding the owner, the last value passed in
 * and any exception.
 */
package app.remote;

import Xb.c_2;

public final class ReceiptFetchState extends c_2 {
    public final ScheduleRepository owner;
    public int label;

    public ScheduleRepository savedOwner;

    public Object result;

    public Exception exception;


    public ReceiptFetchState(ScheduleRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // getSchedules is entered again with only this object.
        return this.owner.getSchedules(this);
    }
}
