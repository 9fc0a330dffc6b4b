package app.config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Backend and place-provider addresses and keys. Each is a setting: a Java system property
 * (getinfo.base_url, getinfo.google_api_key, getinfo.google_places_url, getinfo.krutrim_url,
 * getinfo.nominatim_url) read at first use, with a loopback default, so a build never reaches an
 * outside address unless it is pointed there. Tests and the start command may also set the fields directly.
 */
object ApiConstants {
    @JvmField var BASE_URL: String = System.getProperty("getinfo.base_url") ?: "http://localhost:8080"
    @JvmField var GOOGLE_API_KEY: String = System.getProperty("getinfo.google_api_key") ?: ""
    @JvmField var GOOGLE_PLACES_URL: String = System.getProperty("getinfo.google_places_url") ?: "http://localhost:8081"
    @JvmField var KRUTRIM_URL: String = System.getProperty("getinfo.krutrim_url") ?: "http://localhost:8081"
    @JvmField var NOMINATIM_URL: String = System.getProperty("getinfo.nominatim_url") ?: "http://localhost:8081"

    const val HTTP_TIMEOUT_MILLIS: Long = 10_000L
    const val HTTP_TIMEOUT_MILLIS_FEEDBACK: Long = 30_000L

    /** Pre-launch gate: a 503 that is not a maintenance reply. */
    val preLaunchState = MutableStateFlow(false)

    /** Maintenance gate: a 503 whose body is {"error":"maintenance"}. */
    val maintenanceState = MutableStateFlow(false)

    /** Backend-unavailable gate: set by a 500, cleared by the next success. */
    val backendUnavailableState = MutableStateFlow(false)

    fun setMaintenance(value: Boolean) {
        maintenanceState.value = value
    }
}
