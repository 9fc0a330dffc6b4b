package app.network

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * The decoded body of a 2xx reply; a 429 throws RateLimitedException (Retry-After, else
 * X-Ratelimit-After), a 401 on the verify path IncorrectCodeException, any other failure an IOException.
 */
internal suspend inline fun <reified T> HttpResponse.apiResultOrThrow(api: BackendApi, method: String, endpoint: String): T {
    if (status == HttpStatusCode.TooManyRequests) {
        throw RateLimitedException(api.parseRetryAfterSeconds(headers["Retry-After"] ?: headers["X-Ratelimit-After"]))
    }
    if (endpoint == routePath(AuthPaths.verifyPath) && status == HttpStatusCode.Unauthorized) throw IncorrectCodeException()
    if (status == HttpStatusCode.Unauthorized) throw IOException("$method $endpoint failed (401): Unauthorized")
    if (status.isSuccess()) return body()
    val text = try { bodyAsText() } catch (e: Exception) { "" }
    throw api.httpError(this, method, endpoint, text)
}

