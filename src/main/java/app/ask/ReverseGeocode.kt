/*
 * Turns a coordinate into an address line through the platform geocoder: its callback form from
 * API 33 on, its blocking form on the IO dispatcher before that.
 */
package app.ask

import android.content.Context
import android.location.Geocoder
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale

/** Geocode via the platform geocoder; null when unresolvable or when the lookup fails. */
suspend fun reverseGeocode(
    context: Context,
    latitude: Double,
    longitude: Double,
): String? {
    return try {
        val geocoder = Geocoder(context, Locale.getDefault())
        if (Build.VERSION.SDK_INT >= 33) {
            // Suspends until the continuation handed to GeocodeCallback is resumed.
            suspendCancellableCoroutine<String?> { continuation ->
                geocoder.getFromLocation(latitude, longitude, 1, GeocodeCallback(continuation))
            }
        } else {
            val addresses = withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(latitude, longitude, 1)
            }
            // One result at most was asked for; an empty or null list gives null.
            addresses?.firstOrNull()?.getAddressLine(0)
        }
    } catch (e: Exception) {
        null
    }
}
