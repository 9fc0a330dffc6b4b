/*
 * Fetches a legal document with an authenticated GET that may take up to 30 seconds, and either
 * decodes the JSON body into TermsDocumentDto or throws. getTermsDocument builds the private
 * anonymous object and runs its execute method once. Status handling follows the same order as the
 * POST requests: rate limiting first, then 401, then other non-2xx codes.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

private fun BackendApi.termsDocumentRequest(endpoint: String) = object {
    suspend fun execute(): TermsDocumentDto {
        val authClient = authClient
        val response = authClient.get {
            url(buildUrl(endpoint, true))
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = 30_000 }
        }

        // A 429 becomes RateLimitedException, with the delay read from Retry-After or, when that
        // header is absent, from X-Ratelimit-After; if both are missing, null is passed to
        // parseRetryAfterSeconds.
        if (response.status == HttpStatusCode.TooManyRequests) {
            val retryAfterHeader = response.headers[HttpHeaders.RetryAfter] ?: response.headers["X-Ratelimit-After"]
            throw RateLimitedException(parseRetryAfterSeconds(retryAfterHeader))
        }
        // A 401 from the verify endpoint means the entered code was wrong.
        if (
            endpoint == routePath(AuthPaths.verifyPath) &&
            response.status == HttpStatusCode.Unauthorized
        ) {
            throw IncorrectCodeException()
        }
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("GET $endpoint failed (401): Unauthorized")
        }
        if (!response.status.isSuccess()) {
            val bodyText = try { response.bodyAsText() } catch (e: Exception) { "" }
            throw httpError(response, "GET", endpoint, bodyText)
        }
        // body() decodes into TermsDocumentDto, a type inferred from the function's return type.
        return response.body()
    }
}

/** GETs the legal document at endpoint. */
internal suspend fun BackendApi.getTermsDocument(endpoint: String): TermsDocumentDto = termsDocumentRequest(endpoint).execute()
