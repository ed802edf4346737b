/*
 * Resume state for PickerDeviceRequests.registerPickerDevice, with a
 * RegisterPickerDeviceRequestBody, the last value passed in and any exception.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.RegisterPickerDeviceRequestBody;
import Xb.c_2;

public final class PickerDeviceRegisterState extends c_2 {
    public final PickerDeviceRequests owner;
    public int label;

    public PickerDeviceRequests savedOwner;

    public RegisterPickerDeviceRequestBody requestBody;

    public Object result;

    public Exception exception;


    public PickerDeviceRegisterState(PickerDeviceRequests ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, so a label of 1 gives -2147483647; repeating the OR changes nothing.
        this.label |= Integer.MIN_VALUE;
        // The registration body is passed as null here, so it is read from requestBody.
        return this.owner.registerPickerDevice(null, this);
    }
}
