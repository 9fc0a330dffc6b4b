/*
 * Fetches a quota through the authenticated client and turns the response into a decoded QuotaDto
 * or a thrown exception. Statuses are checked in order: 429 first, then 401 on the verify route,
 * other 401s, success, and all remaining failures.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

suspend fun fetchQuotaCoroutine(url: String): QuotaDto {
    val response = BackendApi.authClient.get(BackendApi.buildUrl(url, authenticated = true)) {
        accept(ContentType.Application.Json)
        // Limits this one request to 17 seconds.
        timeout { requestTimeoutMillis = 17_000 }
    }
    if (response.status == HttpStatusCode.TooManyRequests) {
        // Retry-After wins; X-Ratelimit-After is read only when Retry-After is missing.
        throw RateLimitedException(
            BackendApi.parseRetryAfterSeconds(
                response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"],
            ),
        )
    }
    return when {
        // Must come before the general 401 branch, or a rejected code would surface as a plain
        // IOException.
        url == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized ->
            throw IncorrectCodeException()
        response.status == HttpStatusCode.Unauthorized ->
            throw IOException("GET $url failed (401): Unauthorized")
        response.status.isSuccess() -> response.body()
        else -> {
            // The error body is best effort; an unreadable body is reported as empty.
            val text = try {
                response.bodyAsText()
            } catch (e: Exception) {
                ""
            }
            throw BackendApi.httpError(response, "GET", url, text)
        }
    }
}
