/*
 * Stores a suspended CategoryRepository.fetchCategoryTree call along with the repository, an int
 * id and an exception. invokeSuspend records the result, sets the top bit of stateFlags and
 * re-enters fetchCategoryTree with 0 and itself.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
   public CategoryRepository repository;
   public Exception exception;
   public int id;
   public Object result;
   public int stateFlags;
   public final CategoryRepository owner;

   public ServiceCallContinuation(CategoryRepository service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.fetchCategoryTree(0, this);
   }
}
