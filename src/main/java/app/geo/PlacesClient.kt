/*
 * Fetches place suggestions and coordinates from the Google Places web service through a Ktor
 * client on OkHttp, as a PlaceResolver. suggest sends trimmed text either to the legacy GET
 * autocomplete or to the newer POST autocomplete, depending on apiMode. Both paths parse the JSON,
 * drop blank labels and case-insensitive duplicates, and cap the count. geocode and
 * resolveOrFallback turn text or a suggestion's place id into a MapLocation through the details
 * endpoint, then replace the session token. Network and parse failures become null or an empty
 * list, while coroutine cancellation is rethrown.
 */
package app.geo

import app.config.ApiConstants
import app.config.ClientKeyReader
import ui.Dimension
import app.location.ui.MapLocation
import app.location.ui.MapSuggestion
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PlacesClient : PlaceResolver {
    private val BASE_URL get() = ApiConstants.GOOGLE_PLACES_URL.trimEnd('/') + "/v1/places:autocomplete"
    private val LEGACY_AUTOCOMPLETE_URL get() = ApiConstants.GOOGLE_PLACES_URL.trimEnd('/') + "/maps/api/place/autocomplete/json"
    private val LEGACY_DETAILS_URL get() = ApiConstants.GOOGLE_PLACES_URL.trimEnd('/') + "/maps/api/place/details/json"
    private val LEGACY_FIND_PLACE_URL get() = ApiConstants.GOOGLE_PLACES_URL.trimEnd('/') + "/maps/api/place/findplacefromtext/json"
    private const val USER_AGENT = "get_info_android_app/1.0"

    /**
     * ignoreUnknownKeys lets the response classes declare only the fields this object reads, so
     * extra fields in a response don't make decoding throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * One client is shared by every request from this object, and it uses the same Json
     * configuration as the manual decoding below.
     */
    private val httpClient: HttpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(json)
        }
    }

    /**
     * Only OLD mode can turn a suggestion or query into coordinates; in NEW mode geocode returns
     * null and resolveOrFallback goes straight to the default.
     */
    private var apiMode: ApiMode = ApiMode.OLD

    // Groups autocomplete and details requests into one billing session.
    private var sessionToken: String = UUID.randomUUID().toString()

    /**
     * Called after each details lookup in geocode and resolveOrFallback, so the next autocomplete
     * request carries a fresh token.
     */
    private fun resetSessionToken() {
        sessionToken = UUID.randomUUID().toString()
    }

    /**
     * Prefers the key stored under "google_maps_api_key". It falls back to the trimmed
     * ApiConstants.GOOGLE_API_KEY when that key is blank or when reading it throws, including when
     * no app context is set. The result can still be blank, which is why callers check it.
     */
    private fun getApiKey(): String {
        return try {
            val context = Dimension.appContext
                ?: throw IllegalStateException("AppContextHolder is not initialized")
            val trimmed = ClientKeyReader.readKey(context, "google_maps_api_key").trim()
            if (trimmed.isBlank()) {
                ApiConstants.GOOGLE_API_KEY.trim()
            } else {
                trimmed
            }
        } catch (e: Exception) {
            ApiConstants.GOOGLE_API_KEY.trim()
        }
    }

    override suspend fun suggest(
        text: String,
        limit: Int
    ): List<MapSuggestion> {
        // Blank input returns before any key lookup or network call.
        if (text.isBlank()) return emptyList()

        val key = getApiKey()
        if (key.isBlank()) {
            return emptyList()
        }

        return when (apiMode) {
            ApiMode.OLD -> legacySuggestions(text.trim(), key, limit)
            ApiMode.NEW -> newSuggestions(text.trim(), key, limit)
        }
    }

    /**
     * A null body gives an empty list. Null predictions and blank labels are skipped, and the
     * first of any case-insensitive duplicates is kept. The limit is clamped, so 0 yields at most
     * 1 result and 25 yields at most 10. Decoding failures are RuntimeExceptions and also give an
     * empty list.
     */
    suspend fun legacySuggestions(text: String, key: String, limit: Int): List<MapSuggestion> {
        val body = fetchLegacyAutocomplete(text, key) ?: return emptyList()

        return try {
            val parsed = json.decodeFromString<GoogleLegacyAutocompleteResponse>(body)
            parsed.predictions
                .mapNotNull { prediction -> prediction?.let { toLegacySuggestion(it) } }
                .distinctBy { suggestion -> suggestion.label.lowercase() }
                .take(limit.coerceIn(1, 10))
        } catch (e: RuntimeException) {
            emptyList()
        }
    }

    /**
     * Suggestions built here carry no providerRef, so resolveOrFallback has no place id to fetch
     * details with for them.
     */
    suspend fun newSuggestions(text: String, key: String, limit: Int): List<MapSuggestion> {
        val body = fetchAutocomplete(text, key) ?: return emptyList()

        return try {
            val parsed = json.decodeFromString<GooglePlacesAutocompleteResponse>(body)
            parsed.suggestions
                .mapNotNull { suggestion -> suggestion.placePrediction?.toSuggestion() }
                .distinctBy { suggestion -> suggestion.label.lowercase() }
                .take(limit.coerceIn(1, 10))
        } catch (e: RuntimeException) {
            emptyList()
        }
    }

    /**
     * Returns the raw body, or null on a non-2xx status or any exception. CancellationException is
     * caught first and rethrown because it is itself an Exception, and swallowing it would hide
     * coroutine cancellation as a null result.
     */
    suspend fun fetchLegacyAutocomplete(text: String, key: String): String? {
        return try {
            val response = httpClient.get(LEGACY_AUTOCOMPLETE_URL) {
                accept(ContentType.Application.Json)
                parameter("input", text)
                parameter("key", key)
                parameter("sessiontoken", sessionToken)
                header(HttpHeaders.UserAgent, USER_AGENT)
            }

            if (response.status.value !in 200..299) {
                return null
            }

            response.bodyAsText()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun geocode(text: String): MapLocation? {
        if (apiMode != ApiMode.OLD) return null
        val key = getApiKey()
        if (key.isBlank()) return null

        // If no place id is found, this returns before the token reset, so the current session
        // token is kept.
        val placeId = findPlaceFromText(text, key) ?: return null
        val location = fetchPlaceDetails(placeId, key)
        resetSessionToken()
        return location
    }

    /**
     * This lookup sends no session token and asks only for place_id. Only the first candidate is
     * used, and an empty candidate list gives null.
     */
    suspend fun findPlaceFromText(text: String, key: String): String? {
        return try {
            val response = httpClient.get(LEGACY_FIND_PLACE_URL) {
                accept(ContentType.Application.Json)
                parameter("input", text)
                parameter("inputtype", "textquery")
                parameter("fields", "place_id")
                parameter("key", key)
                header(HttpHeaders.UserAgent, USER_AGENT)
            }

            if (response.status.value !in 200..299) {
                return null
            }

            val body = response.bodyAsText()
            val parsed = json.decodeFromString<GoogleFindPlaceResponse>(body)
            parsed.candidates.firstOrNull()?.placeId
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun resolveOrFallback(suggestion: MapSuggestion): MapLocation? {
        if (apiMode == ApiMode.OLD) {
            val key = getApiKey()
            // A details lookup needs a non-blank key and a non-blank providerRef. The token is
            // reset even when the lookup fails, and a null location falls through to the inherited
            // resolveOrFallback.
            if (!key.isBlank() && suggestion.providerRef != null && suggestion.providerRef.isNotBlank()) {
                val location = fetchPlaceDetails(suggestion.providerRef, key)
                resetSessionToken()
                if (location != null) {
                    return location
                }
            }
        }
        return super.resolveOrFallback(suggestion)
    }

    /**
     * The fields parameter limits the reply to geometry, name and formatted_address. The result is
     * null when the result, lat or lng is missing, or when neither a non-blank address nor a name
     * exists.
     */
    suspend fun fetchPlaceDetails(placeId: String, key: String): MapLocation? {
        return try {
            val response = httpClient.get(LEGACY_DETAILS_URL) {
                accept(ContentType.Application.Json)
                parameter("place_id", placeId)
                parameter("fields", "geometry,name,formatted_address")
                parameter("sessiontoken", sessionToken)
                parameter("key", key)
                header(HttpHeaders.UserAgent, USER_AGENT)
            }

            if (response.status.value !in 200..299) {
                return null
            }

            val body = response.bodyAsText()
            val parsed = json.decodeFromString<GooglePlaceDetailsResponse>(body)
            val result = parsed.result ?: return null
            val lat = result.geometry?.location?.lat ?: return null
            val lng = result.geometry?.location?.lng ?: return null
            // A blank formatted address falls back to the place name.
            val address = result.formattedAddress
                ?.takeIf { it.isNotBlank() }
                ?: result.name
                ?: return null
            MapLocation(lat, lng, address)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The newer endpoint takes the key in the X-Goog-Api-Key header rather than the query. The
     * field mask limits the reply to the three text paths that toSuggestion reads, and the request
     * body is serialized to a JSON string explicitly.
     */
    suspend fun fetchAutocomplete(text: String, key: String): String? {
        val requestBody = GooglePlacesAutocompleteRequest(text)
        return try {
            val response = httpClient.post(BASE_URL) {
                accept(ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                header(HttpHeaders.UserAgent, USER_AGENT)
                header("X-Goog-Api-Key", key)
                header(
                    "X-Goog-FieldMask",
                    "suggestions.placePrediction.text.text," +
                        "suggestions.placePrediction.structuredFormat.mainText.text," +
                        "suggestions.placePrediction.structuredFormat.secondaryText.text"
                )
                setBody(json.encodeToString(requestBody))
            }

            if (response.status.value !in 200..299) {
                return null
            }

            response.bodyAsText()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A non-blank description is used as the label. Otherwise the non-blank main and secondary
     * texts are joined: mainText "Cafe" and secondaryText "Paris" give "Cafe, Paris", while two
     * blank parts give "" and then null. placeId becomes providerRef, which fetchPlaceDetails
     * later takes as place_id.
     */
    private fun toLegacySuggestion(prediction: GoogleLegacyPrediction): MapSuggestion? {
        val label = prediction.description
            ?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(
                prediction.structuredFormatting?.mainText,
                prediction.structuredFormatting?.secondaryText
            ).filter { it.isNotBlank() }.joinToString(", ")
        val cleaned = label.trim()
        if (cleaned.isBlank()) return null
        return MapSuggestion(label = cleaned, providerRef = prediction.placeId)
    }

    /**
     * This follows the same label rules as toLegacySuggestion, reading text.text first and then
     * the structured main and secondary texts, but it sets no providerRef.
     */
    private fun GooglePlacePrediction.toSuggestion(): MapSuggestion? {
        val label = text?.text
            ?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(
                structuredFormat?.mainText?.text,
                structuredFormat?.secondaryText?.text
            ).filter { it.isNotBlank() }.joinToString(", ")
        val cleaned = label.trim()
        if (cleaned.isBlank()) return null
        return MapSuggestion(label = cleaned)
    }
}
