/*
 * Implements an OkHttp interceptor whose integer mode picks its job for every call. Mode 0
 * throttles requests through the shared RateLimitGate and lengthens its cooldown on a 429. Mode 1
 * turns a 503 into a maintenance or pre-launch flag in ApiConstants. Mode 2 sets the
 * backend-unavailable flag on a 500 and clears it on success. Any other mode logs the request and
 * response. Every branch returns the response unchanged.
 */
package app.network

import android.util.Log
import app.network.RateLimitGate
import app.config.ApiConstants
import okio.Buffer
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response

internal class BackendInterceptor(val mode: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = when (mode) {
        0 -> {
            // Holding the lock makes reading and reserving gate times atomic across threads, while
            // wait releases it during the sleep so other callers can enter meanwhile.
            synchronized(RateLimitGate.lock) {
                // The loop rechecks cooldownUntil after each wake, because the cooldown may have
                // been extended during the wait or the wait may have ended early.
                while (true) {
                    val now = System.currentTimeMillis()
                    val waitUntil = RateLimitGate.cooldownUntil
                    if (waitUntil > now) {
                        try {
                            (RateLimitGate.lock as Object).wait(waitUntil - now)
                        } catch (interrupted: InterruptedException) {
                            // Restore the interrupt flag before turning the interruption into an
                            // IOException, which OkHttp reports to the caller as a failed call.
                            Thread.currentThread().interrupt()
                            throw IOException("Interrupted while waiting for rate limit backoff", interrupted)
                        }
                        continue
                    }
                    if (now < RateLimitGate.pendingUntil) {
                        // Space requests 250 ms apart while the backoff window is still open
                        val nextAllowedAt = maxOf(now, RateLimitGate.lastBlockUntil)
                        RateLimitGate.lastBlockUntil = nextAllowedAt + 250L
                        val sleepMs = nextAllowedAt - now
                        if (sleepMs > 0L) {
                            try {
                                (RateLimitGate.lock as Object).wait(sleepMs)
                            } catch (interrupted: InterruptedException) {
                                Thread.currentThread().interrupt()
                                throw IOException("Interrupted while waiting for rate limit backoff", interrupted)
                            }
                        }
                    }
                    break
                }
            }
            // The request runs outside the lock, so the gate spaces out only the start times and
            // lets the calls themselves overlap.
            val request = chain.request()
            val response = chain.proceed(request)
            if (response.code == HttpStatusCode.TooManyRequests.value) {
                val retryAfterHeader =
                    response.header("Retry-After") ?: response.header("X-Ratelimit-After")
                val retryAfterSeconds = BackendApi.parseRetryAfterSeconds(retryAfterHeader)
                // One second is added to the advertised wait, so a Retry-After of 5 gives a 6000
                // ms cooldown for later requests through the gate.
                RateLimitGate.extendCooldown((retryAfterSeconds + 1L) * 1000L)
                Log.w("BackendApi", "429 received from ${request.url}; pausing backend requests")
            }
            response
        }

        1 -> {
            val request = chain.request()
            val response = chain.proceed(request)
            if (response.code == HttpStatusCode.ServiceUnavailable.value) {
                val contentType = response.header("Content-Type").orEmpty()
                val isSse = contentType.contains("event-stream")
                // Event streams are not peeked, since reading a live stream could wait for data.
                // For other bodies, peekBody reads at most 2048 bytes and leaves the body readable
                // for the caller.
                val bodyStr = if (!isSse) {
                    try {
                        response.peekBody(2048).string()
                    } catch (_: Exception) {
                        ""
                    }
                } else {
                    ""
                }
                // Only a JSON object whose error field is the string maintenance counts; an empty,
                // non-JSON or differently shaped body makes this false.
                val isMaintenance = try {
                    val parsed = BackendApi.json.parseToJsonElement(bodyStr).jsonObject
                    parsed["error"]?.jsonPrimitive?.contentOrNull == "maintenance"
                } catch (_: Exception) {
                    false
                }
                if (isMaintenance) {
                    ApiConstants.setMaintenance(value = true)
                    Log.w("BackendApi", "503 received from ${request.url}; maintenance gate active")
                } else {
                    // Every other 503, including event streams and unreadable bodies, is treated
                    // as the pre-launch gate.
                    ApiConstants.preLaunchState.value = true
                    Log.w("BackendApi", "503 received from ${request.url}; pre-launch gate active")
                }
            }
            response
        }

        2 -> {
            val request = chain.request()
            val response = chain.proceed(request)
            // Other status codes, such as 404 or 503, leave the backend-unavailable flag as it
            // was.
            when {
                response.code == HttpStatusCode.InternalServerError.value -> {
                    Log.w("BackendApi", "500 received from ${request.url}; showing BackendUnavailableScreen")
                    ApiConstants.backendUnavailableState.value = true
                }
                response.isSuccessful -> {
                    ApiConstants.backendUnavailableState.value = false
                }
            }
            response
        }

        else -> {
            val request = chain.request()
            // The request body is written into a buffer for logging, and a request with no body
            // logs as (empty).
            val bodyStr = request.body?.let { body ->
                val buf = Buffer()
                body.writeTo(buf)
                buf.readUtf8()
            } ?: "(empty)"
            // Keep credentials out of the log
            val loggedHeaders = request.headers.newBuilder().apply {
                if (get("Authorization") != null) set("Authorization", "[redacted]")
            }.build()
            Log.d("BackendNet", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            Log.d("BackendNet", "→ ${request.method} ${request.url}")
            Log.d("BackendNet", "  headers: $loggedHeaders")
            Log.d("BackendNet", "  body: $bodyStr")
            val response = chain.proceed(request)
            val respContentType = response.body?.contentType()
            // Streaming responses are logged as a placeholder instead of being peeked. Other
            // bodies log at most their first 8192 bytes, or (unreadable) if peeking throws.
            val isSse = response.body != null &&
                respContentType != null &&
                respContentType.subtype.contains("event-stream")
            val respBody = if (isSse) {
                "(sse-stream)"
            } else {
                try {
                    response.peekBody(8192).string()
                } catch (_: Exception) {
                    "(unreadable)"
                }
            }
            Log.d("BackendNet", "← ${response.code} ${request.url}")
            Log.d("BackendNet", "  body: $respBody")
            Log.d("BackendNet", "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            response
        }
    }
}
