/*
 * Fetches a question detail as JSON over the authenticated client and turns the response status
 * into either a decoded QuestionDetailDto or a thrown exception. The checks run in a fixed order:
 * 429 raises RateLimitedException, a 401 on the verify route raises IncorrectCodeException, any
 * other 401 raises IOException, a 2xx is decoded, and anything else goes to httpError.
 */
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

suspend  fun BackendApi.GetQuestionDetailContinuation(path: String): QuestionDetailDto {
    val response = authClient.get(buildUrl(path, true)) {
        accept(ContentType.Application.Json)
        timeout { requestTimeoutMillis = REQUEST_TIMEOUT_MS }
    }
    if (response.status == HttpStatusCode.TooManyRequests) {
        // Retry-After wins, and X-Ratelimit-After is read only when it is absent, so either header
        // may be null here.
        val retryAfter = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(parseRetryAfterSeconds(retryAfter))
    }
    // A 401 on the verify path means the code was wrong
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }
    // Kept after the verify check so only other 401s end up as an IOException.
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("GET $path failed (401): Unauthorized")
    }
    if (response.status.isSuccess()) {
        return response.body<QuestionDetailDto>()
    }
    // If the body cannot be read, it becomes an empty string so that httpError still throws.
    val body = try {
        response.bodyAsText()
    } catch (e: Exception) {
        ""
    }
    throw httpError(response, "GET", path, body)
}
