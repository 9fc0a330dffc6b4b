/*
 * Reacts to values from several app flows, with one flow per kind: location on/off toggles,
 * server-sent cache purges, UI events, feed scroll positions, loaded profiles, answerer candidates
 * and user preferences. The captured object supplies each kind's target: an application, activity,
 * Compose state, HomeUiState snapshot, view model or scope. Both the captured object and each
 * value are cast unchecked, so a mismatched pairing throws ClassCastException on the first emit.
 * Updates to a MutableStateFlow go through compareAndSet retry loops, so a concurrent change is
 * re-read instead of overwritten.
 */
package app.startup2

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import app.network.UserPreferencesDto
import app.network.UserProfileDto
import app.network.QuestionCandidateDto
import app.network.BackendApi
import app.config.ThemeHolder
import app.config.AppLocale
import app.config.UserProfileStore
import app.events.AppEventBus
import app.events.RawSseEvent
import app.events.LocationStopped
import app.events.UiEvent
import app.events.UiEventAction
import app.events.UiEventWithValue
import app.i18n.I18n
import onboarding.OnboardingPrefs
import app.route.Login
import app.dispatch.BackgroundTask
import app.location.LocationPusher
import app.location.PushSchedulerLoop
import app.startup.StartupController
import app.startup.Ready
import app.feed.HomeRepository
import app.feed.HomeUiState
import app.paging.PageLoadTask
import app.profile.ProfileUiState
import app.profile.ProfileViewModel
import app.ask.AnswererSelectionUiState
import app.ask.AnswererSelectionViewModel
import app.ask.CandidatesFound
import app.ask.CandidatesSearching
import app.ask.CandidatesState
import app.ask.QuestionComposables
import app.settings.screens.SettingsUiState
import app.settings.screens.SettingsViewModel
import app.task.TaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.telnelia.get_info.GetInfoApplication
import org.telnelia.get_info.MainActivity
import org.telnelia.get_info.services.LocationForegroundService

// A flow collector whose reaction to each value is selected by [kind].
class StartupEventHandler(val captured: Any?, val kind: Int) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> {
				if (value as Boolean) {
					// Starting is idempotent: a repeated true while a job exists launches nothing
					// more.
					if (AppEventBus.locationJob == null) {
						AppEventBus.locationJob = LocationPusher.scope.launch(
							block = BackgroundTask(PushSchedulerLoop(2), 2)
						)
					}
				} else {
					// Stopping cancels and forgets the job, marks location as stopped, then stops
					// the foreground service through the captured application; a repeated false
					// just redoes these steps.
					AppEventBus.locationJob?.cancel(null)
					AppEventBus.locationJob = null
					AppEventBus.locationState.value = LocationStopped
					val context: Context = captured as GetInfoApplication
					context.stopService(Intent(context, LocationForegroundService::class.java))
				}
			}
			1 -> {
				val event: RawSseEvent = value as RawSseEvent
				// Every other event type is ignored.
				if (event.type == "purge_cache") {
					val h: StartupController = (captured as MainActivity).uiState
					val ctx: Context = h.context
					Log.w("AppStartup", "Cache purge — clearing all data and redirecting to login")
					// The steps run in order inside one try, so if one throws, the later clears
					// and the Login redirect are skipped and only the error is logged.
					try {
						ThemeHolder.themeState.value = null
						// This is the same preferences file that ConfigPersister fills with the
						// runtime config.
						ctx.getSharedPreferences("mobile_runtime_config", 0).edit().clear().apply()
						AppLocale.clear(ctx)
						UserProfileStore.resetProfile(ctx)
						OnboardingPrefs.prefs.edit().clear().apply()
						BackendApi.clearSession()
						// Navigation comes last, after every store has been emptied.
						h.stateFlow.value = Ready(Login.INSTANCE)
						Log.i("AppStartup", "All caches cleared")
					} catch (e: java.lang.Exception) {
						Log.e("AppStartup", "Failed to purge cache", e)
					}
				}
			}
			2 -> {
				val event: UiEvent = value as UiEvent
				// Events without a value leave the state untouched.
				if (event is UiEventWithValue) {
					(captured as MutableState<Any?>).value = event.value
				}
			}
			// 3 to 6 were library collectors merged into this class (a Compose animation's value,
			// a pager's scroll, a channel flow's producer, a view's API 34 hook); the libraries run
			// their own, and no caller passes them.
			3, 4, 5, 6 -> Unit
			7 -> {
				val pair: Pair<*, *> = value as Pair<*, *>
				// The pair is (first visible index, item count). Example: with 10 items, a first
				// index of 8 or 9 requests more but 7 does not; lists of 4 or fewer items never
				// page.
				val firstIndex: Int = (pair.first as Number).toInt()
				val total: Int = (pair.second as Number).toInt()
				// Close to the end of the list: request the next page
				if (total > 4 && firstIndex >= total - 2) {
					val k0: HomeUiState = captured as HomeUiState
					if (k0.feedHasMore && !k0.feedLoadingMore) {
						// Re-checks the repository's live state, because the captured snapshot may
						// be stale; this keeps a second load from starting while one is already
						// running.
						val value2: HomeUiState = HomeRepository.state.value as HomeUiState
						if (value2.feedHasMore && !value2.feedLoadingMore) {
							val cursor = HomeRepository.pendingQuery
							HomeRepository.scope.launch(
								block = PageLoadTask(value2, cursor, null, 23) as suspend CoroutineScope.() -> Unit
							)
						}
					}
				}
			}
			8 -> {
				val profile: UserProfileDto = value as UserProfileDto
				val mutableStateFlow: MutableStateFlow<ProfileUiState> = (captured as ProfileViewModel).state
				// Retries until compareAndSet succeeds, recomputing from the latest state so that
				// concurrent changes to other fields survive.
				while (true) {
					val value3: ProfileUiState = mutableStateFlow.value
					val username: String = profile.username
					val firstName: String = profile.firstName?.trim() ?: ""
					val fullName: String? = profile.fullName
					// Example: fullName " Ann Lee Smith " yields lastName "Smith". A one-word
					// fullName yields an empty lastName, so only firstName supplies the first
					// name.
					val nameParts: List<String>? = fullName?.trim()?.split(" ")
					val lastName: String =
						(if (nameParts != null && nameParts.size > 1) nameParts.last() else null)?.trim() ?: ""
					var displayName: String = listOf(firstName, lastName).filter { !it.isBlank() }.joinToString(" ")
					// Example: with blank names and username "ann", displayName becomes "ann" and
					// handle "@ann"; a placeholder or blank username gives empty strings for both.
					if (displayName.isBlank()) {
						if (!ProfileViewModel.isPlaceholder(username) && !username.isBlank()) {
							displayName = username
						} else {
							displayName = ""
						}
					}
					val handle: String =
						if (!ProfileViewModel.isPlaceholder(username) && !username.isBlank()) "@".plus(username) else ""
					val bio: String = profile.bio ?: ""
					if (mutableStateFlow.compareAndSet(
							value3,
							value3.copy(displayName, handle, bio)
						)
					) break
				}
			}
			9 -> {
				val event2: UiEvent = value as UiEvent
				// Only UiEventAction events start work, each in its own coroutine in the captured
				// scope.
				if (event2 is UiEventAction) {
					(captured as CoroutineScope).launch(
						block = TaskLambda(event2, null, 23) as suspend CoroutineScope.() -> Unit
					)
				}
			}
			10 -> {
				val found: List<Any?> = value as List<Any?>
				val viewModel: AnswererSelectionViewModel = captured as AnswererSelectionViewModel
				val uiState: MutableStateFlow<AnswererSelectionUiState> = viewModel.uiState
				val arrayList: ArrayList<QuestionCandidateDto> = ArrayList()
				for (item in found) {
					val candidate: QuestionCandidateDto = item as QuestionCandidateDto
					// Drops every candidate whose userId is in excludedIds.
					if (!viewModel.excludedIds.contains(candidate.userId)) {
						arrayList.add(candidate)
					}
				}
				// Cancels the running search once at least one usable candidate arrives.
				if (!arrayList.isEmpty()) {
					viewModel.searchJob?.cancel(null)
				}
				var value6: AnswererSelectionUiState
				var candidates: CandidatesState
				do {
					value6 = uiState.value
					// An empty result keeps a CandidatesSearching state, leaving the search job
					// running; any other state becomes noCandidates.
					if (arrayList.isEmpty()) {
						candidates = uiState.value.state
						if (candidates !is CandidatesSearching) {
							candidates = QuestionComposables.noCandidates
						}
					} else {
						candidates = CandidatesFound(arrayList)
					}
				} while (!uiState.compareAndSet(value6, value6.copy(candidates)))
			}
			else -> {
				val preferences: UserPreferencesDto = value as UserPreferencesDto
				val language: String = java.util.Locale.getDefault().getLanguage()
				var suggestedLanguage: String? = null
				// A suggestion is derived from the device locale only while the stored language is
				// "en". Otherwise it stays null, and the copy below then replaces any earlier
				// suggestion with null.
				if (preferences.language == "en") {
					suggestedLanguage = I18n.resolveLanguage(language)
				}
				val settingsState: MutableStateFlow<SettingsUiState> = (captured as SettingsViewModel).state
				while (true) {
					val value7: SettingsUiState = settingsState.value
					if (settingsState.compareAndSet(
							value7,
							value7.copy(
								theme = preferences.theme,
								pushNotificationsEnabled = preferences.pushNotifications,
								answererModeActive = preferences.answererModeActive,
								selectedLanguage = preferences.language,
								suggestedLanguage = suggestedLanguage
							)
						)
					) break
				}
			}
		}
	}

}
