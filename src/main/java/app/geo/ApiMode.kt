package app.geo

/**
 * Which Google Places API PlacesClient calls: OLD is the legacy web service
 * (autocomplete, find place, details), NEW the places:autocomplete endpoint.
 */
enum class ApiMode {
    OLD,
    NEW,
}
