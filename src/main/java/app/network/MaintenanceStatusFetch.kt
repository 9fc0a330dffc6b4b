/*
 * Fetches the maintenance status with one authenticated GET and decodes a successful body into
 * MaintenanceStatusDto. The status is checked in a fixed order: 429 first, then 401, then any
 * other non-success status. Each failure therefore maps to the first matching exception, and only
 * a success reaches body decoding.
 */
package app.network

import app.config.ApiConstants
import app.network.BackendApi.authClient
import app.network.BackendApi.buildUrl
import app.network.BackendApi.httpError
import app.network.BackendApi.parseRetryAfterSeconds
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun fetchMaintenanceStatus(): MaintenanceStatusDto {
    val path = "/app/maintenance-status"
    val client = authClient
    val builder = HttpRequestBuilder().apply {
        url(buildUrl(path, false))
        accept(ContentType.Application.Json)
        // All three limits use the same constant, so connecting, waiting on the socket and the
        // whole request share one bound.
        timeout {
            requestTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS
            connectTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS
            socketTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS
        }
    }

    val requestBuilder = builder
    // Network errors and timeouts from this call propagate to the caller unchanged.
    val response = client.get(requestBuilder)
    if (response.status == HttpStatusCode.TooManyRequests) {
        // Retry-After wins when both headers exist. If neither header is present, raw is null and
        // is passed on as is.
        val raw = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(parseRetryAfterSeconds(raw))
    }
    // Only a 401 on the verify route becomes IncorrectCodeException. Any other 401 is a plain
    // IOException.
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) throw IncorrectCodeException()
    // This check sees every 401 that the line above did not turn into IncorrectCodeException.
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("GET $path failed (401): Unauthorized")
    if (!response.status.isSuccess()) {
        // An unreadable body becomes "" so the status still reaches httpError.
        val msg = try {
            response.bodyAsText()
        } catch (_: Exception) {
            ""
        }
        throw httpError(
            response = response,
            method = "GET",
            path = path,
            body = msg
        )
    }
    // The target type comes from the return type; a body that cannot be decoded makes this call
    // throw.
    return response.body()
}
