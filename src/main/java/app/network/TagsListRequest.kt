/*
 * Fetches a tags list through an authenticated GET and returns it as a TagsListResponseDto. The
 * statuses are checked in a fixed order. A 429 becomes RateLimitedException, a 401 on the verify
 * route becomes IncorrectCodeException, and any other 401 becomes an IOException. A 2xx response
 * is deserialized, and anything else goes with its body text to BackendApi.httpError, whose result
 * is thrown.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal class TagsListRequest(private val path: String) : suspend () -> TagsListResponseDto {
    override suspend operator fun invoke(): TagsListResponseDto {
        val method = HttpMethod.Get
        val httpMethodName = "GET"
        val requestBuilder = HttpRequestBuilder().apply {
            url(BackendApi.buildUrl(path, true))
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
        }
        // The method is assigned on the builder here, immediately before the prepared request
        // runs.
        val response = BackendApi.authClient.prepareRequest(requestBuilder.apply { this.method = method }).execute()

        if (response.status == HttpStatusCode.TooManyRequests) {
            val retryAfterSeconds = BackendApi.parseRetryAfterSeconds(
                response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]
            )
            throw RateLimitedException(retryAfterSeconds)
        }

        if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
            throw IncorrectCodeException()
        }

        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("GET $path failed (401): Unauthorized")
        }

        // A 401 never reaches this point, because the checks above have already thrown for it.
        if (response.status.isSuccess()) {
            return response.body<TagsListResponseDto>()
        }

        // Read failures are replaced with an empty string, so the thrown error still reflects the
        // status.
        val bodyText = try {
            response.bodyAsText()
        } catch (e: Exception) {
            ""
        }
        throw BackendApi.httpError(response, httpMethodName, path, bodyText)
    }
}
