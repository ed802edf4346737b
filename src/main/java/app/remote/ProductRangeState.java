/*
 * Keeps boxed min and max values, the last value passed in and an exception for resuming
 * FetchTimelineUseCase.fetchTimeline.
 */
package app.remote;

import Xb.c_2;

public final class ProductRangeState extends c_2 {
    public final FetchTimelineUseCase owner;
    public int label;

    public FetchTimelineUseCase savedOwner;

    /**
     * savedMin and savedMax are Long, not long, so either bound can be null.
     */
    public Long savedMin;

    public Long savedMax;

    public Object result;

    public Exception exception;


    public ProductRangeState(FetchTimelineUseCase ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchTimeline gets null for both bounds on this path.
        return this.owner.fetchTimeline(null, null, this);
    }
}
