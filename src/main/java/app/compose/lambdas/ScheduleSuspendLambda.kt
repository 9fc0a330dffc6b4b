package app.compose.lambdas

import animation.Animations
import app.async.CoroutineScope
import app.async.Job
import callbacks.AnimationBlock
import channel.EventChannel
import coroutine.SuspendLambda
import coroutines.Continuation
import flow.MutableStateFlow
import app.functions.Function2
import geometry.Offset
import gesture.GestureEvent
import gesture.GestureNode
import interaction.Cancel
import interaction.MutableInteractionSource
import interaction.Press
import interaction.Release
import intrinsics.CoroutineSingletons
import kotlin.jvm.internal.c0_2
import app.network.BackendApi
import network.ApiRoute
import app.network.PostRequestAction
import app.network.ScheduleQuestionRequestDto
import runtime.Failure
import runtime.Result
import runtime.Unit
import scroll.ScrollScope
import scroll.ScrollingLogic
import state.MutableState
import stdlib.ResultUtils
import app.ask.AnswererSelectionUiState
import app.ask.AnswererSelectionViewModel

/**
 * Several suspend lambda bodies sharing one class; [variant] selects the body
 * and [label] holds the resume point of the running body.
 */
class ScheduleSuspendLambda : SuspendLambda, Function2 {
    /**
     * 0 means the body has not started. Each suspension point stores its own number here before
     * suspending, so a resume continues after that point. Any other value throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Values 0 to 3 select their own body. Any other value runs the schedule-request body in the
     * final branch.
     */
    @JvmField
    val variant: Int

    @JvmField
    val receiver: Any?

    @JvmField
    val packedValue: Long

    @JvmField
    val argument: Any?

    @JvmField
    var slot: Any? = null

    /**
     * For variants 3 and 4, create puts the coroutine receiver into slot after this constructor
     * runs, so the body can read it at label 0.
     */
    constructor(receiver: Any?, packedValue: Long, argument: Any?, completion: Continuation?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.packedValue = packedValue
        this.argument = argument
    }

    /**
     * Variant 1 keeps the node in slot because receiver already holds the channel.
     */
    constructor(node: GestureNode?, packedValue: Long, channel: EventChannel?, event: GestureEvent?, completion: Continuation?) : super(2, completion) {
        variant = 1
        slot = node
        this.packedValue = packedValue
        receiver = channel
        argument = event
    }

    /**
     * Every call returns a fresh instance with label 0, so one lambda can be started many times
     * without sharing resume state.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        when (variant) {
            0 -> {
                val state = receiver as MutableState?
                val source = argument as MutableInteractionSource?
                return ScheduleSuspendLambda(state, packedValue, source, completion, 0)
            }
            1 -> {
                val node = slot as GestureNode?
                val channel = receiver as EventChannel?
                val event = argument as GestureEvent?
                return ScheduleSuspendLambda(node, packedValue, channel, event, completion)
            }
            2 -> {
                val job = receiver as Job?
                val source = argument as MutableInteractionSource?
                return ScheduleSuspendLambda(job, packedValue, source, completion, 2)
            }
            3 -> {
                val logic = receiver as ScrollingLogic?
                val ref = argument as c0_2?
                val lambda = ScheduleSuspendLambda(logic, packedValue, ref, completion, 3)
                lambda.slot = value
                return lambda
            }
            else -> {
                val questionId = receiver as String?
                val viewModel = argument as AnswererSelectionViewModel?
                val lambda = ScheduleSuspendLambda(questionId, packedValue, viewModel, completion, 4)
                lambda.slot = value
                return lambda
            }
        }
    }

    /**
     * Always starts a new instance. The result is either Unit or COROUTINE_SUSPENDED, and the
     * caller must treat the latter as "not finished yet".
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as ScheduleSuspendLambda).invokeSuspend(Unit.INSTANCE)
            1 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as ScheduleSuspendLambda).invokeSuspend(Unit.INSTANCE)
            2 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as ScheduleSuspendLambda).invokeSuspend(Unit.INSTANCE)
            3 -> return (create(p1 as ScrollScope?, p2 as Continuation?) as ScheduleSuspendLambda).invokeSuspend(Unit.INSTANCE)
            else -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as ScheduleSuspendLambda).invokeSuspend(Unit.INSTANCE)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = Unit.INSTANCE
        when (variant) {
            // Replaces any pending press. The previous press is cancelled and the state cleared,
            // then a new Press at packedValue is emitted and stored. With a null source nothing is
            // emitted, but the state is still updated.
            0 -> {
                val source = argument as MutableInteractionSource?
                val state = receiver as MutableState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resumed after emitting the new press; slot carries that press across the
                        // suspension.
                        val press = slot as Press?
                        ResultUtils.throwOnFailure(result)
                        state.setValue(press)
                        return unit
                    }
                    val spilledState = slot as MutableState
                    ResultUtils.throwOnFailure(result)
                    spilledState.setValue(null)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val previous = state.getValue() as Press?
                    if (previous != null) {
                        val cancel = Cancel(previous)
                        if (source != null) {
                            // The state is kept in slot so that the resume at label 1 can clear
                            // it.
                            slot = state
                            label = 1
                            if (source.emit(cancel, this) === suspended) {
                                return suspended
                            }
                        }
                        // Only reached when emit finished without suspending; the suspended path
                        // clears the state on resume instead.
                        state.setValue(null)
                    }
                }
                val press = Press(packedValue)
                if (source != null) {
                    // The press must survive the suspension so that label 2 can store it into the
                    // state.
                    slot = press
                    label = 2
                    if (source.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                state.setValue(press)
                return unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // onStart is optional. When it is null the event is sent right away and label
                    // stays 0 until the send.
                    val onStart = (slot as GestureNode).onStart
                    if (onStart != null) {
                        val offset = Offset(packedValue)
                        label = 1
                        if ((onStart as Function2).invoke(offset, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val channel = receiver as EventChannel
                val event = argument as GestureEvent?
                label = 2
                // If send suspends, the resume at label 2 has nothing left to do.
                if (channel.send(event, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            2 -> {
                val source = argument as MutableInteractionSource
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                val release: Release?
                if (currentLabel != 0 && currentLabel != 1) {
                    if (currentLabel != 2) {
                        if (currentLabel != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    release = slot as Release?
                    ResultUtils.throwOnFailure(result)
                } else {
                    if (currentLabel != 0) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        // The job must finish before anything is emitted. Then a Press and a
                        // Release wrapping that same Press object are emitted, in that order.
                        val job = receiver as Job
                        label = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    val press = Press(packedValue)
                    release = Release(press)
                    // The release is kept in slot across the emit of the press.
                    slot = release
                    label = 2
                    if (source.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                // Cleared before the final emit because the release is no longer needed after
                // label 3.
                slot = null
                label = 3
                if (source.emit(release, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            3 -> {
                val logic = receiver as ScrollingLogic
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The scope was stored in slot by create. The animation runs from 0 to the
                    // value logic.toFloat derives from packedValue, using a spring spec.
                    val scope = slot as ScrollScope?
                    val target = logic.toFloat(packedValue)
                    val ref = argument as c0_2?
                    val block = AnimationBlock(ref, logic, scope, 15)
                    label = 1
                    if (Animations.animate(0.0f, target, 0.0f, Animations.spring(0.0f, 0.0f, null, 7), block, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val uiState: MutableStateFlow = (argument as AnswererSelectionViewModel).uiState
                val scope = slot as CoroutineScope?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // A request failure, whether thrown here or delivered on resume at label 1, is
                    // caught into failure instead of escaping, so the state updates below always
                    // run.
                    ResultUtils.throwOnFailure(result)
                    val questionId = receiver as String
                    try {
                        val client = BackendApi.INSTANCE
                        // The scope is dropped before suspending because the body does not use it
                        // afterwards.
                        slot = null
                        label = 1
                        val routes = ApiRoute.DEFAULT
                        val url = ResultUtils.toUrl(ApiRoute.buildPath(questionId).appendPart("schedule"))
                        val request = ScheduleQuestionRequestDto(packedValue)
                        if (client.execute(PostRequestAction(url, request, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The outcome is Unit on success and a failure result otherwise. Exactly one of
                // the two state updates below applies.
                val outcome: Any? = if (failure != null) ResultUtils.createFailure(failure) else unit
                if (outcome !is Failure) {
                    var value: Any?
                    do {
                        // Retries until compareAndSet wins, rebuilding the copy from the latest
                        // value each time so concurrent updates are not overwritten.
                        value = uiState.getValue()
                    } while (!uiState.compareAndSet(value,
                            AnswererSelectionUiState.copyWith(value as AnswererSelectionUiState?, null, null, null, null, 0, null, false, null, 975)))
                }
                val error = Result.exceptionOrNull(outcome)
                if (error != null) {
                    do {
                        val current = uiState.getValue()
                        val state = current as AnswererSelectionUiState?
                        var message = error.message
                        // Exceptions without a message still produce a visible error text.
                        if (message == null) {
                            message = "Failed to schedule"
                        }
                    } while (!uiState.compareAndSet(current,
                            AnswererSelectionUiState.copyWith(state, null, null, null, message, 0, null, false, null, 991)))
                }
                return unit
            }
        }
    }
}
