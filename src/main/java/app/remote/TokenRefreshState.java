/*
 * Keeps a token string, a long time, a boolean flag, the last value passed in and an exception for
 * resuming SearchProductsUseCase.searchProducts.
 */
package app.remote;

import Xb.c_2;

public final class TokenRefreshState extends c_2 {
    public final SearchProductsUseCase owner;
    public int label;

    public SearchProductsUseCase savedOwner;

    public String savedToken;

    public long savedTime;

    /**
     * The flag is a primitive and reads false until it is set.
     */
    public boolean savedFlag;

    public Object result;

    public Exception exception;


    public TokenRefreshState(SearchProductsUseCase ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // searchProducts is called with 0L, null and false, so these values must come from
        // savedTime, savedToken and savedFlag.
        return this.owner.searchProducts(0L, null, false, this);
    }
}
