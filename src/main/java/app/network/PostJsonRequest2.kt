package app.network

import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * A POST-with-JSON-body request for one endpoint [url]:
 *
 * | Step                                   | What [execute] does                    |
 * | -------------------------------------- | -------------------------------------- |
 * | `client.post(BackendApi.buildUrl(url, true)) { … }` | builds the POST              |
 * | `accept(ContentType.Application.Json)` | asks for a JSON response               |
 * | `headers(JsonContentTypeHeaders2)`     | inner `Content-Type: application/json` |
 * | `timeout(TimeoutConfigInitializer(6))` | client-side timeout                    |
 * | `setJsonBody(Unit)`                    | sets a `Unit` JSON body                |
 * | status switch (429/401/other failures) | shared [BackendApi.httpError] ladder   |
 *
 * The success body is never read; [execute] just returns `Unit`.
 *
 * @param url The request URL, resolved through [BackendApi.buildUrl].
 */
class PostJsonRequest2(private val url: String) {

    suspend fun execute() {
        val client = BackendApi.authClient
        val response = client.post(BackendApi.buildUrl(url, true)) {
            accept(ContentType.Application.Json)
            headers(JsonContentTypeHeaders2)
            timeout(TimeoutConfigInitializer(6))
            BackendApi.setJsonBody(this, Unit)
        }
        // A 429 is checked before any other status, so rate limiting is reported even on the
        // verify path. Retry-After wins over X-Ratelimit-After; if neither header is present,
        // parseRetryAfterSeconds receives null.
        if (response.status == HttpStatusCode.TooManyRequests) {
            val retryAfter = response.headers["Retry-After"]
                ?: response.headers["X-Ratelimit-After"]
            throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
        }
        // A 401 from the verify endpoint gets its own exception.
        if (url == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
            throw UnauthorizedException()
        }
        // This must stay after the verify check, or a 401 from verify would become this plain
        // IOException. A 401 from any other URL skips BackendApi.httpError entirely.
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("POST $url failed (401): Unauthorized")
        }
        if (!response.status.isSuccess()) {
            // If reading the error body fails, an empty string is passed instead, so the error is
            // still built from the status.
            val body = try { response.bodyAsText() } catch (_: Exception) { "" }
            throw BackendApi.httpError(response, "POST", url, body)
        }
    }
}
