/*
 * Builds a service client whose HTTP stack sends every request through this same interceptor,
 * which adds a JSON content type and, unless the request carries a removeAuthorization marker
 * header, a bearer header built from the stored access token. callApi hands out service proxies
 * from that client. By default it first runs TokenManager.ensureValidToken and checks that an
 * access token is stored.
 */
package app.data.remote

import android.support.v4.media.session.PrefsHolder
import auth.TokenManager
import convert.JsonConverterFactory
import eu.garlatra.data.net.Custom401Exception
import image.ImageLoader
import json.JsonParser
import net.norderel.ServiceBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Objects
import java.util.concurrent.TimeUnit

class AuthInterceptor :Interceptor{
    val api = ServiceBuilder().apply {
        baseUrl("https://${ImageLoader.baseHost}")

        val okHttpClient = OkHttpClient().newBuilder()
        val logging = HttpLoggingInterceptor()
        val client = try {
            okHttpClient.connectTimeout(30, TimeUnit.SECONDS)
            okHttpClient.readTimeout(60, TimeUnit.SECONDS)
            okHttpClient.writeTimeout(8, TimeUnit.MINUTES)

            logging.level = HttpLoggingInterceptor.Level.BODY
            okHttpClient.addInterceptor(logging)
            // Interceptors run in the order they are added, so the logger sees each request before
            // this interceptor adds its headers, and the logged request lacks them.
            okHttpClient.addInterceptor(this@AuthInterceptor)
            okHttpClient.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        Objects.requireNonNull(client, "client == null")
        this.client(client)
        addConverterFactory(JsonConverterFactory(JsonParser()))
    }.build()

    suspend inline fun <reified T> callApi(checkToken: Boolean = true): T = callApi(T::class.java, checkToken)

    suspend fun <T> callApi(clazz: Class<T>, checkToken: Boolean): T {
        // With checkToken true, a missing stored access token after the refresh check ends in
        // Custom401Exception instead of a proxy. The token itself is read again by intercept on
        // each request.
        if (!checkToken) return api.create(clazz)

        TokenManager.ensureValidToken(api)
        val token = PrefsHolder.sharedPreferences.getString("pref_access_token", null)
        return if (token != null) {
            api.create(clazz)
        } else {
            throw Custom401Exception()
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the presence of the marker header matters, not its value. In that case it is
        // removed, so it is never sent to the server.
        val isTokenRequired =
            chain.request().headers["removeAuthorization"] == null
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("content-type", "application/json")
        if (isTokenRequired) {
            requestBuilder.addHeader(
                "Authorization",
                "Bearer  ${
                    PrefsHolder.sharedPreferences.getString("pref_access_token", null)
                }"
            )

        } else {
            requestBuilder.removeHeader("removeAuthorization")
        }
        val response = chain.proceed(requestBuilder.build())
        return response
    }
}
