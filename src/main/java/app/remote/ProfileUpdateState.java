/*
 * Holds five strings and the last value passed in for resuming UserRepository.login, with no
 * exception field.
 */
package app.remote;

import Xb.c_2;

public final class ProfileUpdateState extends c_2 {
    public final UserRepository owner;
    public int label;

    public UserRepository savedOwner;

    /**
     * The five saved strings stay on this object because login is called back with null in each of
     * its five value positions.
     */
    public String savedName;

    public String savedEmail;

    public String savedPhone;

    public String savedAddress;

    public String savedCity;

    public Object result;


    public ProfileUpdateState(UserRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, null, null, null, null, this);
    }
}
