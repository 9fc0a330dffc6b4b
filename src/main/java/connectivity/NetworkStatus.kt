package connectivity

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the device has a network; set by the application's network callback. */
object NetworkStatus {
    val isOnline = MutableStateFlow(true)
}
