package app.remote;

import eu.garlatra.domain.requestBodies.ProductEditRequestBody;
import Xb.c_2;

/**
 * Holds a ProductEditRequestBody plus a boxed id, price, quantity and discount for resuming
 * OrderProductRepository.editProduct.
 */
public final class ProductEditState extends c_2 {
    public final OrderProductRepository owner;
    public int label;

    public OrderProductRepository savedOwner;

    public ProductEditRequestBody requestBody;

    public Object result;

    public Exception exception;

    public Long savedId;

    /**
     * savedPrice, savedQuantity and savedDiscount are boxed types, so each can be null as well as
     * zero.
     */
    public Double savedPrice;

    public Integer savedQuantity;

    public Double savedDiscount;


    public ProductEditState(OrderProductRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // editProduct is called with null in all five value positions, so the saved fields are the
        // copies kept across the pause.
        return this.owner.editProduct(null, null, null, null, null, this);
    }
}
