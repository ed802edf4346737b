/*
 * Stores the state of a suspended DeliverOrderSender.deliverOrder call: the sender, the request
 * body and an exception. On resume invokeSuspend keeps the result, sets the sign bit of stateFlags
 * and calls deliverOrder again with a null body and this continuation.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.DeliverOrderRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeliverOrderContinuation extends ContinuationImpl {
   public DeliverOrderSender sender;
   public DeliverOrderRequestBody body;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final DeliverOrderSender owner;

   public DeliverOrderContinuation(DeliverOrderSender service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.deliverOrder((DeliverOrderRequestBody)null, this);
   }
}
