/*
 * One callable stands in for many suspend blocks, and caseIndex picks which body runs. invoke
 * first builds a fresh instance through create, which fixes the subject, and then runs
 * invokeSuspend on that copy with Unit. Each case casts input and captured to the types it expects
 * and returns either Unit or a value for the caller. Several cases update state through
 * compare-and-set loops, which reread the current value and retry until the update is applied
 * without a concurrent change in between.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.datastore.core.Data
import androidx.datastore.migrations.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.ask.AnswererSelectionViewModel
import app.ask.PaymentViewModel
import app.auth.otp.AuthFlow
import auth.AuthState
import callback.CallbackWrapper
import input.QuestionInputState
import jobs.JobHolder
import launcher.LaunchBlock
import main.MainUiState
import app.workflow.AskQuestionDraft
import app.network.ConversationMessageDto
import app.network.ConversationPaymentDto
import app.network.QuestionCandidateDto
import onboarding.OnboardingDraft
import onboarding.OnboardingPrefs
import onboarding.ProfileSetupUiState
import onboarding.QuestionViewModel
import app.profile.ProfileEditViewModel
import progress.SubCounter
import selection.Selector
import app.net.SortComparator
import app.viewmodel.ViewModelCoroutineBlock

/**
 * Suspend block shared by several call sites. The caseIndex selects which
 * block runs; input is the block's subject and captured its captured value.
 */
class LifecycleSuspendBlock(val caseIndex: Int, var input: Any?, val captured: Any?) : (Any?, Continuation<Any?>) -> Any? {
    /**
     * The remaining cases keep the input that was stored when this instance was built, so the call
     * argument is ignored for them.
     */
    fun create(value: Any?, completion: Continuation<*>): LifecycleSuspendBlock = when (caseIndex) {
        // these blocks take their subject from the call argument
        0, 2, 3, 7, 10, 11, 13, 17 -> LifecycleSuspendBlock(caseIndex, value, captured)
        else -> LifecycleSuspendBlock(caseIndex, input, captured)
    }

    /**
     * Each call runs on a new instance, so a call never writes its argument into a shared object's
     * input.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? = create(value, completion).invokeSuspend(Unit)

    fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            // Any state at or above INITIALIZED means the lifecycle is not destroyed, so the scope
            // registers itself as an observer. Otherwise the coroutine context is cancelled
            // straight away.
            0 -> { val scope = input as CoroutineScope; val owner = captured as LifecycleCoroutineScopeImpl; val lifecycle = owner.lifecycle; if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) { lifecycle.addObserver(owner) } else { scope.coroutineContext.cancel(null) }; Unit }
            // Progress is done divided by total, clamped to the range 0 to 1. For example, 3 of 4
            // gives 0.75 and 5 of 4 gives 1.0. A total of zero or less reports 1.0, which also
            // avoids dividing by zero.
            1 -> { val scope = input as SubCounter; val total = scope.total.value; val progress = if (total > 0) { ((scope.done.value.toFloat()) / (total)).coerceIn(0.0f, 1.0f) } else { 1.0f }; (captured as (Float) -> Unit).invoke(progress); Unit }
            2 -> { val repo = input as Preferences; (captured as (Preferences) -> Unit).invoke(repo); Unit }
            // The block runs with thread interruption tied to the context's job. An
            // InterruptedException is rethrown as a CancellationException that keeps the
            // interruption as its cause.
            3 -> { val context = (input as CoroutineScope).coroutineContext; val block = captured as () -> Any?; try { val threadState = ThreadState(); threadState.setup(context.job); try { block() } finally { threadState.clearInterrupt() } } catch (e: InterruptedException) { throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e) } }
            4 -> { val flow = input as AuthFlow; val callback = captured as (Any?) -> Unit; val wrapper = CallbackWrapper(1, callback); flow.viewModelScope.launch(block = LaunchBlock(flow, wrapper, null, 10)); Unit }
            // If the selector throws, the exception message, or a default text when it has none,
            // is written into the AuthState error field.
            5 -> { try { (input as Selector).invoke(false) } catch (e: Exception) { val flow = captured as AuthFlow; run { while (true) { val current = flow.state.value as AuthState; val message = e.message ?: "Verification failed"; if (flow.state.compareAndSet(current, current.copy(error = message))) break } } }; Unit }
            // finishAffinity runs only when the UI state asks to finish and the context really is
            // an Activity. Any other context is skipped through the null safe call.
            6 -> { if (((captured as MutableState<*>).value as MainUiState).shouldFinish) { val context = input as Context; if (context is Activity) { context } else { null }?.finishAffinity() }; Unit }
            // The result is true only for a Data state whose version is no newer than the captured
            // state's version.
            7 -> { val state = input as androidx.datastore.core.State<*>; state is Data<*> && state.version <= (captured as androidx.datastore.core.State<*>).version }
            8 -> { val start = input as MutableFloatState; start.floatValue = 1.0f; (captured as MutableFloatState).floatValue = 0.0f; Unit }
            9 -> { val flag = captured as MutableState<Boolean>; if (flag.value) { (input as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress) }; Unit }
            // The old job is taken out and handed to the new launch. The loop returns true when
            // this call installs its own job in the empty slot, and false as soon as another job
            // already occupies it.
            10 -> { val scope = input as CoroutineScope; val holder = captured as JobHolder; val job = holder.job.getAndSet(null) as Job?; val ref = holder.job; val started = scope.launch(block = LaunchBlock(job, holder, null, 21)); while (true) { if (ref.compareAndSet(null, started)) { return true }; if (ref.get() != null) { return false } } }
            // When the captured set is MIGRATE_ALL_KEYS, the result is always true. Otherwise it
            // is true if any requested name is missing from the stored keys. For stored {a, b}, a
            // request of {a, c} gives true and {a} gives false.
            11 -> { val repo = input as Preferences; val keys = repo.asMap().keys; val ids = ArrayList<String>(keys.size); for (record in keys) { ids.add(record.name) }; val keysToMigrate = captured as Set<String>; if (keysToMigrate !== MIGRATE_ALL_KEYS) { for (id in keysToMigrate) { if (!ids.contains(id)) { return true } }; false } else { true } }
            // Messages and payments are paired with their ids, merged, and ordered by
            // SortComparator(3). Only the DTOs are returned, without the ids.
            12 -> { val left = input as List<Any?>; val leftPairs = ArrayList<Pair<Any, Any?>>(left.size); for (item in left) { val message = item as ConversationMessageDto; leftPairs.add(Pair(message.id, message)) }; val right = captured as List<Any?>; val rightPairs = ArrayList<Pair<Any, Any?>>(right.size); for (item in right) { val payment = item as ConversationPaymentDto; rightPairs.add(Pair(payment.id, payment)) }; val merged = leftPairs + rightPairs; val sorted = merged.sortedWith(SortComparator(3)); val result = ArrayList<Any?>(sorted.size); for (item in sorted) { result.add(item.second) }; result }
            13 -> { throw NullPointerException() }
            // The state is set to loading first. The name is then saved into the stored draft, or
            // into a new default draft when none exists, and on success the state shows the name
            // and success. Any exception clears loading and records its message, or a default text
            // when there is none.
            14 -> { val state = input as QuestionViewModel; run { while (true) { val current = state.stateFlow.value as ProfileSetupUiState; if (state.stateFlow.compareAndSet(current, current.copy(isLoading = true, error = null))) break } }; try { val name = captured as String; val store = OnboardingPrefs.store; val current = store.read() ?: OnboardingDraft(); store.write(current.copy(fullName = name)); val fullName = captured as String; run { while (true) { val current = state.stateFlow.value as ProfileSetupUiState; if (state.stateFlow.compareAndSet(current, current.copy(fullName = fullName, isLoading = false, isSuccess = true))) break } } } catch (e: Exception) { run { while (true) { val current = state.stateFlow.value as ProfileSetupUiState; val message = e.message ?: "Failed to continue onboarding"; if (state.stateFlow.compareAndSet(current, current.copy(isLoading = false, error = message))) break } } }; Unit }
            15 -> (input as ProfileEditViewModel).compressAvatar(captured as ByteArray)
            16 -> { val vm = input as PaymentViewModel; val questionId = captured as String; vm.viewModelScope.launch(block = ViewModelCoroutineBlock(vm, questionId, null, 8)); Unit }
            // When isFreeForChat is null, the flag defaults to true.
            17 -> { val draft = input as AskQuestionDraft; val flow = captured as MutableStateFlow<Boolean>; val isFree = draft.isFreeForChat; flow.value = isFree ?: true; Unit }
            // The answer is selected with the captured candidate, and the block returns Unit.
            18 -> { (input as AnswererSelectionViewModel).selectAnswer(captured as QuestionCandidateDto); Unit }
            else -> { val other = captured as MutableState<QuestionInputState>; val text = input as MutableState<String>; if (text.value.length == 0 && other.value.questionText.length > 0) { text.value = other.value.questionText }; Unit }
        }
    }
}
