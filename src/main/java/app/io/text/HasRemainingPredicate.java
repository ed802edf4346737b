/*
 * A two-argument suspend lambda that tests a single value. It returns true when the value is
 * non-null, and otherwise returns n() on the captured channel. create makes a copy bound to the
 * value, and invoke runs that copy at once with Unit.
 */
package app.io.text;

import app.image.ImageLoader;
import io.ktor.utils.io.m_2;
import io.ktor.utils.io.r;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HasRemainingPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final r channel;

   public HasRemainingPredicate(r channel, Continuation continuation) {
      super(2, continuation);
      this.channel = channel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      HasRemainingPredicate predicate = new HasRemainingPredicate(this.channel, continuation);
      predicate.value = value;
      return predicate;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((HasRemainingPredicate)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ImageLoader.throwOnFailure(result);
      // The || short-circuits, so n() runs only for a null value. The channel must then be an m_2,
      // or the cast throws ClassCastException.
      return this.value != null || ((m_2)this.channel).n();
   }
}
