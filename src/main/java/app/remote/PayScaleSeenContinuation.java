/*
 * Keeps a suspended PayScaleSeenSender.sendPayScaleSeen call, holding the sender, its request body
 * and an exception across the pause. When resumed it stores the result, ORs Integer.MIN_VALUE into
 * stateFlags and calls sendPayScaleSeen again with a null body and itself.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.PayScaleSeenRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayScaleSeenContinuation extends ContinuationImpl {
   public PayScaleSeenSender sender;
   public PayScaleSeenRequestBody body;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final PayScaleSeenSender owner;

   public PayScaleSeenContinuation(PayScaleSeenSender service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.sendPayScaleSeen((PayScaleSeenRequestBody)null, this);
   }
}
