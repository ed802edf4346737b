/*
 * Resume state for UserRepository.logout, holding a LogoutRequestBody and the last value passed
 * in, but no exception field.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.LogoutRequestBody;
import Xb.c_2;

public final class LogoutState extends c_2 {
    public final UserRepository owner;
    public int label;

    public UserRepository savedOwner;

    public LogoutRequestBody requestBody;

    public Object result;


    public LogoutState(UserRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE turns a label of 2 into -2147483646.
        this.label |= Integer.MIN_VALUE;
        // logout gets null for the request, so requestBody carries it.
        return this.owner.logout(null, this);
    }
}
