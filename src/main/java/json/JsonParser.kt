package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's JSON helper around Gson. The class comes first and the text second; a null text
 * reads as null (callers check for it).
 */
class JsonParser {
    val gson: Gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)

    fun <T> parse(type: Class<T>, json: String?): T = fromJson(type, json)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
