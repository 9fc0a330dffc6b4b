/*
 * Sends a JSON GET to the backend and decodes a successful body as a `WithdrawalQuote`. HTTP 429
 * becomes `RateLimitedException`, and a 401 becomes `IncorrectCodeException` on the verification
 * route or `IOException` on any other route. Every other non-success status goes to
 * `BackendApi.httpError`.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.plugins.timeout
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun fetchRequest(url: String, configure: HttpRequestBuilder.() -> Unit): WithdrawalQuote {
        val response = BackendApi.client.get(BackendApi.buildUrl(url, true)) {
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
            // Runs after the default `Accept` header and timeout, so the caller's block can
            // override them.
            configure()
        }
        // Checked before the 401 and success branches, so a rate-limited reply never reaches body
        // decoding. The `Retry-After` header wins when both headers are present.
        if (response.status == HttpStatusCode.TooManyRequests) {
            val header = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
            throw RateLimitedException(BackendApi.parseRetryAfterSeconds(header))
        }
        when (url) {
            // Matches the raw `url` argument, not the built URL, so only a caller passing exactly
            // this route path gets `IncorrectCodeException`.
            routePath(AuthPaths.verifyPath) -> {
                if (response.status == HttpStatusCode.Unauthorized) {
                    throw IncorrectCodeException()
                }
            }
            else -> {
                if (response.status == HttpStatusCode.Unauthorized) {
                    throw IOException("GET $url failed (401): Unauthorized")
                }
            }
        }
        if (response.status.isSuccess()) {
            return response.body()
        }
        // If the error body can't be read, empty text is used, so the HTTP error is still thrown
        // instead of the read failure.
        val errorText = try { response.bodyAsText() } catch (_: Exception) { "" }
        throw BackendApi.httpError(response, "GET", url, errorText)
    }
