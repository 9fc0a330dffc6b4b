/*
 * Runs one GET against the backend and turns the response into a FeedResponseDto or an exception.
 * The request gets a JSON Accept header and an 8 s timeout, and then configure is applied to the
 * builder. Statuses are checked in order: 429 becomes RateLimitedException, 401 becomes
 * IncorrectCodeException only for the verify route and a plain IOException elsewhere, and any 2xx
 * body is decoded. Every other status goes to BackendApi.httpError together with the body text.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

class FetchFeedCall(
    private val url: String,
    private val configure: FeedQueryParams,
) {
    suspend fun execute(): FeedResponseDto {
        val client = BackendApi.client
        return client.prepareGet(BackendApi.buildUrl(url, true)) {
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = 8000 }
            configure(this)
        }.execute().run {
            when {
                // Retry-After wins, and X-Ratelimit-After is read only when Retry-After is absent.
                status == HttpStatusCode.TooManyRequests -> {
                    val raw =
                        headers[HttpHeaders.RetryAfter]
                            ?: headers["X-Ratelimit-After"]
                    throw RateLimitedException(BackendApi.parseRetryAfterSeconds(raw))
                }

                url == routePath(AuthPaths.verifyPath) && status == HttpStatusCode.Unauthorized ->
                    throw IncorrectCodeException()
                status == HttpStatusCode.Unauthorized ->
                    throw IOException("GET $url failed (401): Unauthorized")
                status.isSuccess() -> this.call.body<FeedResponseDto>()
                else -> {
                    // An unreadable error body is reported as empty
                    val text = try {
                        bodyAsText()
                    } catch (e: Exception) {
                        ""
                    }
                    throw BackendApi.httpError(this, "GET", url, text)
                }
                }
            }
    }
}
