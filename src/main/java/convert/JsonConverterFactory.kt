/*
 * Plugs the app's JsonParser into Retrofit by wrapping a GsonConverterFactory built on its Gson
 * instance, and passes each request and response converter lookup straight to it.
 */
package convert

import json.JsonParser
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/** Reads and writes Retrofit bodies as JSON through the app's [JsonParser]. */
class JsonConverterFactory(parser: JsonParser) : Converter.Factory() {
    /**
     * Captures the Gson instance the parser holds when this factory is constructed.
     */
    private val gsonFactory = GsonConverterFactory.create(parser.gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = gsonFactory.responseBodyConverter(type, annotations, retrofit)

    /**
     * Annotations are passed through untouched, and this factory adds no rules of its own.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
