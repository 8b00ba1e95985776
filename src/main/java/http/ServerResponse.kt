/*
 * Carries an HTTP reply's status, body stream and headers; isJsonContentType returns true when any
 * content-type value contains application/json, matching header name and value without regard to
 * case.
 */
package http

import java.io.InputStream
import java.util.Locale

data class ServerResponse(val statusCode: Int, val body: InputStream, val headers: Map<String, List<String>>) {

    fun isJsonContentType(): Boolean {
        val headers: MutableMap<String, List<String>> = mutableMapOf()
        this.headers.entries.forEach {
            headers[it.key.lowercase(Locale.getDefault())] = it.value
        }
        val contentTypes = headers["content-type"]
        if (contentTypes != null) {
            for (type in contentTypes) {
                if (type.contains("application/json", true))
                    return true
            }
        }
        return false
    }
}
