/*
 * Performs an authenticated GET that asks for JSON and decodes a successful reply into
 * SduiDataResponse. Failure statuses are checked in a fixed order: first rate limiting, then a
 * rejected verification code, then any other 401. Every remaining non-success status goes to
 * BackendApi.httpError.
 */
package app.network

import app.ui2.ComposerUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun getSduiDataRequest(url: String): SduiDataResponse {
  val client = BackendApi.authClient
  val builder = HttpRequestBuilder().apply { url(BackendApi.buildUrl(url, true)) }
  builder.accept(ContentType.Application.Json)
  builder.timeout(HttpTimeoutConfigurer(11))
  
  val response = client.prepareRequest(builder.apply { method = HttpMethod.Get }).execute()
  if (response.status == HttpStatusCode.TooManyRequests) {
    // Retry-After wins when both headers are present; if neither is present, null is passed on to
    // parseRetryAfterSeconds.
    val ra = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
    throw RateLimitedException(BackendApi.parseRetryAfterSeconds(ra))
  }
  // A 401 from the verification endpoint means the entered code was rejected
  if (url == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
    throw IncorrectCodeException()
  }
  // This check runs after the verification case, so a 401 from that route becomes
  // IncorrectCodeException instead of this IOException.
  if (response.status == HttpStatusCode.Unauthorized) {
    throw IOException(ComposerUtils.concat("GET ", url, " failed (401): Unauthorized"))
  }
  if (response.status.isSuccess()) return response.body()
  else throw BackendApi.httpError(response, "GET", url, try { response.bodyAsText() } catch (e: Exception) { "" })
}
