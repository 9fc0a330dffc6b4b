/*
 * Runs a foreground service that asks the fused location provider for periodic updates and starts
 * the location push loop while the user is an active answerer. onCreate creates the client and the
 * callback. onStartCommand promotes the service on every call but requests updates and launches
 * the loop only on the first call, and onDestroy undoes both. The callback and the push loop both
 * receive the service instance.
 */
package org.telnelia.get_info.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.location.LocationPusher
import app.location.LocationUpdateCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.config.MobileRuntimeConfigState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.telnelia.get_info.MainActivity
import org.telnelia.get_info.R

/**
 * Foreground service that receives location updates while the user is active as an answerer.
 */
class LocationForegroundService : Service() {

    private lateinit var fusedClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationUpdateCallback

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile
    var lastLocation: Pair<Double, Double>? = null
    /**
     * Guards onStartCommand so repeated starts do not register a second location request or a
     * second push loop; onDestroy clears it.
     */
    private var started = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        fusedClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = LocationUpdateCallback(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Register channel and promote to FGS
        val channel = NotificationChannel(
            "ch_location_tracking",
            "Location Sharing",
            NotificationManager.IMPORTANCE_LOW,
        )
        channel.description = "Shares your location with nearby askers while you are active as an answerer"
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)

        try {
            // Promotion runs on every start command, before the started check. If it throws
            // SecurityException, the service stops and returns START_NOT_STICKY so the system does
            // not restart it.
            startForeground(2001, buildNotification())
        } catch (e: SecurityException) {
            Log.w("LocationFgService", "location permission not granted; cannot start FGS", e)
            stopSelf()
            return Service.START_NOT_STICKY
        }

        if (started) return Service.START_STICKY

        started = true

        // Start FusedLocation pipeline
        if (!LocationPusher.hasLocationPermission()) {
            Log.w("LocationFgService", "no location permission; stopping")
            stopSelf()
        } else {
            // The interval comes from runtime config in seconds and is 60 when the config or the
            // field is null; for example, 60 gives 60000 ms with a 30000 ms fastest interval.
            val interval = ((MobileRuntimeConfigState.current()?.locationPushIntervalSeconds ?: 60) * 1000L)
            val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, interval)
                .setMinUpdateIntervalMillis(interval / 2)
                .build()

            try {
                // Passing mainLooper delivers the callback on the main thread.
                fusedClient.requestLocationUpdates(
                    request,
                    locationCallback,
                    mainLooper,
                )
            } catch (e: SecurityException) {
                Log.e("LocationFgService", "location permission revoked", e)
                stopSelf()
            }
        }

        // The push loop runs in the IO scope and is cancelled when onDestroy cancels scope.
        scope.launch { LocationPusher.runPushLoop(this@LocationForegroundService) }

        Log.i("LocationFgService", "started")
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting started and removing the same callback instance lets a later start register
        // updates again.
        started = false
        fusedClient.removeLocationUpdates(locationCallback)
        scope.cancel()
        Log.i("LocationFgService", "stopped")
    }

    private fun buildNotification(): android.app.Notification {
        val cb = Intent(this, MainActivity::class.java)
        // Request code 0 with FLAG_IMMUTABLE gives one fixed PendingIntent that opens MainActivity
        // when the ongoing notification is tapped.
        val pi = PendingIntent.getActivity(
            this, 0, cb,
            PendingIntent.FLAG_IMMUTABLE,
        )

        return NotificationCompat.Builder(this, "ch_location_tracking")
            .apply {
                setSmallIcon(R.drawable.ic_notification_pin)
                setContentTitle(getString(R.string.app_name))
                setContentText("Location tracking active")
                setPriority(NotificationCompat.PRIORITY_LOW)
                setOngoing(true)
                setContentIntent(pi)
            }
            .build()
    }
}
