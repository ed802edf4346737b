/*
 * Resume state for UserRepository.getCurrentUser, keeping the owner, the last value passed in and
 * any exception.
 */
package app.remote;

import Xb.c_2;

public final class AccountFetchState extends c_2 {
    public final UserRepository owner;
    public int label;

    public UserRepository savedOwner;

    public Object result;

    public Exception exception;


    public AccountFetchState(UserRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the object by setting label's sign bit before the owner runs again.
        this.label |= Integer.MIN_VALUE;
        // getCurrentUser takes no other argument, so this object is all it is given.
        return this.owner.getCurrentUser(this);
    }
}
