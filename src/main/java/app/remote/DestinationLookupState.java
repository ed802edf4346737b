/*
 * Keeps a name, a boxed count, a long time, the last value passed in and an exception across
 * resumes of ReceiptRequests.saveReceiptImage.
 */
package app.remote;

import Xb.c_2;

public final class DestinationLookupState extends c_2 {
    public final ReceiptRequests owner;
    public int label;

    public ReceiptRequests savedOwner;

    public String savedName;

    /**
     * This is an Integer, so unlike savedTime it can hold null.
     */
    public Integer savedCount;

    public Object result;

    public Exception exception;

    public long savedTime;


    public DestinationLookupState(ReceiptRequests ownerObj, c_2 continuation) {
        super(continuation);
        this.owner = ownerObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // saveReceiptImage is called with null, 0L and null, so anything it needs again must come
        // from the saved fields.
        return this.owner.saveReceiptImage(null, 0L, null, this);
    }
}
