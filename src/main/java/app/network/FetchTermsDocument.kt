/*
 * Fetches a terms document over the authenticated client; throwIfFailed rejects an unsuccessful
 * status before the body is decoded as TermsDocumentDto.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType

/** `GET` a JSON terms document. */
internal suspend fun fetchTermsDocument(path: String): TermsDocumentDto =
    (BackendApi.authClient.get(BackendApi.buildUrl(path, true)) {
        accept(ContentType.Application.Json)
        // Limits the whole request to BackendApi.REQUEST_TIMEOUT_MS.
        timeout {
            requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS
        }
    }).throwIfFailed(path, "GET")
        .body<TermsDocumentDto>()
