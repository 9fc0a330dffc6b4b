/*
 * Sends an AnswerIdRequestDto as a JSON POST to the URL from BackendApi.buildUrl(endpoint, true)
 * and turns failure statuses into exceptions. On success it returns without reading the response
 * body.
 */
package app.network

import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * POSTs [requestConfig] to [endpoint] using the shared [BackendApi.authClient].
 */
suspend fun postRequest(endpoint: String, requestConfig: AnswerIdRequestDto) {
    val client = BackendApi.authClient
    val url1 = BackendApi.buildUrl(endpoint, true)
    val response = client.post(url1) {
        accept(ContentType.Application.Json)
        headers { JsonContentTypeHeaders() }
        timeout {
            // 15 * 1000 = 15000 ms, applied as the socket, request and connect timeouts.
            val requestTimeoutMillis = (15 * 1000).toLong()
            socketTimeoutMillis = requestTimeoutMillis
            this.requestTimeoutMillis = requestTimeoutMillis
            connectTimeoutMillis = requestTimeoutMillis
        }
        BackendApi.setJsonBody(this, requestConfig)
    }
    if (response.status == HttpStatusCode.TooManyRequests) {
        // On 429, the delay comes from Retry-After, falling back to X-Ratelimit-After, and is null
        // when neither header is present.
        val retryHeader = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryHeader))
    }
    // A 401 on the verify route means a wrong code. This check must run before the general 401
    // check, which would otherwise turn the response into an IOException.
    if (endpoint == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("POST $endpoint failed (401): Unauthorized")
    }
    if (!response.status.isSuccess()) {
        // An unreadable error body is reported as empty
        val message = try {
            response.bodyAsText()
        } catch (e: Exception) {
            ""
        }
        // Any other non-success status is passed to BackendApi.httpError with the body text, and
        // the resulting exception is thrown.
        throw BackendApi.httpError(response, "POST", endpoint, message)
    }
}
