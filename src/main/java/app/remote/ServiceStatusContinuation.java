/*
 * Holds a suspended OrderProductRepository.getManualReasons call, keeping the repository and an
 * exception. On resume invokeSuspend stores the result, sets the sign bit of stateFlags and calls
 * getManualReasons again, passing only this continuation.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStatusContinuation extends ContinuationImpl {
   public OrderProductRepository repository;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final OrderProductRepository owner;

   public ServiceStatusContinuation(OrderProductRepository service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.getManualReasons(this);
   }
}
