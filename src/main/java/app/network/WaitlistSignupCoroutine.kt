/*
 * Posts a phone number as a JSON WaitlistSignupRequestDto to the waitlist route and decodes the
 * reply as WaitlistSignupResponseDto.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.plugins.timeout
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

suspend fun waitlistSignupCoroutine(
    phone: String
): WaitlistSignupResponseDto {
    val response = BackendApi.authClient.post(BackendApi.buildUrl(routePath(WaitlistPaths.waitlistPath), true)) {
        accept(ContentType.Application.Json)
        headers {
            append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        }
        timeout {
            requestTimeoutMillis = 20_000
            connectTimeoutMillis = 15_000
            socketTimeoutMillis = 20_000
        }
        BackendApi.setJsonBody(this, WaitlistSignupRequestDto(phone = phone))
    }

    // 429 becomes RateLimitedException, using Retry-After and falling back to X-Ratelimit-After.
    if (response.status == HttpStatusCode.TooManyRequests) {
        val retryAfter = response.headers[HttpHeaders.RetryAfter]
            ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
    }
    // 400 and 403 are not thrown: like 200 and 201, their bodies are decoded as
    // WaitlistSignupResponseDto, so callers receive those outcomes in the returned object; any
    // other status throws with a best-effort body, "" if reading fails.
    if (response.status.value !in listOf(200, 201, 400, 403)) {
        val body = runCatching { response.bodyAsText() }.getOrDefault("")
        throw BackendApi.httpError(response, "POST", routePath(WaitlistPaths.waitlistPath), body)
    }
    return response.body()
}
