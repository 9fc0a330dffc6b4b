/*
 * Builds a startup step chosen by kind: kind 0 returns a new StartupController bound to the
 * application context, and any other kind launches a StartupCoroutine in the activity's lifecycle
 * scope and returns Unit.
 */
package app.startup2

import androidx.lifecycle.lifecycleScope
import app.startup.StartupController
import kotlinx.coroutines.launch
import org.telnelia.get_info.MainActivity

class ActivityStartAction(val activity: MainActivity, val kind: Int) : () -> Any {
	override fun invoke(): Any {
		return when (kind) {
			0 -> StartupController(activity.getApplicationContext())
			1 -> {
				activity.lifecycleScope.launch { StartupCoroutine(activity, 2).run() }
				Unit
			}
			else -> {
				activity.lifecycleScope.launch { StartupCoroutine(activity, 1).run() }
				Unit
			}
		}
	}

}
