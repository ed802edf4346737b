/*
 * Resume state for PasswordUseCase.forgotPassword, with its request body, the last value passed in
 * and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ForgotPasswordRequestBody;
import Xb.c_2;

public final class ForgotPasswordState extends c_2 {
    public final PasswordUseCase owner;
    public int label;

    public PasswordUseCase savedOwner;

    public ForgotPasswordRequestBody requestBody;

    public Object result;

    public Exception exception;


    public ForgotPasswordState(PasswordUseCase ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, so a label of 2 gives -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The request is null, so the ForgotPasswordRequestBody has to come from requestBody.
        return this.owner.forgotPassword(null, this);
    }
}
