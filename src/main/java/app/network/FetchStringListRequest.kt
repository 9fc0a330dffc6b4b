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

/** GET that returns a JSON array of strings (not enveloped). */
class FetchStringListRequest(private val url: String) {
    suspend fun fetch(): List<String> {
        val client = BackendApi.authClient
        val response =
            client.get(BackendApi.buildUrl(url, true)) {
                accept(ContentType.Application.Json)
                timeout { requestTimeoutMillis = 20_000 }
            }
        if (response.status == HttpStatusCode.TooManyRequests) {
            // Retry-After wins; X-Ratelimit-After is the fallback.
            val retryAfter =
                response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
            throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
        }
        // Only a 401 from the verify endpoint means a wrong code; the match is exact on
        // the resolved path, and every other 401 falls through to the plain error below.
        if (url == routePath(AuthPaths.verifyPath) &&
            response.status == HttpStatusCode.Unauthorized
        ) {
            throw IncorrectCodeException()
        }
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("GET $url failed (401): Unauthorized")
        }
        if (response.status.isSuccess()) {
            // The body is a bare JSON array, decoded directly with no envelope.
            return response.body()
        }
        val text =
            try {
                response.bodyAsText()
            } catch (e: Exception) {
                ""
            }
        throw BackendApi.httpError(response, "GET", url, text)
    }
}
