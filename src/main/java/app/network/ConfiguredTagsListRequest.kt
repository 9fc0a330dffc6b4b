/*
 * Issues an authenticated GET to a backend path, lets the caller adjust the request, and maps the
 * response to a TagsListResponseDto or an exception. The URL, JSON accept header and timeout are
 * applied first, and the configurator runs after them. It can therefore add parameters or headers,
 * or override those settings.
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

internal class ConfiguredTagsListRequest(
    private val path: String,
    private val configurator: HttpRequestBuilder.() -> Unit,
) : suspend () -> TagsListResponseDto {
    override suspend operator fun invoke(): TagsListResponseDto {
        val method = HttpMethod.Get
        val httpMethodName = "GET"
        val requestBuilder = HttpRequestBuilder().apply {
            url(BackendApi.buildUrl(path, true))
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
            // This runs after the defaults above, so anything it sets takes precedence over them,
            // except the method.
            configurator.invoke(this)
        }
        // The method is assigned after the configurator has run. A configurator that changes the
        // method is overridden, and the request is always sent as GET.
        val response = BackendApi.authClient.prepareRequest(requestBuilder.apply { this.method = method }).execute()

        // Retry-After is read first, and X-Ratelimit-After is consulted only when Retry-After is
        // absent.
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

        if (response.status.isSuccess()) {
            return response.body<TagsListResponseDto>()
        }

        val bodyText = try {
            response.bodyAsText()
        } catch (e: Exception) {
            ""
        }
        throw BackendApi.httpError(response, httpMethodName, path, bodyText)
    }
}
