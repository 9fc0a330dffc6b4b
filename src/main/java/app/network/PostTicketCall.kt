/*
 * Creates a ticket by POSTing a JSON CreateTicketRequestDto with the authenticated client and
 * returns the decoded TicketResponseDto. Statuses are checked in the same order as getWalletCall:
 * 429, then 401 on the verify route, then any other 401, then any other failure.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun postTicketCall(
        apiUrl: String,
        body: CreateTicketRequestDto
    ): TicketResponseDto {
            val client =
                BackendApi.authClient

            val response =
                client.post(BackendApi.buildUrl(apiUrl, true)) {
                    accept(
                        ContentType.Application.Json
                    )

                    // JsonHeadersBlock is applied here, while getWalletCall sends only Accept.
                    headers(
                        JsonHeadersBlock
                    )

                    timeout(
                        HttpTimeoutConfigurer(0)
                    )

                    // BackendApi.setJsonBody writes the request DTO into this request builder as
                    // the body.
                    BackendApi.setJsonBody(this, body)
                }

            // Rate limiting is checked before any 401 handling, so a 429 always becomes
            // RateLimitedException.
            if (response.status == HttpStatusCode.TooManyRequests) {
                val retryAfter =
                    response.headers["Retry-After"]
                        ?: response.headers["X-Ratelimit-After"]

                throw RateLimitedException(
                    BackendApi.parseRetryAfterSeconds(retryAfter)
                )
            }

            // A 401 on the verify route means a wrong code rather than a session failure, so it is
            // tested before the generic 401.
            if (apiUrl == routePath(AuthPaths.verifyPath) &&
                response.status == HttpStatusCode.Unauthorized
            ) {
                throw IncorrectCodeException()
            }

            if (response.status == HttpStatusCode.Unauthorized) {
                throw IOException(
                    "POST $apiUrl failed (401): Unauthorized"
                )
            }

            if (!response.status.isSuccess()) {
                // An error body that cannot be read falls back to an empty string, so the status
                // error still surfaces.
                val errorBody =
                    try {
                        response.bodyAsText()
                    } catch (_: Exception) {
                        ""
                    }

                throw BackendApi.httpError(
                    response,
                    "POST",
                    apiUrl,
                    errorBody
                )
            }

            // Only a success status reaches this point; the body type is inferred from the
            // declared return type TicketResponseDto.
            return response.body()
        }
