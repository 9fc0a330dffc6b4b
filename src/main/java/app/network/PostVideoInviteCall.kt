/*
 * Posts a CreateVideoInviteRequestDto as JSON to an authenticated backend path and returns the
 * VideoInviteDto decoded from a successful reply. Its status handling runs in a fixed order: rate
 * limiting first, then a 401 on the verify route as IncorrectCodeException, then other 401s as
 * IOException. All remaining non-2xx statuses go through httpError with whatever error body could
 * be read.
 */
package app.network

import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

internal suspend fun BackendApi.postVideoInviteCall(path: String, body: CreateVideoInviteRequestDto): VideoInviteDto =
    run {
        authClient.request(buildUrl(path, true)) {
            method = HttpMethod.Post
            accept(ContentType.Application.Json)
            headers { append(HttpHeaders.ContentType, ContentType.Application.Json.toString()) }
            // This call allows 15 seconds, between the 5-second plain POST and the 20-second
            // earnings GET.
            timeout { requestTimeoutMillis = 15_000L }
            setJsonBody(body)
        }.let { response ->
            when {
                response.status == HttpStatusCode.TooManyRequests -> {
                    val retryAfter = response.headers["Retry-After"]
                        ?: response.headers["X-Ratelimit-After"]
                    throw RateLimitedException(parseRetryAfterSeconds(retryAfter))
                }

                path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized -> {
                    throw IncorrectCodeException()
                }

                response.status == HttpStatusCode.Unauthorized -> throw IOException("POST $path failed (401): Unauthorized")
                // Only a 2xx status reaches body decoding, so error payloads are never parsed as
                // VideoInviteDto.
                response.status.isSuccess() -> {
                    val call: HttpClientCall = response.call
                    call.body<VideoInviteDto>()
                }

                else -> {
                    // Reading the error body may itself fail, and the empty fallback keeps the
                    // status error as the one thrown.
                    val errorBody = try {
                        response.bodyAsText()
                    } catch (e: Exception) {
                        ""
                    }
                    throw httpError(
                        response,
                        "POST",
                        path,
                        errorBody
                    )
                }
            }
        }
    }
