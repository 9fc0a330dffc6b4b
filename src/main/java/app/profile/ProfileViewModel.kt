/*
 * Keeps the signed-in user's profile view in one state flow and exposes it read-only as uiState.
 * It loads on creation and again on cache invalidation. reload launches in viewModelScope, marks
 * the state loading and runs load. load fetches the profile, stats and subscription at the same
 * time and merges each result into the state on its own. It throws when the profile or stats
 * failed, and reload turns that into the error text. isPlaceholder decides whether the username is
 * shown as the name and handle.
 */
package app.profile

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.coroutine.RefreshableViewModel
import app.events.AnswerReceived
import app.events.AppEvent
import app.events.ProfileUpdatedEvent
import app.events.QuestionUpdatedEvent
import app.network.BackendApi
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Profile view: the user's name, handle, phone, question/answer/reputation counts and subscription. */
class ProfileViewModel : RefreshableViewModel() {
    val state = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = state.asStateFlow()

    // A profile change, a question update or a received answer each reload the view.
    private val handlers: Map<KClass<*>, suspend (AppEvent) -> Unit> = mapOf(
        ProfileUpdatedEvent::class to StatsLoadCoroutine(this, null, 0) as suspend (AppEvent) -> Unit,
        QuestionUpdatedEvent::class to StatsLoadCoroutine(this, null, 1) as suspend (AppEvent) -> Unit,
        AnswerReceived::class to StatsLoadCoroutine(this, null, 2) as suspend (AppEvent) -> Unit,
    )

    /**
     * reload launches and does not suspend, so init returns at once and subscribe runs while the
     * first load is still under way.
     */
    init {
        reload()
        subscribe()
    }

    override fun handlers(): Map<KClass<*>, suspend (AppEvent) -> Unit> = handlers

    /**
     * Every invalidation reloads all three parts, whatever the flag says.
     */
    override fun invalidateCache(invalidate: Boolean) = reload()

    fun reload() {
        viewModelScope.launch {
            // Clearing error here removes a stale message as soon as a retry starts, not only once
            // it succeeds.
            state.update { it.copy(isLoading = true, error = null) }
            // A cancelled scope is rethrown in the first onFailure, so the second one never writes
            // it as an error. Any other failure ends loading with its message or the fallback
            // text, including the partial-failure exception from load.
            runCatching { load() }
                .onSuccess { state.update { it.copy(isLoading = false, error = null) } }
                .onFailure { e -> if (e is CancellationException) throw e }
                .onFailure { e -> state.update { it.copy(isLoading = false, error = e.message ?: "Failed to load profile") } }
        }
    }

    // Profile, stats and subscription load in parallel; whatever loaded is kept when another part fails.
    private suspend fun load() = coroutineScope {
        // Set before the calls so the subscription can show its own progress. The final update
        // clears it even when the subscription call failed.
        state.update { it.copy(isSubscriptionLoading = true) }
        // Each call is wrapped in runCatching inside its own async, so one failure does not cancel
        // the other two through coroutineScope, and each await yields a Result.
        val profileCall = async(Dispatchers.IO) { runCatching { BackendApi.getMyProfile() } }
        val statsCall = async(Dispatchers.IO) { runCatching { BackendApi.getMyStats() } }
        val subscriptionCall = async(Dispatchers.IO) { runCatching { BackendApi.getMySubscription() } }
        val profile = profileCall.await()
        val stats = statsCall.await()
        val subscription = subscriptionCall.await()
        // Example: fullName null and username "user_8f3a" give name "" and handle "". Username
        // "maria" gives name "maria" and handle "@maria". A non-blank fullName always wins for
        // name.
        profile.onSuccess { p ->
            val named = p.fullName?.trim().orEmpty()
            val shown = !isPlaceholder(p.username) && p.username.isNotBlank()
            state.update {
                it.copy(
                    name = named.ifBlank { if (shown) p.username else "" },
                    handle = if (shown) "@" + p.username else "",
                    bio = p.bio.orEmpty(),
                    phone = p.phone.orEmpty(),
                )
            }
        }.onFailure { Log.w("ProfileViewModel", "getMyProfile failed", it) }
        stats.onSuccess { s ->
            state.update { it.copy(questions = s.totalQuestions, answers = s.totalAnswers, reputation = s.reputation) }
        }.onFailure { Log.w("ProfileViewModel", "getMyStats failed", it) }
        subscription.onFailure { Log.w("ProfileViewModel", "getMySubscription failed", it) }
        // A failed subscription call keeps the status already shown instead of clearing it to
        // null.
        state.update { it.copy(subscriptionStatus = subscription.getOrNull() ?: it.subscriptionStatus, isSubscriptionLoading = false) }
        // Thrown only after every successful part has been merged, so reload shows an error but
        // keeps what did load. A subscription failure alone is only logged.
        if (profile.isFailure || stats.isFailure) throw Exception("Some profile data could not be loaded")
    }

    companion object {
        /**
         * Example: "user42" and "User-a1b" match, but "user" and "username" do not, because a
         * digit is required after the prefix. isPlaceholder also accepts "+4915112345", while "+"
         * alone trims to empty and is rejected.
         */
        private val generated = Regex("^user[_-]?[a-z0-9]*[0-9][a-z0-9]*$", RegexOption.IGNORE_CASE)

        /** A username that the server made up at sign-up (user followed by an id with digits, or the phone number), not one the user chose. */
        @JvmStatic
        fun isPlaceholder(username: String): Boolean =
            generated.matches(username) || username.trim().trimStart('+').let { it.isNotEmpty() && it.all(Char::isDigit) }
    }
}
