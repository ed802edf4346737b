/*
 * Holds a suspended ConsumerRequestSender.sendConsumerRequest call, with the sender, its request
 * body and an exception kept between steps. When resumed it records the result, sets bit 31 of
 * stateFlags and calls sendConsumerRequest again, passing a null body and itself.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ConsumerRequestRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumerRequestContinuation extends ContinuationImpl {
   public ConsumerRequestSender sender;
   public ConsumerRequestRequestBody body;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final ConsumerRequestSender owner;

   public ConsumerRequestContinuation(ConsumerRequestSender service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.sendConsumerRequest((ConsumerRequestRequestBody)null, this);
   }
}
