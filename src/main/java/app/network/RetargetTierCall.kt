/*
 * Sends one POST with a RetargetTierRequestDto as its JSON body and turns the response into a
 * RetargetTierResponseDto or an exception. Besides the JSON Accept header, the request carries an
 * 11 s timeout. Statuses are tested in order, so a 429 is reported as RateLimitedException before
 * any 401 or success check. A 401 maps to IncorrectCodeException only when url is the verify
 * route, and to IOException otherwise.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

class RetargetTierCall(
    private val url: String,
    private val configure: RetargetTierRequestDto,
) {
    suspend fun execute(): RetargetTierResponseDto {
        val client = BackendApi.client
        return client.preparePost(BackendApi.buildUrl(url, true)) {
            accept(ContentType.Application.Json)
            headers { JsonContentTypeHeaders() }
            timeout { requestTimeoutMillis = 11000 }
            BackendApi.setJsonBody(this, configure)
        }.execute().run {
            when {
                status == HttpStatusCode.TooManyRequests -> {
                    val raw =
                        headers[HttpHeaders.RetryAfter]
                            ?: headers["X-Ratelimit-After"]
                    throw RateLimitedException(BackendApi.parseRetryAfterSeconds(raw))
                }

                url == routePath(AuthPaths.verifyPath) && status == HttpStatusCode.Unauthorized ->
                    throw IncorrectCodeException()
                status == HttpStatusCode.Unauthorized ->
                    throw IOException("POST $url failed (401): Unauthorized")
                status.isSuccess() -> this.call.body<RetargetTierResponseDto>()
                else -> {
                    // An unreadable error body is reported as empty
                    val text = try {
                        bodyAsText()
                    } catch (e: Exception) {
                        ""
                    }
                    // Non-2xx statuses other than 429 and 401 end here: the method, url and body
                    // text are handed to BackendApi.httpError, and its result is thrown.
                    throw BackendApi.httpError(this, "POST", url, text)
                }
                }
            }
    }
}
