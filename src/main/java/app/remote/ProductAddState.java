/*
 * Resume state for OrderProductRepository.addProduct, holding a ProductAddRequestBody, the last
 * value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ProductAddRequestBody;
import Xb.c_2;

public final class ProductAddState extends c_2 {
    public final OrderProductRepository owner;
    public int label;

    public OrderProductRepository savedOwner;

    public ProductAddRequestBody requestBody;

    public Object result;

    public Exception exception;


    public ProductAddState(OrderProductRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The product body is null in this call, so requestBody holds it.
        return this.owner.addProduct(null, this);
    }
}
