/*
 * Carries a BankingInfoRequestBody, the last value passed in and an exception between runs of
 * BankingInfoCall.fetchBankingInfo.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.BankingInfoRequestBody;
import Xb.c_2;

public final class BankingInfoState extends c_2 {
    /**
     * owner is fixed once by the constructor, while savedOwner is a separate field that can be
     * rewritten.
     */
    public final BankingInfoCall owner;
    public int label;

    public BankingInfoCall savedOwner;

    public BankingInfoRequestBody requestBody;

    public Object result;

    public Exception exception;


    public BankingInfoState(BankingInfoCall ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, which makes the int negative whatever its low bits are.
        this.label |= Integer.MIN_VALUE;
        // The request is passed as null, so the body must come from requestBody.
        return this.owner.fetchBankingInfo(null, this);
    }
}
