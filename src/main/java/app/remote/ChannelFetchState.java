/*
 * Resume state for MyOrderRepository.fetchOrderDates, holding the owner, the last value passed in
 * and any exception.
 */
package app.remote;

import Xb.c_2;

public final class ChannelFetchState extends c_2 {
    public final MyOrderRepository owner;
    public int label;

    public MyOrderRepository savedOwner;

    public Object result;

    public Exception exception;


    public ChannelFetchState(MyOrderRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low 31 bits as they were.
        this.label |= Integer.MIN_VALUE;
        // fetchOrderDates is entered again with this object as its only argument.
        return this.owner.fetchOrderDates(this);
    }
}
