package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType

/** `GET` a conversations list and decode the body as a plain JSON list of answers. */
internal suspend fun fetchConversations(
    path: String,
    configure: HttpRequestBuilder.() -> Unit,
): List<AnswerDto> = BackendApi.authClient.get(BackendApi.buildUrl(path, true)) {
    accept(ContentType.Application.Json)
    timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
    // Runs after the defaults above, so settings the caller applies here take precedence over the
    // accept and timeout values.
    configure()
}.throwIfFailed(path, "GET")
    .body<List<AnswerDto>>()
