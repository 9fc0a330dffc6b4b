/*
 * Posts an answer-id request as JSON through the authenticated client and checks the status with
 * throwIfFailed, discarding any response body.
 */
package app.network

import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

/** POST a typed [body] as JSON; returns normally when the response status is a success. */
internal suspend fun sendPostRequest(path: String, body: AnswerIdRequestDto) {
    BackendApi.authClient.post(BackendApi.buildUrl(path, true)) {
        accept(ContentType.Application.Json)
        headers {
            contentType(ContentType.Application.Json)

            header(HttpHeaders.Accept, "application/json")
        }

        // Uses the same BackendApi.REQUEST_TIMEOUT_MS limit as the GET helpers.
        timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
        // The body is attached last, through BackendApi.setJsonBody, after the JSON content type
        // has been declared.
        BackendApi.setJsonBody(this, body)
    }.throwIfFailed(path, "POST")
}
