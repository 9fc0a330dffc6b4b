/*
 * Sends a JSON POST through the authenticated client, then returns a decoded RateAnswerResultDto
 * or throws a specific exception based on the status. rateAnswer builds the private anonymous
 * object and calls its execute method once. Status checks run in a fixed order: 429 first, then a
 * 401 on the verify path, then any other 401, then any other non-2xx code.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Kept private so the anonymous object's type, and with it execute, stays visible to rateAnswer; a
 * non-private function would expose its return type as Any.
 */
private fun BackendApi.rateAnswerRequest(
    endpoint: String,
    requestDto: RateAnswerRequestDto
) = object {
    suspend fun execute(): RateAnswerResultDto {
        val authClient = authClient
        val response = authClient.request {
            method = HttpMethod.Post
            url(buildUrl(endpoint, true))
            accept(ContentType.Application.Json)
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            }
            timeout { requestTimeoutMillis = 10_000 }
            setJsonBody(requestDto)
        }

        if (response.status == HttpStatusCode.TooManyRequests) {
            val retryAfterHeader = response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]
            throw RateLimitedException(parseRetryAfterSeconds(retryAfterHeader))
        }
        // A 401 from the verify endpoint means the entered code was wrong.
        if (
            endpoint == routePath(AuthPaths.verifyPath) &&
            response.status == HttpStatusCode.Unauthorized
        ) {
            throw IncorrectCodeException()
        }
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("POST $endpoint failed (401): Unauthorized")
        }
        if (!response.status.isSuccess()) {
            // If reading the error body itself fails, an empty string is used, so the HTTP error
            // reaches the caller rather than the failure to read it.
            val bodyText = try { response.bodyAsText() } catch (e: Exception) { "" }
            throw httpError(response, "POST", endpoint, bodyText)
        }
        return response.body()
    }
}

/** POSTs requestDto to endpoint and returns the rating result. */
internal suspend fun BackendApi.rateAnswer(endpoint: String, requestDto: RateAnswerRequestDto): RateAnswerResultDto =
    rateAnswerRequest(endpoint, requestDto).execute()
