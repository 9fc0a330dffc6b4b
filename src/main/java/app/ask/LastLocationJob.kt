/*
 * Reads the device's last known location from the fused location provider and turns it into a
 * labelled MapLocation. It then publishes the result into the caller's Compose states. A location
 * is used only when both the coordinates and a reverse-geocoded label are available. Otherwise,
 * only the address state is reset to the empty state.
 */
package app.ask

import android.content.Context
import android.location.Location

import androidx.compose.runtime.MutableState
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import app.location.ui.MapLocation

class LastLocationJob(
    private val variant: Int,
    private val context: Context,
    private val locationState: MutableState<MapLocation?>,
    private val loadingState: MutableState<Boolean>,
    private val addressState: MutableState<LocationState>,
) {

    suspend fun run() {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // Any exception from the location task becomes null, so a failed lookup takes the same
        // path as having no last location.
        val nativeLocation: Location? = try {
            fusedLocationProviderClient.lastLocation.await()
        } catch (error: Exception) {
            null
        }
        // A null label from reverseGeocode also yields null, so coordinates without a label are
        // never published.
        val selectedLocation = (
            nativeLocation?.let { location ->
                reverseGeocode(
                    context,
                    location.latitude,
                    location.longitude,
                )?.let { label ->
                    MapLocation(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        label = label,
                    )
                }
            }
            )
        if (selectedLocation != null) {
            locationState.value = selectedLocation
            loadingState.value = true
            addressState.value = SelectedLocation(
                location = selectedLocation,
            )
        } else {
            // On this path, locationState and loadingState keep whatever values they already held.
            addressState.value = EmptyState.INSTANCE_HOLDER
        }
    }
}
