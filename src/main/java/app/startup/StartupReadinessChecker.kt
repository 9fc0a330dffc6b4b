/*
 * Probes a backend health endpoint and a map service over HTTP to build a startup readiness
 * report. The targets list is rebuilt on every read, so its URLs reflect the current
 * ApiConstants.BASE_URL and GeocoderProvider state. probeAllDependencies runs each target through
 * probe in list order, and probe hands the map target, matched by name, to checkMapService. Only
 * required targets can turn the overall phase to FAILURE. One shared Ktor client with JSON content
 * negotiation sends every request.
 */
package app.startup

import android.util.Log
import app.config.ApiConstants
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.coroutines.withTimeout
import app.location.ui.GeocoderProvider

/**
 * StartupReadinessChecker
 *
 * Produces a lightweight readiness report for startup validation.
 * Each external service is probed on its own.
 */
object StartupReadinessChecker {

    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json() }
    }

    /**
     * This is a getter, so each access builds a fresh list. trimEnd removes trailing slashes from
     * the base URL, so a base ending in "/" still yields a single slash before "health". The map
     * URL is read from the message of the current search provider state.
     */
    val targets: List<ServiceDependency>
        get() = listOf(
            ServiceDependency(
                name = "Backend service",
                url = ApiConstants.BASE_URL.trimEnd('/') + "/health",
                required = true,
                readinessPolicy = ReadinessPolicy.HTTP_2XX,
            ),
            ServiceDependency(
                name = "Map service",
                url = GeocoderProvider.searchProviderState.value.message,
                required = false,
                readinessPolicy = ReadinessPolicy.ANY_HTTP_RESPONSE,
            )
        )

    suspend fun checkBackend(): Boolean {
        // first throws NoSuchElementException when no target has this exact name, so the literal
        // must match the name used in targets.
        val backend = targets.first { it.name == "Backend service" }
        return probe(backend).isReady
    }

    /** Probes every target in turn; the phase is FAILURE when a required target is not ready. */
    suspend fun probeAllDependencies(): SplashReadiness {
        val dependencies = targets
        val statuses = dependencies.map { probe(it) }
        // map keeps the list order, so zip pairs each dependency with its own status. For example,
        // a ready backend and an unreachable map service give READY, because the map target is not
        // required.
        val failed = dependencies.zip(statuses).any { (dep, status) -> dep.required && !status.isReady }
        return SplashReadiness(if (failed) SplashReadinessPhase.FAILURE else SplashReadinessPhase.READY, statuses)
    }

    suspend fun probe(dep: ServiceDependency): ServiceReadinessState {

        // Map check is "reachability": any HTTP response means the service is UP.
        // Only connection failure/timeout is considered DOWN.
        if (dep.name == "Map service") return checkMapService(dep)

        // Only non-map targets reach this request, and their readiness follows the target's
        // policy.
        return try {
            val response = client.get(dep.url) {
                accept(ContentType.Application.Json)
                header("User-Agent", "get_info_android_app/1.0")
            }

            val code = response.status.value
            // A 404 response is not ready under HTTP_2XX and gets the detail "HTTP 404", but it
            // counts as ready under ANY_HTTP_RESPONSE.
            val isReady = when (dep.readinessPolicy) {
                ReadinessPolicy.HTTP_2XX -> code in 200..299
                ReadinessPolicy.ANY_HTTP_RESPONSE -> code in 100..599
            }

            ServiceReadinessState(
                name = dep.name,
                isReady = isReady,
                httpStatusCode = code,
                detail = if (isReady) null else "HTTP $code"
            )
        } catch (e: IOException) {
            if (dep.name == "Map service") {
                Log.w("StartupReadiness", "Map service probe failed: ${e.message ?: "Connection error"}")
            }
            ServiceReadinessState(
                name = dep.name,
                isReady = false,
                httpStatusCode = null,
                detail = e.message ?: "Connection error"
            )
        } catch (e: RuntimeException) {
            if (dep.name == "Map service") {
                Log.w("StartupReadiness", "Map service probe failed: ${e.message ?: "Unexpected error"}")
            }
            ServiceReadinessState(
                name = dep.name,
                isReady = false,
                httpStatusCode = null,
                detail = e.message ?: "Unexpected error"
            )
        }
    }

    suspend fun checkMapService(dep: ServiceDependency): ServiceReadinessState {
        // This catches every Exception, not just IOException and RuntimeException. That includes
        // the TimeoutCancellationException that withTimeout throws once 2500 ms pass, so a slow
        // map server is reported as not ready rather than failing the caller.
        return try {

            // The whole request is bounded to 2.5 seconds
            val response = withTimeout(2500L) {
                client.get(dep.url) {
                    accept(ContentType.Application.Json)
                    header("User-Agent", "get_info_android_app/1.0")
                }
            }

            val code = response.status.value
            // Any status from 100 to 599 counts as up, so a 503 from the map server still means it
            // is reachable.
            val isUp = code in 100..599 // ✅ any HTTP response => service reachable

            Log.i(
                "StartupReadiness",
                "Map service reachability check OK (intentional ANY_HTTP policy). HTTP=$code"
            )

            ServiceReadinessState(
                name = dep.name,
                isReady = isUp,
                httpStatusCode = code,
                detail = if (isUp) null else "HTTP $code"
            )
        } catch (e: Exception) {
            // ✅ failure means we did NOT get any HTTP response
            // -> DNS/connectivity/timeout/SSL/etc = map is really DOWN
            Log.w(
                "StartupReadiness",
                "Map service reachability check FAILED (no HTTP response). This is a real outage/timeout. ${e.message ?: "No response"}"
            )

            // A null httpStatusCode tells callers that no HTTP response arrived, which sets this
            // case apart from a non-ready status code.
            ServiceReadinessState(
                name = dep.name,
                isReady = false,
                httpStatusCode = null,
                detail = e.message ?: "Connection/timeout error"
            )
        }
    }
}
