package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException
import io.ktor.client.request.url

suspend fun fetchNotifications(endpoint: String, builderBlock: HttpRequestBuilder.() -> Unit): NotificationResponseDto {
    val client = BackendApi.authClient
    val builder = HttpRequestBuilder().apply { url(BackendApi.buildUrl(endpoint, true)) }
    builder.accept(ContentType.Application.Json)
    builder.timeout(HttpTimeoutConfigurer(28))
    // The caller's customizer runs after the defaults, so it can override the Accept header and
    // the timeout.
    builderBlock.invoke(builder)
    val response = client.prepareGet(builder).execute()

    // A 429 is checked first and carries the retry delay. Retry-After wins over X-Ratelimit-After,
    // and both may be absent.
    if (response.status == HttpStatusCode.TooManyRequests) {
        val retryAfter = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
    }
    // On the verify path, a 401 means a wrong code. This check must stay before the generic 401
    // check.
    if (endpoint == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) throw IncorrectCodeException()
    if (response.status == HttpStatusCode.Unauthorized) throw IOException("GET $endpoint failed (401): Unauthorized")
    if (response.status.isSuccess()) return response.body<NotificationResponseDto>()

    // A failure to read the body is swallowed, so the API error is still thrown, with an empty
    // body.
    val body = try { response.bodyAsText() } catch (_: Exception) { "" }
    throw BackendApi.httpError(response, "GET", endpoint, body)
}
