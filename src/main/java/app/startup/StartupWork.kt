package app.startup

import android.util.Log
import app.config.ApiConstants
import app.config.RuntimeConfigStore
import app.network.BackendApi
import onboarding.OnboardingPrefs
import onboarding.ProfileSetupStep
import app.route.AppRoute
import app.startup2.ConfigPersister
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

object StartupWork {

    /**
     * The activity's coroutine body, as the lambda group it was merged into is called: [arity] and
     * [completion] are the group's own arguments. Kind 2 (launched in onCreate) and kind 3
     * (launched on every resume) run the same job, syncing the remote maintenance flag.
     */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(arity: Int, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
        StartupTasks.syncEnabledFlag

    /**
     * Runs once after the splash is shown. It publishes the remote flag and theme, releases the
     * splash, then sets a single Ready state with the chosen route.
     */
    suspend fun CoroutineScope.runDeferredHomeBoot(
        controller: StartupController,
        startTimeMs: Long,
        onSplashReleased: () -> Unit,
    ) {
        // 1. Load runtime config, session state and the remote flag in parallel.
        val configAsync = async(Dispatchers.IO) { RuntimeConfigStore.refreshRuntimeConfig() }
        // All three jobs start before any await, so the awaits below only collect results and do
        // not run the jobs one after another.
        val sessionCheckAsync = async(Dispatchers.IO) { BackendApi.hasSession() }
        val enabledAsync = async(Dispatchers.IO) { BackendApi.fetchEnabled() }

        val configResult = configAsync.await()
        val hasSession = sessionCheckAsync.await()
        val enabled = enabledAsync.await()

        // 2. Publish what arrived.
        if (enabled != null) {
            // A null result leaves the current flag value as it was.
            ApiConstants.setMaintenance(enabled)
        }
        configResult.onSuccess { config ->
            ConfigPersister(config, 1).run()
        }
        // A failed config refresh is only logged, and boot goes on with the existing theme.
        configResult.exceptionOrNull()?.let { error ->
            Log.w("AppStartup", "refreshRuntimeConfig failed", error)
        }
        // The translations of the saved language, among the languages the config supports.
        controller.applyLocale()

        // 3. Check the session with the backend only when there is one.
        val ready = if (hasSession) controller.validateSession() else false
        controller.refreshServiceStatuses()
        // The splash is released after the session check and the status refresh, but before the
        // minimum display delay below.
        onSplashReleased()

        // 4. Determine onboarding step
        val needsOnboarding = hasSession && !ready &&
            OnboardingPrefs.store.pendingSteps().firstOrNull() != null
        // Without a session, or once ready, leftover pending steps are wiped by clearing the whole
        // prefs file.
        if (!needsOnboarding) {
            val store = OnboardingPrefs.store
            if (store.pendingSteps().firstOrNull() != null) {
                store.source.prefs.edit().clear().apply()
            }
        }

        // 5. Keep the splash visible for at least 3.8 s since start
        val remaining = 3800L - (System.currentTimeMillis() - startTimeMs)
        // Started 1200 ms ago gives 2600 ms left. Once 3.8 s have passed, remaining is zero or
        // less and no wait happens.
        if (remaining > 0L) {
            delay(remaining)
        }

        // 6. Route to the right place
        val currentStep = when {
            ready -> AppRoute.Login
            // Steps are read again here. If the list is empty by now, ProfileSetup is used.
            needsOnboarding -> when (OnboardingPrefs.store.pendingSteps().firstOrNull() ?: ProfileSetupStep.ProfileSetup) {
                ProfileSetupStep.ProfileSetup -> AppRoute.ProfileSetup
                ProfileSetupStep.TagSelection -> AppRoute.TagSelection
            }
            hasSession -> AppRoute.Home
            else -> AppRoute.Login
        }
        controller.stateFlow.value = Ready(currentStep)
    }
}
