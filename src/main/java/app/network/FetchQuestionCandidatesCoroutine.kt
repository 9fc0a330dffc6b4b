/*
 * Performs an authenticated GET for question candidates at the given path and turns the HTTP
 * status into either a decoded QuestionCandidatesResponseDto or a typed exception. The request
 * carries a JSON Accept header and the backend request timeout, is prepared on authClient and is
 * executed once. Statuses are checked in a fixed order: 429, then 401 on the verify route, then
 * any other 401, then success, then everything else.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

suspend fun fetchQuestionCandidates(path: String): QuestionCandidatesResponseDto {
    val candidateRequest =
        HttpRequestBuilder().apply {
            url(BackendApi.buildUrl(path, true))
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
        }

    val candidateStatement =
        BackendApi.authClient.prepareRequest(candidateRequest.apply { method = HttpMethod.Get })

    val candidateResponse = candidateStatement.execute()

    // Retry-After is preferred over X-Ratelimit-After; if neither header is present, null is
    // passed to the parser.
    if (candidateResponse.status == HttpStatusCode.TooManyRequests) {
        val retryAfter =
            candidateResponse.headers["Retry-After"]
                ?: candidateResponse.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
    } else if (
        path == routePath(AuthPaths.verifyPath) &&
        candidateResponse.status == HttpStatusCode.Unauthorized
    ) {
        throw IncorrectCodeException()
    } else if (candidateResponse.status == HttpStatusCode.Unauthorized) {
        throw IOException("GET $path failed (401): Unauthorized")
    } else if (candidateResponse.status.isSuccess()) {
        return candidateResponse.body()
    } else {
        // If the body cannot be read, an empty string is used so that the HTTP error is still
        // thrown.
        throw BackendApi.httpError(
            response = candidateResponse,
            method = "GET",
            path = path,
            body = try { candidateResponse.bodyAsText() } catch (e: Exception) { "" }
        )
    }
}
