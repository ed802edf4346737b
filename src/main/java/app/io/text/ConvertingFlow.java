/*
 * Wraps a SourceFlow so that a collector gets the source's items through a TokenUpdateCallback
 * built from the stored converter, charset, formatter and typeInfo. The constructor only stores
 * these, and each collect call builds a new callback for the collector it is given.
 */
package app.io.text;

import app.convert.Converter;
import app.reflect.TypeInfo;
import app.source.SourceFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.nio.charset.Charset;

public final class ConvertingFlow implements Flow {
   public final Charset charset;
   public final Converter converter;
   public final TypeInfo formatter;
   public final SourceFlow source;
   public final Object typeInfo;

   public ConvertingFlow(SourceFlow source, Converter converter, Charset charset, TypeInfo formatter, Object typeInfo) {
      this.source = source;
      this.converter = converter;
      this.charset = charset;
      this.formatter = formatter;
      this.typeInfo = typeInfo;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object collected = this.source.collect(new TokenUpdateCallback(collector, this.converter, this.charset, this.formatter, this.typeInfo), continuation);
      return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
   }
}
