/*
 * Saves a suspended OrderProductRepository.cancelProduct call, holding the repository, an id, a
 * flag and an exception across the pause. invokeSuspend keeps the result, sets the sign bit of
 * stateFlags and calls cancelProduct again with 0L, false and itself.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedCallContinuation extends ContinuationImpl {
   public OrderProductRepository repository;
   public Exception exception;
   public long id;
   public boolean flag;
   public Object result;
   public int stateFlags;
   public final OrderProductRepository owner;

   public TimedCallContinuation(OrderProductRepository service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.cancelProduct(0L, false, this);
   }
}
