/*
 * Saves a suspended ChangeNotifyContinuation.readText call, keeping the reader, charset, value and
 * channel between steps. invokeSuspend stores the resumed text, sets the top bit of stateFlags and
 * re-enters readText with nulls and itself.
 */
package app.io.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.nio.charset.Charset;

import io.ktor.utils.io.r;

public final class ReadTextContinuation extends ContinuationImpl {
   public ChangeNotifyContinuation reader;
   public Charset charset;
   public Object value;
   public r channel;
   public Object result;
   public int stateFlags;
   public final ChangeNotifyContinuation owner;

   public ReadTextContinuation(ChangeNotifyContinuation service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object text) {
      this.result = text;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.readText(null, null, null, this);
   }
}
