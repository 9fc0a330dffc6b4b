/*
 * Drives startup through a StateFlow of StartupState. runStartupSequence resets to Loading, probes
 * all dependencies concurrently and records backend and map readiness in ServiceStatusStore. Only
 * when the backend is ready does it enter ServiceCheck, polling readiness for up to ten seconds
 * before publishing Ready with the Login route. The writable flow is exposed so other code can set
 * Ready itself, and awaitReadiness then leaves the state alone. validateSession separately reports
 * whether the backend rejected the session.
 */
package app.startup

import android.content.Context
import android.util.Log
import app.config.AppLocale
import app.flags.FeatureFlags
import app.i18n.I18n
import app.network.AccountStatus
import app.network.BackendApi
import onboarding.OnboardingPrefs
import app.route.Login
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import java.io.IOException
import java.util.Locale
import org.telnelia.get_info.notifications.FCMNotificationService

/**
 * Owns startup state transitions for the entry point.
 *
 * State chart:
 * - `Loading -> ServiceCheck -> Ready`, or `Loading -> ServiceUnavailable`
 *
 * Contract:
 * - `refreshServiceStatuses()`/`runStartupSequence()` gate startup on the primary service.
 * - Map service failure is non-fatal; startup still advances to `Login`.
 */
class StartupController(
    val context: Context
) {
    private val _state = MutableStateFlow<StartupState>(StartupState.Loading)
    private val state: StateFlow<StartupState> = _state.asStateFlow()

    fun getState(): StateFlow<StartupState> = state

    /** The writable state, for the deferred boot that sets the final [Ready] itself. */
    val stateFlow: MutableStateFlow<StartupState> get() = _state

    suspend fun refreshServiceStatuses(): Boolean {
        if (!FeatureFlags.startupReadinessGating.value) {
            // With gating off, the state becomes ServiceUnavailable(true) and false is returned,
            // so runStartupSequence stops without probing.
            _state.value = StartupState.ServiceUnavailable(true)
            return false
        }

        val dependencies = StartupReadinessChecker.targets
        val statuses = coroutineScope {
            // coroutineScope waits for every probe, and a probe that throws cancels the others and
            // propagates.
            dependencies.map { dep -> async { StartupReadinessChecker.probe(dep) } }.awaitAll()
        }
        val statusesMap = statuses.associateBy { it.name }
        val backendReady = statusesMap["Backend service"]?.isReady == true
        val mapReady = statusesMap["Map service"]?.isReady == true
        ServiceStatusStore.serviceStatuses.value = ServiceStatuses(backendReady, mapReady)

        val primaryReady = statuses.any { it.name == "Backend service" && it.isReady }

        if (!primaryReady) {
            // Only the backend gates startup, so a map failure alone still returns true.
            _state.value = StartupState.ServiceUnavailable(false)
            return false
        }
        return true
    }

    internal fun applyLocale() {
        val target = AppLocale.current().language
        val systemTag = Locale.getDefault().language
        // Only an "en" app locale defers to the system language: the result is whatever
        // resolveLanguage gives for it, or "en" when that is null.
        val fallback =
            if (target == "en") I18n.resolveLanguage(systemTag)
                ?: target
            else target
        I18n.setLanguage(fallback, forceRefresh = false)
    }

    private suspend fun awaitReadiness() {
        var success = false
        withTimeoutOrNull(APP_READY_TIMEOUT_MILLIS) {
            do {
                val probe = StartupReadinessChecker.probeAllDependencies()
                // Retries every second until a probe is not FAILURE. On timeout the block is
                // cancelled and success stays false.
                success = probe.phase != SplashReadinessPhase.FAILURE
                if (probe.phase == SplashReadinessPhase.FAILURE) delay(STARTUP_RETRY_DELAY_MILLIS)
            } while (!success)
        }
        // If another writer or a new run has moved the state past ServiceCheck, it is left
        // untouched.
        if (_state.value !is StartupState.ServiceCheck) return
        if (success) applyLocale()
        // Ready with Login is published even after a timeout, and only the locale step depends on
        // success.
        _state.value = Ready(Login.INSTANCE)
    }

    /** Returns true when the backend rejects the session and the user has to log in again. */
    suspend fun validateSession(): Boolean {
        FCMNotificationService.onAppStartup()
        // Cancellation is rethrown so the coroutine still stops, while other failures are only
        // logged.
        runCatching { BackendApi.refreshUserPreferences(true) }
            .onFailure { if (it is CancellationException) throw it }
            .exceptionOrNull()
            ?.let { Log.w(TAG, "refreshUserPreferences failed", it) }
        val meResult = runCatching { BackendApi.fetchMe() }
            .fold({ profile -> profile }, { e ->
                if (
                    e is IOException &&
                    (e.message?.contains("(401)") == true || e.message?.contains("(403)") == true)
                ) {
                    Log.w(TAG, "fetchMe auth error — routing to login", e)
                    // Returns from validateSession itself, since fold is inline. An auth error is
                    // detected only by "(401)" or "(403)" in an IOException message.
                    return true
                }
                Log.w(TAG, "fetchMe failed (non-auth)", e)
                null
            })
        // A null profile, from a non-auth failure, skips the reset and counts as a valid session.
        if (meResult?.userStatus == AccountStatus.Pending) OnboardingPrefs.reset()
        return false
    }

    suspend fun runStartupSequence() {
        // Resetting first lets a repeated run restart the chart from Loading.
        _state.value = StartupState.Loading
        if (refreshServiceStatuses()) {
            _state.value = StartupState.ServiceCheck
            awaitReadiness()
        }
    }

    private companion object {
        private const val TAG = "AppStartup"
        private const val APP_READY_TIMEOUT_MILLIS = 10_000L
        private const val STARTUP_RETRY_DELAY_MILLIS = 1_000L
    }
}
