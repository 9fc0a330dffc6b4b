/*
 * Sends an authenticated JSON POST to a backend endpoint and turns failures into exceptions. It
 * uses BackendApi's auth client, URL builder and JSON body setter, executes the request, and
 * returns normally only on a 2xx status. It checks the status in a fixed order: rate limiting,
 * then a rejected verification code, then any other 401, then success, and finally a generic HTTP
 * error.
 */
package app.network

import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun postJsonRequest(endpoint: String, requestBody: RequestPayload) {
    val client = BackendApi.authClient
    val url = BackendApi.buildUrl(endpoint, authenticated = true)
    val builder = HttpRequestBuilder()
    val method = HttpMethod.Post
    builder.method = method
    builder.url(url)
    builder.accept(ContentType.Application.Json)
    builder.headers { JsonContentTypeHeaders() }
    builder.timeout(HttpTimeoutConfigurer(8))
    BackendApi.setJsonBody(builder, requestBody)
    val response = client.prepareRequest(builder).execute()

    // For a 429 response, Retry-After takes precedence, and X-Ratelimit-After is used only when
    // Retry-After is absent.
    if (response.status == HttpStatusCode.TooManyRequests) {
        val seconds = BackendApi.parseRetryAfterSeconds(
            response.headers["Retry-After"]
                ?: response.headers["X-Ratelimit-After"]
        )
        throw RateLimitedException(seconds)
    }
    // This check must come before the general 401 check; otherwise a wrong verification code would
    // surface as a plain IOException.
    if (endpoint == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("POST $endpoint failed (401): Unauthorized")
    }
    // On success the response body is not read.
    if (response.status.isSuccess()) {
        return
    }
    // If reading the body fails, an empty string is used instead, so the caller still receives the
    // HTTP error rather than the read failure.
    val errorBody = try {
        response.bodyAsText()
    } catch (e: Exception) {
        ""
    }
    throw BackendApi.httpError(response, "POST", endpoint, errorBody)
}
