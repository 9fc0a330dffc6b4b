/*
 * Packs many small callbacks into one UnaryFunction, where the selector fixed at construction
 * chooses which branch invoke runs. Each branch casts the two captured values and the invoke
 * argument to the types it expects, so a selector paired with the wrong arguments fails with
 * ClassCastException. Registration branches add something to a registry or dispatcher and return a
 * Disposer built from both captured values. Other branches launch coroutines, filter typed digits,
 * build a text context menu, adjust navigation options, draw, or set layer properties, and return
 * UnitValue.INSTANCE. Nothing is shared between instances beyond the objects passed in.
 */
package app.phone

import app.backhandler.ActivityLauncher
import app.backhandler.InvokeCallback
import app.backhandler.ScopedChannelTask
import android.app.PendingIntent
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import compose.ComposableBlock
import contextmenu.ContextMenuItem
import contextmenu.MenuItemKeys
import app.chat.ConversationsUiState
import conversations.ItemTypeLambda
import app.chat.ListItemContent
import core.UnitValue
import app.async.CoroutineScopeUtils
import coroutines.LaunchStart
import coroutines.TaskScope
import destinations.DestinationHierarchy
import dispatch.CallbackDispatcher
import draw.DrawUtils
import drawscope.DrawContentScope
import effects.Disposer
import effects.ObserverHost
import effects.SessionHolder
import effects.SessionState
import functions.NullaryFunction
import functions.UnaryFunction
import graphics.FillStyle
import graphics.LayerSettings
import handler.HandlerExecutor
import holders.TextFieldState
import app.result.IntentSenderRequest
import interaction.CallbackEntry
import interaction.CallbackRegistry
import interaction.EmptyHandle
import interaction.ReceiverCallback
import interaction.ReceiverRegistry
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.HeadersBuilder
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.network.sockets.CIOReaderKt
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref
import app.network.ApiClientConfigurator
import lists.LazyItemsScope
import listeners.ListenerHolder
import menu.MenuBuilder
import navhost.NavResult
import navhost.NavigationRef
import app.navigation.SelectItemEffect
import navigation.Destination
import navigation.DestinationGraph
import navigation.NavBuilder
import navigation.NavHostHandle
import navigation.PopUpOptions
import platform.ClipboardHost
import result.ResultUtils
import runtime.ItemHolder
import runtime.MutableValue
import saveable.SourceInfo
import saveable.TargetInfo
import selection.ClipboardCallback
import selection.SelectableText
import selection.SelectionUtils
import selection.SessionAction
import selection.TextInputSession
import selection.TextLayout
import selection.TextSelection
import sequences.SequenceUtils
import strings.MatcherMatch
import strings.RegexMatch
import strings.StringUtils
import app.dispatch.CoroutineTask2
import text.StyledText
import textfield.FlagsState
import textfield.MultiplexLambda
import textfield.ToolbarItemKind

/**
 * The selector picks the branch in invoke, and first and second are read only there, cast to
 * whatever that branch needs, so their meaning changes from one selector to the next.
 */
class MultiplexFunction(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : UnaryFunction<Any?, Any?> {

    /**
     * Fixes the selector at 21 and captures the field state and selection; the selectionUtils
     * argument is accepted but not stored.
     */
    constructor(
        selectionUtils: SelectionUtils,
        state: TextFieldState,
        selection: TextSelection,
    ) : this(
        21,
        state,
        selection,
    )

    /**
     * Takes the callback before the selector and stores it as first, so branches that call first
     * as a function receive it here.
     */
    constructor(
        callback: UnaryFunction<Any?, Any?>,
        selector: Int,
        second: Any?,
    ) : this(
        selector,
        callback,
        second,
    )

    /**
     * The argument is cast inside each branch, not up front, so only the chosen branch decides
     * what type it must be; selectors that match no listed case go to the else branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            // The entry is added before the Disposer is built, so the returned handle always
            // refers to an entry that is already in the list.
            28 -> {
                val a = first as CallbackRegistry
                val b = second as CallbackEntry
                a.entries.add(b)
                Disposer(12, a, b)
            }
            22 -> {
                val a = first as TaskScope
                val b = second as ClipboardHost
                val value = value as StyledText
                CoroutineScopeUtils.launch(
                    a,
                    null,
                    LaunchStart.UNDISPATCHED,
                    CoroutineTask2(b, value, null, 27),
                    1,
                )
                UnitValue.INSTANCE
            }
            // Passes the three values straight to BearerAuthProvider.a and returns its result.
            10 -> BearerAuthProvider.a(
                first as BearerTokens,
                second as HttpRequestBuilder,
                value as HeadersBuilder,
            )
            // Registers the receiver first and only then sets active to true, so the flag never
            // reads true before the receiver is in the registry.
            26 -> {
                val a = first as ReceiverRegistry
                val b = second as ReceiverCallback
                a.receivers.register(b)
                a.active.value = true
                Disposer(9, a, b)
            }
            // The argument order differs from the fields: second goes first as a nullable Int,
            // followed by first as the function.
            11 -> BuildersKt.r(
                second as Int?,
                first as UnaryFunction<Any?, Any?>,
                value as HttpRequestBuilder,
            )
            4 -> {
                val a = first as SourceInfo
                val b = second as TargetInfo
                // The Map cast checks only that the value is a Map; its key and value types are
                // not verified.
                ObserverHost(a, value as Map<*, *>, b)
            }
            3 -> {
                val a = first as ObserverHost
                val b = second
                // Unlike the other registration branches, second is added without any cast, so a
                // value of any type is accepted.
                a.entries.add(b)
                Disposer(0, a, b)
            }
            16 -> {
                val a = first as HandlerExecutor
                val b = second as Runnable
                // Handler.removeCallbacks drops pending posts of this Runnable and does nothing if
                // none are queued.
                a.handler.removeCallbacks(b)
                UnitValue.INSTANCE
            }
            27 -> {
                val a = first as TaskScope
                val b = second as CallbackRegistry
                CoroutineScopeUtils.launch(
                    a,
                    null,
                    LaunchStart.UNDISPATCHED,
                    SelectItemEffect(b, null),
                    1,
                )
                // Returns an EmptyHandle rather than a Disposer, so the caller gets no handle tied
                // to the registry.
                EmptyHandle()
            }
            23 -> {
                val a = second as TextInputSession
                val b = first as UnaryFunction<Any?, Any?>
                val value = value as TextSelection
                // The session's selection is updated before the same selection object is passed on
                // to the callback.
                a.updateSelection(value)
                b.invoke(value)
                UnitValue.INSTANCE
            }
            17 -> {
                val a = first as UnaryFunction<Any?, Any?>
                val b = second as MutableValue
                val value = value as Boolean
                // The flag is cleared whatever Boolean arrives, and only then is that value
                // forwarded unchanged.
                b.value = false
                a.invoke(value)
                UnitValue.INSTANCE
            }
            18 -> {
                val a = first as UnaryFunction<Any?, Any?>
                val b = second as NullaryFunction<*>
                val value = value as String
                // Character.isDigit also accepts non-ASCII Unicode digits, so those pass the
                // filter as well; for input "12-34" the digits kept are "1234".
                val digits = StringBuilder()
                for (index in 0 until value.length) {
                    val char = value[index]
                    if (Character.isDigit(char)) {
                        digits.append(char)
                    }
                }
                val filtered = StringUtils.prefix(
                    6,
                    digits.toString(),
                )
                // The callback always receives the filtered text, even when it is still short.
                a.invoke(filtered)
                // The completion function runs after the callback, and only when the filtered text
                // is exactly six characters long.
                if (filtered.length == 6) {
                    b.invoke()
                }
                UnitValue.INSTANCE
            }
            24 -> {
                val a = first as TextInputSession
                val b = second as Context
                val value = value as MenuBuilder
                // The menu section opens with a divider, adds a Copy item only when there is a
                // selection, adds a Select all item only when the selection does not already cover
                // everything, and closes with a divider.
                value.addDivider()
                val menuItems = value.items
                val copyKind = ToolbarItemKind.Autofill
                val hasSelection = a.hasSelection()
                val copyAction = SessionAction(a, 5)
                val resources = b.resources
                val callback = ClipboardCallback(
                    copyAction,
                    null,
                    0,
                )
                // The copy callback and its label are only used when the session reports a
                // selection; otherwise no Copy item is added.
                if (hasSelection) {
                    val copyLabel = resources.getString(android.R.string.copy)
                    menuItems.add(
                        ContextMenuItem(
                            MenuItemKeys.COPY,
                            copyLabel,
                            android.R.attr.actionModeCopyDrawable,
                            callback,
                        ),
                    )
                }
                val selectAllKind = ToolbarItemKind.Autofill
                val registry = a.registry
                val selectables = registry.sortedSelectables(a.containerLayout())
                // True when every selectable with text is selected over its whole length.
                var allSelected = true
                // Selectables with empty text are skipped, so they never hide Select all. With no
                // selectables at all, allSelected stays true and no Select all item appears. A
                // text of length 10 selected from offset 2 to 10 gives 8, not 10, so the loop
                // stops there and Select all is shown. The absolute difference also counts a
                // reversed selection from 10 to 0 as full.
                for (index in 0 until selectables.size) {
                    val item = selectables[index] as SelectableText
                    val text = item.getText()
                    if (text.text.length != 0) {
                        val span = registry.subselections().get(item.selectableId) as TextSelection?
                        if (span == null || Math.abs(span.start.offset - span.end.offset) != text.text.length) {
                            allSelected = false
                            break
                        }
                    }
                }
                val afterAction = SessionAction(a, 6)
                val selectAllAction = SessionAction(a, 7)
                val selectAllResources = b.resources
                // Unlike the copy callback, this one carries a second action, afterAction,
                // alongside selectAllAction.
                val selectAllCallback = ClipboardCallback(
                    selectAllAction,
                    afterAction,
                    0,
                )
                if (!allSelected) {
                    val selectAllLabel = selectAllResources.getString(android.R.string.selectAll)
                    menuItems.add(
                        ContextMenuItem(
                            MenuItemKeys.SELECT_ALL,
                            selectAllLabel,
                            android.R.attr.actionModeSelectAllDrawable,
                            selectAllCallback,
                        ),
                    )
                }
                value.addDivider()
                UnitValue.INSTANCE
            }
            9 -> {
                val a = first as MutableValue
                val b = second as ListenerHolder
                // Only builds a Disposer from the value and the listener holder; nothing is
                // registered here.
                Disposer(3, a, b)
            }
            20 -> {
                val a = first as Ref.IntRef
                val b = second as Ref.IntRef
                val value = value as RegexMatch
                // a keeps -1 until the first match and then holds that match's start, while b is
                // overwritten on every match with the exclusive end. Matches over 2..4 and 7..9
                // leave a = 2 and b = 10. The branch returns an empty string.
                if (a.element == -1) {
                    a.element =
                        (value as MatcherMatch).range().first
                }
                b.element =
                    (value as MatcherMatch).range().last + 1
                ""
            }
            21 -> {
                val a = first as TextFieldState
                val b = second as TextSelection
                val value = value as TextLayout
                // The selection is applied from offset 0 to the full length of the text in the
                // layout input.
                SelectionUtils.applySelection(
                    a,
                    b,
                    value,
                    0,
                    value.layoutResult.layoutInput.content.text.length,
                )
                UnitValue.INSTANCE
            }
            13 -> {
                val destination = first as Destination
                val navState = (second as NavHostHandle).state
                val options = value as NavBuilder
                val builder = options.options
                // Enter and exit animations are cleared for every destination, before the graph
                // check and before any early return.
                builder.enterAnim = 0
                builder.exitAnim = 0
                // A destination that is not a DestinationGraph gets only the cleared animations.
                if (destination is DestinationGraph) {
                    for (node in DestinationHierarchy.ancestors(destination)) {
                        // The current destination's parent lies in this hierarchy: options stay unchanged.
                        if (node == navState.currentDestination()?.parent) {
                            return UnitValue.INSTANCE
                        }
                    }
                    // Pops up to the last destination in the nav state's list that passes the
                    // filter, taking that destination's identity id.
                    options.popUpToId = (
                        SequenceUtils.last(
                            SequenceUtils.filter(
                                navState.destinations(),
                                io.ktor.util.a_2(18),
                            ),
                        ) as Destination
                        ).identity.id
                    options.popUpInclusive = false
                    val popUpOptions = PopUpOptions()
                    popUpOptions.saveState = true
                    // popUpInclusive was set to false just above and is overwritten here with the
                    // inclusive value of a fresh PopUpOptions, while saveState is forced to true.
                    options.popUpInclusive = popUpOptions.inclusive
                    options.popUpSaveState = popUpOptions.saveState
                }
                UnitValue.INSTANCE
            }
            5 -> {
                val a = first as CallbackDispatcher
                val b = second as InvokeCallback
                // Same register-then-handle order as the branch with the ScopedChannelTask, but
                // this one registers an InvokeCallback.
                a.register(b)
                Disposer(1, a, b)
            }
            2 -> {
                val a = first as SessionHolder
                val b = second as SessionState
                // Closes and clears the session, then completes and clears the job. A null session
                // or job is skipped, so running this a second time only writes nulls again.
                val session = a.session
                session?.close()
                a.session = null
                val job = b.job
                job?.complete(UnitValue.INSTANCE)
                b.job = null
                UnitValue.INSTANCE
            }
            6 -> {
                val a = first as CallbackDispatcher
                val b = second as ScopedChannelTask
                a.register(b)
                Disposer(2, a, b)
            }
            // Passes the counter, the channel and the buffer straight to CIOReaderKt.a and returns
            // its result.
            12 -> CIOReaderKt.a(
                first as Ref.IntRef,
                second as ReadableByteChannel,
                value as ByteBuffer,
            )
            14 -> {
                val a = first as ItemHolder
                val b = second as NavigationRef
                Disposer(5, a, b)
            }
            0 -> {
                val a = first as UnaryFunction<Any?, Any?>
                val b = second as Country
                val value = value as String
                // The callback receives the normalized number rather than the raw text.
                a.invoke(PhoneNumberUi.normalizeNumber(value, b))
                UnitValue.INSTANCE
            }
            7 -> HttpAuthHeader.Parameterized.a(
                first as HttpAuthHeader.Parameterized,
                second as HeaderValueEncoding,
                value as HeaderValueParam,
            )
            8 -> {
                val a = first as FlagsState
                val b = second as FillStyle
                val value = value as DrawContentScope
                // The content is drawn first, so the frame is painted over it, and only while
                // either flag is true; both flags are cast to Boolean.
                value.drawContent()
                if (a.active.value as Boolean || a.highlighted.value as Boolean) {
                    DrawUtils.drawFrame(
                        value,
                        b,
                        0L,
                        0L,
                        0.0f,
                        null,
                        126,
                    )
                }
                UnitValue.INSTANCE
            }
            15 -> {
                val a = first as NavHostHandle
                val b = second as LifecycleOwner
                val navState = a.state
                val observer = navState.lifecycleObserver
                // When the owner is unchanged, nothing happens. Otherwise the observer is removed
                // from the old owner's lifecycle, the new owner is stored, and the observer is
                // added to the new owner's lifecycle, so it stays attached to only one lifecycle.
                // A new NavResult is returned either way.
                if (b != navState.lifecycleOwner) {
                    val currentOwner = navState.lifecycleOwner
                    if (currentOwner != null) {
                        val lifecycle = currentOwner.lifecycle
                        lifecycle?.removeObserver(observer)
                    }
                    navState.lifecycleOwner = b
                    b.lifecycle.addObserver(observer)
                }
                NavResult()
            }
            19 -> {
                val a = first as ItemHolder
                val b = second as ItemHolder
                val value = value as LayerSettings
                // Alpha comes from the first holder, while both scale axes come from the second
                // holder, so scaling is always uniform.
                value
                    .setAlpha((a.value as Number).toFloat())
                value
                    .setScaleX((b.value as Number).toFloat())
                value
                    .setScaleY((b.value as Number).toFloat())
                UnitValue.INSTANCE
            }
            1 -> {
                // first is not read in this branch. Any Throwable from launch is logged and
                // swallowed, so the branch returns UnitValue.INSTANCE even when the launch fails.
                val a = second as ActivityLauncher
                val value = value as PendingIntent
                try {
                    a.launch(
                        IntentSenderRequest(
                            value.intentSender,
                            null,
                            0,
                            0,
                        ),
                    )
                } catch (cause: Throwable) {
                    ResultUtils.log(cause)
                }
                UnitValue.INSTANCE
            }
            25 -> {
                val a = first as ItemHolder
                val b = second as NavHostHandle
                val value = value as LazyItemsScope
                // The keys, the item types and the row content are all built from the same
                // conversations list, so they index one snapshot, and that list's size is the item
                // count.
                val items = (a.value as ConversationsUiState).conversations()
                val keySelector = ApiClientConfigurator(29)
                val size = items.size
                val keyFactory = MultiplexLambda(
                    4,
                    keySelector,
                    items,
                )
                val typeFactory = ItemTypeLambda(1, items)
                val itemContent = ListItemContent(
                    items,
                    b,
                    0,
                )
                value.items(
                    size,
                    keyFactory,
                    typeFactory,
                    ComposableBlock(
                        itemContent,
                        true,
                        802480018,
                    ),
                )
                UnitValue.INSTANCE
            }
            else -> {
                // This is the fallback for every unlisted selector: it nests the second registry
                // in the first's children and returns a Disposer for the pair.
                val a = first as CallbackRegistry
                val b = second as CallbackRegistry
                a.children.add(b)
                Disposer(10, a, b)
            }
        }
    }
}
