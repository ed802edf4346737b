package app.io.text

import app.convert.Converter
import app.reflect.TypeInfo
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

/**
 * Collector of a ConvertingFlow: converts each value with converter, in charset to formatter's
 * type, and passes the result on to collector.
 */
class TokenUpdateCallback(
    private val collector: FlowCollector<Any?>,
    private val converter: Converter,
    private val charset: Charset,
    private val formatter: TypeInfo,
    private val typeInfo: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(converter.convert(charset, formatter, value))
    }
}
