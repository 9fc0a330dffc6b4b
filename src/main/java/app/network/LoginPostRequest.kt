/*
 * Sends a JSON POST to the auth client with a 60-second request timeout, then turns the status
 * into a decoded result or an exception. The checks run in a fixed order: 429 first, then 401 on
 * the verify path, then any other 401, then success. A remaining failure status is sent to
 * `toApiException` with the response text.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Posts [body] as JSON to [path] on [BackendApi.authClient]. A `401` on
 * [AuthPaths.verifyPath] becomes [IncorrectCodeException]; any other `401`
 * becomes an [IOException].
 */
private suspend inline fun <reified T : Any> loginPostRequest(
    path: String,
    body: Any
): T {
    val client = BackendApi.authClient
    val response = client.post {
        url(BackendApi.buildUrl(path, true))
        accept(ContentType.Application.Json)
        headers { appendJsonContentTypeHeaders() }
        timeout { requestTimeoutMillis = 60_000L }
        setJsonBody(body)
    }

    // Rate limiting is handled before any 401 check; `Retry-After` wins over `X-Ratelimit-After`,
    // and a null value still goes to `parseRetryAfterSeconds`.
    if (response.status == HttpStatusCode.TooManyRequests) {
        val retryAfterSeconds = response.headers["Retry-After"]
            ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(parseRetryAfterSeconds(retryAfterSeconds))
    }
    // Matches only the verify path with the mobile platform query added, so the caller must pass
    // exactly that string.
    if (path == AuthPaths.verifyPath.withMobilePlatformQuery() &&
        response.status == HttpStatusCode.Unauthorized
    ) {
        throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("POST $path failed (401): Unauthorized")
    }
    if (response.status.isSuccess()) {
        return response.body()
    }

    // A failed body read becomes an empty string, so the API exception is still thrown.
    val responseBody = try {
        response.bodyAsText()
    } catch (e: Exception) {
        ""
    }
    throw response.toApiException(BackendApi, "POST", path, responseBody)
}
