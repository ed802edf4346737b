/*
 * Carries a suspended OrderProductRepository.pickProduct call, keeping the repository, the request
 * body, an exception, an id and a flag between steps. invokeSuspend records the result, sets the
 * sign bit of stateFlags and re-enters pickProduct with null, 0L, false and this continuation.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ProductPickRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductPickContinuation extends ContinuationImpl {
   public OrderProductRepository repository;
   public ProductPickRequestBody body;
   public Exception exception;
   public long id;
   public boolean flag;
   public Object result;
   public int stateFlags;
   public final OrderProductRepository owner;

   public ProductPickContinuation(OrderProductRepository service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.pickProduct((ProductPickRequestBody)null, 0L, false, this);
   }
}
