/*
 * Performs one authenticated GET to a backend path and turns the response into an AnswerDto or an
 * exception. Because it implements suspend () -> AnswerDto, an instance can be passed wherever
 * such a suspend lambda is expected. Each invocation builds and sends a new request.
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

internal class AnswerRequest(private val path: String) : suspend () -> AnswerDto {
    override suspend operator fun invoke(): AnswerDto {
        val method = HttpMethod.Get
        val httpMethodName = "GET"
        val requestBuilder = HttpRequestBuilder().apply {
            url(BackendApi.buildUrl(path, true))
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
        }
        // The builder's method is set only here, just before the request is prepared and executed.
        val response = BackendApi.authClient.prepareRequest(requestBuilder.apply { this.method = method }).execute()

        if (response.status == HttpStatusCode.TooManyRequests) {
            val retryAfterSeconds = BackendApi.parseRetryAfterSeconds(
                response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]
            )
            throw RateLimitedException(retryAfterSeconds)
        }

        // This check must stay ahead of the generic 401 check below. Otherwise a rejected verify
        // call would surface as a plain IOException instead of IncorrectCodeException.
        if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
            throw IncorrectCodeException()
        }

        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("GET $path failed (401): Unauthorized")
        }

        if (response.status.isSuccess()) {
            return response.body<AnswerDto>()
        }

        // If the body cannot be read, an empty string is used instead, so the error below is still
        // thrown.
        val bodyText = try {
            response.bodyAsText()
        } catch (e: Exception) {
            ""
        }
        throw BackendApi.httpError(response, httpMethodName, path, bodyText)
    }
}
