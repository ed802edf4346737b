/*
 * Carries a suspended ReceiptRequests.addBags call, holding the request object, body, an
 * exception, count and id across the pause. On resume it stores the result, sets the sign bit of
 * stateFlags and re-enters addBags with 0L, 0, null and itself.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.AddBagsRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddBagsContinuation extends ContinuationImpl {
   public ReceiptRequests requests;
   public AddBagsRequestBody body;
   public Exception exception;
   public int count;
   public long id;
   public Object result;
   public int stateFlags;
   public final ReceiptRequests call;

   public AddBagsContinuation(ReceiptRequests service, ContinuationImpl continuation) {
      super(continuation);
      this.call = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.call.addBags(0L, 0, (AddBagsRequestBody)null, this);
   }
}
