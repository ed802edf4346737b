/*
 * Keeps a raw List, a long time, the last value passed in and an exception for resuming
 * OrderRepository.fetchOrders(long, List, ...).
 */
package app.remote;

import java.util.List;
import Xb.c_2;

public final class OrderListState extends c_2 {
    public final OrderRepository owner;
    public int label;

    public OrderRepository savedOwner;

    /**
     * savedItems is a raw List, so its elements are not type-checked here.
     */
    public List savedItems;

    public Object result;

    public Exception exception;

    public long savedTime;


    public OrderListState(OrderRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchOrders is called with 0L and null, so the time and the list have to come from
        // savedTime and savedItems.
        return this.owner.fetchOrders(0L, null, this);
    }
}
