// Stand-in for the places and geocoding providers the app calls (Google Places legacy autocomplete,
// details and findplacefromtext, Places v1 autocomplete, Krutrim geocode, Nominatim search and
// reverse), which can't be had here: the same paths and reply shapes, answered from a few places
// held in memory and matched against the query. Served by StubBackend at its own base URL.
package stubs.backend

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** A place the stand-in providers know. */
data class StubPlace(val id: String, val name: String, val address: String, val lat: Double, val lng: Double)

val STUB_PLACES = listOf(
    StubPlace("place-mg-road", "MG Road", "MG Road, Bengaluru, Karnataka, India", 12.9756, 77.6050),
    StubPlace("place-indiranagar", "Indiranagar", "Indiranagar, Bengaluru, Karnataka, India", 12.9784, 77.6408),
    StubPlace("place-connaught", "Connaught Place", "Connaught Place, New Delhi, Delhi, India", 28.6315, 77.2167),
    StubPlace("place-bandra", "Bandra West", "Bandra West, Mumbai, Maharashtra, India", 19.0596, 72.8295),
    StubPlace("place-park-street", "Park Street", "Park Street, Kolkata, West Bengal, India", 22.5530, 88.3520),
)

/**
 * Matching here is a case-insensitive substring test of the query against the names and addresses
 * of the five held places, in list order, unlike the real providers, which search their whole data
 * and rank results; a blank or missing query matches nothing.
 */
private fun matches(query: String?): List<StubPlace> {
    val q = query?.trim()?.lowercase().orEmpty()
    return if (q.isEmpty()) emptyList() else STUB_PLACES.filter { q in it.name.lowercase() || q in it.address.lowercase() }
}

private fun ApplicationCall.q(name: String) = request.queryParameters[name]

internal fun Route.places() {
    // Google Places legacy: autocomplete, details, findplacefromtext (keyed by the "key" parameter)
    get("/maps/api/place/autocomplete/json") {
        if (call.q("key").isNullOrBlank()) return@get call.respond(buildJsonObject { put("status", "REQUEST_DENIED") })
        // A missing or blank input gives ZERO_RESULTS in this stub, whereas Google's legacy
        // autocomplete answers INVALID_REQUEST when input is missing.
        val found = matches(call.q("input"))
        call.respond(buildJsonObject {
            put("status", if (found.isEmpty()) "ZERO_RESULTS" else "OK")
            put("predictions", JsonArray(found.map { p -> buildJsonObject {
                put("description", p.address); put("place_id", p.id)
                put("structured_formatting", buildJsonObject { put("main_text", p.name); put("secondary_text", p.address.substringAfter(", ")) })
            } }))
        })
    }
    get("/maps/api/place/findplacefromtext/json") {
        if (call.q("key").isNullOrBlank()) return@get call.respond(buildJsonObject { put("status", "REQUEST_DENIED") })
        // The inputtype parameter is ignored here, though Google's findplacefromtext requires it
        // and rejects a request without it.
        val found = matches(call.q("input"))
        call.respond(buildJsonObject {
            put("status", if (found.isEmpty()) "ZERO_RESULTS" else "OK")
            put("candidates", JsonArray(found.map { buildJsonObject { put("place_id", it.id) } }))
        })
    }
    get("/maps/api/place/details/json") {
        if (call.q("key").isNullOrBlank()) return@get call.respond(buildJsonObject { put("status", "REQUEST_DENIED") })
        val p = STUB_PLACES.firstOrNull { it.id == call.q("place_id") }
            ?: return@get call.respond(buildJsonObject { put("status", "NOT_FOUND") })
        call.respond(buildJsonObject {
            put("status", "OK")
            put("result", buildJsonObject {
                put("name", p.name); put("formatted_address", p.address)
                put("geometry", buildJsonObject { put("location", buildJsonObject { put("lat", p.lat); put("lng", p.lng) }) })
            })
        })
    }
    // Places v1: POST /v1/places:autocomplete {"input": ...} with the X-Goog-Api-Key header
    post("/v1/{op}") {
        if (call.parameters["op"] != "places:autocomplete") return@post call.respond(HttpStatusCode.NotFound)
        if (call.request.headers["X-Goog-Api-Key"].isNullOrBlank()) return@post call.respond(HttpStatusCode.Forbidden)
        val input = (Json.parseToJsonElement(call.receiveText()).jsonObject["input"] as? kotlinx.serialization.json.JsonPrimitive)?.content
        call.respond(buildJsonObject {
            put("suggestions", JsonArray(matches(input).map { p -> buildJsonObject {
                put("placePrediction", buildJsonObject {
                    put("placeId", p.id)
                    put("text", buildJsonObject { put("text", p.address) })
                    put("structuredFormat", buildJsonObject {
                        put("mainText", buildJsonObject { put("text", p.name) })
                        put("secondaryText", buildJsonObject { put("text", p.address.substringAfter(", ")) })
                    })
                })
            } }))
        })
    }
    // Krutrim: GET /places/v1/geocode?address=..&api_key=..
    get("/places/v1/geocode") {
        if (call.q("api_key").isNullOrBlank()) return@get call.respond(HttpStatusCode.Unauthorized, buildJsonObject { put("error", "api_key required") })
        call.respond(buildJsonObject {
            put("status", "OK")
            put("geocodingResults", JsonArray(matches(call.q("address")).map { p -> buildJsonObject {
                put("formatted_address", p.address)
                put("geometry", buildJsonObject { put("location", buildJsonObject { put("lat", p.lat); put("lng", p.lng) }) })
            } }))
        })
    }
    // Nominatim: GET /search?format=jsonv2&limit=..&q=.. and /reverse?format=jsonv2&lat=..&lon=..
    get("/search") {
        val limit = call.q("limit")?.toIntOrNull() ?: 10
        call.respond(JsonArray(matches(call.q("q")).take(limit).map { nominatim(it) }))
    }
    get("/reverse") {
        val lat = call.q("lat")?.toDoubleOrNull(); val lon = call.q("lon")?.toDoubleOrNull()
        if (lat == null || lon == null) return@get call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("error", "lat and lon required") })
        val nearest = STUB_PLACES.minBy { (it.lat - lat) * (it.lat - lat) + (it.lng - lon) * (it.lng - lon) }
        // Beyond about 50 km of every held place there is nothing to name, as Nominatim answers.
        if ((nearest.lat - lat) * (nearest.lat - lat) + (nearest.lng - lon) * (nearest.lng - lon) > 0.2) {
            return@get call.respond(buildJsonObject { put("error", "Unable to geocode") })
        }
        call.respond(nominatim(nearest))
    }
}

private fun nominatim(p: StubPlace): JsonObject = buildJsonObject {
    // place_id is the held string id in this stub, whereas Nominatim returns it as a number.
    put("place_id", p.id); put("display_name", p.address); put("name", p.name)
    put("lat", p.lat.toString()); put("lon", p.lng.toString())
}
