/*
 * Sends an authenticated JSON PATCH that updates preferences and expects no response body. The
 * statement comes from HttpRequests.createStatement rather than prepareRequest. Errors are built
 * with ApiErrors.build instead of BackendApi.httpError. Status handling runs in the same order as
 * the other calls, and a 2xx reply simply returns Unit.
 */
package app.network

import app.network.errors.ApiErrors
import app.network.http.HttpRequests
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun patchRequestCall(path: String, body: UpdatePreferencesRequestDto) {
  val httpRequest = HttpRequestBuilder().apply {
    method = HttpMethod.Patch
    url(BackendApi.buildUrl(path, authenticated = true))
    accept(ContentType.Application.Json)
    headers(JsonContentTypeHeaders2)
    timeout(TimeoutConfigInitializer(20))
    BackendApi.setJsonBody(this, body)
  }
  val statement = HttpRequests.createStatement(httpRequest, HttpMethod.Patch, httpRequest, BackendApi.authClient)
  statement.execute().let { response ->
    if (response.status == HttpStatusCode.TooManyRequests) {
      val header = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
      throw RateLimitedException(BackendApi.parseRetryAfterSeconds(header))
    }
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
      throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("PATCH $path failed (401): Unauthorized")
    // The body of a successful response is never read.
    if (response.status.isSuccess()) return
    // Catching here keeps a failed body read from replacing the HTTP error thrown below.
    val rawText = try { response.bodyAsText() } catch (ignored: Exception) { "" }
    throw ApiErrors.build(response, BackendApi, "PATCH", path, rawText)
  }
}
