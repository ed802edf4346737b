/*
 * Holds a name, an int index, the last value passed in and an exception for resuming
 * MyOrderRepository.fetchOrders(String, int, ...).
 */
package app.remote;

import Xb.c_2;

public final class ChannelNameState extends c_2 {
    public final MyOrderRepository owner;
    public int label;

    public MyOrderRepository savedOwner;

    public String savedName;

    /**
     * The index is kept here because invokeSuspend passes 0 in the int position.
     */
    public int savedIndex;

    public Object result;

    public Exception exception;


    public ChannelNameState(MyOrderRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchOrders(null, 0, this);
    }
}
