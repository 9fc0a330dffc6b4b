/*
 * Turns free-text addresses into map suggestions and single locations through the Krutrim geocode
 * endpoint. suggest reads the API key through the app context, fetches the geocode JSON with
 * httpGet, decodes it, and maps each result with a non-blank address into a MapSuggestion. geocode
 * reuses suggest with a limit of one and keeps only a suggestion with both coordinates. httpGet
 * turns HTTP failures and exceptions into null with a log line, so callers just return empty.
 * Dimension.appContext must be set before any lookup.
 */
package app.geo

import app.config.ApiConstants
import app.config.ClientKeyReader
import app.location.ui.MapLocation
import app.location.ui.MapSuggestion
import ui.Dimension
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * Uses Krutrim Maps REST APIs.
 */
internal object KrutrimPlacesClient : PlaceResolver {

    /**
     * A trailing slash is trimmed so that joining with a path that starts with '/' yields a single
     * slash.
     */
    private val BASE_URL get() = ApiConstants.KRUTRIM_URL.trimEnd('/')

    val json = Json {
    }

    val client = HttpClient(OkHttp) {
    }

    override suspend fun suggest(input: String, limit: Int): List<MapSuggestion> {
        // Blank input returns early, before the key lookup or any network call.
        if (input.isBlank()) return emptyList()
        // Throws IllegalStateException when no app context has been set.
        val ctx = Dimension.appContext ?: error("AppContextHolder is not initialized")
        val apiKey = ClientKeyReader.getClientKey(ctx, "krutrim_maps_api_key")
        // A missing key is logged and yields no suggestions rather than an exception.
        if (apiKey.isBlank()) {
            AppLogs.e("krutrim_maps_api_key is not configured in client_keys.xml")
            return emptyList()
        }
        val encoded = withContext(Dispatchers.IO) { input.urlEncodePathComponent() }
        // The key sits in the query string; httpGet logs only the text before '?', so the key
        // stays out of logs.
        val geocodePath = "/places/v1/geocode?address=$encoded&api_key=$apiKey"
        val geocodeBody = httpGet(BASE_URL, geocodePath) ?: return emptyList()
        val response = withContext(Dispatchers.IO) {
            json.decodeFromString<KrutrimGeocodeResponse>(geocodeBody)
        }
        val suggestions = response.geocodingResults.filterNotNull().mapNotNull { result ->
            val label = result.formattedAddress
            if (label.isBlank()) return@mapNotNull null
            MapSuggestion(
                label = label,
                latitude = result.geometry.location.lat,
                longitude = result.geometry.location.lng
            )
        }
        // Duplicates share coordinates and label; the limit is clamped to 1..10, so limit 0 still
        // returns up to one and limit 50 up to ten.
        return suggestions.distinctBy { "${it.latitude}:${it.longitude}:${it.label}" }.take(limit.coerceIn(1, 10))
    }

    override suspend fun geocode(address: String): MapLocation? {
        // Returns null when there is no suggestion or when either coordinate is missing.
        val first = suggest(address, limit = 1).firstOrNull() ?: return null
        val lat = first.latitude ?: return null
        val lng = first.longitude ?: return null
        return MapLocation(latitude = lat, longitude = lng, label = first.label)
    }

    suspend fun httpGet(origin: String, pathAndQuery: String): String? {
        val url = "$origin$pathAndQuery"
        return try {
            val response = client.get(url) {
                accept(ContentType.Application.Json)
                header(HttpHeaders.UserAgent, "get_info_android_app/1.0")
            }
            // Any status outside 2xx is logged and returns null instead of a body.
            if (response.status.value !in 200..299) {
                AppLogs.e("GET $origin${pathAndQuery.substringBefore('?')} failed with HTTP ${response.status.value}")
                null
            } else {
                response.bodyAsText()
            }
        } catch (e: IOException) {
            AppLogs.e("GET $origin${pathAndQuery.substringBefore('?')} failed: ${e.message ?: "IOException"}")
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            AppLogs.e("GET $origin${pathAndQuery.substringBefore('?')} failed: ${e.message ?: "RuntimeException"}")
            null
        }
    }
}
