/*
 * Packs many small callbacks into one function class. The integer kind picks a branch in invoke,
 * and that branch casts the two captured values and the call argument to the types it needs. Most
 * branches have a side effect and return Unit: writing settings, updating state, setting
 * semantics, drawing, placing or dispatching drag deltas. Kinds 0, 15, 24 and the fallback return
 * an object, and kind 1 returns null. Kind 24 builds a new kind 25 SwitchLambda and registers it
 * as a draw block, so those two branches work as a pair. An argument of the wrong type fails with
 * ClassCastException at its cast.
 */
package app.ui2

import actions.DismissAction
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import callbacks.InvokeAction
import collection.RequestVector
import com.google.android.gms.location.LocationServices
import composables.ComposableLambdaImpl
import controls.AccessibilityListener
import controls.DraggableValue
import controls.InsetsHolder
import controls.ValueWriter
import draw.CacheDrawScope
import drawing.ContentDrawScope
import drawscope.DrawScope
import effects.DisposeAction
import effects.DisposeCallback
import events.InteractionEvent
import feed.FeedUiState
import feed.KeyLambda
import feed.ProgressViewModel
import geometry.OffsetMath
import geometry.PackedSize
import gestures.DeltaAccumulator
import gestures.DragDelta
import gestures.DragNode
import gestures.GestureRequest
import gestures.Orientation
import gestures.ScrollDispatcher
import gestures.ScrollingLogic
import graphics.Brush
import graphics.GenericOutline
import graphics.GraphicsLayerScope
import graphics.Outline
import graphics.Path
import graphics.Shape
import graphics.drawOutline
import graphics.transformOrigin
import intents.ScreenIntent
import items.ContentTypeLambda
import items.ItemContentLambda
import jobs.EventLaunchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layout.CombinedInsets
import layout.Insets
import layout.OffsetNode
import layout.ShiftNode
import layout.WindowInsetsHolder
import app.ui.LazyListScope
import lazylist.StateUpdateLambda
import listeners.SuccessListenerAdapter
import lists.ItemKeyLambda
import location.startLocationService
import material.ColorSource
import material.DeltaConsumer
import material.DeltaDispatcher
import material.PopupState
import material.ScaleController
import material.ScrollTarget
import material.SheetScaling
import material.SheetState
import material.ViewCallback
import media.ImageUploadHandler
import model.User
import androidx.navigation.NavHostController
import nodes.DrawBlock
import placement.Placeable
import placement.PlacementScope
import platform.PlatformController
import prefs.PreferenceEditor
import runtime.MutableState
import runtime.State
import screens.RowItemContent
import screens.handleIntent
import scroll.RequestQueue
import scroll.ScrollRequest
import scroll.ViewRequest
import search.SearchViewModel
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import settings.SettingsStore
import tasks.LaunchBlock

/**
 * One-argument function whose body is selected by [kind]; [first] and [second] hold the captured values.
 */
class SwitchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the kind 26 callback. It stores scale as first and size as second, so observeContour
     * can multiply a size by the scale's current value and write the result into size.
     */
    constructor(
        scaleController: ScaleController,
        scale: ScaleAnimation,
        size: MutableState,
    ) : this(26, scale, size)

    /**
     * Builds the kind 14 callback. popupState becomes first and controller becomes second, and
     * applyPointerSemantics turns them into a role and an accessibility click action.
     */
    constructor(
        enabled: Boolean,
        title: String,
        message: String,
        actionLabel: String,
        popupState: PopupState,
        controller: PlatformController,
    ) : this(14, popupState, controller)

    /**
     * Each branch receives the captured fields and p1 by position. Branches 0, 4, 7, 10, 13, 15
     * and the fallback ignore p1. Any kind outside 0 to 28 reaches the fallback branch, which
     * treats first and second as an insets holder and a view.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> castTooltip(
            first = first,
            second = second,
        )

        1 -> castActionBarActions(
            first = first,
            second = second,
            p1 = p1,
        )

        2 -> mainScaffoldTopAction(
            chat = first,
            openSettings = second,
            intent = p1,
        )

        3 -> locationPermissionResult(
            context = first,
            launcher = second,
            granted = p1,
        )

        4 -> prepareLazyTextFieldLayout(
            textFieldState = first,
            status = second,
        )

        5 -> drawAnchoredTextDecoration(
            style = first,
            draw = second,
            renderContext = p1,
        )

        6 -> drawInlineTextDecoration(
            state = first,
            draw = second,
            renderContext = p1,
        )

        7 -> prepareTextFieldLayout(
            textFieldState = first,
            changed = second,
        )

        8 -> messageInputChanged(
            searchJob = first,
            query = second,
            text = p1,
        )

        9 -> switchImageSelected(
            context = first,
            state = second,
            uri = p1,
        )

        10 -> collectSelectedTag(
            tags = first,
            feed = second,
        )

        11 -> updateHorizontalScrollDrag(
            scrollState = first,
            state = second,
            delta = p1,
        )

        12 -> updateVerticalScrollDrag(
            scrollState = first,
            state = second,
            delta = p1,
        )

        13 -> dispatchScrollDelta(
            value = first,
            dispatch = second,
        )

        14 -> applyPointerSemantics(
            properties = first,
            owner = second,
            view = p1,
        )

        15 -> currentSemanticsDescendants(
            view = first,
            semanticsOwner = second,
        )

        // first is cast to String while the arguments are being evaluated, so a non-string label
        // fails before ltrSemantics runs.
        16 -> ltrSemantics(
            label = first as String,
            focusedWindow = second,
            properties = p1,
        )

        17 -> underlineAnchor(
            layoutCache = first,
            widthObserver = second,
            input = p1,
        )

        18 -> updateOverscrollAnchors(
            osState = first,
            startAnchor = second,
            endAnchor = p1,
        )

        19 -> reportMeasuredThrow(
            measuredState = first,
            answererId = second,
            value = p1,
        )

        20 -> provideRequestContent(
            profileState = first,
            onProfileClick = second,
            options = p1,
        )

        21 -> providePostOptions(
            posts = first,
            onClick = second,
            options = p1,
        )

        22 -> observeTouchExploration(
            focusOwner = first,
            accessibilityManager = second,
            event = p1,
        )

        23 -> launchSelected(
            coroutineScope = first,
            path = second,
            item = p1,
        )

        24 -> provideOffsetAnchor(
            anchor = first,
            offsetState = second,
            viewIndex = p1,
        )

        25 -> prepareAnchorLayout(
            state = first,
            offsetState = second,
            raw = p1,
        )

        26 -> observeContour(
            currentSize = first,
            targetSize = second,
            density = p1,
        )

        27 -> setHorizontalInsetProperties(
            state = first,
            start = second,
            end = p1,
        )

        28 -> setVerticalInsetProperties(
            state = first,
            start = second,
            end = p1,
        )

        else -> tabContent(
            tabs = first,
            currentState = second,
        )
    }

    private companion object {
        /**
         * Only builds and returns a DisposeAction of kind 11 from the transition and its entry.
         * This branch calls nothing on either object.
         */
        private fun castTooltip(first: Any?, second: Any?): Any = DisposeAction(
            11,
            first as Transition,
            second as TransitionEntry,
        )

        /**
         * Writes the string into the editor under SettingsStore.KEY first, so save receives an
         * editor that already holds the value. This branch returns null rather than Unit.
         */
        private fun castActionBarActions(first: Any?, second: Any?, p1: Any?): Any? {
            val store = first as SettingsStore
            val value = second as String
            val editor = p1 as PreferenceEditor
            editor.put(SettingsStore.KEY, value)
            store.save(editor, value)
            return null
        }

        /**
         * Casts the argument to a ScreenIntent and passes it to handleIntent. The other arguments
         * are the navigator, a state-update lambda over the settings MutableState, and an
         * IndexedLambda of kind 24.
         */
        private fun mainScaffoldTopAction(chat: Any?, openSettings: Any?, intent: Any?): Any {
            val navigator = chat as NavHostController
            val settingsState = openSettings as MutableState
            handleIntent(
                intent as ScreenIntent,
                navigator,
                StateUpdateLambda(settingsState, 19),
                IndexedLambda(24)
            )
            return Unit
        }

        /**
         * Handles a location permission result, and does nothing when granted is false. When it is
         * true, on API level 29 and above, where background location is a separate permission, it
         * requests that permission if checkSelfPermission returns anything but 0
         * (PERMISSION_GRANTED). It then asks for the last known location and starts the location
         * service. The background request is launched, not awaited, so the service starts whatever
         * the user answers.
         */
        private fun locationPermissionResult(context: Any?, launcher: Any?, granted: Any?): Any {
            val appContext = context as Context
            @Suppress("UNCHECKED_CAST")
            val permissionLauncher = launcher as ActivityResultLauncher<String>
            if (granted as Boolean) {
                if (
                    Build.VERSION.SDK_INT >= 29 &&
                    ContextCompat.checkSelfPermission(
                        appContext,
                        "android.permission.ACCESS_BACKGROUND_LOCATION"
                    ) != 0
                ) {
                    permissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION")
                }
                // The success listener wraps an IndexedLambda of kind 27. It fires only if the
                // last-location task succeeds.
                LocationServices.getFusedLocationProviderClient(appContext)
                    .lastLocation
                    .addOnSuccessListener(SuccessListenerAdapter(IndexedLambda(27), 15))
                startLocationService(appContext)
            }
            return Unit
        }

        /**
         * Removes this ScrollRequest from the queue. Kind 7 does the same with a ViewRequest.
         */
        private fun prepareLazyTextFieldLayout(textFieldState: Any?, status: Any?): Any {
            (textFieldState as RequestQueue).remove(status as ScrollRequest)
            return Unit
        }

        /**
         * Draws the node's own content first and then fills the path with the brush, so the
         * decoration sits on top of the content.
         */
        private fun drawAnchoredTextDecoration(style: Any?, draw: Any?, renderContext: Any?): Any {
            val path = style as Path
            val brush = draw as Brush
            val scope = renderContext as ContentDrawScope
            scope.drawContent()
            scope.drawPath(path, brush)
            return Unit
        }

        /**
         * Same order as kind 5, but the path comes from the GenericOutline.
         */
        private fun drawInlineTextDecoration(state: Any?, draw: Any?, renderContext: Any?): Any {
            val outline = state as GenericOutline
            val brush = draw as Brush
            val scope = renderContext as ContentDrawScope
            scope.drawContent()
            scope.drawPath(outline.path, brush)
            return Unit
        }

        private fun prepareTextFieldLayout(textFieldState: Any?, changed: Any?): Any {
            (textFieldState as RequestQueue).remove(changed as ViewRequest)
            return Unit
        }

        /**
         * Runs on each text change. It stores the text in the query state, cancels any search job
         * still held by the view model, and then either clears the results or starts a new search.
         * Input that is blank, including whitespace such as "   ", clears results and sets loading
         * to false without launching anything.
         */
        private fun messageInputChanged(searchJob: Any?, query: Any?, text: Any?): Any {
            val viewModel = searchJob as SearchViewModel
            val queryState = query as MutableState
            val input = text as String
            queryState.value = input
            viewModel.searchJob?.cancel(null)
            if (input.isBlank()) {
                viewModel.uiState.update { it.copy(results = emptyList(), isLoading = false) }
            } else {
                // The new job is stored on the view model, so the next change can cancel it.
                viewModel.searchJob = viewModel.viewModelScope.launch(
                    block = LaunchBlock(viewModel, input, null, 27)
                )
            }
            return Unit
        }

        /**
         * Reads the chosen image fully into memory and passes its MIME type and bytes to the
         * handler. A null uri, or a stream that opens as null, leaves the handler uncalled. use
         * closes the stream after readBytes.
         */
        private fun switchImageSelected(context: Any?, state: Any?, uri: Any?): Any {
            val appContext = context as Context
            val handler = state as ImageUploadHandler
            val imageUri = uri as Uri?
            if (imageUri != null) {
                // Falls back to image/jpeg when the resolver reports no type for the uri.
                val type = appContext.contentResolver.getType(imageUri) ?: "image/jpeg"
                val bytes = appContext.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                    inputStream.readBytes()
                }
                if (bytes != null) {
                    handler.onImageSelected(type, bytes)
                }
            }
            return Unit
        }

        /**
         * Removes this gesture request from the pending requests vector.
         */
        private fun collectSelectedTag(tags: Any?, feed: Any?): Any {
            val pending = tags as PendingRequests
            val request = feed as GestureRequest
            (pending.requests as RequestVector).remove(request)
            return Unit
        }

        /**
         * Turns a packed two-axis drag offset into one float along the node's axis. The offset is
         * scaled by -1 when reverseDirection is set and by 1 otherwise. The component for the
         * node's orientation is then taken from that result.
         */
        private fun updateHorizontalScrollDrag(scrollState: Any?, state: Any?, delta: Any?): Any {
            val dispatcher = scrollState as DeltaDispatcher
            val node = state as DragNode
            val offset = (delta as DragDelta).offset
            val scaled = if (node.reverseDirection) {
                OffsetMath.scale(-1.0f, offset)
            } else {
                OffsetMath.scale(1.0f, offset)
            }
            // Low 32 bits hold the vertical component, high 32 bits the horizontal one.
            val value = Float.fromBits(
                (if (node.orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
            )
            // Kind 0 passes the value straight to a DeltaConsumer. Any other kind passes it
            // through the DraggableValue's adjust and writes the adjusted result into its holder.
            when (dispatcher.kind) {
                0 -> (dispatcher.target as DeltaConsumer).consume(value)
                else -> {
                    val draggable = dispatcher.target as DraggableValue
                    ValueWriter.write(draggable.holder, draggable.adjust(value))
                }
            }
            return Unit
        }

        /**
         * Scales the offset by a sign from reversed: 1 when not reversed, -1 when reversed. One
         * component is set to 0 first, chosen by orientation, and the result is dispatched with
         * first argument 1.
         */
        private fun updateVerticalScrollDrag(scrollState: Any?, state: Any?, delta: Any?): Any {
            val dispatcher = scrollState as ScrollDispatcher
            val logic = state as ScrollingLogic
            val dragDelta = delta as DragDelta
            val sign = if (!dragDelta.reversed) 1.0f else -1.0f
            val offset = dragDelta.offset
            dispatcher.dispatchScroll(
                1,
                OffsetMath.scale(
                    sign,
                    if (logic.orientation == Orientation.Horizontal) {
                        OffsetMath.withComponent(offset, 0.0f, 1)
                    } else {
                        OffsetMath.withComponent(offset, 0.0f, 2)
                    }
                )
            )
            return Unit
        }

        /**
         * Reads and clears the accumulated delta before calling back, so a delta is handed out
         * once. Anything the callback adds goes into an accumulator already at 0. Example: a
         * pending value of 12.5 is passed as 12.5, and the accumulator holds 0 from then on.
         */
        private fun dispatchScrollDelta(value: Any?, dispatch: Any?): Any {
            val accumulator = value as DeltaAccumulator
            @Suppress("UNCHECKED_CAST")
            val callback = dispatch as (Float) -> Any?
            val pending = accumulator.pendingDelta
            accumulator.pendingDelta = 0.0f
            callback(pending)
            return Unit
        }

        /**
         * Sets role value 6 and makes an accessibility click run a DismissAction over the popup
         * state and controller. The action label is null.
         */
        private fun applyPointerSemantics(properties: Any?, owner: Any?, view: Any?): Any {
            val popupState = properties as PopupState
            val controller = owner as PlatformController
            val receiver = view as SemanticsReceiver
            SemanticsSetters.setRole(receiver, 6)
            val action = DismissAction(popupState, controller)
            receiver.set(SemanticsActions.onClick, AccessibilityAction(null, action))
            return Unit
        }

        /**
         * Wraps the view and the function in a ViewCallback and returns it inside a
         * DisposeCallback of kind 11, for the caller to hold and dispose.
         */
        private fun currentSemanticsDescendants(view: Any?, semanticsOwner: Any?): Any {
            val callback = ViewCallback(view as View, semanticsOwner as () -> Any?)
            return DisposeCallback(callback, 11)
        }

        /**
         * Sets traversal index 1.0 and the content description from the label. It then routes
         * accessibility clicks to onClick through an InvokeAction of kind 5 with a null label.
         */
        private fun ltrSemantics(label: String, focusedWindow: Any?, properties: Any?): Any {
            val onClick = focusedWindow as () -> Any?
            val receiver = properties as SemanticsReceiver
            receiver.set(SemanticsKeys.traversalIndex, 1.0f)
            SemanticsSetters.setContentDescription(receiver, label)
            val action = InvokeAction(onClick, 5)
            receiver.set(SemanticsActions.onClick, AccessibilityAction(null, action))
            return Unit
        }

        /**
         * Scales the graphics layer by the animatable's progress and sets the transform origin
         * from the sheet's offset and the layer height. Nothing changes while the offset is NaN or
         * the height is NaN or zero, which also keeps the origin division from dividing by zero.
         */
        private fun underlineAnchor(layoutCache: Any?, widthObserver: Any?, input: Any?): Any {
            val sheetState = layoutCache as SheetState
            val animatable = widthObserver as Animatable
            val layerScope = input as GraphicsLayerScope
            val offset = sheetState.draggableState.offset.floatValue()
            // The height is the low 32 bits of the packed layer size, read as float bits.
            val height = Float.fromBits((layerScope.size and 0xffffffffL).toInt())
            if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                val progress = (animatable.value as Number).toFloat()
                layerScope.scaleX = SheetScaling.scaleX(layerScope, progress)
                layerScope.scaleY = SheetScaling.scaleY(layerScope, progress)
                // The origin x is fixed at 0.5. Example: offset -100 and height 400 give an origin
                // y of (-100 + 400) / 400 = 0.75.
                layerScope.transformOrigin = transformOrigin(0.5f, (offset + height) / height)
            }
            return Unit
        }

        /**
         * Combines the two insets into one CombinedInsets and writes it to the holder's insets
         * state.
         */
        private fun updateOverscrollAnchors(osState: Any?, startAnchor: Any?, endAnchor: Any?): Any {
            val holder = osState as InsetsHolder
            val insets = CombinedInsets(startAnchor as Insets, endAnchor as Insets)
            holder.insets.value = insets
            return Unit
        }

        /**
         * Keeps the highest progress reported for the current user. Progress for another user, or
         * a value not above the stored maximum, is ignored. Example: with a maximum of 0.4, a
         * report of 0.6 raises it to 0.6, and a later report of 0.5 leaves it there.
         */
        private fun reportMeasuredThrow(measuredState: Any?, answererId: Any?, value: Any?): Any {
            val viewModel = measuredState as ProgressViewModel
            val user = answererId as User
            val progress = value as Float
            val userId = user.id
            if (viewModel.currentUser?.id == userId && progress > viewModel.maxProgress) {
                viewModel.maxProgress = progress
            }
            return Unit
        }

        /**
         * Emits one lazy list item per feed entry. The entries list is read once, so the count,
         * keys, content types and row content all index the same list.
         */
        private fun provideRequestContent(profileState: Any?, onProfileClick: Any?, options: Any?): Any {
            val feedState = profileState as FeedUiState
            val navigator = onProfileClick as NavHostController
            val scope = options as LazyListScope
            val entries = feedState.items
            val keySelector = KeyLambda(3)
            val size = entries.size
            val key = ItemKeyLambda(9, keySelector, entries)
            val contentType = ContentTypeLambda(5, entries)
            val content = ItemContentLambda(entries, navigator, 2)
            scope.items(size, key, contentType, ComposableLambdaImpl(content, true, 802480018))
            return Unit
        }

        /**
         * Same item setup as kind 20, but over a plain list of posts. The row content is a
         * RowItemContent that calls back with the clicked entry's data.
         */
        private fun providePostOptions(posts: Any?, onClick: Any?, options: Any?): Any {
            val entries = posts as List<*>
            val callback = onClick as (Any?) -> Any?
            val scope = options as LazyListScope
            val keySelector = KeyLambda(5)
            val size = entries.size
            val key = ItemKeyLambda(10, keySelector, entries)
            val contentType = ContentTypeLambda(6, entries)
            val content = RowItemContent(1, entries, callback)
            scope.items(size, key, contentType, ComposableLambdaImpl(content, true, 802480018))
            return Unit
        }

        /**
         * Refreshes the listener from the accessibility manager only on ON_RESUME. Every other
         * lifecycle event is ignored.
         */
        private fun observeTouchExploration(
            focusOwner: Any?,
            accessibilityManager: Any?,
            event: Any?,
        ): Any {
            val listener = focusOwner as AccessibilityListener
            val manager = accessibilityManager as AccessibilityManager
            if (event as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                listener.refresh(manager)
            }
            return Unit
        }

        /**
         * Starts a coroutine in the given scope for the event and scroll target, and returns
         * without waiting for it.
         */
        private fun launchSelected(coroutineScope: Any?, path: Any?, item: Any?): Any {
            val scope = coroutineScope as CoroutineScope
            val target = path as ScrollTarget
            val event = item as InteractionEvent
            scope.launch(block = EventLaunchLambda(event, target, null, 28))
            return Unit
        }

        /**
         * Builds the shape's outline for the cache's current size and layout direction, with the
         * draw scope as density. It then registers a draw-behind block around a kind 25
         * SwitchLambda. The outline is fixed here, while the color is read each time the kind 25
         * branch draws.
         */
        private fun provideOffsetAnchor(anchor: Any?, offsetState: Any?, viewIndex: Any?): Any? {
            val shape = anchor as Shape
            val colorSource = offsetState as ColorSource
            val drawScope = viewIndex as CacheDrawScope
            val outline = shape.createOutline(
                drawScope.params.size(),
                drawScope.params.layoutDirection,
                drawScope,
            )
            val drawOutlineLambda = SwitchLambda(25, outline, colorSource)
            return drawScope.onDrawBehind(DrawBlock(drawOutlineLambda, 22))
        }

        /**
         * Draws the precomputed outline using the color the source gives at draw time.
         */
        private fun prepareAnchorLayout(state: Any?, offsetState: Any?, raw: Any?): Any {
            val outline = state as Outline
            val colorSource = offsetState as ColorSource
            drawOutline(raw as DrawScope, outline, colorSource.color())
            return Unit
        }

        /**
         * Multiplies the packed width and height by the current scale. A new PackedSize is written
         * only when either component differs from the stored one, which avoids a state write when
         * the result is unchanged. Example: 100 by 40 at scale 1.5 gives 150 by 60, and if the
         * target already holds 150 by 60, nothing is written.
         */
        private fun observeContour(currentSize: Any?, targetSize: Any?, density: Any?): Any {
            val scale = currentSize as State
            val target = targetSize as MutableState
            val size = density as PackedSize
            val factor = (scale.value as Number).toFloat()
            val width = Float.fromBits((size.packed shr 32).toInt()) * factor
            val height = Float.fromBits((size.packed and 0xffffffffL).toInt()) * factor
            if (Float.fromBits(((target.value as PackedSize).packed shr 32).toInt()) != width ||
                Float.fromBits(((target.value as PackedSize).packed and 0xffffffffL).toInt()) != height
            ) {
                // Packs the width into the high 32 bits and the height into the low 32 bits, the
                // same layout the reads above use.
                val packed = (width.toRawBits().toLong() shl 32) or
                    (height.toRawBits().toLong() and 0xffffffffL)
                target.value = PackedSize(packed)
            }
            return Unit
        }

        /**
         * Places the child at the node's x and y, rounded to pixels. It uses placeRelative when
         * rtlAware is set, and otherwise place with a final 0.0f argument.
         */
        private fun setHorizontalInsetProperties(state: Any?, start: Any?, end: Any?): Any {
            val node = state as OffsetNode
            val placeable = start as Placeable
            val scope = end as PlacementScope
            if (node.rtlAware) {
                PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
            } else {
                scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
            }
            return Unit
        }

        /**
         * Same placement rule as kind 27, reading x and y from a ShiftNode instead.
         */
        private fun setVerticalInsetProperties(state: Any?, start: Any?, end: Any?): Any {
            val node = state as ShiftNode
            val placeable = start as Placeable
            val scope = end as PlacementScope
            if (node.rtlAware) {
                PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
            } else {
                scope.place(placeable, scope.roundToPx(node.x), scope.roundToPx(node.y), 0.0f)
            }
            return Unit
        }

        /**
         * Attaches the view to the insets holder and returns a DisposeAction of kind 14 over both,
         * for the caller to run on disposal.
         */
        private fun tabContent(tabs: Any?, currentState: Any?): Any {
            val holder = tabs as WindowInsetsHolder
            val view = currentState as View
            holder.attach(view)
            return DisposeAction(14, holder, view)
        }
    }
}
