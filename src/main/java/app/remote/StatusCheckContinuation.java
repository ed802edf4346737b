/*
 * Keeps a suspended ResponseFetcher.fetchResponse call, holding the fetcher and an exception
 * between steps. invokeSuspend saves the resumed result, ORs Integer.MIN_VALUE into stateFlags and
 * calls fetchResponse again with itself.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusCheckContinuation extends ContinuationImpl {
   public ResponseFetcher fetcher;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final ResponseFetcher service;

   public StatusCheckContinuation(ResponseFetcher service, ContinuationImpl continuation) {
      super(continuation);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.service.fetchResponse(this);
   }
}
