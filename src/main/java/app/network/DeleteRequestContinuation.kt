package app.network

import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

suspend  fun BackendApi.DeleteRequestContinuation(path: String) {
    val response = authClient.delete(buildUrl(path, true)) {
        accept(ContentType.Application.Json)
        timeout { requestTimeoutMillis = REQUEST_TIMEOUT_MS }
    }
    if (response.status == HttpStatusCode.TooManyRequests) {
        // Retry-After wins; X-Ratelimit-After is read only when Retry-After is absent.
        val retryAfter = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(parseRetryAfterSeconds(retryAfter))
    }
    // A 401 on the verify path means the code was wrong
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }
    // Must stay after the verify check, or a wrong code would surface as a plain IOException.
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("DELETE $path failed (401): Unauthorized")
    }
    if (response.status.isSuccess()) {
        return
    }
    // Reading the error body is best effort, so a failed read falls back to empty text instead of
    // masking the HTTP error.
    val body = try {
        response.bodyAsText()
    } catch (e: Exception) {
        ""
    }
    throw httpError(response, "DELETE", path, body)
}
