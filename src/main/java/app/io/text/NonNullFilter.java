/*
 * A suspend lambda used as a predicate: it returns true exactly when its bound value is non-null.
 * create always builds the copy with arity 2, whatever arity the constructor was given.
 */
package app.io.text;

import app.content.Content;
import app.image.ImageLoader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NonNullFilter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;

   public NonNullFilter(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      NonNullFilter filter = new NonNullFilter(2, continuation);
      filter.value = value;
      return filter;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument is cast to Content before it is bound, so a non-null argument of
      // another type throws ClassCastException, while null passes the cast and yields false.
      return ((NonNullFilter)this.create((Content)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ImageLoader.throwOnFailure(result);
      return (Content)this.value != null;
   }
}
