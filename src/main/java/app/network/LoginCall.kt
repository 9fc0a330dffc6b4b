package app.network

import api.ApiErrors
import http.HttpRequests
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

internal suspend fun loginCall(path: String, body: LoginRequestDto): LoginResponseDto {
  val httpRequest = HttpRequestBuilder().apply {
    method = HttpMethod.Post
    url(BackendApi.buildUrl(path, authenticated = true))
    accept(ContentType.Application.Json)
    headers(JsonContentTypeHeaders2)
    timeout(TimeoutConfigInitializer(3))
    BackendApi.setJsonBody(this, body)
  }
  val statement = HttpRequests.createStatement(httpRequest, HttpMethod.Post, httpRequest, BackendApi.authClient)
  statement.execute().let { response ->
    if (response.status == HttpStatusCode.TooManyRequests) {
      // Falls back from Retry-After to X-Ratelimit-After. When both are missing, null is passed
      // on.
      val header = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
      throw RateLimitedException(BackendApi.parseRetryAfterSeconds(header))
    }
    // A 401 throws IncorrectCodeException only when path equals fc.a0_2.c(AuthPaths.verifyPath).
    // Any other path falls through to the IOException on the next line.
    if (path == fc.a0_2.c(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
      throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("POST $path failed (401): Unauthorized")
    if (response.status.isSuccess()) return response.call.body<LoginResponseDto>()
    // A body read that throws becomes empty text, so the error still carries status, method and
    // path.
    val rawText = try { response.bodyAsText() } catch (ignored: Exception) { "" }
    throw ApiErrors.build(response, BackendApi, "POST", path, rawText)
  }
}
