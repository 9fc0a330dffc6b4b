package app.store

import app.prefs.OnboardingPreferences
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import onboarding.ProfileSetupStep

/**
 * The onboarding progress kept in [source]: the draft as JSON under "state" and the steps still
 * to do, in order, under "steps".
 */
class OnboardingStore<T>(
    val source: OnboardingPreferences,
    val default: () -> T,
    val serializer: KSerializer<T>,
) {
    val json: Json = Json { ignoreUnknownKeys = true }

    /** The stored draft, or null when none is stored or it no longer decodes. */
    val state: T?
        get() = source.prefs.getString("state", null)?.let {
            try {
                json.decodeFromString(serializer, it)
            } catch (e: Exception) {
                null
            }
        }

    fun update(transform: (T) -> T) {
        source.prefs.edit().putString("state", json.encodeToString(serializer, transform(state ?: default()))).apply()
    }

    /** Drops the draft; the steps stay. */
    fun clear() {
        source.prefs.edit().remove("state").apply()
    }

    var steps: List<ProfileSetupStep>
        get() = source.prefs.getString("steps", null).orEmpty().split(',')
            .mapNotNull { name -> ProfileSetupStep.entries.firstOrNull { it.name == name } }
        set(value) {
            source.prefs.edit().putString("steps", value.joinToString(",") { it.name }).apply()
        }

    fun pendingSteps(): List<ProfileSetupStep> = steps
}
