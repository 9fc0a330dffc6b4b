/*
 * A header callback that appends a JSON Content-Type value to the given headers when invoked.
 */
package app.network

import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder

internal object JsonContentTypeHeaders2 : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append("Content-Type", ContentType.Application.Json.toString())
    }
}
