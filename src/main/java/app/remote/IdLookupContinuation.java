/*
 * Holds a suspended CategoryProductsFetcher.fetchCategoryProducts call, keeping the fetcher, a
 * nullable Long, a primitive id and an exception. invokeSuspend saves the result, sets the top bit
 * of stateFlags and re-enters the call with 0L, null and itself.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdLookupContinuation extends ContinuationImpl {
   public CategoryProductsFetcher fetcher;
   public Long optionalId;
   public Exception exception;
   public long id;
   public Object result;
   public int stateFlags;
   public final CategoryProductsFetcher idLookup;

   public IdLookupContinuation(CategoryProductsFetcher service, ContinuationImpl continuation) {
      super(continuation);
      this.idLookup = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.idLookup.fetchCategoryProducts(0L, null, this);
   }
}
