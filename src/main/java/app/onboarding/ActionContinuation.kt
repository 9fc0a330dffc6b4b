/*
 * Bundles several unrelated suspend bodies into one class. A constructor stores up to five values
 * in positional slots plus a case number, and invoke dispatches on that number to a private method
 * that casts the slots back to their types. Each constructor and its method must agree on which
 * slot holds which value, because a mismatch fails at runtime with ClassCastException. Most
 * UI-facing bodies turn failures into state or snackbar messages instead of rethrowing, while
 * loadProfile and runDelegate let exceptions escape.
 */
@file:Suppress("UNCHECKED_CAST")

package app.onboarding

import android.util.Log
import android.view.View
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.datastore.core.DataMigration
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.room.InvalidationTracker
import androidx.work.ListenableWorker
import androidx.work.impl.WorkDatabase_Impl
import app.network.BackendApi
import api.CooldownException
import api.Question
import api.RespondPayload
import api.RespondResult
import api.ResponseAction
import api.SubmissionBlockedException
import api.SubmitAnswerResult
import api.SupportTicketType
import api.TicketResponse
import api.WaitlistResponse
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.profile.ProfileViewModel
import question.QuestionUiState
import question.QuestionViewModel
import requests.RequestViewModel
import requests.ResponseAccepted
import requests.ResponseDeclined
import requests.ResponseFailed

/**
 * Runs one of several coroutine bodies, chosen by [caseId]; the constructor used decides
 * which values the body reads.
 */
class ActionContinuation(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val caseId: Int,
) {
    // Only the question loader keeps a sixth value: the id of the question to load.
    private var extraArg: Any? = null

    /**
     * Question loader (case 10): the question state goes in the first slot, loading in the third,
     * the inline error in the fourth and the load error in the fifth; the second slot stays null.
     */
    constructor(
        questionId: String,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        question: MutableState<Question?>,
        loadError: MutableState<String?>,
    ) : this(question, null, loading, error, loadError, 10) {
        // Set after the primary constructor runs and read only by loadQuestion.
        extraArg = questionId
    }

    /**
     * Migration runner (case 2): runMigrations appends to the cleanUps list, so the caller owns
     * that list and decides when to run the queued clean-ups.
     */
    constructor(
        migrations: List<DataMigration<Any?>>,
        cleanUps: ArrayList<suspend () -> Unit>,
    ) : this(null, null, null, migrations, cleanUps, 2)

    /**
     * Case 11 has no branch of its own in invoke, so it reaches runDelegate through the else
     * branch.
     */
    constructor(
        worker: ListenableWorker,
        constraintsTracker: n7.m_2,
        workSpec: u6.o_2,
    ) : this(null, null, worker, constraintsTracker, workSpec, 11)

    /**
     * Relay (case 4): the channel sits in the fourth slot and the animatable in the fifth. Both
     * states are passed to every child that relayLatest launches.
     */
    constructor(
        updates: Channel<Any?>,
        animatable: r.c_2,
        valueState: MutableState<*>,
        statusState: MutableState<*>,
    ) : this(null, valueState, statusState, updates, animatable, 4)

    /**
     * Mutation runner (case 5): the mutex sits in the fourth slot and the block to run in the
     * fifth.
     */
    constructor(
        mutatorMutex: r.o0_2,
        block: suspend () -> Any?,
    ) : this(null, null, null, mutatorMutex, block, 5)

    /**
     * Profile loader (case 6) needs only the view model, kept in the fifth slot.
     */
    constructor(viewModel: ProfileViewModel) : this(null, null, null, null, viewModel, 6)

    /**
     * Report sender (case 9): the flagged content goes in the first slot, and the snackbar is kept
     * last.
     */
    constructor(
        snackbar: SnackbarHostState,
        content: String,
        dialogVisible: MutableState<Boolean>,
        reportVisible: MutableState<Boolean>,
        pendingReport: MutableState<String?>,
    ) : this(content, dialogVisible, reportVisible, pendingReport, snackbar, 9)

    /**
     * Waitlist sign-up (case 0): the first slot is unused.
     */
    constructor(
        phone: MutableState<String>,
        snackbar: SnackbarHostState,
        status: MutableState<WaitlistStatus?>,
        error: MutableState<String?>,
    ) : this(null, phone, status, error, snackbar, 0)

    /**
     * The meaning of input depends on the case. It is a CoroutineScope for cases 1, 4, 5, 6 and
     * the default, the current data for case 2, and ignored elsewhere. Any caseId outside 0–10
     * runs runDelegate.
     */
    suspend operator fun invoke(input: Any?): Any? = when (caseId) {
        0 -> joinWaitlist()
        1 -> runRecomposer(input as CoroutineScope)
        2 -> runMigrations(input)
        3 -> respond()
        4 -> relayLatest(input as CoroutineScope)
        5 -> mutate(input as CoroutineScope)
        6 -> loadProfile(input as CoroutineScope)
        7 -> observeTables()
        8 -> submitAnswer()
        9 -> reportFlaggedContent()
        10 -> loadQuestion()
        else -> runDelegate(input as CoroutineScope)
    }

    /**
     * Maps the backend's status string onto the status and error states. Every path returns Unit,
     * so failures never propagate to the caller.
     */
    private suspend fun joinWaitlist(): Any? {
        val error = fourthArg as MutableState<String?>
        val status = thirdArg as MutableState<WaitlistStatus?>
        val phone = secondArg as MutableState<String>
        val result = runCatching {
            // The stored phone number is sent with a fixed prefix added in front, so the state
            // holds only the digits the user typed.
            val number = "+91" + phone.value
            BackendApi.call { BackendApi.joinWaitlist(number) } as WaitlistResponse
        }
        val snackbar = fifthArg as SnackbarHostState
        // The phone field is cleared only for "already_on_waitlist" and "ok", so the typed number
        // stays in place after a rejection and the user can correct it.
        result.onSuccess { response ->
            when (response.status) {
                "already_on_waitlist" -> {
                    status.value = WaitlistStatus.Already
                    phone.value = ""
                }
                "full" -> status.value = WaitlistStatus.Full
                "ok" -> {
                    status.value = WaitlistStatus.Success
                    phone.value = ""
                    // showSnackbar suspends until the snackbar is dismissed, so this call does not
                    // return before then.
                    snackbar.showSnackbar("You're on the list!")
                }
                "invalid_phone" -> {
                    error.value = "Enter a valid 10-digit mobile number"
                    status.value = WaitlistStatus.Error
                }
                else -> {
                    error.value = "Something went wrong. Please try again."
                    status.value = WaitlistStatus.Error
                }
            }
        }
        // Any exception here, including a failed cast of the response, gets the same generic
        // message as an unknown status string.
        if (result.exceptionOrNull() != null) {
            error.value = "Something went wrong. Please try again."
            status.value = WaitlistStatus.Error
        }
        return Unit
    }

    /**
     * Keeps a child job feeding animation-scale values while the recomposer runs. Whatever way the
     * recomposer ends, it then cancels that job and unregisters the lifecycle observer.
     */
    private suspend fun runRecomposer(scope: CoroutineScope): Any? {
        val observer = fourthArg as LifecycleObserver
        val lifecycleOwner = thirdArg as LifecycleOwner
        var durationScaleJob: Job? = null
        try {
            // The reference's element may be null, and then no scale tracking is started.
            val durationScale = (firstArg as Ref.ObjectRef<n2.c2_2?>).element
            durationScaleJob = if (durationScale != null) {
                val scaleFlow = n2.b3_2.a((fifthArg as View).context.applicationContext)
                // The flow's current value is applied before collection starts, so the first value
                // is in place before any emission arrives.
                durationScale.a.h(scaleFlow.value)
                scope.launch { scaleFlow.collect { durationScale.a.h(it) } }
            } else {
                null
            }
            (secondArg as Recomposer).runRecomposeAndApplyChanges()
        } finally {
            durationScaleJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        return Unit
    }

    /**
     * Threads the data through the migrations in order, so each one sees the output of the earlier
     * ones. With migrations A and B where only A applies, the result is A.migrate(data) and one
     * clean-up is queued.
     */
    private suspend fun runMigrations(data: Any?): Any? {
        var currentData = data
        val cleanUps = fifthArg as ArrayList<suspend () -> Unit>
        for (migration in fourthArg as List<DataMigration<Any?>>) {
            if (migration.shouldMigrate(currentData)) {
                // The clean-up is queued before migrate runs, so a migration that throws still has
                // its clean-up recorded.
                cleanUps.add { migration.cleanUp() }
                currentData = migration.migrate(currentData)
            }
        }
        return currentData
    }

    /**
     * Sends the response and records the outcome in the view model's state; exceptions are caught
     * and never rethrown.
     */
    private suspend fun respond(): Any? {
        val action = fourthArg as ResponseAction
        val state = (fifthArg as RequestViewModel).state
        val requestId = firstArg as String
        val note = secondArg as String
        val payload = thirdArg as RespondPayload
        val result = runCatching {
            BackendApi.respond(requestId, note, payload, action) as RespondResult
        }
        // A decline always yields ResponseDeclined whatever the server returned, while other
        // actions carry the result. pendingAction is cleared only on success.
        result.onSuccess { response ->
            state.update {
                it.copy(
                    responseStatus = if (action == ResponseAction.Decline) ResponseDeclined else ResponseAccepted(response),
                    pendingAction = null,
                )
            }
        }
        result.exceptionOrNull()?.let { error ->
            state.update { it.copy(responseStatus = ResponseFailed(error.message ?: "Respond failed")) }
        }
        return Unit
    }

    /**
     * Ends when the channel is closed. Each pass consumes at most two items and launches one child
     * with the later one: with a, b and c queued, the first child gets b and the next pass handles
     * c.
     */
    private suspend fun relayLatest(scope: CoroutineScope): Any? {
        val updates = fourthArg as ReceiveChannel<Any?>
        for (item in updates) {
            // Skip straight to the newest value if more have queued up meanwhile.
            val latest = updates.tryReceive().getOrNull() ?: item
            // Launched children are neither awaited nor cancelled here, so several can run at once
            // within the scope.
            scope.launch(
                block = androidx.lifecycle.m0_2(
                    latest,
                    fifthArg as r.c_2,
                    secondArg as MutableState<*>,
                    thirdArg as MutableState<*>,
                    null,
                    12,
                ) as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    /**
     * Installs a new mutator tied to the caller's Job in the shared slot, cancels the previous
     * holder, then runs the block under the mutex. The slot is released afterwards only if it
     * still holds this mutator.
     */
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val mutatorMutex = fourthArg as r.o0_2
        // The !! requires the scope's context to contain a Job.
        val mutator = r.n0_2(scope.coroutineContext[Job]!!)
        val current = mutatorMutex.a
        while (true) {
            val previous = current.get()
            if (previous != null && r.l0_2.Default < r.l0_2.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // The compare-and-set retries until this mutator replaces exactly the value it read,
            // so a racing installer forces another pass.
            if (current.compareAndSet(previous, mutator)) {
                if (previous != null) {
                    // The previous holder is told to cancel before this mutator waits for the
                    // lock, which lets the older block give up the lock.
                    previous.a.cancel(r.m0_2("Mutation interrupted"))
                }
                break
            }
        }
        val block = fifthArg as suspend () -> Any?
        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // The slot is cleared only if it still holds this mutator, so a newer mutator that
                // took over is left in place.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        }
    }

    /**
     * Starts three requests at once on the IO dispatcher. Each result is wrapped in runCatching,
     * so one failure neither cancels the others nor the scope.
     */
    private suspend fun loadProfile(scope: CoroutineScope): Any? {
        val state = (fifthArg as ProfileViewModel).state
        val profileCall = scope.async(Dispatchers.IO) { runCatching { BackendApi.getMyProfile() } }
        val statsCall = scope.async(Dispatchers.IO) { runCatching { BackendApi.getMyStats() } }
        val subscriptionCall = scope.async(Dispatchers.IO) { runCatching { BackendApi.getMySubscription() } }
        val profile = profileCall.await()
        val stats = statsCall.await()
        val subscription = subscriptionCall.await()
        profile.onSuccess { p ->
            val named = p.fullName?.trim().orEmpty()
            // With a blank fullName and a real username such as "user1", the name becomes "user1"
            // and the handle "@user1". A placeholder or blank username yields empty strings for
            // both.
            val shown = !ProfileViewModel.isPlaceholder(p.username) && p.username.isNotBlank()
            state.update { it.copy(name = named.ifBlank { if (shown) p.username else "" }, handle = if (shown) "@" + p.username else "", bio = p.bio.orEmpty(), phone = p.phone.orEmpty()) }
        }
        profile.exceptionOrNull()?.let { Log.w("ProfileViewModel", "getMyProfile failed", it) }
        stats.onSuccess { counts ->
            state.update {
                it.copy(
                    questions = counts.totalQuestions,
                    answers = counts.totalAnswers,
                    reputation = counts.reputation,
                )
            }
        }
        stats.exceptionOrNull()?.let { Log.w("ProfileViewModel", "getMyStats failed", it) }
        subscription.onSuccess { plan -> state.update { it.copy(subscriptionStatus = plan) } }
        subscription.exceptionOrNull()?.let { Log.w("ProfileViewModel", "getMySubscription failed", it) }
        // A failed subscription request is only logged. A failed profile or stats request throws
        // after the successful parts have already updated the state, so the state can hold partial
        // data.
        if (profile.isFailure || stats.isFailure) {
            throw Exception("Some profile data could not be loaded")
        }
        return Unit
    }

    /**
     * Runs the Callable once per signal received on the third-slot channel and sends each result
     * onward; the signal's value itself is ignored.
     */
    private suspend fun observeTables(): Any? {
        val observer = secondArg as InvalidationTracker.Observer
        val tracker = (firstArg as WorkDatabase_Impl).invalidationTracker
        // Registered before the loop and removed in finally, so the observer never outlives this
        // body, even on cancellation.
        tracker.addObserver(observer)
        try {
            val results = fifthArg as SendChannel<Any?>
            for (signal in thirdArg as ReceiveChannel<*>) {
                val result = (fourthArg as Callable<*>).call()
                // send suspends while the receiver is slow, which in turn delays reading further
                // signals.
                results.send(result)
            }
        } finally {
            tracker.removeObserver(observer)
        }
        return Unit
    }

    /**
     * Marks the answer as submitting, sends it, then clears the flag on every outcome. On failure
     * the exception type decides which error fields are set.
     */
    private suspend fun submitAnswer(): Any? {
        val state = (firstArg as QuestionViewModel).uiState
        state.update { it.copy(isSubmitting = true, errorMessage = null) }
        val questionId = secondArg as String
        val answer = thirdArg as QuestionUiState
        val attachments = fourthArg as ArrayList<*>
        val result = runCatching {
            val text = answer.draftText
            // Copies the selected options into a list at the moment of sending.
            val options = answer.selectedOptions.toList()
            BackendApi.call { BackendApi.submitAnswer(questionId, text, options, attachments) } as SubmitAnswerResult
        }
        val onSubmitted = fifthArg as () -> Unit
        result.onSuccess {
            state.update { it.copy(isSubmitting = false) }
            // Runs only after the state update, so the callback sees isSubmitting already false.
            onSubmitted()
        }
        result.exceptionOrNull()?.let { error ->
            state.update {
                // A blocked submission sets isBlocked without a message. A cooldown stores its
                // duration and leaves errorMessage as cleared at the start. Any other error shows
                // its message or a fallback.
                when (error) {
                    is SubmissionBlockedException ->
                        it.copy(isSubmitting = false, errorMessage = null, isBlocked = true)
                    is CooldownException ->
                        it.copy(isSubmitting = false, cooldownMillis = error.cooldownMillis, isBlocked = false)
                    else ->
                        it.copy(
                            isSubmitting = false,
                            errorMessage = error.message ?: "Failed to submit answer",
                            isBlocked = false,
                        )
                }
            }
        }
        return Unit
    }

    /**
     * Files a support ticket that carries the flagged text both in its description and in its
     * metadata.
     */
    private suspend fun reportFlaggedContent(): Any? {
        val content = firstArg as String
        // The dialogs close and the confirmation snackbar shows only when the submission succeeded.
        val result = runCatching {
            val description =
                "User believes their content was incorrectly flagged as hate speech.\n\nFlagged content:\n" + content
            val metadata = mapOf("flagged_content" to content, "screen" to "ask_question")
            BackendApi.submitTicket(
                SupportTicketType.ReportContent,
                "Content flagged incorrectly",
                description,
                metadata = metadata,
            ) as TicketResponse
        }
        // On failure the dialogs stay open and the pending report is kept, so the user can retry.
        if (result.isFailure) {
            (fifthArg as SnackbarHostState).showSnackbar("Failed to submit ticket. Please try again.")
            return Unit
        }
        (secondArg as MutableState<Boolean>).value = false
        (thirdArg as MutableState<Boolean>).value = false
        (fourthArg as MutableState<String?>).value = null
        (fifthArg as SnackbarHostState).showSnackbar("Ticket submitted \u2014 our team will review")
        return Unit
    }

    /**
     * Loads one question by the id kept in extraArg. A failure leaves the previous question in
     * place and writes the message to the fifth-slot state, not to the error state that was
     * cleared first.
     */
    private suspend fun loadQuestion(): Any? {
        val loading = thirdArg as MutableState<Boolean>
        loading.value = true
        (fourthArg as MutableState<String?>).value = null
        try {
            val question = firstArg as MutableState<Question?>
            question.value = BackendApi.getQuestion(extraArg as String) as Question
        } catch (e: Exception) {
            val loadError = fifthArg as MutableState<String?>
            loadError.value = e.message ?: "Failed to load question"
        } finally {
            // Runs on success, on a caught exception and on cancellation, so the loading flag
            // never stays true.
            loading.value = false
        }
        return Unit
    }

    /**
     * Runs the worker's own work while a child job watches constraints and records a stop reason.
     * A cancellation with a recorded reason becomes a different exception that carries that
     * reason.
     */
    private suspend fun runDelegate(scope: CoroutineScope): Any? {
        val worker = thirdArg as ListenableWorker
        // -256 means no stop reason has been recorded yet.
        val stopReason = AtomicInteger(-256)
        // startWork runs first because the watcher needs the future it returns.
        val future = worker.startWork()
        val constraintJob = scope.launch(
            block = androidx.lifecycle.m0_2(
                fourthArg as n7.m_2,
                fifthArg as u6.o_2,
                stopReason,
                future,
                null,
                23,
            ) as suspend CoroutineScope.() -> Unit,
        )
        try {
            return z9.b_2.k(future) as ListenableWorker.Result
        } catch (cancellation: CancellationException) {
            l6.u_2.e().b(x6.f_2.a, "Delegated worker " + worker.javaClass + " was cancelled", cancellation)
            // True once the watcher has stored anything other than the initial value.
            val constraintFailed = stopReason.get() != -256
            // Both conditions must hold; a cancellation without a recorded reason is rethrown
            // unchanged.
            if (future.isCancelled && constraintFailed) {
                throw x6.a_2(stopReason.get())
            }
            throw cancellation
        } catch (throwable: Throwable) {
            l6.u_2.e().b(
                x6.f_2.a,
                "Delegated worker " + worker.javaClass + " threw exception in startWork.",
                throwable,
            )
            throw throwable
        } finally {
            // Cancels the watcher on every exit, whether a result, a cancellation or another
            // error.
            constraintJob.cancel()
        }
    }
}
