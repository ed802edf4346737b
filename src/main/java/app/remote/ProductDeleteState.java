/*
 * Keeps a ProductDeleteRequestBody, a boxed id, a long time, the last value passed in and an
 * exception for resuming OrderProductRepository.deleteProduct.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ProductDeleteRequestBody;
import Xb.c_2;

public final class ProductDeleteState extends c_2 {
    public final OrderProductRepository owner;
    public int label;

    public OrderProductRepository savedOwner;

    public ProductDeleteRequestBody requestBody;

    public Object result;

    public Exception exception;

    /**
     * The id is a boxed Long and may be null, while savedTime is a primitive that starts at 0.
     */
    public Long savedId;

    public long savedTime;


    public ProductDeleteState(OrderProductRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // deleteProduct receives null, 0L and null, so what it needs again sits in requestBody,
        // savedTime and savedId.
        return this.owner.deleteProduct(null, 0L, null, this);
    }
}
