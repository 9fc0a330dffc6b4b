/*
 * Sends one authenticated POST carrying a ScheduleQuestionRequestDto as JSON through BackendApi's
 * auth client, then either returns or throws depending on the status. The checks run in a fixed
 * order: 429 first, then 401 on the verify route, then any other 401, then success, and only after
 * that the generic error built by BackendApi.httpError.
 */
package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.plugins.timeout
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException
import io.ktor.client.request.prepareRequest

/**
 * One-shot POST with a JSON body. Throws mapped exceptions when the
 * response is not successful.
 */
class PostRequestAction(
    private val url: String,
    private val body: ScheduleQuestionRequestDto
) {
    suspend fun run() {
        val client = BackendApi.authClient
        val fullUrl = BackendApi.buildUrl(url, authenticated = true)
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url(fullUrl)
            accept(ContentType.Application.Json)
            headers { JsonContentTypeHeaders() }
            // Caps the whole request at 12 seconds.
            timeout { requestTimeoutMillis = 12_000 }
            BackendApi.setJsonBody(this, this@PostRequestAction.body)
        }
        val response = client.prepareRequest(builder).execute()

        if (response.status == HttpStatusCode.TooManyRequests) {
            // Retry-After wins when both headers are present; when neither is present, null is
            // handed to parseRetryAfterSeconds.
            val retryAfter = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
            throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
        }
        // This must come before the generic 401 check, or a rejected verification code would
        // surface as a plain IOException.
        if (url == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
            throw IncorrectCodeException()
        }
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("POST $url failed (401): Unauthorized")
        }
        if (response.status.isSuccess()) return

        // A failed body read yields an empty string, so the mapped HTTP error is thrown rather
        // than the read failure.
        val responseBody = try {
            response.bodyAsText()
        } catch (_: Exception) {
            ""
        }
        throw BackendApi.httpError(response, "POST", url, responseBody)
    }
}
