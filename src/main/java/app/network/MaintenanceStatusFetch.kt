package app.network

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
        url(buildUrl(path, v2 = false))
        accept(ContentType.Application.Json)
        timeout {
            requestTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS
            connectTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS
            socketTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS
        }
    }

    val requestBuilder = builder
    val response = client.get(requestBuilder)
    // 429 is checked before any other status, so rate limiting wins. Retry-After is preferred and
    // X-Ratelimit-After is the fallback; the raw value, possibly null, goes to
    // parseRetryAfterSeconds.
    if (response.status == HttpStatusCode.TooManyRequests) {
        val raw = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(parseRetryAfterSeconds(raw))
    }
    // Only a 401 on the auth route becomes UnauthorizedException. Any other 401 is a plain
    // IOException.
    if (path == pathOf(AuthConstants.authRoute) && response.status == HttpStatusCode.Unauthorized) throw UnauthorizedException()
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("GET $path failed (401): Unauthorized")
    if (!response.status.isSuccess()) {
        // An unreadable body becomes "" so the status still reaches throwForError.
        val msg = try {
            response.bodyAsText()
        } catch (_: Exception) {
            ""
        }
        throw throwForError(
            response = response,
            method = "GET",
            path = path,
            body = msg
        )
    }
    return response.body()
}
