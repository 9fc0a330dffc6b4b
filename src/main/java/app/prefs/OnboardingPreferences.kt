package app.prefs

import android.content.Context
import android.content.SharedPreferences
import ui.Dimension

/** The preferences file of the onboarding progress, opened on first use. */
class OnboardingPreferences {
    val prefs: SharedPreferences by lazy {
        val context = Dimension.appContext ?: throw IllegalStateException("AppContextHolder is not initialized")
        context.getSharedPreferences("onboarding_store", Context.MODE_PRIVATE)
    }
}
