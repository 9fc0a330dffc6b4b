/*
 * Sends a new question as one multipart POST through the authenticated client. The form carries
 * the text, tags, location, radius, broadcast count, an optional reputation tier and one part per
 * attachment. send() builds the form, posts it with a two-minute timeout, then checks the status
 * in a fixed order: 429, 401, success, 402, then any other error. A success is decoded as
 * CreatedQuestionDto, and every other status ends in an exception.
 */
package app.network

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Posts a new question together with its attachments as a multipart form.
 */
class CreateQuestionRequest(
    private val body: String,
    private val tags: ArrayList<String>,
    private val latitude: Double,
    private val longitude: Double,
    private val locationLabel: String,
    private val radiusKm: Float,
    private val broadcastCount: Int,
    private val targetReputationTier: Int?,
    private val files: ArrayList<AttachmentUpload>,
) {
    suspend fun send(): CreatedQuestionDto {
        val path = routePath(QuestionKeys.questions)
        val client = BackendApi.authClient
        val fullUrl = BackendApi.buildUrl(path, true)
        val parts =
            formData {
                append("body", body)
                // All tags travel in one field as a JSON array string, e.g. ["a","b"], not as
                // repeated fields.
                append("tags", Json.encodeToString(ListSerializer(String.serializer()), tags))
                append("location_lat", latitude.toString())
                append("location_lon", longitude.toString())
                append("location_label", locationLabel)
                append("radius_km", radiusKm.toString())
                append("broadcast_n", broadcastCount.toString())
                // When the tier is null, the field is left out entirely rather than sent empty.
                if (targetReputationTier != null) {
                    append("target_reputation_tier", targetReputationTier.toString())
                }
                for (file in files) {
                    append(
                        "files[]",
                        file.bytes ?: ByteArray(0),
                        Headers.build {
                            append(
                                HttpHeaders.ContentDisposition,
                                "filename=\"${file.filename}\"",
                            )
                            // A null mimeType falls back to the generic binary type.
                            append(HttpHeaders.ContentType, file.mimeType ?: "application/octet-stream")
                        },
                    )
                }
            }
        val response =
            client.request {
                method = HttpMethod.Post
                setBody(MultiPartFormDataContent(parts))
                url(fullUrl)
                // 120_000 ms is two minutes, six times the 20_000 ms the string-list GET allows.
                timeout { requestTimeoutMillis = 120_000 }
            }
        // Rate limiting and 401 are handled before the success check.
        if (response.status == HttpStatusCode.TooManyRequests) {
            // Retry-After wins; X-Ratelimit-After is the fallback.
            val retryAfter =
                response.headers["Retry-After"] ?: response.headers["X-Ratelimit-After"]
            throw RateLimitedException(BackendApi.parseRetryAfterSeconds(retryAfter))
        }
        // A 401 here is a plain IOException; only the verify path turns 401 into
        // IncorrectCodeException.
        if (response.status == HttpStatusCode.Unauthorized) {
            throw IOException("POST $path failed (401): Unauthorized")
        }
        if (response.status.isSuccess()) {
            // The payload is decoded into the function's return type, CreatedQuestionDto.
            return response.body()
        }
        // 402: the server refused the question because the monthly quota is used up.
        if (response.status == HttpStatusCode.PaymentRequired) {
            throw NetworkBackendException("POST $path refused: question quota used up")
        }
        val text =
            try {
                // If reading the body fails, the text becomes empty, so httpError still receives
                // the status and path.
                response.bodyAsText()
            } catch (e: Exception) {
                ""
            }
        throw BackendApi.httpError(response, "POST", path, text)
    }
}
