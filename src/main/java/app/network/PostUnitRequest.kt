/*
 * Posts a KycSubmitRequest as JSON to an authenticated route and returns nothing on success. A 429
 * becomes RateLimitedException, with the delay read from the response headers. A 401 on the
 * verification route becomes IncorrectCodeException, and any other 401 becomes an IOException.
 * Other non-success statuses become BackendApi.httpError.
 */
package app.network

import app.ui2.ComposerUtils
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

internal suspend fun postUnitRequest(url: String, body: KycSubmitRequest) {
  val client = BackendApi.authClient
  val builder = HttpRequestBuilder()
  builder.method = HttpMethod.Post
  builder.url(BackendApi.buildUrl(url, true))
  builder.accept(ContentType.Application.Json)
  builder.headers(JsonHeadersBlock)
  builder.timeout(HttpTimeoutConfigurer(16))
  // The JSON body is attached before the request is prepared. A successful response body is never
  // decoded, because only its status matters here.
  BackendApi.setJsonBody(builder, body)
  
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
  if (!response.status.isSuccess()) {
    throw BackendApi.httpError(response, "POST", url, try { response.bodyAsText() } catch (e: Exception) { "" })
  }
}
