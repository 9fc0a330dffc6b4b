/*
 * Performs an authenticated GET and turns the HTTP outcome into either a decoded UserProfileDto or
 * a specific exception.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal class FetchUserProfile(private val path: String) {
    // Fetches the UserProfileDto with a GET request to the given path
    suspend fun fetch(): UserProfileDto {
        // Uses the shared authenticated client and BackendApi's URL building, so both must be
        // initialised before fetch is called.
        val client = BackendApi.authClient
        val url = BackendApi.buildUrl(path, true)
        val statement =
            client.prepareRequest {
                method = HttpMethod.Get
                url(url)
                accept(ContentType.Application.Json)
                timeout { requestTimeoutMillis = BackendApi.VERIFY_REQUEST_TIMEOUT_MS }
            }
        val response = statement.execute()
        // Branch order matters: a 429 is reported as a rate limit first, and a 401 on the verify
        // route becomes UnauthorizedException. A 401 on any other path becomes an IOException.
        when {
            response.status == HttpStatusCode.TooManyRequests -> {
                val retryAfter = response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]
                throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
            }

            path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized ->
                throw UnauthorizedException()

            response.status == HttpStatusCode.Unauthorized ->
                throw IOException("GET $path failed (401): Unauthorized")

            // The body is decoded into UserProfileDto, the type inferred from fetch's return type.
            response.status.isSuccess() -> return response.body()
            else -> {
                // If reading the error body fails, an empty string is used so the HTTP error is
                // still thrown with its status.
                val body = try { response.bodyAsText() } catch (e: Exception) { "" }
                throw BackendApi.httpError(response, "GET", path, body)
            }
        }
    }
}
