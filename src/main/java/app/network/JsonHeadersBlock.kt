/*
 * Header block that marks a request body as JSON content type.
 */
package app.network

import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

val JsonHeadersBlock: HeadersBuilder.() -> Unit = {
    append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
}
