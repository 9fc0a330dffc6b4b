/*
 * Applies a fetched MobileRuntimeConfigState in one of two ways chosen by kind. Kind 0 only passes
 * its map provider to GeocoderProvider. Any other kind publishes the config to ThemeHolder and
 * stores it in the mobile_runtime_config preferences, the same file the purge_cache branch of
 * StartupEventHandler clears.
 */
package app.startup2

import android.content.Context
import android.content.SharedPreferences
import app.config.ThemeHolder
import app.config.MobileRuntimeConfigState
import app.location.ui.GeocoderProvider
import ui.Dimension
import kotlinx.serialization.json.Json

class ConfigPersister(val config: MobileRuntimeConfigState, val kind: Int) {
	suspend fun run() {
		when (kind) {
			0 -> {
				GeocoderProvider.setSearchProvider(config.features.mapProvider)
			}
			else -> {
				// The app context must be set beforehand; otherwise this throws before any state
				// or preference changes.
				val context: Context = Dimension.appContext
					?: throw java.lang.IllegalStateException("AppContextHolder is not initialized")
				app.config.ThemeHolder.themeState.value = config
				val edit: SharedPreferences.Editor =
					context.getSharedPreferences("mobile_runtime_config", 0).edit()
				edit.putLong("ttl_seconds", config.ttlSeconds)
				edit.putLong("fetched_at_millis", config.fetchedAtMillis)
				edit.putString(
					"config_full_json",
					Json.encodeToString(MobileRuntimeConfigState.serializer(), config)
				)
				// apply updates the in-memory preferences at once and writes to disk in the
				// background.
				edit.apply()
			}
		}
	}
}
