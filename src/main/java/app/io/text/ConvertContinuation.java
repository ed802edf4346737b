/*
 * Keeps a suspended ChangeNotifyContinuation.convert call alive: its fields hold the converter,
 * charset, type info and value between steps. invokeSuspend stores the resumed result and calls
 * convert again with null arguments and itself.
 */
package app.io.text;

import app.convert.Converter;
import app.reflect.TypeInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.nio.charset.Charset;

public final class ConvertContinuation extends ContinuationImpl {
   public ChangeNotifyContinuation converterOwner;
   public Converter converter;
   public Charset charset;
   public TypeInfo typeInfo;
   public Object value;
   public Object result;
   public int stateFlags;
   public final ChangeNotifyContinuation owner;

   public ConvertContinuation(ChangeNotifyContinuation service, ContinuationImpl continuation) {
      super(continuation);
      this.owner = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only bit 31, so a stateFlags of 2 becomes 0x80000002 and
      // the low bits are kept.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.convert(null, null, null, null, this);
   }
}
