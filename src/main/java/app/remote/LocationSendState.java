/*
 * Resume state for SendLocationCall.sendLocation, with a SendLocationRequestBody, the last value
 * passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.SendLocationRequestBody;
import Xb.c_2;

public final class LocationSendState extends c_2 {
    public final SendLocationCall owner;
    public int label;

    public SendLocationCall savedOwner;

    public SendLocationRequestBody requestBody;

    public Object result;

    public Exception exception;


    public LocationSendState(SendLocationCall ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The request is null, so the location body is read from requestBody.
        return this.owner.sendLocation(null, this);
    }
}
