/*
 * Fetches the wallet with an authenticated GET request and turns failure statuses into exceptions.
 * The status checks run in a fixed order. A 429 becomes RateLimitedException, and a 401 on the
 * verify route becomes IncorrectCodeException. Any other 401 becomes an IOException, and any other
 * non-success status becomes the exception built by BackendApi.httpError. Only a success status
 * decodes the body as a WalletDto.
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

internal suspend fun getWalletCall(apiUrl: String): WalletDto {
        val client =
            BackendApi.authClient

        val response =
            client.request(BackendApi.buildUrl(apiUrl, true)) {
                method =
                    HttpMethod.Get

                accept(
                    ContentType.Application.Json
                )

                timeout(
                    HttpTimeoutConfigurer(0)
                )
            }

        if (response.status == HttpStatusCode.TooManyRequests) {
            // Retry-After wins, and X-Ratelimit-After is read only when it is absent; both may be
            // null, and the null is passed on to parseRetryAfterSeconds.
            val retryAfter =
                response.headers["Retry-After"]
                    ?: response.headers["X-Ratelimit-After"]

            throw RateLimitedException(
                BackendApi.parseRetryAfterSeconds(retryAfter)
            )
        }

        // This must come before the generic 401 check, or a wrong verification code would surface
        // as a plain IOException.
        if (apiUrl == routePath(AuthPaths.verifyPath) &&
            response.status == HttpStatusCode.Unauthorized
        ) {
            throw IncorrectCodeException()
        }

        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException(
                "GET $apiUrl failed (401): Unauthorized"
            )
        }

        return if (response.status.isSuccess()) {
            response.body<WalletDto>()
        } else {
            // If reading the error body fails, an empty string is passed instead, so the status
            // error is still thrown.
            val errorBody =
                try {
                    response.bodyAsText()
                } catch (_: Exception) {
                    ""
                }

            throw BackendApi.httpError(
                response,
                "GET",
                apiUrl,
                errorBody
            )
        }
    }
