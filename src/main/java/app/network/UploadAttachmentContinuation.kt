/*
 * Uploads an attachment through the backend client and turns the response into a stored key or a
 * typed exception. The request carries entity_type and a file part with the given content type,
 * under a 20 second timeout. Status checks then run in a fixed order: 429, the verify-route 401,
 * any other 401, success, and last the generic error.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Posts the file as multipart form data and returns the key from the success body. Throws
 * RateLimitedException on 429 and IOException on 401; any other failure goes through httpError.
 */
suspend fun uploadAttachment(entityType: String, fileBytes: ByteArray, contentType: String): String {
    val client = BackendApi.client
    // The upload URL is built from the same route that later names the path in error messages.
    val uploadUrl = BackendApi.buildUrl(routePath(AttachmentPaths.uploadPath), true)
    val response = client.post {
        setBody(MultiPartFormDataContent(formData {
            append("entity_type", entityType)
            append(key = "file", value = fileBytes, headers = Headers.build {
                append(HttpHeaders.ContentType, contentType)
                append(HttpHeaders.ContentDisposition, "filename=\"attachment\"")
            })
        }))
        url(uploadUrl)
        timeout { requestTimeoutMillis = 20_000 }
    }
    val path = routePath(AttachmentPaths.uploadPath)
    if (response.status == HttpStatusCode.TooManyRequests) {
        // The wait comes from Retry-After, or from X-Ratelimit-After when that is missing.
        val retryAfter = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
        throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
    }
    // This matches only when the upload route resolves to the verify route; otherwise a 401 falls
    // through to the IOException below.
    if (path == routePath(AuthPaths.verifyPath) && response.status == HttpStatusCode.Unauthorized) {
        throw IncorrectCodeException()
    }
    if (response.status == HttpStatusCode.Unauthorized) {
        throw IOException("POST $path failed (401): Unauthorized")
    }
    if (response.status.isSuccess()) {
        return response.body<UploadAttachmentResponseDto>().key
    }
    // A failed body read yields empty text, so httpError is still thrown instead of the read
    // error.
    val errorBody = try {
        response.bodyAsText()
    } catch (e: Exception) {
        ""
    }
    throw BackendApi.httpError(response, "POST", path, errorBody)
}
