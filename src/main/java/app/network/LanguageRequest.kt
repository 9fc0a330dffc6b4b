/*
 * Fetches a JSON resource by GET with the authenticated client, mapping failure statuses to
 * exceptions before decoding the body as I18nResponseDto. Checks run in a fixed order: 429, then
 * 401, then any other failure.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.plugins.timeout
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

suspend fun languageRequest(
    path: String
): I18nResponseDto {
    val response = BackendApi.authClient.request(BackendApi.buildUrl(path, true)) {
        method = HttpMethod.Get
        accept(ContentType.Application.Json)
        timeout {
            requestTimeoutMillis = 20_000
            connectTimeoutMillis = 15_000
            socketTimeoutMillis = 20_000
        }
    }

    // Retry-After wins; X-Ratelimit-After is read only when it is absent, and either raw value
    // goes to parseRetryAfterSeconds.
    if (response.status == HttpStatusCode.TooManyRequests) {
        val retryAfter = response.headers[HttpHeaders.RetryAfter]
            ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
    }
    // Only the verify route maps 401 to UnauthorizedException; this must precede the general 401
    // check, which throws IOException for every other path.
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw UnauthorizedException()
    }
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("GET $path failed (401): Unauthorized")
    }
    if (!response.status.isSuccess()) {
        // A failure reading the error body yields "" so the httpError exception is still thrown.
        val body = try {
            response.bodyAsText()
        } catch (e: Exception) {
            ""
        }
        throw BackendApi.httpError(response, "GET", path, body)
    }
    return response.body()
}
