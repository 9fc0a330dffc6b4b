/*
 * Sends an authenticated POST to the given route and decodes a successful JSON reply into
 * AcceptAnswerResultDto. The request carries JsonHeadersBlock and a body built by
 * BackendApi.setJsonBody from Unit, so no caller data is sent. The response goes through the same
 * ordered status checks as the GET helper: 429, verification 401, other 401, then success or
 * BackendApi.httpError.
 */
package app.network

import app.ui2.ComposerUtils
import io.ktor.client.call.body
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

internal suspend fun postAcceptAnswerRequest(url: String): AcceptAnswerResultDto {
  val client = BackendApi.authClient
  val builder = HttpRequestBuilder()
  builder.method = HttpMethod.Post
  builder.url(BackendApi.buildUrl(url, true))
  builder.accept(ContentType.Application.Json)
  builder.headers(JsonHeadersBlock)
  builder.timeout(HttpTimeoutConfigurer(0))
  BackendApi.setJsonBody(builder, Unit)

  val response = client.prepareRequest(builder.apply { method = HttpMethod.Post }).execute()
  if (response.status == HttpStatusCode.TooManyRequests) {
    val ra = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
    throw RateLimitedException(BackendApi.parseRetryAfterSeconds(ra))
  }
  // A 401 from the verification endpoint means the entered code was rejected
  if (url == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
    throw IncorrectCodeException()
  }
  if (response.status == HttpStatusCode.Unauthorized) {
    throw IOException(ComposerUtils.concat("POST ", url, " failed (401): Unauthorized"))
  }
  // Any other non-success status reaches httpError along with the response text. If reading that
  // text throws, an empty string is passed, so the status error still surfaces.
  if (response.status.isSuccess()) return response.body()
  else throw BackendApi.httpError(response, "POST", url, try { response.bodyAsText() } catch (e: Exception) { "" })
}
