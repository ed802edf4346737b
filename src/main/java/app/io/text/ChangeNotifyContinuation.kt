package app.io.text

import app.reflect.TypeInfo
import io.ktor.utils.io.r
import json.JsonParser
import java.nio.charset.Charset

/**
 * Reads a JSON body from a channel as text and turns it into an object of the requested type.
 */
class ChangeNotifyContinuation {

    /** The whole channel as text in charset (UTF-8 when none is given). */
    suspend fun readText(channel: r?, charset: Charset?, value: Any?): String =
        channel!!.readText(charset ?: Charsets.UTF_8)

    /** The channel's JSON text read as typeInfo's type. */
    suspend fun convert(charset: Charset?, typeInfo: TypeInfo?, channel: Any?, value: Any?): Any? {
        val text = readText(channel as r?, charset, value)
        return JsonParser().gson.fromJson<Any?>(text, typeInfo!!.type)
    }
}
