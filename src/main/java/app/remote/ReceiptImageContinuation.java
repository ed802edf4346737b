/*
 * Holds the state of a suspended ReceiptRequests.removeReceiptImage call: the request object, the
 * image request body and an exception. invokeSuspend stores the result, sets the sign bit of
 * stateFlags and re-enters removeReceiptImage with a null body and itself.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ReceiptImageRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiptImageContinuation extends ContinuationImpl {
   public ReceiptRequests requests;
   public ReceiptImageRequestBody body;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final ReceiptRequests call;

   public ReceiptImageContinuation(ReceiptRequests service, ContinuationImpl continuation) {
      super(continuation);
      this.call = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.call.removeReceiptImage((ReceiptImageRequestBody)null, this);
   }
}
