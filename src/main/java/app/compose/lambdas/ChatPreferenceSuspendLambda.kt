/*
 * Packs four suspend bodies into one coroutine class, chosen by variant. Variant 0 finishes a
 * stored press with a Release or Cancel, variant 1 emits a press after the tap indication delay
 * and records it on a clickable node, and variant 2 animates an Animatable to 1 or 0 and then runs
 * a callback. Any other variant sends a chat preference to the backend, updating the UI state
 * around the request and rolling back on failure. Each constructor spreads its inputs over target,
 * argument, slot and flag. The create method copies those inputs into a fresh instance, and invoke
 * calls create and runs invokeSuspend with Unit; label and slot carry progress and values across
 * each suspension.
 */
package app.compose.lambdas

import android.content.Context
import animation.Animatable
import animation.AnimationSpec
import app.async.CoroutineScope
import app.async.CoroutineScopeUtils
import ui.Dimension
import coroutine.SuspendLambda
import coroutines.Continuation
import flow.MutableStateFlow
import foundation.ClickableDefaults
import foundation.ClickableNode
import app.functions.Function0
import app.functions.Function2
import interaction.Cancel
import interaction.Interaction
import interaction.MutableInteractionSource
import interaction.Press
import interaction.Release
import intrinsics.CoroutineSingletons
import app.network.BackendApi
import app.network.UserPreferencesDto
import prefs.LocalPreferences
import runtime.Result
import runtime.Unit
import state.MutableState
import stdlib.ResultUtils
import viewmodel.ChatSettingsUiState
import viewmodel.ChatSettingsViewModel

/**
 * Several suspend lambda bodies sharing one class; [variant] selects the body
 * and [label] holds the resume point of the running body.
 */
class ChatPreferenceSuspendLambda : SuspendLambda, Function2 {
    /**
     * Resume point of the running body: 0 before the first step, then set to the next step's
     * number just before each suspending call so a later resume skips work already done; a value
     * the body does not expect raises IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Selects the body: 0 finishes a press, 1 delays a press, 2 runs an animation, and any other
     * value sends the preference request; it is fixed at construction and copied by create.
     */
    @JvmField
    val variant: Int

    /**
     * Meaning depends on variant: a MutableState holding a press for 0, a ClickableNode for 1, an
     * AnimationSpec for 2, and a ChatSettingsViewModel otherwise.
     */
    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    /**
     * A MutableInteractionSource for variants 0 and 1, the completion callback for 2, and the
     * previous preference value as a Boolean for the request body, where it drives the rollback.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var slot: Any? = null

    /**
     * General constructor, used for variants 0 and 3; slot starts null and is filled in by create
     * or while the body runs.
     */
    constructor(variant: Int, target: Any?, argument: Any?, completion: Continuation?, flag: Boolean) : super(2, completion) {
        this.variant = variant
        this.target = target
        this.flag = flag
        this.argument = argument
    }

    /**
     * Animation form: flag picks the end value, 1f when true and 0f when false, and onFinished
     * runs once animateTo has returned.
     */
    constructor(animatable: Animatable?, flag: Boolean, spec: AnimationSpec?, onFinished: Function0?, completion: Continuation?) : super(2, completion) {
        variant = 2
        slot = animatable
        this.flag = flag
        target = spec
        argument = onFinished
    }

    /**
     * Delayed press form: flag decides whether the press is stored in the node's pressInteraction
     * (true) or keyPressInteraction (false).
     */
    constructor(source: MutableInteractionSource?, press: Press?, flag: Boolean, node: ClickableNode?, completion: Continuation?) : super(2, completion) {
        variant = 1
        argument = source
        slot = press
        this.flag = flag
        target = node
    }

    /**
     * Builds a fresh instance with label 0 and the same inputs, so each invocation starts from the
     * first step; only the request body keeps value, storing it in slot.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        when (variant) {
            0 -> return ChatPreferenceSuspendLambda(0, target as MutableState?, argument as MutableInteractionSource?, completion, flag)
            1 -> {
                val source = argument as MutableInteractionSource?
                val press = slot as Press?
                val node = target as ClickableNode?
                return ChatPreferenceSuspendLambda(source, press, flag, node, completion)
            }
            2 -> {
                val animatable = slot as Animatable?
                val spec = target as AnimationSpec?
                val onFinished = argument as Function0?
                return ChatPreferenceSuspendLambda(animatable, flag, spec, onFinished, completion)
            }
            else -> {
                val lambda = ChatPreferenceSuspendLambda(3, target as ChatSettingsViewModel?, argument as Boolean?, completion, flag)
                lambda.slot = value
                return lambda
            }
        }
    }

    /**
     * Every variant takes the same path: p1 is the scope and p2 the continuation. The first
     * invokeSuspend call either finishes with Unit or returns COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val currentVariant = variant
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation?
        when (currentVariant) {
            0 -> return (create(scope, completion) as ChatPreferenceSuspendLambda).invokeSuspend(Unit.INSTANCE)
            1 -> return (create(scope, completion) as ChatPreferenceSuspendLambda).invokeSuspend(Unit.INSTANCE)
            2 -> return (create(scope, completion) as ChatPreferenceSuspendLambda).invokeSuspend(Unit.INSTANCE)
            else -> return (create(scope, completion) as ChatPreferenceSuspendLambda).invokeSuspend(Unit.INSTANCE)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                var state = target as MutableState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume with label 1, emit had suspended after the state was parked in
                    // slot, so the state is read back from slot and its press cleared.
                    state = slot as MutableState
                    ResultUtils.throwOnFailure(result)
                    state.setValue(null)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Nothing is emitted when no press is stored; with a null source the press is
                    // still cleared, just without an emit.
                    val press = state.getValue() as Press?
                    if (press != null) {
                        // flag true ends the press as a Release, false as a Cancel.
                        val released = flag
                        val source = argument as MutableInteractionSource?
                        val interaction: Interaction = if (released) Release(press) else Cancel(press)
                        if (source != null) {
                            slot = state
                            label = 1
                            if (source.emit(interaction, this) === suspended) {
                                return suspended
                            }
                        }
                        // Reached when emit completed without suspending or when source is null;
                        // in both cases the stored press is cleared.
                        state.setValue(null)
                    }
                }
                return Unit.INSTANCE
            }
            1 -> {
                val node = target as ClickableNode
                val press = slot as Press?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                // Labels 0 and 1 share the emit step: label 1 means the delay has just finished.
                // Label 2 means emit suspended, so only the node update remains.
                if (currentLabel != 0 && currentLabel != 1) {
                    if (currentLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    if (currentLabel != 0) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ResultUtils.throwOnFailure(result)
                        // The press waits TAP_INDICATION_DELAY before being emitted; a failure
                        // delivered on resume is rethrown by throwOnFailure, so nothing is emitted
                        // or stored.
                        val delayMillis = ClickableDefaults.TAP_INDICATION_DELAY
                        label = 1
                        if (CoroutineScopeUtils.delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    val source = argument as MutableInteractionSource
                    label = 2
                    if (source.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                // The press is recorded on the node only after emit has finished.
                if (flag) {
                    node.pressInteraction = press
                } else {
                    node.keyPressInteraction = press
                }
                return Unit.INSTANCE
            }
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume only the failure check remains before the callback runs.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // flag true animates toward 1f, false toward 0f, using the spec from target.
                    val animatable = slot as Animatable?
                    val targetValue = if (flag) 1.0f else 0.0f
                    val boxedTarget: Float? = targetValue
                    val spec = target as AnimationSpec?
                    label = 1
                    if (Animatable.animateTo(animatable, boxedTarget, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (argument as Function0).invoke()
                return Unit.INSTANCE
            }
            else -> {
                val unit: Any = Unit.INSTANCE
                val scope = slot as CoroutineScope?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val currentLabel = label
                // Holds a request failure so the rollback below runs instead of the exception
                // escaping; a failed result arriving at label 0 is not caught.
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
                    ResultUtils.throwOnFailure(result)
                    // Show the pending state before the request is sent
                    val pendingState: MutableStateFlow = (target as ChatSettingsViewModel).uiState
                    var pendingValue: Any?
                    do {
                        // The compareAndSet loop retries until no concurrent update slipped in
                        // between the read and the write, so the pending change lands on the
                        // latest state.
                        pendingValue = pendingState.getValue()
                    } while (!pendingState.compareAndSet(pendingValue,
                            ChatSettingsUiState.copyWith(pendingValue as ChatSettingsUiState?, null, false, null, false, null, 0L, false, false, null,
                                false, false, true, 4095)))
                    val enabled = flag
                    try {
                        val client = BackendApi.INSTANCE
                        val boxedEnabled: Boolean? = enabled
                        slot = null
                        label = 1
                        // Only the chat preference value is sent, boxed; every other field is
                        // passed as null.
                        if (BackendApi.setPreferences(null, null, null, null, null, null, boxedEnabled, this, 63) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Rebuilds a Result, a failure when the request threw and Unit otherwise, so
                // exceptionOrNull below can tell the two cases apart.
                val outcome: Any? = if (failure != null) ResultUtils.createFailure(failure) else unit
                val previous = argument as Boolean?
                val viewModel = target as ChatSettingsViewModel
                val error = Result.exceptionOrNull(outcome)
                if (error != null) {
                    // Roll the locally stored preference back to its previous value
                    val defaults = LocalPreferences.defaults
                    val context: Context? = Dimension.appContext
                    // Rollback needs the application context; without it the coroutine fails with
                    // IllegalStateException and the state updates below are skipped.
                    if (context == null) {
                        throw IllegalStateException("AppContextHolder is not initialized")
                    }
                    // Writes previous, the value held before the change, into a copy of the
                    // currently loaded preferences and saves it.
                    LocalPreferences.save(context, UserPreferencesDto.copyWith(LocalPreferences.load(), null, null, false, false, null, previous, 63))
                    val errorState: MutableStateFlow = viewModel.uiState
                    // Puts the error message, or a default text when the error has none, into the
                    // UI state, retrying on concurrent change.
                    do {
                        val current = errorState.getValue()
                        val state = current as ChatSettingsUiState?
                        var message = error.message
                        if (message == null) {
                            message = "Failed to update chat preference"
                        }
                    } while (!errorState.compareAndSet(current,
                            ChatSettingsUiState.copyWith(state, null, false, null, false, message, 0L, false, false, null, false, false,
                                false, 8175)))
                }
                // Runs after success and after a handled failure, and writes the same copy as the
                // pending update except that its one true flag is now false.
                val uiState: MutableStateFlow = (target as ChatSettingsViewModel).uiState
                var value: Any?
                do {
                    value = uiState.getValue()
                } while (!uiState.compareAndSet(value,
                        ChatSettingsUiState.copyWith(value as ChatSettingsUiState?, null, false, null, false, null, 0L, false, false, null, false,
                            false, false, 4095)))
                return unit
            }
        }
    }
}
