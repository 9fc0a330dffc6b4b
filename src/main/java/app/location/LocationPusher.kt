package app.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import androidx.core.content.ContextCompat
import app.config.AppLocale
import app.config.MobileRuntimeConfigState
import app.network.BackendApi
import com.google.android.gms.location.LocationServices
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import org.telnelia.get_info.services.LocationForegroundService
import ui.Dimension

/** Shares the device location with the backend while the user is active as an answerer. */
object LocationPusher {
    /** Set once the push scheduler has been launched. */
    val started = AtomicBoolean(false)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Sharing is on for a signed-in user whose answerer mode is active. */
    fun isEnabled(): Boolean = AppLocale.current().answererModeActive && BackendApi.hasSession()

    fun hasLocationPermission(): Boolean {
        val context = Dimension.appContext ?: return false
        return listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** Sends the last known fused location; false when there is no permission or no location yet. */
    suspend fun pushLocation(): Boolean {
        val context = Dimension.appContext ?: return false
        if (!hasLocationPermission()) return false
        val location: Location = LocationServices.getFusedLocationProviderClient(context).lastLocation.await() ?: return false
        BackendApi.updateLocation(location.latitude, location.longitude, false)
        return true
    }

    /** Sends [service]'s newest location once per configured interval until the service's scope is cancelled. */
    suspend fun runPushLoop(service: LocationForegroundService) {
        while (true) {
            val last = service.lastLocation
            if (last != null) {
                try {
                    BackendApi.updateLocation(last.first, last.second, false)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("LocationPusher", "location push failed", e)
                }
            }
            delay((MobileRuntimeConfigState.current()?.locationPushIntervalSeconds ?: 60) * 1000L)
        }
    }
}
