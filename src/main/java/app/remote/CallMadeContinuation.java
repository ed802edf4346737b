/*
 * Keeps the state of a suspended CallMadeSender.sendCallMade call, namely the sender, the request
 * body and an exception. invokeSuspend saves the result, ORs Integer.MIN_VALUE into stateFlags and
 * calls sendCallMade again with a null body and this object.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.CallMadedRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallMadeContinuation extends ContinuationImpl {
   public CallMadeSender sender;
   public CallMadedRequestBody body;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final CallMadeSender owner;

   public CallMadeContinuation(CallMadeSender service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.sendCallMade((CallMadedRequestBody)null, this);
   }
}
