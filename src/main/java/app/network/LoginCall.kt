/*
 * Sends a login request as an authenticated JSON POST and decodes a 2xx reply into
 * LoginResponseDto. The builder sets the method, URL, Accept header, JSON content-type headers, a
 * timeout and the serialized body before the statement is prepared on authClient. Response
 * handling follows the same order as the other calls: rate limit, then the 401 cases, then
 * success, then BackendApi.httpError.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun loginCall(path: String, body: LoginRequestDto): LoginResponseDto {
  val httpRequest = HttpRequestBuilder().apply {
    method = HttpMethod.Post
    url(BackendApi.buildUrl(path, authenticated = true))
    accept(ContentType.Application.Json)
    headers(JsonContentTypeHeaders2)
    timeout(TimeoutConfigInitializer(3) as HttpTimeoutConfig.() -> Unit)
    BackendApi.setJsonBody(this, body)
  }
  val statement = BackendApi.authClient.prepareRequest(httpRequest)
  statement.execute().let { response ->
    if (response.status == HttpStatusCode.TooManyRequests) {
      val header = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
      throw RateLimitedException(BackendApi.parseRetryAfterSeconds(header))
    }
    // A 401 throws IncorrectCodeException only when path equals routePath(AuthPaths.verifyPath).
    // Any other path falls through to the IOException on the next line.
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
      throw IncorrectCodeException()
    }
    // For example, a 401 on any path other than the verify route becomes an IOException reading
    // "POST <path> failed (401): Unauthorized".
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("POST $path failed (401): Unauthorized")
    if (response.status.isSuccess()) return response.call.body<LoginResponseDto>()
    val rawText = try { response.bodyAsText() } catch (ignored: Exception) { "" }
    throw BackendApi.httpError(response, "POST", path, rawText)
  }
}
