/*
 * Checks how kotlinx.serialization decodes geocoding and place-search replies with a Json that
 * skips unknown keys, and how PlaceResolver.resolveOrFallback behaves. Each test decodes literal
 * JSON bodies and compares single fields or whole data-class values. Together they cover
 * snake_case key names, defaults for missing keys, a NaN coordinate, an encoded request, and one
 * strict type that has no defaults. Plain JUnit with no Android runner is enough, since nothing
 * here touches the platform.
 */
package app.geo

import app.location.ui.MapLocation
import app.location.ui.MapSuggestion
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Decoding of the place providers' replies as the clients configure it (unknown keys skipped). */
class PlaceRepliesTest {

    /**
     * Without ignoreUnknownKeys, any key that the classes do not declare would make decoding throw
     * SerializationException.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun legacyAutocompleteReplyKeepsPlaceIdAndStructuredText() {
        val body = """{"status":"OK","predictions":[{"description":"Cafe, Main St","place_id":"p1",
            "matched_substrings":[],"structured_formatting":{"main_text":"Cafe","secondary_text":"Main St"}},
            {"place_id":"p2"}]}"""
        val parsed = json.decodeFromString<GoogleLegacyAutocompleteResponse>(body)
        // predictions holds nullable items, hence the `!!`.
        val first = parsed.predictions[0]!!
        assertEquals("p1", first.placeId)
        assertEquals("Cafe", first.structuredFormatting?.mainText)
        assertEquals("Main St", first.structuredFormatting?.secondaryText)
        // A prediction with only place_id equals one built with just placeId, so every other field
        // has a default. Decoding "{}" leaves predictions as an empty list.
        assertEquals(GoogleLegacyPrediction(placeId = "p2"), parsed.predictions[1])
        assertEquals(emptyList<GoogleLegacyPrediction?>(), json.decodeFromString<GoogleLegacyAutocompleteResponse>("{}").predictions)
    }

    @Test
    fun placeDetailsAndFindPlaceUseGoogleKeyNames() {
        val details = json.decodeFromString<GooglePlaceDetailsResponse>(
            """{"result":{"name":"Cafe","formatted_address":"1 Main St","geometry":{"location":{"lat":12.5,"lng":77.25},"viewport":{}}}}""",
        ).result!!
        assertEquals("1 Main St", details.formattedAddress)
        assertEquals(12.5, details.geometry!!.location!!.lat, 0.0)
        assertEquals(77.25, details.geometry!!.location!!.lng, 0.0)
        // A coordinate missing from the reply stays NaN rather than 0.0
        val half = json.decodeFromString<GooglePlaceGeometry>("""{"location":{"lat":1.0}}""").location!!
        assertTrue(half.lng.isNaN())
        // Find-place candidates use the same place_id key name as the legacy predictions.
        assertEquals("p9", json.decodeFromString<GoogleFindPlaceResponse>("""{"candidates":[{"place_id":"p9"}],"status":"OK"}""").candidates.single().placeId)
    }

    @Test
    fun newAutocompleteReplyAndRequest() {
        val reply = json.decodeFromString<GooglePlacesAutocompleteResponse>(
            """{"suggestions":[{"placePrediction":{"text":{"text":"Cafe"},"structuredFormat":{"mainText":{"text":"Cafe"}}}},{"queryPrediction":{}}]}""",
        )
        // In the newer reply, each text is an object with a text field. A queryPrediction
        // suggestion leaves placePrediction null.
        assertEquals("Cafe", reply.suggestions[0].placePrediction?.structuredFormat?.mainText?.text)
        assertNull(reply.suggestions[1].placePrediction)
        // Json does not encode default values unless encodeDefaults is set, so languageCode is
        // written only when it is passed, as in the next line.
        assertEquals("""{"input":"cafe"}""", json.encodeToString(GooglePlacesAutocompleteRequest("cafe")))
        assertEquals("""{"input":"cafe","languageCode":"hi"}""", json.encodeToString(GooglePlacesAutocompleteRequest("cafe", "hi")))
    }

    @Test
    fun krutrimAndNominatimReplies() {
        val krutrim = json.decodeFromString<KrutrimGeocodeResponse>(
            """{"geocodingResults":[{"formatted_address":"MG Road","geometry":{"location":{"lat":12.9,"lng":77.6}},"place_id":"x"},{}],"status":"OK"}""",
        )
        assertEquals("MG Road", krutrim.geocodingResults[0]!!.formattedAddress)
        assertEquals(77.6, krutrim.geocodingResults[0]!!.geometry.location.lng, 0.0)
        // An empty object equals KrutrimGeocodeItem(), and the line before reaches
        // geometry.location without null checks, so these defaults are objects rather than nulls.
        assertEquals(KrutrimGeocodeItem(), krutrim.geocodingResults[1])
        val nominatim = json.decodeFromString(
            ListSerializer(NominatimResult.serializer()),
            """[{"place_id":1,"display_name":"Pune, India","lat":"18.52","lon":"73.85"}]""",
        )
        assertEquals(NominatimResult("Pune, India", "18.52", "73.85"), nominatim.single())
        // Nominatim results have no defaults: a reply without a coordinate is rejected
        try {
            json.decodeFromString(NominatimResult.serializer(), """{"display_name":"Pune","lat":"18.5"}""")
            throw AssertionError("a result without lon decoded")
        } catch (expected: SerializationException) {
        }
    }

    @Test
    fun resolveOrFallbackGeocodesOnlyWithoutBothCoordinates() = runBlocking {
        val geocoded = mutableListOf<String>()
        // Records each geocode query, so the test can tell whether resolveOrFallback fell back to
        // geocoding.
        val resolver = object : PlaceResolver {
            override suspend fun suggest(query: String, limit: Int): List<MapSuggestion> = emptyList()
            override suspend fun geocode(query: String): MapLocation? {
                geocoded += query
                return MapLocation(1.0, 2.0, "geocoded $query")
            }
        }
        // With both coordinates, the location is built straight from the suggestion. With only
        // latitude, the suggestion's text "Half" is geocoded instead, and the recorded list shows
        // only that one call.
        assertEquals(MapLocation(3.0, 4.0, "Here"), resolver.resolveOrFallback(MapSuggestion("Here", 3.0, 4.0)))
        assertEquals(MapLocation(1.0, 2.0, "geocoded Half"), resolver.resolveOrFallback(MapSuggestion("Half", latitude = 3.0)))
        assertEquals(listOf("Half"), geocoded)
    }
}
