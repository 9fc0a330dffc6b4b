/*
 * Sends an OtpRequestDto as a JSON POST with the authenticated client and maps the HTTP status to
 * success or a specific exception.
 */
package app.network

import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal class PostRequest(
    private val path: String,
    private val body: OtpRequestDto
) {
    // Sends the body with a POST request to the given path
    // Ignores the response body; throws on error
    suspend fun post() {
        // The shared authenticated client and URL builder from BackendApi are used, so they must
        // be ready before post is called.
        val client = BackendApi.authClient
        val url = BackendApi.buildUrl(path, true)
        val statement =
            client.prepareRequest {
                method = HttpMethod.Post
                url(url)
                accept(ContentType.Application.Json)
                headers { JsonContentTypeHeaders() }
                timeout { requestTimeoutMillis = BackendApi.VERIFY_REQUEST_TIMEOUT_MS }
                BackendApi.setJsonBody(this, this@PostRequest.body)
            }
        val response = statement.execute()
        // The checks run in this order: 429 first, then a 401 on the verify route as
        // UnauthorizedException. A 401 anywhere else becomes an IOException.
        when {
            response.status == HttpStatusCode.TooManyRequests -> {
                val retryAfter = response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]
                throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
            }

            path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized ->
                throw UnauthorizedException()

            response.status == HttpStatusCode.Unauthorized ->
                throw IOException("POST $path failed (401): Unauthorized")

            // Any 2xx status counts as success, and the response body is never read.
            response.status.isSuccess() -> Unit

            else -> {
                // A failure while reading the error body becomes an empty string, so the
                // status-based error is still thrown.
                val body = try { response.bodyAsText() } catch (e: Exception) { "" }
                throw BackendApi.httpError(response, "POST", path, body)
            }
        }
    }
}
