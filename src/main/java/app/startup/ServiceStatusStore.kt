package app.startup

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the backend and the map service answered the last startup probe. */
data class ServiceStatuses(val backendReady: Boolean, val mapReady: Boolean)

object ServiceStatusStore {
    val serviceStatuses = MutableStateFlow(ServiceStatuses(backendReady = false, mapReady = false))
}
