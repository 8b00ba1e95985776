/*
 * Sends a request described by options through OkHttp and wraps the reply in a ServerResponse.
 * options.b chooses the method, options.c the data and options.d extra headers. For Get, c's
 * entries go into the query string; otherwise c is serialized to JSON with the shared Gson as the
 * body. Timeouts are in seconds, and logging, when enabled, records full bodies.
 */
package http

import androidx.fragment.app.h0_2
import json.GsonProvider
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

class JsonHttpClient(connectTimeout: Int = 10, readTimeout: Int = 10, private val defaultHeaders: Map<String, String> = emptyMap(), enableLogging: Boolean = false) : HttpClient {

    private val gson = GsonProvider.gson

    private val client: OkHttpClient =
        OkHttpClient.Builder().apply {
            if (enableLogging)
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
            connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
        }.build()

    /**
     * Blocks until the reply arrives; toHttpUrl throws IllegalArgumentException on a malformed
     * url, and the call throws IOException on network failure or timeout.
     */
    @Throws(IllegalArgumentException::class, IOException::class)
    override fun post(url: String, options: h0_2): ServerResponse {
        val urlBuilder = url.toHttpUrl().newBuilder()
        val httpUrl: HttpUrl
        var requestBody: RequestBody? = null

        val requestBuilder = Request.Builder()
        if (options.b is HttpMethod.Get) {
            for ((key, value) in options.c as Map<*, *>) {
                // Only String values become query parameters: a map like {q="cat", page=2} yields
                // ?q=cat and drops the Int.
                val v = value as? String
                if (v != null)
                    urlBuilder.addQueryParameter(key as String, v)
            }
            httpUrl = urlBuilder.build()
            requestBuilder.method(options.b.toString(), requestBody)
        } else {
            var type = jsonMediaType
            // jsonMediaType already names utf-8, so this branch runs only if that constant lacks a
            // charset, in which case utf-8 is appended and used for encoding.
            val charset = type.charset() ?: run {
                type = "$type; charset=utf-8".toMediaType()
                Charsets.UTF_8
            }
            val string = gson.toJson(options.c)
            val content = string.toByteArray(charset)
            httpUrl = urlBuilder.build()
            requestBody = content.toRequestBody(type)
            requestBuilder.method(options.b.toString(), requestBody)
        }

        val nameValue = defaultHeaders.toMutableMap()
        // Per-call headers overwrite defaults with an identical key; keys that differ only in case
        // are both kept and sent.
        nameValue.putAll(options.d as Map<String, String>)
        val headersBuilder = okhttp3.Headers.Builder()
        for (entry in nameValue) {
            headersBuilder.add(entry.key.trim(), entry.value.trim())
        }

        val headers = headersBuilder.build()
        requestBuilder.url(httpUrl)
        requestBuilder.headers(headers)
        val request = requestBuilder.build()

        client.newCall(request).execute().run {
            val responseBody = body!!.let { responseBody -> responseBody }

            // Names are lowercased with Locale.US so locale rules can't alter them, and repeated
            // headers such as Set-Cookie gather into one list in arrival order.
            val headersMap = sortedMapOf<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
            for (index in 0 until this.headers.size) {
                val k = this.headers.name(index).lowercase(Locale.US)
                val v = this.headers.value(index)
                headersMap.getOrPut(k) { arrayListOf() }.apply {
                    add(v)
                }
            }

            // The caller receives the open body stream and must read and close it.
            return ServerResponse(
                code,
                responseBody.byteStream(),
                headersMap as Map<String, List<String>>
            )
        }
    }

    companion object {
        val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    }
}
