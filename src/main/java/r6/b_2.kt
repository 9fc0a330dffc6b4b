/*
 * Packs about thirty unrelated suspend bodies into one two-argument suspend lambda class, choosing
 * the body by the integer switch fixed at construction. A caller invokes it with a value and a
 * continuation. invoke() then calls create(), which builds a fresh copy holding the same switch
 * and captured objects, and drives its invokeSuspend(). invokeSuspend() runs a two-state machine:
 * on the first call it starts runSelected(), and when that body resumes, the same instance returns
 * its result. For some switches, the value passed to create() becomes the receiver stored in c;
 * the other switches use only the two objects captured by the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package r6

import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import api.Answer
import app.network.BackendApi
import api.ApiPath
import api.FetchAnswerCall
import collectors.PositionCollector
import events.AnswerEvent
import events.AppEvent
import events.QuestionDispatchEmptyTierEvent
import flows.EventCollector
import flows.TagsRequest
import hub.EventHub
import hub.PositionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import loaders.ProfileLoad
import app.profile.ProfileViewModel
import questions.AnswerCandidateQueue
import questions.EmptyTier
import questions.QuestionDispatchViewModel
import questions.QuestionListViewModel
import questions.QuestionScreenState
import questions.QuestionsEmpty
import questions.QuestionsError
import questions.QuestionsLoaded
import questions.QuestionsLoading
import session.SessionStore
import tags.TagsViewModel

class b_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * State label of the machine in invokeSuspend: 0 before the body starts, 1 once it has been
     * started and the next resumption carries its result.
     */
    @JvmField var b: Int = 0
    /**
     * Switch id that selects the body in create() and runSelected(); it never changes after
     * construction.
     */
    @JvmField val a: Int
    /**
     * Either the first captured object or, for switches that take a receiver, the value handed to
     * create(); it is var so create() can set it after construction.
     */
    @JvmField var c: Any? = null
    /**
     * Second captured object, cast per switch to the type that body expects.
     */
    @JvmField val d: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, switchId: Int) : super(2, completion) {
        // Used when both captured objects are known up front.
        a = switchId
        c = first
        d = second
    }

    /**
     * Used for receiver-taking switches, where c is filled in later by create() with the
     * invocation value.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, switchId: Int) : super(2, completion) {
        a = switchId
        d = second
    }

    constructor(owner: v0.n7_2?, block: v.k_2?, completion: Continuation<Any?>?) : super(2, completion) {
        // This constructor always selects body 21.
        a = 21
        c = owner
        d = block
    }

    /**
     * Each invocation gets a new instance, so label b starts at 0 and the shared template is never
     * advanced. For example, switch 9 copies d (the TagsViewModel) and stores the invocation value
     * in c.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (a) {
            0 -> b_2(d as c_2?, continuation, 0).also { it.c = value }
            1 -> b_2(c as EventHub?, d as j5.y_2?, continuation, 1)
            2 -> b_2(c as a0.e0_2?, d as PositionStore?, continuation, 2)
            3 -> b_2(c as s5.a_2?, d as Uri?, continuation, 3)
            4 -> b_2(c as w.l_2?, d as w.h_2?, continuation, 4)
            5 -> b_2(c as w.l_2?, d as w.i?, continuation, 5)
            6 -> b_2(c as t2.c_2?, d as Runnable?, continuation, 6)
            7 -> b_2(c as Function1<*, *>?, d as y0.t0?, continuation, 7)
            8 -> b_2(c as Function0<*>?, d as y0.a1_2?, continuation, 8)
            9 -> b_2(d as TagsViewModel?, continuation, 9).also { it.c = value }
            10 -> b_2(d as u0.a_2?, continuation, 10).also { it.c = value }
            11 -> b_2(c as a0.y_2?, d as AnimationSpec<*>?, continuation, 11)
            12 -> b_2(d as ProfileViewModel?, continuation, 12).also { it.c = value }
            13 -> b_2(d as mc.r_2?, continuation, 13).also { it.c = value }
            14 -> b_2(d as u5.a_2?, continuation, 14).also { it.c = value }
            15 -> b_2(c as v.l2_2?, d as Function2<*, *, *>?, continuation, 15)
            16 -> b_2(c as v.v_2?, d as v.e2_2?, continuation, 16)
            17 -> b_2(c as Job?, d as v.p1_2?, continuation, 17)
            18 -> b_2(c as v0.s2_2?, d as v0.p2?, continuation, 18)
            19 -> b_2(c as v0.s2_2?, d as w.j_2?, continuation, 19)
            20 -> b_2(c as w.l_2?, d as k1.o_2?, continuation, 20)
            21 -> b_2(c as v0.n7_2?, d as v.k_2?, continuation)
            22 -> b_2(c as v0.r7_2?, d as n2.f_2?, continuation, 22)
            23 -> b_2(d as AppEvent?, continuation, 23).also { it.c = value }
            24 -> b_2(d as QuestionDispatchViewModel?, continuation, 24).also { it.c = value }
            25 -> b_2(d as r1.u_2?, continuation, 25).also { it.c = value }
            26 -> b_2(d as QuestionListViewModel?, continuation, 26).also { it.c = value }
            27 -> b_2(c as SnackbarHostState?, d as y0.t0?, continuation, 27)
            28 -> b_2(c as r1.y_2?, d as v0.z8_2?, continuation, 28)
            else -> b_2(c as y6.i?, d as i7.i?, continuation, 29)
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Starts the fresh copy with a dummy success, because the first step has no prior
        // suspension result to read.
        return (create(value, completion as Continuation<*>) as b_2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (b) {
            0 -> {
                // Rethrows if the lambda was started with a failure, before any body code runs.
                result.getOrThrow()
                // The label is set before starting the body, so the resumption that delivers the
                // body's result lands in branch 1.
                b = 1
                // The selected body resumes this lambda with its value once it completes.
                return (suspend { runSelected() }).startCoroutineUninterceptedOrReturn(this)
            }
            // Second entry: the body finished, so its value or exception becomes this lambda's
            // result.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    // Runs the suspend body selected by [a].
    private suspend fun runSelected(): Any? {
        return when (a) {
            0 -> {
                // The receiver is the producer scope of a callback flow; listener a_2 forwards
                // tracker state into it.
                val scope = c as ProducerScope<Any?>
                val controller = d as c_2
                val listener = a_2(controller, scope)
                val tracker = controller.a
                // Adding the listener, starting the tracker for the first listener and sending the
                // current state all happen under lock tracker.c. This keeps a concurrent add from
                // seeing a half-initialised state.
                synchronized(tracker.c) {
                    // A listener already in the set is not added again and gets no initial state.
                    if (tracker.d.add(listener)) {
                        // Only the first listener triggers computing state e from a(), logging it
                        // and calling c(); later listeners reuse the stored e.
                        if (tracker.d.size == 1) {
                            tracker.e = tracker.a()
                            l6.u_2.e().a(s6.f_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                            tracker.c()
                        }
                        // Every newly added listener immediately gets the current state, so
                        // collectors do not wait for the next change.
                        listener.a(tracker.e)
                    }
                }
                // Suspends until the flow's channel closes, then runs the callback built from the
                // controller and this listener.
                scope.awaitClose(g2.d_2(12, d as c_2, listener) as () -> Unit)
                Unit
            }

            1 -> {
                // With no hub or no events flow, the body ends at once without collecting.
                val source = c as EventHub? ?: return Unit
                val flow = source.events ?: return Unit
                flow.a.collect(EventCollector(d as j5.y_2, 2))
            }

            2 -> {
                val owner = c as a0.e0_2
                // Collects the flow built from the owner and forwards each value to the
                // PositionStore collector until the collecting coroutine is cancelled.
                y0.q_2.H(a0.d_2(owner, 1)).collect(PositionCollector(d as PositionStore, 7))
                Unit
            }

            3 -> {
                (c as s5.a_2).a.F(d as Uri)
                Unit
            }

            4 -> {
                (c as w.l_2).b(d as w.h_2)
                Unit
            }

            5 -> {
                (c as w.l_2).b(d as w.i)
                Unit
            }

            6 -> {
                val sheet = c as t2.c_2
                val anim = sheet.f
                // Passes the negation of the animation's b value to its b() method, before the
                // visibility flag is cleared and the callback runs.
                anim.b(0.0f - anim.b)
                sheet.c.a.value = false
                (d as Runnable).run()
                Unit
            }

            7 -> {
                val flag = d as y0.t0
                // The finally block clears the flag even when the suspend block throws or is
                // cancelled.
                try {
                    (c as suspend () -> Any?).invoke()
                } finally {
                    flag.value = false
                }
                Unit
            }

            8 -> {
                // Countdown: while g() is above zero it waits one second, then lowers the value by
                // one. A start of 3 gives three one-second waits before c runs; a start of 0 or
                // less runs c at once.
                val remaining = d as y0.a1_2
                while (remaining.g() > 0L) {
                    delay(1000L)
                    remaining.h(remaining.g() + -1L)
                }
                (c as () -> Any?).invoke()
                Unit
            }

            9 -> {
                // Sets loading first, then replaces the state once with either the tag list or an
                // error message, clearing loading in both cases.
                val state = (d as TagsViewModel).state
                state.update { it.copy(isLoading = true) }
                runCatching { BackendApi.request(TagsRequest(1, null, 4)) as List<*> }
                    .onSuccess { list -> state.update { it.copy(isLoading = false, tags = list, error = null) } }
                    .onFailure { e ->
                        state.update { it.copy(isLoading = false, error = e.message ?: "Failed to load tags.") }
                    }
                Unit
            }

            10 -> {
                val owner = d as u0.a_2
                // Collects the owner's flow with a collector that also gets the receiving scope,
                // so it can launch work there.
                owner.s.a().collect(nc.a0_2(4, owner, c as CoroutineScope))
                Unit
            }

            11 -> {
                val animatable = (c as a0.y_2).c as Animatable<Float, *>
                // Suspends until the animatable reaches 0 using the captured spec; cancellation
                // interrupts the animation.
                animatable.animateTo(0.0f, d as AnimationSpec<Float>)
                Unit
            }

            12 -> {
                val viewModel = d as ProfileViewModel
                val state = viewModel.state
                // The previous error is cleared together with setting loading, so a retry does not
                // show a stale message.
                state.update { it.copy(isLoading = true, error = null) }
                // coroutineScope makes the load wait for every child coroutine ProfileLoad starts
                // before success is reported.
                runCatching { coroutineScope(ProfileLoad(viewModel, null) as suspend CoroutineScope.() -> Unit) }
                    .onSuccess { state.update { it.copy(isLoading = false, error = null) } }
                    .onFailure { e ->
                        if (e is CancellationException) throw e
                        // Cancellation was rethrown above, so only real failures reach the error
                        // state; the fallback text is used when the exception has no message.
                        state.update { it.copy(isLoading = false, error = e.message ?: "Failed to load profile") }
                    }
                Unit
            }

            13 -> {
                // A helper job runs beside the receive and is cancelled in finally whether receive
                // returns, throws or is cancelled. The body returns the received element.
                val job = (c as CoroutineScope).launch(block = df.d_2(2, null, 11) as suspend CoroutineScope.() -> Unit)
                try {
                    (d as mc.r_2).receive() as v.h1_2
                } finally {
                    job.cancel()
                }
            }

            14 -> {
                val scope = c as CoroutineScope
                val handler = d as u5.a_2
                try {
                    // Loops until the scope is cancelled; each received event is handled together
                    // with two values computed by Y from the handler's e object.
                    while (scope.coroutineContext.isActive) {
                        val event = (handler.f as mc.n_2).receive() as v.h1_2
                        val firstPx = (handler.e as j3.c_2).Y(v.g1_2.a)
                        val secondPx = (handler.e as j3.c_2).Y(v.g1_2.b)
                        u5.a_2.a(handler, handler.b as v.l2_2, event, firstPx, secondPx)
                    }
                } finally {
                    // Clears handler.g on any exit, including cancellation while blocked in
                    // receive.
                    handler.g = null
                }
                Unit
            }

            15 -> {
                (c as v.l2_2).f(MutatePriority.UserInput, d as Function2<Any?, Any?, Any?>)
                Unit
            }

            16 -> {
                val fling = c as v.v_2
                // Flag b flips the sign: direction is -1 when set and 1 otherwise, and is combined
                // with fling.a before being passed to the logic object.
                val direction = if (fling.b) -1.0f else 1.0f
                val logic = (d as v.e2_2).R
                val velocity = j3.q_2.f(direction, fling.a)
                logic.b(velocity, false)
                Unit
            }

            17 -> {
                (c as Job).join()
                (d as v.p1_2).e()
                Unit
            }

            18 -> {
                val target = c as v0.s2_2
                val values = d as v0.p2
                val valueA = values.a
                val valueB = values.b
                val valueD = values.d
                val valueC = values.c
                // All four fields are assigned before b() is called, so b() sees the complete set.
                target.a = valueA
                target.b = valueB
                target.c = valueD
                target.d = valueC
                target.b()
                Unit
            }

            19 -> {
                (c as v0.s2_2).a(d as w.j_2)
                Unit
            }

            20 -> {
                (c as w.l_2).a.collect(v0.a0_2(d as k1.o_2, 3))
            }

            21 -> {
                val owner = c as v0.n7_2
                // The busy flag is set to true before mutateWith and back to false after it
                // returns, so it covers the whole mutation.
                val busy = owner.q
                busy.value = true
                owner.v.mutateWith(owner.u, MutatePriority.UserInput, d as suspend v0.m7_2.() -> Unit)
                busy.value = false
                Unit
            }

            22 -> {
                val data = c as v0.r7_2? ?: return Unit
                val accessibilityManager = d as n2.f_2?
                val originalTimeout = when (data.a.b.ordinal) {
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> throw de.g2_2()
                }
                val timeout = if (accessibilityManager != null) {
                    val platformManager: AccessibilityManager = (accessibilityManager as n2.g_2).a
                    // The adjustment is only asked for on API 29 and up, and only for finite
                    // timeouts that fit in an Int. Long.MAX_VALUE therefore stays as it is; on API
                    // 28, ordinal 1 stays 10000 ms.
                    if (originalTimeout < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                        val recommended = n2.a1_2.a(platformManager, originalTimeout.toInt(), 3)
                        // An Int.MAX_VALUE answer is widened to Long.MAX_VALUE, so the delay below
                        // waits until cancelled.
                        if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
                    } else {
                        originalTimeout
                    }
                } else {
                    originalTimeout
                }
                delay(timeout)
                val continuation = data.b
                // Resumes with Dismissed only if the continuation is still waiting, so one that
                // was already resumed or cancelled is not resumed again.
                if (continuation.isActive) {
                    continuation.resume(SnackbarResult.Dismissed)
                }
                Unit
            }

            23 -> {
                val event = d as AppEvent
                runCatching {
                    val answerId = (event as AnswerEvent).id
                    // Fetches the answer from the path answers/<id> built from the event id.
                    BackendApi.request(
                        FetchAnswerCall(fc.a0_2.c(ApiPath.root.child("answers").child(answerId)), null)
                    ) as Answer
                }.onSuccess { answer ->
                    if (answer.questionId == AnswerCandidateQueue.activeQuestionId) {
                        AnswerCandidateQueue.offer(l6.b0_2.H(answer))
                    }
                }.onFailure { e ->
                    Log.w("AnswerCandidateQueue", "getAnswer(" + (event as AnswerEvent).id + ") failed", e)
                }
                Unit
            }

            24 -> {
                val event = c as AppEvent
                val viewModel = d as QuestionDispatchViewModel
                val emptyTierEvent = event as QuestionDispatchEmptyTierEvent
                // The view model's user id is preferred over the session's; if both are null, only
                // events whose userId is also null match.
                val userId = viewModel.userId ?: SessionStore.current?.userId
                if (emptyTierEvent.userId == userId) {
                    viewModel.state.update { it.copy(emptyTier = EmptyTier(emptyTierEvent.tier)) }
                }
                Unit
            }

            25 -> {
                // Waits 80 ms before the call, and any exception from the call is swallowed.
                delay(80L)
                val target = d as r1.u_2
                runCatching { r1.u_2.a(target) }
                Unit
            }

            26 -> {
                val state = (d as QuestionListViewModel).state
                // Loading is shown first; the result then gives Empty for an empty list, Loaded
                // otherwise, or Error.
                state.value = QuestionsLoading
                runCatching { BackendApi.fetchQuestions() as List<*> }
                    .onSuccess { list -> state.value = if (list.isEmpty()) QuestionsEmpty else QuestionsLoaded(list) }
                    .onFailure { e ->
                        if (e is CancellationException) throw e
                        // Cancellation was rethrown above, so it never becomes an error state.
                        state.value = QuestionsError(e.message ?: "Failed to load questions")
                    }
                Unit
            }

            27 -> {
                val message = ((d as y0.t0).value as QuestionScreenState).snackbarMessage
                // Null, empty or whitespace-only messages show nothing; otherwise showSnackbar
                // suspends until the snackbar finishes.
                if (!message.isNullOrBlank()) {
                    (c as SnackbarHostState).showSnackbar(message)
                }
                Unit
            }

            28 -> {
                val owner = c as r1.y_2
                val sheetState = d as v0.z8_2
                // When owner.b() holds, sheetState.c runs with PreventUserInput priority. The
                // second check runs sheetState.a() only when sheetState.b() holds and owner.b()
                // does not.
                if ((owner as r1.z_2).b()) {
                    sheetState.c(MutatePriority.PreventUserInput)
                }
                if (sheetState.b() && !(owner as r1.z_2).b()) {
                    sheetState.a()
                }
                Unit
            }

            else -> y6.i.a(c as y6.i, d as i7.i, 1)
        }
    }
}
