package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import org.telnelia.get_info.services.LocationForegroundService

/** Keeps the newest fused location on [service], where its push loop reads it. */
class LocationUpdateCallback(private val service: LocationForegroundService) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        service.lastLocation = location.latitude to location.longitude
    }
}
