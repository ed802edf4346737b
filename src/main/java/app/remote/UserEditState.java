/*
 * Resume state for UserRepository.editUser, holding an EditUserRequestBody, the last value passed
 * in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.EditUserRequestBody;
import Xb.c_2;

public final class UserEditState extends c_2 {
    public final UserRepository owner;
    public int label;

    public UserRepository savedOwner;

    public EditUserRequestBody requestBody;

    public Object result;

    public Exception exception;


    public UserEditState(UserRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 1 becomes -2147483647; repeating the OR leaves it
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // The user body is null here, so editUser has to read it from requestBody.
        return this.owner.editUser(null, this);
    }
}
