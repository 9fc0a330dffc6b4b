/*
 * Sends an UpdateLocationRequestDto as a JSON POST through BackendApi's shared client, URL builder
 * and timeout. It then maps the response status to a return or an exception.
 */
package app.network

import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

suspend fun postRequest(endpoint: String, configurer: UpdateLocationRequestDto) {
    val client = BackendApi.httpClient
    val url = BackendApi.buildUrl(endpoint, true)
    val response: HttpResponse =
        client.request {
            method = HttpMethod.Post
            url(url)
            accept(ContentType.Application.Json)
            headers(JsonHeadersBlock)
            timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
            BackendApi.setJsonBody(this, configurer)
        }
    // The checks run in this order. 429 comes first, and the 401 on the verify route must precede
    // the general 401, or a wrong code would surface as a plain IOException.
    if (response.status == HttpStatusCode.TooManyRequests) {
      // Retry-After is used when present, and X-Ratelimit-After is read only if it is missing.
      val raw = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
      throw RateLimitedException(BackendApi.parseRetryAfterSeconds(raw))
    }
    if (endpoint == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
      throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) {
      throw IOException("POST $endpoint failed (401): Unauthorized")
    }
    if (response.status.isSuccess()) {
      return
    }
    // If reading the body fails, an empty string is used, so the error is still thrown.
    val errBody =
        try {
          response.bodyAsText()
        } catch (e: Exception) {
          ""
        }
    throw BackendApi.httpError(response, "POST", endpoint, errBody)
  }
