/*
 * Sends one GET to the backend and turns the response into a HomeUiLayoutDto or an exception,
 * checking the status in a fixed order: 429, then a 401 on the verify route, then any other 401,
 * then success, and last a generic HTTP error.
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

/** GETs the home UI layout; rate limits, auth failures and other error statuses become exceptions. */
internal suspend fun fetchHomeUiLayout(relativeApiPath: String): HomeUiLayoutDto {
    val resp = BackendApi.httpClient.get(BackendApi.buildUrl(relativeApiPath, true)) {
        accept(ContentType.Application.Json)
        // Overrides the request timeout for this call only, to 12 seconds.
        timeout { requestTimeoutMillis = 12_000 }
    }
    if (resp.status == HttpStatusCode.TooManyRequests) {
        // Retry-After takes precedence; X-Ratelimit-After is read only when it is absent, and if
        // both are absent parseRetryAfterSeconds receives null.
        val retryRaw = resp.headers["Retry-After"] ?: resp.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryRaw))
    }
    // Must stay ahead of the general 401 check, or a wrong code on the verify route would surface
    // as an IOException instead of IncorrectCodeException.
    if (relativeApiPath == routePath(AuthPaths.verifyPath) && resp.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }
    if (resp.status == HttpStatusCode.Unauthorized) {
        throw IOException("GET $relativeApiPath failed (401): Unauthorized")
    }
    if (resp.status.isSuccess()) {
        return resp.call.body()
    }
    // If reading the error body itself fails, the error text falls back to empty so httpError is
    // still thrown with the response status.
    val err = try {
        resp.bodyAsText()
    } catch (e: Exception) {
        ""
    }
    throw BackendApi.httpError(resp, "GET", relativeApiPath, err)
}
