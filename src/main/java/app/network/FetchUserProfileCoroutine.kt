/*
 * Fetches a user profile with an HTTP GET: it resolves the path through BackendApi, uses its
 * authenticated client, asks for JSON with the shared request timeout, and returns the body
 * through apiResultOrThrow.
 */
package app.network

import app.network.errors.ApiErrors
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType

suspend fun fetchUserProfileCoroutine(url: String): UserProfileDto {
    val httpClient = BackendApi.authClient
    val resolvedUrl = BackendApi.buildUrl(url, true)

    return httpClient.get(ApiErrors.newRequestBuilder(resolvedUrl).apply {
        accept(ContentType.Application.Json)
        timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
    }).apiResultOrThrow(BackendApi, method = "GET", endpoint = url)
}
