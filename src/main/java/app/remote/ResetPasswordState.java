/*
 * Resume state for PasswordUseCase.resetPassword, holding a ResetPasswordRequestBody, the last
 * value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ResetPasswordRequestBody;
import Xb.c_2;

public final class ResetPasswordState extends c_2 {
    public final PasswordUseCase owner;
    public int label;

    public PasswordUseCase savedOwner;

    public ResetPasswordRequestBody requestBody;

    public Object result;

    public Exception exception;


    public ResetPasswordState(PasswordUseCase ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, so a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // The request is passed as null, and the body lives in requestBody.
        return this.owner.resetPassword(null, this);
    }
}
