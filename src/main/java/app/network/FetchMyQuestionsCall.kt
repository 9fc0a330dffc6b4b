/*
 * Fetches the caller's questions with an authenticated GET and decodes a 2xx reply into
 * MyQuestionsResponseDto. The request is built first, and the GET method is set on the builder as
 * the statement is prepared. The response is then checked in a fixed order: 429, a 401 on the
 * verify route, any other 401, success, and finally a generic error from BackendApi.httpError.
 */
package app.network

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

internal suspend fun fetchMyQuestionsCall(path: String): MyQuestionsResponseDto {
  val httpRequest = HttpRequestBuilder().apply {
    url(BackendApi.buildUrl(path, authenticated = true))
    accept(ContentType.Application.Json)
    timeout(HttpTimeoutConfigurer(16))
  }
  val statement = BackendApi.authClient.prepareRequest(httpRequest.apply { method = HttpMethod.Get })
  // Every non-success branch throws, so the function returns only through the success line.
  statement.execute().let { response ->
    if (response.status == HttpStatusCode.TooManyRequests) {
      // Retry-After is used when present; X-Ratelimit-After is read only when it is missing.
      val header = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
      throw RateLimitedException(BackendApi.parseRetryAfterSeconds(header))
    }
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
      throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("GET $path failed (401): Unauthorized")
    if (response.status.isSuccess()) return response.call.body<MyQuestionsResponseDto>()
    // A failed body read falls back to empty text, so httpError still gets the response.
    val rawText = try { response.bodyAsText() } catch (ignored: Exception) { "" }
    throw BackendApi.httpError(response, "GET", path, rawText)
  }
}
