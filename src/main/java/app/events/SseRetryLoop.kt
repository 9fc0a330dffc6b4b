/*
 * Keeps one SSE connection alive with exponential backoff and publishes its connection state to
 * AppEventBus, and also saves profile edits. run shares the retry delay and a reconnecting flag
 * with a kind 0 EventCollector through Ref objects. The collector resets the delay to 2000 ms and
 * clears the flag whenever the stream reports it is open. save applies a snapshot of the edit
 * state to the backend and records the outcome back into that same state.
 */
package app.events

import android.util.Log
import connectivity.NetworkStatus
import app.network.AvatarUploadCall
import app.network.BackendApi
import app.network.SseEventsCollector
import app.profile.ProfileEditViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

object SseRetryLoop {
    suspend fun run(collector: FlowCollector<RawSseEvent>) {
        // Holds the retry delay in milliseconds. It is shared with EventCollector, which resets it
        // when the stream opens.
        val events = Ref.LongRef()
        events.element = 2000L
        val reconnecting = Ref.BooleanRef()
        // Counts failed attempts within this call to run and is never reset here, so Reconnecting
        // keeps increasing across the whole run.
        var value = 0
        while (currentCoroutineContext().isActive) {
            // While offline, the loop suspends until isOnline emits true instead of retrying.
            if (!NetworkStatus.isOnline.value) {
                AppEventBus.connectionState.value = ConnectionState.Offline
                NetworkStatus.isOnline.first { it }
            }
            try {
                // coroutineScope makes collection wait for any children launched while collecting
                // before the normal-end pause.
                coroutineScope {
                    SseEventsCollector.events().collect(EventCollector(events, reconnecting, collector, 0))
                }
                // The stream ended normally: pause briefly before reconnecting.
                delay(2000L)
            } catch (e: CancellationException) {
                // Rethrows only when this coroutine itself was cancelled. A cancellation raised
                // from inside the stream counts as a drop and reconnects immediately, with no
                // delay.
                if (!currentCoroutineContext().isActive) throw e
                reconnecting.element = true
                AppEventBus.connectionState.value = ConnectionState.Offline
            } catch (e: Exception) {
                reconnecting.element = true
                val message = e.message
                // A timeout is logged at info level without a stack trace. The logged seconds use
                // integer division, so 2000 ms prints as 2.
                if (message != null && message.contains("timeout", ignoreCase = true)) {
                    Log.i("ApplicationEventBus", "SSE connect timeout, retry in ${events.element / 1000}s")
                } else {
                    Log.w("ApplicationEventBus", "SSE stream failed, retry in ${events.element / 1000}s", e)
                }
                value++
                AppEventBus.connectionState.value = ConnectionState.Reconnecting(value)
                delay(events.element)
                // Doubles the delay after each wait, capped at 30000 ms: 2000, 4000, 8000, 16000,
                // then 30000 instead of 32000.
                events.element = minOf(events.element * 2, 30_000L)
            }
        }
    }

    suspend fun save(store: ProfileEditViewModel, onSaved: () -> Unit) {
        val state = store._uiState
        // The snapshot is taken before isSaving is set, and only these values are sent, so edits
        // made during the save are not included.
        val previous = state.value
        state.update { it.copy(isSaving = true, saveError = null) }
        // The avatar is uploaded and set before the profile fields, so if any step throws, the
        // later steps are skipped.
        val result = runCatching {
            val avatar = previous.pendingAvatarBytes
            if (avatar != null) {
                val avatarUrl = BackendApi.uploadAvatar(AvatarUploadCall(avatar, previous.pendingAvatarMimeType))
                BackendApi.updateAvatar(avatarUrl)
            }
            // Trims the name and bio and sends blank values as null. Only the keys of selectedTags
            // are sent.
            BackendApi.updateProfile(
                previous.fullName.trim().ifBlank { null },
                previous.bio.trim().ifBlank { null },
                previous.selectedTags.keys.toList(),
            )
        }
        // On success, clears the pending avatar and the edited flag before notifying the caller.
        if (result.isSuccess) {
            state.update { it.copy(isSaving = false, pendingAvatarBytes = null, hasUserEdited = false) }
            onSaved()
        }
        // On failure, stores the exception message, or "Save failed" when the message is null.
        val error = result.exceptionOrNull()
        if (error != null) {
            state.update { it.copy(isSaving = false, saveError = error.message ?: "Save failed") }
        }
    }
}
