/*
 * Holds a suspended EmitDelegate.emit call, keeping its collector between steps. When resumed,
 * invokeSuspend saves the result, sets the sign bit of stateFlags and calls emit again with a null
 * value and this continuation.
 */
package app.io.text;

import app.io.flow.EmitDelegate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitDelegateContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public FlowCollector collector;
   public final EmitDelegate owner;

   public EmitDelegateContinuation(EmitDelegate service, Continuation continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
