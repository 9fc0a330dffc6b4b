package app.network

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Returns the reply when it succeeded; else throws as the call helpers do: a 429 as
 * RateLimitedException (Retry-After, else X-Ratelimit-After), a 401 as IOException, any other
 * failure as BackendApi.httpError with the reply's text (empty when unreadable).
 */
internal suspend fun HttpResponse.throwIfFailed(path: String, method: String): HttpResponse {
    if (status == HttpStatusCode.TooManyRequests) {
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(headers["Retry-After"] ?: headers["X-Ratelimit-After"]))
    }
    if (status == HttpStatusCode.Unauthorized) throw IOException("$method $path failed (401): Unauthorized")
    if (!status.isSuccess()) {
        val text = try { bodyAsText() } catch (e: Exception) { "" }
        throw BackendApi.httpError(this, method, path, text)
    }
    return this
}
