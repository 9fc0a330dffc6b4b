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

/**
 * Fetches the wallet balance for the authenticated user.
 *
 * @param path API path of the endpoint
 */
internal suspend fun BackendApi.fetchWalletBalance(path: String): WalletBalanceDto {
    val url = buildUrl(path, true)
    val resp = authClient.get(url) {
        accept(ContentType.Application.Json)
        timeout { requestTimeoutMillis = REQUEST_TIMEOUT_MS }
    }
    // Rate limiting is checked before any other status, so a 429 always becomes
    // RateLimitedException. Retry-After is preferred over X-Ratelimit-After, and either header may
    // be absent.
    if (resp.status == HttpStatusCode.TooManyRequests) {
        val retryAfter = resp.headers["Retry-After"] ?: resp.headers["X-Ratelimit-After"]
        throw RateLimitedException(parseRetryAfterSeconds(retryAfter))
    }
    // This must stay before the generic 401 check: only a 401 on the verify path becomes
    // UnauthorizedException.
    if (path == routePath(AuthPaths.verifyPath) && resp.status == HttpStatusCode.Unauthorized) throw UnauthorizedException()
    if (resp.status == HttpStatusCode.Unauthorized) throw IOException("GET $path failed (401): Unauthorized")
    if (resp.status.isSuccess()) {
        return resp.body()
    }
    // The error body is best effort; an unreadable body is reported as empty
    val text = try {
        resp.bodyAsText()
    } catch (e: Exception) {
        ""
    }
    throw httpError(resp, "GET", path, text)
}
