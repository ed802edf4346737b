/*
 * Resume state for DestinationRequests.sendDestination, holding a DestinationRequestBody, the last
 * value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.DestinationRequestBody;
import Xb.c_2;

public final class DestinationSaveState extends c_2 {
    public final DestinationRequests owner;
    public int label;

    public DestinationRequests savedOwner;

    public DestinationRequestBody requestBody;

    public Object result;

    public Exception exception;


    public DestinationSaveState(DestinationRequests ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 0 becomes Integer.MIN_VALUE, and a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the body, and requestBody holds it.
        return this.owner.sendDestination(null, this);
    }
}
