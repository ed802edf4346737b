/*
 * Saves a suspended OrderProductRepository.substituteProduct call, holding the repository, the
 * substitute request body and an exception. On resume it keeps the result, sets bit 31 of
 * stateFlags and calls substituteProduct again, handing over a null body and itself.
 */
package app.remote;

import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductSubstituteContinuation extends ContinuationImpl {
   public OrderProductRepository repository;
   public ProductSubstituteRequestBody body;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final OrderProductRepository owner;

   public ProductSubstituteContinuation(OrderProductRepository service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.substituteProduct((ProductSubstituteRequestBody)null, this);
   }
}
