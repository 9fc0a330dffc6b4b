/*
 * Sends an authenticated PUT that carries a profile update as JSON and returns the parsed
 * UserProfileDto. The status is checked in a fixed order. A 429 becomes RateLimitedException with
 * a delay read from the headers, and a 401 on the verify route becomes IncorrectCodeException. Any
 * other 401 becomes an IOException, and any other non-success status throws BackendApi.httpError.
 * Only a successful body is parsed.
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
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun userProfilePutRequest(path: String, body: UpdateProfileRequestDto): UserProfileDto {
    val response = BackendApi.authClient.prepareRequest(
        HttpRequestBuilder().apply {
            method = HttpMethod.Put
            url(BackendApi.buildUrl(path, true))
            accept(ContentType.Application.Json)
            // The JSON content type is appended through the shared callback, and setJsonBody then
            // attaches the serialized body.
            headers(JsonContentTypeHeaders2)
            timeout {
                requestTimeoutMillis = BackendApi.PROFILE_TIMEOUT_MS
            }
            BackendApi.setJsonBody(this, body)
        }
    ).execute()
    if (response.status == HttpStatusCode.TooManyRequests) {
        // Falls back to the non-standard header when Retry-After is absent.
        throw RateLimitedException(
            BackendApi.parseRetryAfterSeconds(
                response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]
            )
        )
    }
    // A 401 from the verification endpoint means the entered code was wrong.
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("PUT $path failed (401): Unauthorized")
    }
    if (!response.status.isSuccess()) {
        // Reading the error body can fail, so an empty string stands in and the thrown error still
        // reports the status.
        val errBody = try { response.bodyAsText() } catch (e: Exception) { "" }
        throw BackendApi.httpError(response, "PUT", path, errBody)
    }
    return response.body<UserProfileDto>()
}
