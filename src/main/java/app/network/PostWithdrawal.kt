package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Submits a wallet withdrawal request.
 *
 * @param path API path of the endpoint
 */
internal suspend fun BackendApi.postWithdrawal(path: String, body: WithdrawalRequest): WithdrawalResult {
    val url = buildUrl(path, true)
    val resp = authClient.post(url) {
        accept(ContentType.Application.Json)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
        // The withdrawal POST waits up to 60 s, twice the wallet GET's REQUEST_TIMEOUT_MS.
        timeout { requestTimeoutMillis = 2 * REQUEST_TIMEOUT_MS }
        setJsonBody(body)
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
    if (resp.status == HttpStatusCode.Unauthorized) throw IOException("POST $path failed (401): Unauthorized")
    if (resp.status.isSuccess()) {
        return resp.body()
    }
    // The error body is best effort; an unreadable body is reported as empty
    val text = try {
        resp.bodyAsText()
    } catch (e: Exception) {
        ""
    }
    throw httpError(resp, "POST", path, text)
}
