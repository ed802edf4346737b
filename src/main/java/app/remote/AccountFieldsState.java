/*
 * Keeps four strings and the last value passed in for a resumable UserRepository.signUp call.
 */
package app.remote;

import Xb.c_2;

public final class AccountFieldsState extends c_2 {
    public final UserRepository owner;
    public int label;

    public UserRepository savedOwner;

    /**
     * savedName through savedCity carry the four inputs across a resume, since invokeSuspend
     * passes null for each of them.
     */
    public String savedName;

    public String savedEmail;

    public String savedPhone;

    public String savedCity;

    public Object result;


    public AccountFieldsState(UserRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE turns a label of 2 into -2147483646 while the low bits
        // still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.signUp(null, null, null, null, this);
    }
}
