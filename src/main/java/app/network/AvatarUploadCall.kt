/*
 * Uploads avatar bytes as a multipart POST through the authenticated client on BackendApi and
 * returns the avatar key from the response. The URL is built from the avatar route path, and the
 * bytes go in a single "file" part with the caller's content type. The request gets the profile
 * timeout. The response status is then checked in order: 429 becomes RateLimitedException, 401
 * becomes IncorrectCodeException on the verify path or IOException otherwise, and any other
 * failure goes through ApiErrors.requestFailed. Only a success status decodes
 * UploadAvatarResponseDto.
 */
package app.network

import app.network.errors.ApiErrors
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException

/**
 * Holds one upload's payload. Each call to invoke sends a new request with the same bytes and
 * content type.
 */
class AvatarUploadCall(
    private val avatarBytes: ByteArray,
    private val contentType: String,
) {
    suspend operator fun invoke(): String =
        BackendApi.authClient.run {
            val endpoint = routePath(MeRoutes.avatarUploadRoute)
            val fullUrl = BackendApi.buildUrl(endpoint, true)
            
            val formData = formData {
                append("file", avatarBytes, Headers.build {
                    append(HttpHeaders.ContentType, contentType)
                    // The part's file name is always "avatar", whatever the content type is.
                    append(HttpHeaders.ContentDisposition, "filename=\"avatar\"")
                })
            }

            val request =
                HttpRequestBuilder().apply {
                    method = HttpMethod.Post
                    setBody(MultiPartFormDataContent(formData))
                    url(fullUrl)
                    timeout { requestTimeoutMillis = BackendApi.PROFILE_TIMEOUT_MS }
                }
            HttpStatement(request, this).execute().run {
                // 1. Check for rate limiting
                if (status == HttpStatusCode.TooManyRequests) {
                    // The standard Retry-After header is preferred, and X-Ratelimit-After is the
                    // fallback. If both are absent, null is passed on for parsing.
                    val retryAfter = headers["Retry-After"] ?: headers["X-Ratelimit-After"]
                    val seconds = BackendApi.parseRetryAfterSeconds(retryAfter)
                    throw RateLimitedException(seconds)
                }

                // 2. Custom check for verification codes
                if (endpoint == routePath(AuthPaths.verifyPath) && status == HttpStatusCode.Unauthorized) {
                    throw IncorrectCodeException()
                }

                // 3. Explicit check for 401 codes
                if (status == HttpStatusCode.Unauthorized) {
                    throw IOException("POST $endpoint failed (401): Unauthorized")
                }

                // On a success status, the value of the call is the avatarKey field of the decoded
                // body.
                if (status.isSuccess()) body<UploadAvatarResponseDto>().avatarKey
                else {
                    // If the error body cannot be read, an empty string is used, so the failure is
                    // still reported with its status.
                    val errorBody = try { bodyAsText() } catch (e: Exception) { "" }
                    throw ApiErrors.requestFailed(this, BackendApi, "POST", endpoint, errorBody)
                }
            }
        }
}
