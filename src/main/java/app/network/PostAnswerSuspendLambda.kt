/*
 * Posts an answer to a question as a multipart form and turns the HTTP status into either a
 * decoded CreatedAnswerDto or an exception. The callable class captures the question id, text, tag
 * slugs and attachments. invoke builds the answers URL, sends the form with a two-minute timeout,
 * then checks 429, then 401, then success.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class PostAnswerSuspendLambda(
    private val questionId: String,
    private val content: String,
    private val tagSlugs: List<String>,
    private val files: ArrayList<AttachmentUpload>,
) {
    suspend operator fun invoke() : CreatedAnswerDto {
      val url = routePath(QuestionKeys.questionById(questionId).appendPart("answers"))
        val response = BackendApi.client.submitFormWithBinaryData(
            url = BackendApi.buildUrl(url, true),
            formData = formData {
                // Content is trimmed before sending; the tags go as one JSON array string field,
                // e.g. ["a","b"], rather than as repeated fields.
                append("content", content.trim())
                append("tag_slugs", Json.encodeToString(ListSerializer(String.Companion.serializer()), tagSlugs))
                files.forEach { file ->
                    append("files[]", file.bytes ?: ByteArray(0), Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"${file.filename}\"")
                        append(HttpHeaders.ContentType, file.mimeType ?: "application/octet-stream")
                    })
                }
            },
        ) {
            timeout { requestTimeoutMillis = 120_000 }
        }
        val status = response.status
        // 429 is handled first so the wait from Retry-After, or X-Ratelimit-After when that is
        // absent, reaches the caller inside RateLimitedException.
        if (status == HttpStatusCode.TooManyRequests) {
            val retry = response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
            val retryAfterSeconds = BackendApi.parseRetryAfterSeconds(retry)
            throw RateLimitedException(retryAfterSeconds)
        }
        
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("POST $url failed (401): Unauthorized")
        }
        if (response.status.isSuccess()) {
            return response.body()
        } else {
            // If reading the error body fails, an empty string is used so that httpError is still
            // thrown.
            val body = try { response.bodyAsText() } catch (_: Exception) { "" }
            throw BackendApi.httpError(response, "POST", url, body)
        }
    }
}
