/*
 * Sends an authenticated GET for a conversation list and turns the HTTP status into either a
 * decoded body or an exception. The checks run in a fixed order: 429, then 401 on the verify
 * route, then any other 401, then success, then everything else.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

suspend fun fetchConversations(path: String): ConversationListResponseDto {
    val response = BackendApi.authClient.request(BackendApi.buildUrl(path, true)) {
        method = HttpMethod.Get
        accept(ContentType.Application.Json)
        timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
    }

    if (response.status == HttpStatusCode.TooManyRequests) {
        // Retry-After takes precedence over X-Ratelimit-After; if neither header is present, null
        // is passed to parseRetryAfterSeconds.
        val s = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(s))
    }

    // This check must come before the generic 401 check, otherwise a wrong verification code would
    // surface as a plain IOException.
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }

    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("GET $path failed (401): Unauthorized")
    }

    if (response.status.isSuccess()) {
        return response.body<ConversationListResponseDto>()
    }

    // A failure while reading the error body becomes an empty string, so the httpError exception
    // is still thrown.
    val text = try {
        response.bodyAsText()
    } catch (_: Exception) {
        ""
    }

    throw BackendApi.httpError(response, "GET", path, text)
}
