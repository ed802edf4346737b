/*
 * Stores a suspended TokenUpdateCallback.emit call together with its collector. invokeSuspend
 * records the resumed result, ORs Integer.MIN_VALUE into stateFlags and calls emit again, passing
 * null and itself.
 */
package app.io.text;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public FlowCollector collector;
   public final TokenUpdateCallback owner;

   public FlowEmitContinuation(TokenUpdateCallback callback, Continuation continuation) {
      super(continuation);
      this.owner = callback;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
