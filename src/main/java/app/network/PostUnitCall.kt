/*
 * Posts a JSON body to an authenticated backend path with a 5-second timeout, returning nothing on
 * success and throwing for failure statuses. The statuses are checked in order: 429 first, then
 * 401 on the verify route, then any 401, then 2xx. Because of this order, a rejected verify code
 * surfaces as IncorrectCodeException rather than a plain IOException.
 */
package app.network

import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun BackendApi.postUnitCall(path: String, body: PostRequestBody) {
    authClient.request(buildUrl(path, true)) {
        method = HttpMethod.Post
        accept(ContentType.Application.Json)
        headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
        timeout { requestTimeoutMillis = 5_000L }
        setJsonBody(body)
    }.let { response ->
        when {
            response.status == HttpStatusCode.TooManyRequests -> {
                // Retry-After is preferred, and X-Ratelimit-After is read only when it is absent;
                // if neither header is set, null is passed on.
                val retryAfter = response.headers["Retry-After"]
                    ?: response.headers["X-Ratelimit-After"]
                throw RateLimitedException(parseRetryAfterSeconds(retryAfter))
            }

            path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized -> {
                throw IncorrectCodeException()
            }

            response.status == HttpStatusCode.Unauthorized -> throw IOException("POST $path failed (401): Unauthorized")
            response.status.isSuccess() -> Unit
            else -> {
                // A body that cannot be read becomes an empty string, so the status error is still
                // thrown.
                val errorBody = try {
                    response.bodyAsText()
                } catch (e: Exception) {
                    ""
                }
                throw httpError(
                    response,
                    "POST",
                    path,
                    errorBody
                )
            }
        }
    }
}
