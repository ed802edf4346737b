/*
 * Holds user, password and token strings, with the last value passed in and an exception, for
 * resuming CheckAppVersionUseCase.checkAppVersion.
 */
package app.remote;

import Xb.c_2;

public final class CredentialsLoginState extends c_2 {
    public final CheckAppVersionUseCase owner;
    public int label;

    public CheckAppVersionUseCase savedOwner;

    /**
     * The three saved strings matter on resume, because checkAppVersion gets null in each of its
     * three leading argument positions.
     */
    public String savedUser;

    public String savedPassword;

    public String savedToken;

    public Object result;

    public Exception exception;


    public CredentialsLoginState(CheckAppVersionUseCase ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkAppVersion(null, null, null, this);
    }
}
