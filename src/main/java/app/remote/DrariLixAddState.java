/*
 * Lets DrariLixRepository.addDrariLix resume: invokeSuspend records the passed value, flags label
 * and calls addDrariLix with this object.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.AddDrariLixRequestBody;
import Xb.c_2;

/**
 * Saved owner, request body, result and exception for calls back into addDrariLix.
 */
public final class DrariLixAddState extends c_2 {
    public final DrariLixRepository owner;
    public int label;

    public DrariLixRepository savedOwner;

    public AddDrariLixRequestBody requestBody;

    public Object result;

    public Exception exception;


    /**
     * The continuation goes to the superclass first; owner is set only after that.
     */
    public DrariLixAddState(DrariLixRepository ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The AddDrariLixRequestBody comes from requestBody, not from the null argument.
        return this.owner.addDrariLix(null, this);
    }
}
