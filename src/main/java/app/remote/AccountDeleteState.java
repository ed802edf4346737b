/*
 * Holds the state of a resumable UserRepository.deleteAccount call: its DeleteAccountRequestBody,
 * the last value passed in and any caught exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.DeleteAccountRequestBody;
import Xb.c_2;

public final class AccountDeleteState extends c_2 {
    public final UserRepository owner;
    public int label;

    public UserRepository savedOwner;

    public DeleteAccountRequestBody requestBody;

    public Object result;

    public Exception exception;


    public AccountDeleteState(UserRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label, so a label of 1 becomes -2147483647; setting it again changes
        // nothing.
        this.label |= Integer.MIN_VALUE;
        // The request argument is null here, so the body to reuse has to be read from requestBody.
        return this.owner.deleteAccount(null, this);
    }
}
