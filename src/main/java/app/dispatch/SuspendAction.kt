package app.dispatch

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.compat.CompatUtils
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
import java.io.IOException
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
            // Trims the cache and rewrites its journal once enough operations have piled up.
            1 -> synchronized(target as b7.d_2) {
                // Nothing runs unless p is set and q is clear. The monitor on target is held for
                // the whole body.
                if (target.p && !target.q) {
                    try {
                        target.T()
                    } catch (e: IOException) {
                        target.r = true
                    }

                    try {
                        // The second step still runs when T failed. It starts at 2000 inclusive,
                        // and a failure sets s and replaces n.
                        if (target.m >= 2000) {
                            target.V()
                        }
                    } catch (e: IOException) {
                        target.s = true
                        target.n = cd.b_2.b(cd.d_2())
                    }
                }
            }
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
            4 -> r1.u_2.a(target as r1.u_2)
            // Apply the user's locale preference to the app context.
            5 -> {
                // If the holder is not yet set, this throws instead of applying the locale.
                val ctx = Dimension.appContext
                    ?: throw IllegalStateException("AppContextHolder is not initialized")
                AppLocale.applyLocale(ctx, target as UserPreferencesDto)
            }
            6 -> {
                val state = target as q0.t_2
                val result = q0.i1_2.a(state.b, state.c)
                // The result is cached in state.f and returned. This is the only kind that does
                // not return Unit.
                state.f = result
                return result
            }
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
            10 -> (target as v0.z8_2).a()
            11 -> (target as SettingsViewModel).refresh(true)
            else -> l6.u_2.e().a(
                x6.f_2.a,
                "Constraints changed for " + (target as u6.o_2)
            )
        }
        return Unit
    }
}
