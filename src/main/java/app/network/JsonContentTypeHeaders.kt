/*
 * Adds a JSON Content-Type header to a Ktor headers builder.
 */
package app.network

import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder

fun HeadersBuilder.JsonContentTypeHeaders() {
    append("Content-Type", ContentType.Application.Json.toString())
}
