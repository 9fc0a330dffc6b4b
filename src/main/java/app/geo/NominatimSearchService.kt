/*
 * Turns free-text queries and coordinate pairs into map locations through the Nominatim search and
 * reverse endpoints. suggest decodes a result list, geocode takes its first entry, and
 * reverseGeocode decodes one result; all go through fetchText and one shared client. Network,
 * status and parse failures end as an empty list or null, while cancellation propagates.
 */
package app.geo

import app.config.ApiConstants
import app.location.ui.MapLocation
import app.location.ui.MapSuggestion
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.URLEncoder

/** [PlaceResolver] backed by the Nominatim search and reverse endpoints. */
object NominatimSearchService : PlaceResolver {

    /**
     * Skips any fields beyond the three that NominatimResult declares.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Non-2xx statuses do not throw, so fetchText checks the status itself.
     */
    private val httpClient = HttpClient(OkHttp) { expectSuccess = false }

    override suspend fun suggest(query: String, limit: Int): List<MapSuggestion> {
        // A blank query returns empty without any request.
        if (query.isBlank()) return emptyList()
        // Spaces become plus signs, so "New York" is sent as q=New+York.
        val encoded = URLEncoder.encode(query.trim(), "UTF-8")
        val path = "/search?format=jsonv2&limit=$limit&q=$encoded"
        val body = fetchText(path) ?: return emptyList()
        val suggestions = try {
            json.decodeFromString(ListSerializer(NominatimResult.serializer()), body)
        } catch (e: RuntimeException) {
            return emptyList()
        }
        return suggestions.mapNotNull { suggestion ->
            val lat = suggestion.lat.toDoubleOrNull() ?: return@mapNotNull null
            val lng = suggestion.lon.toDoubleOrNull() ?: return@mapNotNull null
            MapSuggestion(
                label = suggestion.displayName,
                latitude = lat,
                longitude = lng,
            )
        }
    }

    /**
     * Reuses suggest with limit 1, so a blank query or any failure yields null.
     */
    override suspend fun geocode(query: String): MapLocation? =
        suggest(query, limit = 1).firstOrNull()?.let { candidate ->
            val lat = candidate.latitude ?: return@let null
            val lng = candidate.longitude ?: return@let null
            MapLocation(
                latitude = lat,
                longitude = lng,
                label = candidate.label,
            )
        }

    /** Returns the body of a successful GET to the Nominatim base URL plus [path], or null on any failure. */
    suspend fun fetchText(path: String): String? {
        // Trailing slashes are stripped, so a base ending in "/" plus "/search" gives no double
        // slash.
        val url = ApiConstants.NOMINATIM_URL.trimEnd('/') + path
        return try {
            val response: HttpResponse = httpClient.get(url) {
                accept(ContentType.Application.Json)
                header("User-Agent", "get_info_android_app/1.0")
            }
            // A non-success status maps to null, the same as a failed request.
            if (!response.status.isSuccess()) null else response.bodyAsText()
        } catch (_: IOException) {
            null
        } catch (e: CancellationException) {
            throw e
        } catch (_: RuntimeException) {
            null
        }
    }

    suspend fun reverseGeocode(latitude: Double, longitude: Double): MapLocation? {
        val path = "/reverse?format=jsonv2&zoom=18&addressdetails=1&lat=$latitude&lon=$longitude"
        val body = fetchText(path) ?: return null
        val suggestion = try {
            // Reverse returns one object, not a list, so no list serializer is used here.
            json.decodeFromString(NominatimResult.serializer(), body)
        } catch (e: RuntimeException) {
            return null
        }
        // The returned coordinates are the result's own, which may differ from the requested ones.
        val lat = suggestion.lat.toDoubleOrNull() ?: return null
        val lng = suggestion.lon.toDoubleOrNull() ?: return null
        return MapLocation(
            latitude = lat,
            longitude = lng,
            label = suggestion.displayName,
        )
    }
}
