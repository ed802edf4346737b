/*
 * Keeps a suspended ReceiptRequests.sendReceipt call, storing the request object, its body and an
 * exception between steps. When resumed it saves the result, ORs Integer.MIN_VALUE into stateFlags
 * and calls sendReceipt again with a null body and this continuation.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ReceiptSendRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiptSendContinuation extends ContinuationImpl {
   public ReceiptRequests requests;
   public ReceiptSendRequestBody body;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final ReceiptRequests call;

   public ReceiptSendContinuation(ReceiptRequests service, ContinuationImpl continuation) {
      super(continuation);
      this.call = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.call.sendReceipt((ReceiptSendRequestBody)null, this);
   }
}
