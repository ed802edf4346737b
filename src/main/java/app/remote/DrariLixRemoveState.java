/*
 * Resumes DrariLixRepository.getDrariLix by storing the passed value and calling that method again
 * with this object.
 */
package app.remote;

import Xb.c_2;

/**
 * Saved owner, result and exception for calls back into getDrariLix.
 */
public final class DrariLixRemoveState extends c_2 {
    public final DrariLixRepository owner;
    public int label;

    public DrariLixRepository savedOwner;

    public Object result;

    public Exception exception;


    public DrariLixRemoveState(DrariLixRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the other 31 bits untouched.
        this.label |= Integer.MIN_VALUE;
        // The value returned is whatever getDrariLix produces.
        return this.owner.getDrariLix(this);
    }
}
