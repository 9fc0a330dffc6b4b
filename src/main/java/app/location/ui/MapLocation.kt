package app.location.ui

/**
 * Value holder; equality compares latitude, longitude and label.
 */
data class MapLocation(
    val latitude: Double,
    val longitude: Double,
    val label: String // Human-readable place name
)
