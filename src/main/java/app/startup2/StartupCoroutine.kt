/*
 * By kind, either collects raw bus events into a purge_cache handler, suspending for as long as
 * collection lasts (kind 0), or runs the activity's startup sequence (every other kind).
 */
package app.startup2

import app.events.AppEventBus
import app.startup.StartupController
import org.telnelia.get_info.MainActivity

class StartupCoroutine(val activity: MainActivity, val kind: Int) {
	suspend fun run() {
		when (kind) {
			0 -> {
				AppEventBus.rawEvents.collect(StartupEventHandler(activity, 1))
			}
			1 -> {
				val h: StartupController = activity.uiState
				h.runStartupSequence()
			}
			else -> {
				val h: StartupController = activity.uiState
				h.runStartupSequence()
			}
		}
	}
}
