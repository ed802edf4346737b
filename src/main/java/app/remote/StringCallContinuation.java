/*
 * Carries a suspended DashboardFetcher.fetchDashboard call, keeping the fetcher, a text argument
 * and an exception. When resumed it stores the result, sets bit 31 of stateFlags and re-enters
 * fetchDashboard with a null string and this continuation.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringCallContinuation extends ContinuationImpl {
   public DashboardFetcher fetcher;
   public String text;
   public Exception exception;
   public Object result;
   public int stateFlags;
   public final DashboardFetcher stringCall;

   public StringCallContinuation(DashboardFetcher service, ContinuationImpl continuation) {
      super(continuation);
      this.stringCall = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.stringCall.fetchDashboard((String)null, this);
   }
}
