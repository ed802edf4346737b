package app.convert

import app.reflect.TypeInfo
import java.nio.charset.Charset

/** Turns one body (a channel of text) into an object of the given type. */
interface Converter {
    suspend fun convert(charset: Charset, typeInfo: TypeInfo, content: Any?): Any?
}
