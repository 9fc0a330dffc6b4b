/*
 * Sends one authenticated JSON POST with a RespondVideoInviteRequestDto body and decodes the reply
 * as a VideoInviteDto. Status checks run in order: 429 raises RateLimitedException, 401 raises
 * UnauthorizedException on the verify route and IOException elsewhere, success decodes the body,
 * and other statuses become BackendApi.httpError.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException
import kotlin.time.Duration.Companion.seconds

internal class PostRequestLambda(private val url: String, private val auth: RespondVideoInviteRequestDto) {
    suspend operator fun invoke(): VideoInviteDto {
        val methodName = "POST"
        val client = BackendApi.authClient
        val resolvedUrl = BackendApi.buildUrl(url, true)
        val method = HttpMethod.Post
        val builder =
            HttpRequestBuilder().apply {
                this.method = method
                url(resolvedUrl)
                accept(ContentType.Application.Json)
                headers { JsonContentTypeHeaders() }
                // 10.seconds.inWholeMilliseconds gives 10000, a limit on the whole request rather
                // than only the connect phase.
                timeout { requestTimeoutMillis = 10.seconds.inWholeMilliseconds }
                BackendApi.setJsonBody(this, auth)
            }
        val response = client.prepareRequest(builder).execute()
        if (response.status == HttpStatusCode.TooManyRequests) {
            // Retry-After is read first, with X-Ratelimit-After as the fallback; when neither
            // header is present, null goes on to parseRetryAfterSeconds.
            val retryAfter =
                response.headers["Retry-After"]
                    ?: response.headers["X-Ratelimit-After"]
            throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
        }
        // A 401 from the verify path alone becomes UnauthorizedException. Keep this check before
        // the generic 401 below, or it never fires.
        if (url == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
            throw UnauthorizedException()
        }
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("POST $url failed (401): Unauthorized")
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            // A failure while reading the error body is swallowed so the status-based error is
            // still thrown, with an empty body text instead.
            val errorBody =
                try {
                    response.bodyAsText()
                } catch (_: Exception) {
                    ""
                }
            throw BackendApi.httpError(response, methodName, url, errorBody)
        }
    }
}
