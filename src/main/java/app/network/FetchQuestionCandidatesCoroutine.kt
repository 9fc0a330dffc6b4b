package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Decodes only success bodies; 429 and 401 become distinct exceptions before the generic error
 * path.
 */
suspend fun fetchQuestionCandidates(path: String): QuestionCandidatesResponseDto {
    val candidateRequest =
        ApiErrors.createRequest(BackendApi.buildUrl(path, true)).apply {
            accept(ContentType.Application.Json)
            timeout { requestTimeoutMillis = ApiConfig.REQUEST_TIMEOUT_MS }
        }

    val candidateStatement =
        HttpRequests.prepareStatement(
            request = candidateRequest,
            method = HttpMethod.Get,
            body = candidateRequest,
            client = BackendApi.authClient
        )

    val candidateResponse = candidateStatement.execute()

    // Checked before any other status. Retry-After wins over X-Ratelimit-After when both are
    // present.
    if (candidateResponse.status == HttpStatusCode.TooManyRequests) {
        val retryAfter =
            candidateResponse.headers["Retry-After"]
                ?: candidateResponse.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
    } else if (
        path == CoroutineUtils.resolvePath(AuthPaths.verifyPath) &&
        candidateResponse.status == HttpStatusCode.Unauthorized
    ) {
        // A 401 means a wrong code only when path resolves to the verify path. This branch must
        // stay ahead of the generic 401 below.
        throw IncorrectCodeException()
    } else if (candidateResponse.status == HttpStatusCode.Unauthorized) {
        throw IOException("GET $path failed (401): Unauthorized")
    } else if (candidateResponse.status.isSuccess()) {
        return candidateResponse.body()
    } else {
        // If reading the error body fails, the error is still thrown, with an empty body.
        throw ApiErrors.createError(
            response = candidateResponse,
            api = BackendApi,
            method = "GET",
            url = path,
            responseBody = try { candidateResponse.bodyAsText() } catch (e: Exception) { "" }
        )
    }
}
