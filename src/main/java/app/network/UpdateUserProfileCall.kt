/*
 * Updates the user's profile with an authenticated JSON PUT and decodes a 2xx reply into
 * UserProfileDto. Like the PATCH call, it prepares the request through
 * HttpRequests.createStatement on authClient and reports failures through ApiErrors.build. Checks
 * run in this order: 429 with retry seconds, 401 on the verify route, other 401s, then success.
 */
package app.network

import app.network.errors.ApiErrors
import app.network.http.HttpRequests
import io.ktor.client.call.body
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

internal suspend fun updateUserProfileCall(path: String, body: UpdateProfileRequestDto): UserProfileDto {
  val httpRequest = HttpRequestBuilder().apply {
    method = HttpMethod.Put
    url(BackendApi.buildUrl(path, authenticated = true))
    accept(ContentType.Application.Json)
    headers(JsonContentTypeHeaders2)
    timeout(HttpTimeoutConfigurer(2))
    BackendApi.setJsonBody(this, body)
  }
  val statement = HttpRequests.createStatement(httpRequest, HttpMethod.Put, httpRequest, BackendApi.authClient)
  statement.execute().let { response ->
    if (response.status == HttpStatusCode.TooManyRequests) {
      val header = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
      throw RateLimitedException(BackendApi.parseRetryAfterSeconds(header))
    }
    // This check must stay above the generic 401 line; if it were moved below that line,
    // IncorrectCodeException could never be thrown.
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
      throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("PUT $path failed (401): Unauthorized")
    // Decoding happens only for statuses in the 2xx range; 3xx and other codes fall through to the
    // error path.
    if (response.status.isSuccess()) return response.call.body<UserProfileDto>()
    val rawText = try { response.bodyAsText() } catch (ignored: Exception) { "" }
    throw ApiErrors.build(response, BackendApi, "PUT", path, rawText)
  }
}
