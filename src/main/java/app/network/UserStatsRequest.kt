package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Performs an authenticated GET and returns the parsed UserStatsDto. A 429 throws
 * RateLimitedException with a header-derived delay, and a 401 on the verify route throws
 * IncorrectCodeException. Any other 401 becomes an IOException, and any other non-success status
 * throws BackendApi.httpError.
 */
internal suspend fun userStatsRequest(path: String): UserStatsDto {
    val response = BackendApi.authClient.prepareGet(BackendApi.buildUrl(path, true)) {
        accept(ContentType.Application.Json)
        timeout {
            // The timeout is a literal 18 seconds set here rather than a BackendApi constant.
            requestTimeoutMillis = 18_000
        }
    }.execute()
    if (response.status == HttpStatusCode.TooManyRequests) {
        // Falls back to the non-standard header when Retry-After is absent.
        throw RateLimitedException(
            BackendApi.parseRetryAfterSeconds(
                response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]
            )
        )
    }
    // A 401 from the verification endpoint means the entered code was wrong.
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("GET $path failed (401): Unauthorized")
    }
    if (!response.status.isSuccess()) {
        // If the error body cannot be read, an empty string is used so the status-based error is
        // still thrown.
        val errBody = try { response.bodyAsText() } catch (e: Exception) { "" }
        throw BackendApi.httpError(response, "GET", path, errBody)
    }
    return response.body<UserStatsDto>()
}
