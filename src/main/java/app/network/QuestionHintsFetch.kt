/*
 * Fetches the hints for one question with an authenticated GET and decodes a successful body into
 * QuestionHintsDto. The question id is handed to buildUrl as the path, and it also serves as the
 * path in every error message. The responses are handled in the same order as the maintenance
 * fetch: 429, then 401, then any other non-success status. The timeouts use the separate feedback
 * constant.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import app.config.ApiConstants
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun fetchQuestionHints(questionId: String): QuestionHintsDto {

    val client = BackendApi.authClient

    val builder = HttpRequestBuilder().apply {
        // questionId is passed where the other fetch passes a route path, and the second argument
        // here is true rather than false.
        url(BackendApi.buildUrl(questionId, true))

        accept(ContentType.Application.Json)

        // All three limits come from HTTP_TIMEOUT_MILLIS_FEEDBACK rather than HTTP_TIMEOUT_MILLIS.
        timeout {
            requestTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS_FEEDBACK
            connectTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS_FEEDBACK

            socketTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS_FEEDBACK
        }
    }

    val requestBuilder = builder
    val response = client.get(requestBuilder)
    if (response.status == HttpStatusCode.TooManyRequests) {
        // Retry-After takes precedence over X-Ratelimit-After; a null raw value still reaches
        // parseRetryAfterSeconds.
        val raw = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(raw))
    }
    // UnauthorizedException is thrown only when the path equals the verify path; other 401s become
    // IOException.
    if (questionId == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) throw UnauthorizedException()
    // The message shows questionId in the position of the path, for example "GET q1 failed (401):
    // Unauthorized" for id q1.
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("GET $questionId failed (401): Unauthorized")
    if (!response.status.isSuccess()) {
        // If reading the body fails, "" is used so httpError still gets the status.
        val msg = try {
            response.bodyAsText()
        } catch (_: Exception) {
            ""
        }
        throw BackendApi.httpError(
            response = response,
            method = "GET",
            path = questionId,
            body = msg
        )
    }
    // The return type selects QuestionHintsDto as the decode target; decoding errors propagate.
    return response.body()
}
