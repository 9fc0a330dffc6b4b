/*
 * Creates a video session by POSTing a CreateVideoSessionRequestDto as JSON and decoding the reply
 * into VideoSessionDto, with a 5 second request timeout. createVideoSession builds the private
 * anonymous object and calls its execute method once. execute sends the request and maps failing
 * status codes to exceptions before it reads the body.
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

private fun BackendApi.videoSessionRequest(
    endpoint: String,
    requestDto: CreateVideoSessionRequestDto
) = object {
    suspend fun execute(): VideoSessionDto {
        val authClient = authClient
        val response = authClient.request {
            method = HttpMethod.Post
            url(buildUrl(endpoint, true))
            accept(ContentType.Application.Json)
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            }
            // The 5000 ms request timeout is half that of the rate-answer POST and a sixth of the
            // terms GET.
            timeout { requestTimeoutMillis = 5000 }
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
        // This generic 401 check must stay after the verify-path check; otherwise a wrong code on
        // verify would surface as a plain IOException instead of IncorrectCodeException.
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("POST $endpoint failed (401): Unauthorized")
        }
        if (!response.status.isSuccess()) {
            val bodyText = try { response.bodyAsText() } catch (e: Exception) { "" }
            throw httpError(response, "POST", endpoint, bodyText)
        }
        // This line is reached only for 2xx responses; body() takes VideoSessionDto from the
        // return type.
        return response.body()
    }
}

/** POSTs requestDto to endpoint and returns the created video session. */
internal suspend fun BackendApi.createVideoSession(endpoint: String, requestDto: CreateVideoSessionRequestDto): VideoSessionDto =
    videoSessionRequest(endpoint, requestDto).execute()
