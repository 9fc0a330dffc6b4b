/*
 * Sends an authenticated GET to a backend path and decodes a successful JSON reply as an
 * AnswererEarningsBreakdown, turning failure statuses into exceptions. The request goes out
 * through authClient to the URL from buildUrl, and the response status then picks one outcome: 429
 * becomes RateLimitedException, 401 on the verify route becomes IncorrectCodeException, any other
 * 401 becomes an IOException, 2xx returns the decoded body, and every other status throws whatever
 * httpError builds.
 */
package app.network

import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun BackendApi.getAnswererEarningsCall(path: String, configure: HttpRequestBuilder.() -> Unit):
    AnswererEarningsBreakdown = run {
    authClient.request(buildUrl(path, true)) {
        method = HttpMethod.Get
        accept(ContentType.Application.Json)
        timeout { requestTimeoutMillis = 20_000L }
        // configure runs after the defaults above, so a caller can replace the method, the Accept
        // type or the 20-second timeout.
        configure()
    }.let { response ->
        when {
            response.status == HttpStatusCode.TooManyRequests -> {
                val retryAfter = response.headers["Retry-After"]
                    ?: response.headers["X-Ratelimit-After"]
                throw RateLimitedException(parseRetryAfterSeconds(retryAfter))
            }

            // This branch must stay ahead of the general 401 branch, which would otherwise catch a
            // failed verify.
            path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized -> {
                throw IncorrectCodeException()
            }

            response.status == HttpStatusCode.Unauthorized -> throw IOException("GET $path failed (401): Unauthorized")
            response.status.isSuccess() -> {
                val call: HttpClientCall = response.call
                call.body<AnswererEarningsBreakdown>()
            }

            else -> {
                // If reading the error body fails, the fallback is an empty string, so the status
                // error is still the one thrown.
                val errorBody = try {
                    response.bodyAsText()
                } catch (e: Exception) {
                    ""
                }
                throw httpError(
                    response,
                    "GET",
                    path,
                    errorBody
                )
            }
        }
    }
}
