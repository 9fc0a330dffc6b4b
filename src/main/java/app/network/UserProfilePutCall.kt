/*
 * Sends one authenticated PUT with a JSON body to the given path and returns the decoded
 * UserProfileDto, or else throws. Status handling runs in a fixed order: 429, then 401 on the
 * verify path, then any other 401, then success. Every remaining status goes to
 * BackendApi.httpError together with the response text.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

class UserProfilePutCall(
    private val path: String,
    private val body: CommitAvatarRequestDto
) {
    suspend fun execute(): UserProfileDto {
        val response = BackendApi.authClient.request(BackendApi.buildUrl(path, true)) {
            method = HttpMethod.Put
            accept(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            BackendApi.setJsonBody(this, this@UserProfilePutCall.body)
            timeout {
                // Applies the profile timeout to this request only.
                requestTimeoutMillis = BackendApi.PROFILE_TIMEOUT_MS
            }
        }
        if (response.status == HttpStatusCode.TooManyRequests)
            // The delay comes from Retry-After, or from X-Ratelimit-After when Retry-After is
            // absent.
            throw RateLimitedException(BackendApi.parseRetryAfterSeconds(response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]))
        // This check must stay before the general 401 branch; otherwise a rejected code on the
        // verify path would surface as a plain IOException.
        if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized)
            throw IncorrectCodeException()
        if (response.status == HttpStatusCode.Unauthorized)
            throw IOException("PUT $path failed (401): Unauthorized")
        if (response.status.isSuccess())
            return response.body()
        // If the body cannot be read, an empty string is used so that the HTTP error is still
        // thrown.
        val responseBody = try {
            response.bodyAsText()
        } catch (e: Exception) {
            ""
        }
        throw BackendApi.httpError(response, "PUT", path, responseBody)
    }
}
