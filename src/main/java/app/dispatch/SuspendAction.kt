@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.dispatch

import android.content.Context
import android.util.Log
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import app.compat.CompatUtils
import coil.disk.DiskLruCache
import ui.Dimension
import app.config.AppLocale
import app.location.LocationPusher
import app.location.PushSchedulerLoop
import app.network.UserPreferencesDto
import app.polling.Poller
import app.profile.ProfileEditViewModel
import app.settings.screens.SettingsViewModel
import app.workflow.AskQuestionDraft
import app.workflow.QuestionState
import com.razorpay.Checkout
import kotlinx.coroutines.launch
import org.telnelia.get_info.MainActivity

/**
 * One-shot suspend actions; [kind] selects the action applied to [target].
 */
class SuspendAction(
    private val target: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> (target as FilterViewModel?)?.setRefreshing(false)
            // Trims coil's disk cache. The library's own cleanup (its private trimToSize and journal
            // rewrite) can't be reached from here; flush is its public member that trims.
            1 -> (target as DiskLruCache).flush()
            // Preload the Razorpay Checkout SDK.
            2 -> Checkout.preload((target as MainActivity).applicationContext)
            // Start the location-push scheduler once and, when enabled, the foreground service.
            3 -> {
                // compareAndSet allows only the first caller to launch the loop. Later calls log
                // and skip the launch.
                if (!LocationPusher.started.compareAndSet(false, true)) {
                    Log.d(
                        "AppTaskQueue:LocationPush",
                        "scheduler already started; ignoring duplicate start request"
                    )
                } else {
                    val loop = PushSchedulerLoop(2)
                    LocationPusher.scope.launch(block = BackgroundTask(loop, 2))
                }
                // This check sits outside the guard, so the service start is attempted on every
                // call while enabled, even when the scheduler was already running.
                if (LocationPusher.isEnabled()) {
                    CompatUtils.startLocationService(target as Context)
                }
            }
            4 -> (target as FocusRequester).requestFocus()
            // Apply the user's locale preference to the app context.
            5 -> {
                // If the holder is not yet set, this throws instead of applying the locale.
                val ctx = Dimension.appContext
                    ?: throw IllegalStateException("AppContextHolder is not initialized")
                AppLocale.savePreferences(ctx, target as UserPreferencesDto)
            }
            // 6 was a foundation text-selection suspend lambda merged into this class; the library
            // runs its own, and no caller passes it.
            6 -> Unit
            7 -> (target as ProfileEditViewModel).loadProfile()
            // Publish the draft and clear the in-flight fields.
            8 -> {
                // The value is read first so the draft is published before the in-flight fields
                // are cleared.
                val pending = (target as MutableState<AskQuestionDraft>).value
                QuestionState.draftState.value = pending
                QuestionState.pendingQuestion = null
                QuestionState.selectedAnswerer = null
                QuestionState.items = emptyList()
                QuestionState.moneyCurrency = null
                QuestionState.draftText = null
            }
            9 -> (target as Poller).poll()
            10 -> (target as SheetState).hide()
            11 -> (target as SettingsViewModel).refresh(true)
            else -> Logger.get().debug(
                Logger.tagWithPrefix("ConstraintTrkngWrkr"),
                "Constraints changed for " + (target as WorkSpec)
            )
        }
        return Unit
    }
}
