/*
 * Performs an authenticated GET for a subscription status and maps the HTTP result to a value or
 * an exception. Because the class implements a suspend function type, callers invoke an instance
 * directly. Each call sends one request and checks the status in a fixed order before reading the
 * body.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Fetches the [SubscriptionStatusDto] at [endpoint] with a GET request and turns
 * error statuses into exceptions.
 */
internal class ProfileRequest(private val endpoint: String) : suspend () -> SubscriptionStatusDto? {
    override suspend fun invoke(): SubscriptionStatusDto =
        BackendApi.authClient.request(BackendApi.buildUrl(endpoint, true)) {
            method = HttpMethod.Get
            accept(ContentType.Application.Json)
            // The whole request and the connection phase share one limit from BackendApi.
            timeout {
                requestTimeoutMillis = BackendApi.VERIFY_REQUEST_TIMEOUT_MS
                connectTimeoutMillis = BackendApi.VERIFY_REQUEST_TIMEOUT_MS
            }
        }.let { response ->
            val status = response.status
            @Suppress("MagicNumber")
            when {
                status == HttpStatusCode.TooManyRequests -> {
                    // Retry-After is preferred, with X-Ratelimit-After as the fallback. Either
                    // header may be absent, so a possibly null value goes to
                    // parseRetryAfterSeconds.
                    val retryAfter = response.headers["Retry-After"]
                        ?: response.headers["X-Ratelimit-After"]
                    throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
                }

                // This branch must stay ahead of the general 401 case, because only on the verify
                // path does 401 mean a wrong code.
                endpoint == routePath(AuthPaths.verifyPath) &&
                    status == HttpStatusCode.Unauthorized -> throw IncorrectCodeException()

                status == HttpStatusCode.Unauthorized -> throw IOException(
                    "GET $endpoint failed (401): Unauthorized",
                )

                status.isSuccess() -> response.body<SubscriptionStatusDto>()
                else -> throw BackendApi.httpError(
                    response,
                    "GET",
                    endpoint,
                    try {
                        // The body text only adds detail to the error. If reading it fails, an
                        // empty string is passed instead so that the HTTP error is still thrown.
                        response.bodyAsText()
                    } catch (e: Exception) {
                        ""
                    },
                )
            }
        }
}
