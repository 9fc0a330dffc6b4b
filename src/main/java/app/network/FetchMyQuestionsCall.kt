package app.network

import api.ApiErrors
import http.HttpRequests
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun fetchMyQuestionsCall(path: String): MyQuestionsResponseDto {
  val httpRequest = ApiErrors.newBuilder(BackendApi.buildUrl(path, authenticated = true)).apply {
    accept(ContentType.Application.Json)
    timeout(HttpTimeoutConfigurer(16))
  }
  val statement = HttpRequests.createStatement(httpRequest, HttpMethod.Get, httpRequest, BackendApi.authClient)
  statement.execute().let { response ->
    if (response.status == HttpStatusCode.TooManyRequests) {
      val header = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
      throw RateLimitedException(BackendApi.parseRetryAfterSeconds(header))
    }
    // Only the verify path maps 401 to IncorrectCodeException. Reordering below the next line
    // would turn it into IOException.
    if (path == fc.a0_2.c(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
      throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("GET $path failed (401): Unauthorized")
    if (response.status.isSuccess()) return response.call.body<MyQuestionsResponseDto>()
    // A failed body read falls back to empty text, so ApiErrors.build still gets the response.
    val rawText = try { response.bodyAsText() } catch (ignored: Exception) { "" }
    throw ApiErrors.build(response, BackendApi, "GET", path, rawText)
  }
}
