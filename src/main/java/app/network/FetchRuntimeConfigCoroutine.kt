/*
 * Loads the mobile runtime configuration from the fixed /app/runtime-config route and maps the
 * response status to a decoded MobileRuntimeConfigDto or an exception. The request carries a JSON
 * Accept header and the app-wide HTTP timeout. HttpRequests turns it into a GET statement on
 * authClient, and the statement is executed once. Status handling follows the same order as the
 * question-candidates fetch: 429 first, then 401 on the verify route, then any other 401, then
 * success, and finally a generic HTTP error.
 */
package app.network

import app.config.ApiConstants
import app.network.errors.ApiErrors
import app.network.http.HttpRequests
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

suspend fun fetchRuntimeConfig(): MobileRuntimeConfigDto {
    val cfgPath = "/app/runtime-config"

    val cfgRequest =
        ApiErrors.newRequestBuilder(BackendApi.buildUrl(cfgPath, false)).apply {
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = ApiConstants.HTTP_TIMEOUT_MILLIS }
        }

    val cfgStatement =
        HttpRequests.createStatement(
            cfgRequest,
            HttpMethod.Get,
            cfgRequest,
            BackendApi.authClient
        )

    val cfgResponse = cfgStatement.execute()

    // Rate limiting is checked before any 401, so a throttled call surfaces as
    // RateLimitedException with the parsed delay.
    if (cfgResponse.status == HttpStatusCode.TooManyRequests) {
        val retryAfter =
            cfgResponse.headers["Retry-After"]
                ?: cfgResponse.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
    } else if (
        cfgPath == routePath(AuthPaths.verifyPath) &&
        cfgResponse.status == HttpStatusCode.Unauthorized
    ) {
        throw IncorrectCodeException()
    } else if (cfgResponse.status == HttpStatusCode.Unauthorized) {
        throw IOException("GET /app/runtime-config failed (401): Unauthorized")
    } else if (cfgResponse.status.isSuccess()) {
        return cfgResponse.body<MobileRuntimeConfigDto>()
    } else {
        // A body read failure falls back to empty text so that the error still carries the status
        // and path.
        throw BackendApi.httpError(
            response = cfgResponse,
            method = "GET",
            path = cfgPath,
            body = try { cfgResponse.bodyAsText() } catch (e: Exception) { "" }
        )
    }
}
