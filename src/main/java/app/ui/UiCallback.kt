/*
 * Implements a single one-argument function type whose invoke picks its behaviour from an integer
 * kind fixed at construction, so one class serves many unrelated callbacks: placing children,
 * drawing, text-field key commands, menus, lifecycle registration, activity results and attachment
 * intake. Each constructor stores its captured values in first, second and third, and each branch
 * of invoke casts them back to the types it expects, together with the call argument p1. Some
 * branches run inline in the when, while others forward to private helpers that read the same
 * three fields. Several branches return a dispose object instead of Unit, so callers need to keep
 * that return value to undo what was registered. If the kind does not match the stored types, the
 * call fails with a ClassCastException.
 */
package app.ui

import activityresult.LaunchResult
import alignment.HorizontalAlign
import anchored.AnchoredNode
import anchored.SizeRef
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import app.ask.AttachmentScreenKt
import app.ask.QuestionComposables
import attachments.ScreenController
import canvasholder.TransformHolder
import cards.CardContent
import carousel.RowSlot
import com.google.android.gms.internal.auth_api.zbap
import composable.ComposableBlock
import app.config.ConfigException
import app.config.MobileMediaConfig
import contextmenu.Divider
import contextmenu.LabeledItem
import contextmenu.MenuEntry
import contextmenu.MenuKeys
import contextmenu.MenuModel
import contextmenu.MenuSession
import contextmenu.PlatformItem
import country.Country
import country.CountryCatalog
import country.CountryContentType
import country.CountryRow
import country.MenuLabelContent
import drawnode.ContentDrawer
import drawrestore.DrawRestore
import drawscope.DrawingScope
import drawscope.FillStyle
import effects.RemoveObserver
import entries.StackEntry
import entryregistry.EntryTracker
import geometry.SizeBox
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.ShadowValue
import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.http.content.OutgoingContent
import java.io.ByteArrayOutputStream
import keyinput.KeyEventHolder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layout.LookaheadMeasureScope
import layout.Placeable
import layout.PlacementScope
import lifecycleeffect.DisposeCallback
import lifecycleeffect.EventObserver
import lifecycleeffect.LifecycleEventHandler
import lifecycleobservers.CallbackObserver
import material.DismissHandler
import material.ModalSheet
import material.OutlinedFieldTokens
import material.SheetHost
import menu.MenuBuilder
import menu.MenuEntryKind
import menuactions.ItemClick
import menubuilder.MenuItemsBuilder
import menuitems.IconContent
import menuitems.PlatformMenuItems
import observers.StateObserver
import otp.OtpUiState
import otp.OtpViewModel
import otp.VerifyCodeTask
import padding.Insets
import rects.RectFactory
import rowcontent.ItemContent
import rowitems.ItemType
import runtime.MutableValue
import runtime.ObservedValue
import saveable.RegistryEntry
import saveable.StateHolder
import scroll.Axis
import scroll.ScrollConfig
import scroll.ScrollNode
import scroll.ScrollingScope
import selection.ClipboardTask
import selection.KeyHandler
import selection.KeyTarget
import selection.ManagerAction
import selection.MenuClick
import selection.PreparedSelection
import selection.SelectionManager
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.PropertyReceiver
import sheet.SheetDragTask
import signin.SignInSettings
import snapshot.ObservableList
import support.DrawContext
import support.EditProcessor
import support.StackNode
import text.ParagraphSet
import text.TextRangeValue
import textfield.FieldState
import textfield.KeyCommand
import textfield.KeyInputHandler
import textfield.MenuItem
import textinput.CommitText
import textinput.EditingValue
import textinput.InputSession
import textinput.MaskedTransformation
import textinput.OffsetMapping
import textstyle.ForegroundUnspecified
import textstyle.TextDecor
import uploads.ImageUploader

/** Single-argument callback whose behaviour is selected by [kind]; the captured values are kept in [first], [second] and [third]. */
@Suppress("UNCHECKED_CAST")
class UiCallback : (Any?) -> Any? {
  /**
   * Chooses the branch of invoke and is never reassigned, so an instance always performs the same
   * action on every call.
   */
  @JvmField val kind: Int
  /**
   * The three captured values have no fixed type. Each branch casts them, so the constructor used
   * and the kind passed must agree or the first call fails on a cast.
   */
  @JvmField val first: Any?
  @JvmField val third: Any?
  @JvmField val second: Any?

  constructor(holder: StateHolder, key: Any?, entry: RegistryEntry) {
    // Kind 9 registers entry under key in holder. The key goes in third because invoke reads it
    // from there for the duplicate check, for removing saved state and for the returned dispose
    // object.
    kind = 9
    first = holder
    third = key
    second = entry
  }

  /**
   * General constructor. Each argument lands in the field of the same name, so arguments are given
   * in the order first, second, third.
   */
  constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Variant in which the mutable state is the third argument, yet it is still stored in first, the
   * field that branches casting to MutableValue read from.
   */
  constructor(second: Any?, third: Any?, first: MutableValue<*>, kind: Int) {
    this.kind = kind
    this.second = second
    this.third = third
    this.first = first
  }

  /**
   * Variant in which the mutable state is the second argument. It still ends up in first,
   * alongside the two other captured values.
   */
  constructor(second: Any?, first: MutableValue<*>, third: Any?, kind: Int) {
    this.kind = kind
    this.second = second
    this.first = first
    this.third = third
  }

  /**
   * Kind 18 keeps the scroll node, the animation job and the scrolling scope in first, second and
   * third, which is the order in which onScrollDelta reads them.
   */
  constructor(node: ScrollNode, config: ScrollConfig, job: Job, scope: ScrollingScope) {
    kind = 18
    first = node
    second = job
    third = scope
  }

  /**
   * Kind 0 stores the progress state plus two lists of items that invoke places in one pass,
   * placeables first and then others.
   */
  constructor(progress: MutableValue<*>, placeables: ArrayList<*>, others: List<*>, flag: Boolean) {
    kind = 0
    first = progress
    second = placeables
    third = others
  }

  /**
   * p1 is the argument the caller supplies, and its type depends on kind: a placement or draw
   * scope, a launch result, a string, a float and so on. Kinds not listed in the when, including
   * negative ones, fall into the else branch, which builds list rows instead of throwing.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val progress = first as MutableValue<*>
        val placeables = second as ArrayList<*>
        val scope = p1 as PlacementScope
        // The flag is raised only while the two placement loops run and is lowered afterwards, so
        // later placements made through the same scope see it cleared.
        scope.frameOfReferenceActive = true
        // Indexed loops place every item in list order: the placeables list first, then others. An
        // empty list simply places nothing.
        val size = placeables.size
        for (i in 0 until size) {
          (placeables[i] as PlacedItem).placeIn(scope)
        }
        val others = third as List<*>
        val otherSize = others.size
        for (i in 0 until otherSize) {
          (others[i] as PlacedItem).placeIn(scope)
        }
        scope.frameOfReferenceActive = false
        // read so that the caller observes the progress state
        progress.value
        return Unit
      }
      1 -> {
        val selected = first as Country
        val onSelect = second as (Any?) -> Any?
        val onDismiss = third as () -> Any?
        val scope = p1 as LazyListBuilder
        // The content type and the row both capture the same catalog list, so index i resolves to
        // the same country in both when the lazy list asks for item i.
        val countries = CountryCatalog.countries()
        val size = countries.size
        val contentType = CountryContentType(countries, 0)
        val row = CountryRow(countries, selected, onSelect, onDismiss, 0)
        scope.items(size, null, contentType, ComposableBlock(row, true, 802480018))
        return Unit
      }
      // Handles the result of a phone-number request. A result without an intent is ignored and
      // onReceived is not called.
      2 -> {
        val context = first as Context
        val onReceived = second as (Any?) -> Any?
        val country = third as Country
        val result = p1 as LaunchResult
        val intent = result.data
        if (intent != null) {
          // Any exception thrown while reading the number is captured by runCatching, so
          // onReceived runs only on success and failures end silently.
          runCatching {
            com.google.android.gms.common.internal.h0_2.h(context)
            val settings = SignInSettings()
            zbap(context, settings).getPhoneNumberFromIntent(intent)
          }.onSuccess { phone ->
            val trimmed = phone.trim()
            // The dial code is removed only from numbers written in international form. Example:
            // dial code "+44" and phone "+44 20 1234" give digits "44201234" and dialDigits "44",
            // so "201234" is formatted. A number without a leading plus keeps all of its digits.
            val digits = trimmed.filter { it.isDigit() }
            val dialDigits = country.dialCode.filter { it.isDigit() }
            onReceived(
                CountryCatalog.format(
                    if (trimmed.startsWith("+") && digits.startsWith(dialDigits)) digits.removePrefix(dialDigits)
                    else digits,
                    country,
                ))
          }
        }
        return Unit
      }
      3 -> {
        // Builds an observer that forwards lifecycle events to onEvent and attaches it through the
        // owner. observerRef is shared between the observer and the returned DisposeCallback, so
        // both refer to the same holder.
        val lifecycleOwner = first as androidx.lifecycle.x_2
        val handler = second as LifecycleEventHandler
        val onEvent = third as (Any?) -> Any?
        val observerRef = Ref.ObjectRef<Any?>()
        val observer = EventObserver(handler, observerRef, onEvent)
        lifecycleOwner.k().f(observer)
        return DisposeCallback(lifecycleOwner, observer, observerRef, 0)
      }
      4 -> {
        // Every new editing value is stored, including changes that only move the selection, but
        // onTextChange fires only when the text content itself differs.
        val onTextChange = second as (Any?) -> Any?
        val valueState = first as MutableValue<Any?>
        val textState = third as MutableValue<Any?>
        val newValue = p1 as EditingValue
        valueState.value = newValue
        // Compared before textState is overwritten. If textState held "ab" and only the cursor
        // moved, onTextChange is skipped, while a new text of "abc" triggers it with "abc".
        val unchanged = (textState.value as String?) == newValue.text.content
        val styledText = newValue.text
        textState.value = styledText.content
        if (!unchanged) {
          onTextChange(styledText.content)
        }
        return Unit
      }
      // Draws a text field: at most one highlight, then the paragraph, optionally clipped. Nothing
      // at all is drawn until the field has a layout result.
      5 -> {
        val fieldState = first as FieldState
        val selection = (second as EditingValue).selection
        val offsetMapping = third as OffsetMapping
        val drawScope = p1 as DrawingScope
        val layoutHolder = fieldState.layoutResult()
        if (layoutHolder != null) {
          val canvas = drawScope.drawContext().canvas()
          val previewRange = (fieldState.previewRange.value as TextRangeValue).packed
          val deletionRange = (fieldState.deletionRange.value as TextRangeValue).packed
          val layout = layoutHolder.layout
          val paragraph = layout.paragraph
          val input = layout.input
          val paint = fieldState.highlightPaint
          val highlightColor = fieldState.highlightColor
          // Highlights follow a fixed priority: a non-empty preview range first, then a non-empty
          // deletion range, then a non-empty selection. Only the first of these that applies is
          // painted.
          if (!TextRangeValue.isCollapsed(previewRange)) {
            paint.setColor(highlightColor)
            // The range ends are mapped into transformed offsets before the layout is asked for a
            // path. If the mapped start and end coincide, the path is skipped.
            val start = offsetMapping.toTransformed(TextRangeValue.min(previewRange))
            val end = offsetMapping.toTransformed(TextRangeValue.max(previewRange))
            if (start != end) {
              canvas.drawPath(layout.pathForRange(start, end), paint)
            }
          } else if (!TextRangeValue.isCollapsed(deletionRange)) {
            val styleColor = input.style.color()
            // 16L is the packed value of an unspecified color
            val color = if (styleColor == 16L) ColorValue.fallback else styleColor
            // The deletion highlight uses the text colour at one fifth of its own alpha. For
            // example, an opaque colour with alpha 1.0 is painted at alpha 0.2.
            paint.setColor(ColorValue.withAlpha(ColorValue.alphaOf(color) * 0.2f, color))
            val start = offsetMapping.toTransformed(TextRangeValue.min(deletionRange))
            val end = offsetMapping.toTransformed(TextRangeValue.max(deletionRange))
            if (start != end) {
              canvas.drawPath(layout.pathForRange(start, end), paint)
            }
          } else if (!TextRangeValue.isCollapsed(selection)) {
            paint.setColor(highlightColor)
            val start = offsetMapping.toTransformed(TextRangeValue.min(selection))
            val end = offsetMapping.toTransformed(TextRangeValue.max(selection))
            if (start != end) {
              canvas.drawPath(layout.pathForRange(start, end), paint)
            }
          }
          // Clipping happens only when the layout reports visual overflow and the overflow setting
          // is not 3. The save here is paired with the restore in the finally block, which checks
          // the same flag.
          val shouldClip = layout.hasVisualOverflow() && input.overflow != 3
          if (shouldClip) {
            // the layout size packs width and height as two ints; the clip rect needs them as floats
            val packedSize = layout.size
            // Example: a packed size of (200 shl 32) or 40 gives width 200f and height 40f. The
            // rect's size long then packs the float bit patterns of those values, with width in
            // the high half.
            val width = (packedSize shr 32).toInt().toFloat()
            val height = (packedSize and 0xffffffffL).toInt().toFloat()
            val bounds =
                RectFactory.fromOffsetAndSize(
                    0L, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
            canvas.save()
            DrawCanvas.clipTo(canvas, bounds)
          }
          val spanStyle = input.style.spanStyle
          val textDecoration = spanStyle.decoration
          val foreground = spanStyle.foreground
          // Missing decoration, shadow and draw style fall back to none, none and fill, so both
          // paint calls always receive non-null values.
          val decoration = textDecoration ?: TextDecor.none
          val spanShadow = spanStyle.shadow
          val shadow = spanShadow ?: ShadowValue.none
          val spanDrawStyle = spanStyle.drawStyle
          val drawStyle = spanDrawStyle ?: FillStyle.fill
          // The try/finally restores the canvas even when painting throws, which keeps save and
          // restore balanced on the shared canvas.
          try {
            val brush = foreground.brush()
            val unspecified = ForegroundUnspecified.instance
            // A brush foreground is painted with its own alpha, or 1.0 for the unspecified
            // instance. Without a brush a solid colour is used, and the unspecified instance falls
            // back to ColorValue.fallback.
            if (brush != null) {
              ParagraphSet.paintWithBrush(
                  paragraph,
                  canvas,
                  brush,
                  if (foreground !== unspecified) foreground.alpha() else 1.0f,
                  shadow,
                  decoration,
                  drawStyle,
              )
            } else {
              ParagraphSet.paintWithColor(
                  paragraph,
                  canvas,
                  if (foreground !== unspecified) foreground.color() else ColorValue.fallback,
                  shadow,
                  decoration,
                  drawStyle,
              )
            }
          } finally {
            if (shouldClip) {
              canvas.restore()
            }
          }
        }
        return Unit
      }
      6 -> {
        // Applies a batch of edit commands and passes the resulting value both to the current
        // input session, if there is one, and to onValueChange.
        val processor = first as EditProcessor
        val onValueChange = second as (Any?) -> Any?
        val sessionRef = third as Ref.ObjectRef<*>
        val commands = p1 as List<*>
        // The session is read from the ref on every call, not when the callback is built, so a
        // session started or cleared later is still seen.
        val session = sessionRef.element as InputSession?
        val newValue = processor.apply(commands)
        session?.updateState(null, newValue)
        onValueChange(newValue)
        return Unit
      }
      7 -> {
        // Runs one key command on a prepared selection, chosen by the command's ordinal. Ordinals
        // 27 to 42 repeat the movements of the plain cases and then call applyAsSelection.
        val command = first as KeyCommand
        val handler = second as KeyInputHandler
        val consumed = third as Ref.BooleanRef
        val prepared = p1 as PreparedSelection
        when (command.ordinal) {
          // cachedX is cleared by horizontal, word, home and end moves, while the plain vertical
          // line and page moves (10, 11, 13, 14) leave it as it is.
          0 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              // A collapsed caret moves one step. A non-empty selection instead collapses to its
              // visual left edge, which is the min end in left-to-right text and the max end
              // otherwise. With selection 3..7 in left-to-right text, the caret lands at 3.
              if (TextRangeValue.isCollapsed(prepared.selection)) {
                prepared.moveLeft()
              } else if (prepared.isLeftToRight()) {
                val start = TextRangeValue.min(prepared.selection)
                prepared.select(start, start)
              } else {
                val end = TextRangeValue.max(prepared.selection)
                prepared.select(end, end)
              }
            }
          }
          // Mirror of case 0: a non-empty selection collapses to its visual right edge, so
          // selection 3..7 in left-to-right text leaves the caret at 7.
          1 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              if (TextRangeValue.isCollapsed(prepared.selection)) {
                prepared.moveRight()
              } else if (prepared.isLeftToRight()) {
                val end = TextRangeValue.max(prepared.selection)
                prepared.select(end, end)
              } else {
                val start = TextRangeValue.min(prepared.selection)
                prepared.select(start, start)
              }
            }
          }
          // Word move to the left: the previous word in left-to-right text and the next word
          // otherwise. A null offset leaves the caret where it is.
          2 -> {
            val cached = prepared.cachedX
            cached.value = null
            val content = prepared.text.content
            if (content.length > 0) {
              if (prepared.isLeftToRight()) {
                cached.value = null
                if (content.length > 0) {
                  val offset = prepared.previousWordOffset()
                  if (offset != null) {
                    val target = offset.toInt()
                    prepared.select(target, target)
                  }
                }
              } else {
                cached.value = null
                if (content.length > 0) {
                  val offset = prepared.nextWordOffset()
                  if (offset != null) {
                    val target = offset.toInt()
                    prepared.select(target, target)
                  }
                }
              }
            }
          }
          // Word move to the right, mirroring case 2: the next word in left-to-right text and the
          // previous word otherwise.
          3 -> {
            val cached = prepared.cachedX
            cached.value = null
            val content = prepared.text.content
            if (content.length > 0) {
              if (prepared.isLeftToRight()) {
                cached.value = null
                if (content.length > 0) {
                  val offset = prepared.nextWordOffset()
                  if (offset != null) {
                    val target = offset.toInt()
                    prepared.select(target, target)
                  }
                }
              } else {
                cached.value = null
                if (content.length > 0) {
                  val offset = prepared.previousWordOffset()
                  if (offset != null) {
                    val target = offset.toInt()
                    prepared.select(target, target)
                  }
                }
              }
            }
          }
          4 -> prepared.toParagraphStart()
          5 -> prepared.toParagraphEnd()
          6 -> prepared.toLineStart()
          7 -> prepared.toLineEnd()
          // Moves to the visual left edge of the line, which is the line start in left-to-right
          // text and the line end otherwise. Case 9 mirrors this.
          8 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              if (prepared.isLeftToRight()) {
                prepared.toLineStart()
              } else {
                prepared.toLineEnd()
              }
            }
          }
          9 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              if (prepared.isLeftToRight()) {
                prepared.toLineEnd()
              } else {
                prepared.toLineStart()
              }
            }
          }
          // Up and down go through lineOffset with -1 and +1. These need a laid-out text, and
          // without one the command changes nothing.
          10 -> {
            if (prepared.text.content.length > 0) {
              val layout = prepared.layout
              if (layout != null) {
                val target = prepared.lineOffset(layout, -1)
                prepared.select(target, target)
              }
            }
          }
          11 -> {
            if (prepared.text.content.length > 0) {
              val layout = prepared.layout
              if (layout != null) {
                val target = prepared.lineOffset(layout, 1)
                prepared.select(target, target)
              }
            }
          }
          // Ordinals 12 and 48 are accepted and do nothing, whereas ordinals not listed at all
          // throw ConfigException.
          12, 48 -> {}
          // Page moves use the layout holder rather than the bare layout and pass -1 for up and +1
          // for down.
          13 -> {
            if (prepared.text.content.length > 0) {
              val layoutHolder = prepared.layoutHolder
              if (layoutHolder != null) {
                val target = prepared.pageOffset(layoutHolder, -1)
                prepared.select(target, target)
              }
            }
          }
          14 -> {
            if (prepared.text.content.length > 0) {
              val layoutHolder = prepared.layoutHolder
              if (layoutHolder != null) {
                val target = prepared.pageOffset(layoutHolder, 1)
                prepared.select(target, target)
              }
            }
          }
          // Cases 15 and 16 put the caret at offset 0 or at the text length. In empty text they do
          // nothing apart from clearing cachedX.
          15 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              prepared.select(0, 0)
            }
          }
          16 -> {
            prepared.cachedX.value = null
            val text = prepared.text
            if (text.content.length > 0) {
              val length = text.content.length
              prepared.select(length, length)
            }
          }
          // Copy, paste and cut are delegated to the handler's clipboard actions. The false passed
          // to copy is forwarded as is.
          17 -> handler.clipboardActions.copySelection(false)
          18 -> handler.clipboardActions.pasteClipboard()
          19 -> handler.clipboardActions.cutSelection()
          20 -> {
            // Each deletion variant passes its own selector to deletionCommands. A null result
            // means no commands are applied.
            val commands = prepared.deletionCommands(SelectorCallback(23))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }
          21 -> {
            val commands = prepared.deletionCommands(SelectorCallback(24))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }
          22 -> {
            val commands = prepared.deletionCommands(SelectorCallback(25))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }
          23 -> {
            val commands = prepared.deletionCommands(SelectorCallback(26))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }
          24 -> {
            val commands = prepared.deletionCommands(SelectorCallback(27))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }
          25 -> {
            val commands = prepared.deletionCommands(SelectorCallback(28))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }
          // Select all spans 0 to the text length. Example: in a 10-character text the selection
          // becomes 0..10.
          26 -> {
            prepared.cachedX.value = null
            val text = prepared.text
            if (text.content.length > 0) {
              prepared.select(0, text.content.length)
            }
          }
          27 -> {
            // The shift variants perform the same movement as the matching plain case and then
            // call applyAsSelection, even when the text is empty.
            prepared.moveLeft()
            prepared.applyAsSelection()
          }
          28 -> {
            prepared.moveRight()
            prepared.applyAsSelection()
          }
          29 -> {
            if (prepared.text.content.length > 0) {
              val layout = prepared.layout
              if (layout != null) {
                val target = prepared.lineOffset(layout, -1)
                prepared.select(target, target)
              }
            }
            prepared.applyAsSelection()
          }
          30 -> {
            if (prepared.text.content.length > 0) {
              val layout = prepared.layout
              if (layout != null) {
                val target = prepared.lineOffset(layout, 1)
                prepared.select(target, target)
              }
            }
            prepared.applyAsSelection()
          }
          31 -> {
            if (prepared.text.content.length > 0) {
              val layoutHolder = prepared.layoutHolder
              if (layoutHolder != null) {
                val target = prepared.pageOffset(layoutHolder, -1)
                prepared.select(target, target)
              }
            }
            prepared.applyAsSelection()
          }
          32 -> {
            if (prepared.text.content.length > 0) {
              val layoutHolder = prepared.layoutHolder
              if (layoutHolder != null) {
                val target = prepared.pageOffset(layoutHolder, 1)
                prepared.select(target, target)
              }
            }
            prepared.applyAsSelection()
          }
          33 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              prepared.select(0, 0)
            }
            prepared.applyAsSelection()
          }
          34 -> {
            prepared.cachedX.value = null
            val text = prepared.text
            if (text.content.length > 0) {
              val length = text.content.length
              prepared.select(length, length)
            }
            prepared.applyAsSelection()
          }
          35 -> {
            val cached = prepared.cachedX
            cached.value = null
            val content = prepared.text.content
            if (content.length > 0) {
              if (prepared.isLeftToRight()) {
                cached.value = null
                if (content.length > 0) {
                  val offset = prepared.nextWordOffset()
                  if (offset != null) {
                    val target = offset.toInt()
                    prepared.select(target, target)
                  }
                }
              } else {
                cached.value = null
                if (content.length > 0) {
                  val offset = prepared.previousWordOffset()
                  if (offset != null) {
                    val target = offset.toInt()
                    prepared.select(target, target)
                  }
                }
              }
            }
            prepared.applyAsSelection()
          }
          36 -> {
            val cached = prepared.cachedX
            cached.value = null
            val content = prepared.text.content
            if (content.length > 0) {
              if (prepared.isLeftToRight()) {
                cached.value = null
                if (content.length > 0) {
                  val offset = prepared.previousWordOffset()
                  if (offset != null) {
                    val target = offset.toInt()
                    prepared.select(target, target)
                  }
                }
              } else {
                cached.value = null
                if (content.length > 0) {
                  val offset = prepared.nextWordOffset()
                  if (offset != null) {
                    val target = offset.toInt()
                    prepared.select(target, target)
                  }
                }
              }
            }
            prepared.applyAsSelection()
          }
          37 -> {
            prepared.toParagraphStart()
            prepared.applyAsSelection()
          }
          38 -> {
            prepared.toParagraphEnd()
            prepared.applyAsSelection()
          }
          39 -> {
            prepared.toLineStart()
            prepared.applyAsSelection()
          }
          40 -> {
            prepared.toLineEnd()
            prepared.applyAsSelection()
          }
          41 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              if (prepared.isLeftToRight()) {
                prepared.toLineStart()
              } else {
                prepared.toLineEnd()
              }
            }
            prepared.applyAsSelection()
          }
          42 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              if (prepared.isLeftToRight()) {
                prepared.toLineEnd()
              } else {
                prepared.toLineStart()
              }
            }
            prepared.applyAsSelection()
          }
          43 -> {
            prepared.cachedX.value = null
            if (prepared.text.content.length > 0) {
              val packed = prepared.selection
              // Collapses to the value in the lower 32 bits of the packed selection. With a
              // selection packed as (2 shl 32) or 9, the caret lands at 9.
              val end = (packed and 0xffffffffL).toInt()
              prepared.select(end, end)
            }
          }
          44 -> {
            // Enter inserts a newline in multi-line fields. In single-line fields it runs the IME
            // action and stores whether that run reported success in consumed.
            if (!handler.singleLine) {
              handler.applyCommands(listOf(CommitText("\n", 1)))
            } else {
              val imeHandler = handler.fieldState.imeHandler
              val imeAction = handler.imeAction
              consumed.element = imeHandler.scope.runner.run(imeAction)
            }
          }
          45 -> {
            // Tab inserts a tab character only in multi-line fields. Single-line fields set
            // consumed to false.
            if (!handler.singleLine) {
              handler.applyCommands(listOf(CommitText("\t", 1)))
            } else {
              consumed.element = false
            }
          }
          46 -> {
            // Undo first records the current value. It pops the top entry only if another entry
            // lies below it: the popped entry moves onto the redo stack, size drops by the length
            // of its text, and the entry below becomes the value sent to onValueChange.
            var restored: EditingValue? = null
            val undoManager = handler.undoManager
            undoManager?.record(EditingValue.copyWith(prepared.value, prepared.text, prepared.selection, 4))
            val history = handler.undoManager
            if (history != null) {
              val top = history.undoStack
              if (top != null) {
                val below = top.next as StackNode?
                if (below != null) {
                  history.undoStack = below
                  history.size -= (top.item as EditingValue).text.content.length
                  val undone = top.item as EditingValue
                  val redoStack = history.redoStack
                  history.redoStack = StackNode(3, redoStack, undone)
                  restored = below.item as EditingValue
                }
              }
              // With one entry or none on the undo stack nothing is restored, and onValueChange is
              // not called.
              if (restored != null) {
                handler.onValueChange.invoke(restored)
              }
            }
          }
          47 -> {
            // Redo moves the top redo entry back onto the undo stack, adds the length of its text
            // to size and restores it. For example, redoing a value whose text is "hello" raises
            // size by 5.
            var restored: EditingValue? = null
            val history = handler.undoManager
            if (history != null) {
              val top = history.redoStack
              if (top != null) {
                history.redoStack = top.next as StackNode?
                val redone = top.item as EditingValue
                val undoStack = history.undoStack
                history.undoStack = StackNode(3, undoStack, redone)
                val size = history.size
                history.size = redone.text.content.length + size
                restored = top.item as EditingValue
              }
              if (restored != null) {
                handler.onValueChange.invoke(restored)
              }
            }
          }
          else -> throw ConfigException()
        }
        return Unit
      }
      // Returns the helper's result unchanged, so unlike most branches this one may return
      // something other than Unit.
      8 ->
          return HttpCacheKt.a(
              first as OutgoingContent,
              second as (Any?) -> Any?,
              third as (Any?) -> Any?,
              p1 as String,
          )
      9 -> {
        val holder = first as StateHolder
        val entry = second as RegistryEntry
        val registries = holder.registries
        // A key that is already registered throws, so each key can hold only one entry at a time.
        // Any saved state for the key is removed before the entry is put in.
        if (registries.contains(third)) {
          throw IllegalArgumentException("Key $third was used multiple times ")
        }
        holder.savedStates.remove(third)
        registries.put(third, entry)
        return DisposeCallback(holder, third, entry, 1)
      }
      10 -> {
        // Turns the model's entries into menu rows in model order. Labelled items become rows,
        // with no icon when icon is 0; platform items are added only on API 28 and above; dividers
        // become separators; any other entry type is skipped.
        val menuModel = first as MenuModel
        val context = second as Context
        val session = third as MenuSession
        val builder = p1 as MenuBuilder
        val items = menuModel.items as List<*>
        val size = items.size
        for (i in 0 until size) {
          val item = items[i] as MenuEntry
          if (item is LabeledItem) {
            val label = MenuLabelContent(item, 7)
            val icon =
                if (item.icon == 0) {
                  null
                } else {
                  ComposableBlock(IconContent(item, 0), true, -1930700965)
                }
            // The click handler captures both the item and the session, so a row's click can reach
            // the menu session it was built for.
            MenuBuilder.addItem(builder, label, icon, ItemClick(15, item, session), 6)
          } else if (item is PlatformItem) {
            if (Build.VERSION.SDK_INT >= 28) {
              PlatformMenuItems.add(builder, context, item)
            }
          } else if (item is Divider) {
            builder.entries.add(MenuEntryKind.separator)
          }
        }
        return Unit
      }
      11 -> {
        // Adds the entry to the observable list at once and returns a DisposeCallback that holds
        // the tracker, the entry and the list.
        val entryList = first as ObservableList
        val entry = second as StackEntry
        val tracker = third as EntryTracker
        entryList.add(entry)
        return DisposeCallback(tracker, entry, entryList, 2)
      }
      12 -> {
        val viewModel = second as OtpViewModel
        val scope = third as CoroutineScope
        val uiState = first as MutableValue<*>
        val value = p1 as String
        // Stores the typed code and clears both error and notice on every keystroke, before any
        // verification check.
        viewModel.state.update { it.copy(code = value, error = null, notice = null) }
        // Verification starts only once the code reaches the configured length, no lockout time is
        // set and no verification is already running. With codeLength 6, typing the sixth digit
        // launches VerifyCodeTask.
        if (value.length >= (uiState.value as OtpUiState).config.codeLength &&
            (uiState.value as OtpUiState).lockedUntil == 0L &&
            !(uiState.value as OtpUiState).isVerifying) {
          scope.launch(block = VerifyCodeTask(viewModel, null, 0))
        }
        return Unit
      }
      13 -> {
        val onCode = second as (Any?) -> Any?
        val onDone = third as () -> Any?
        val handled = first as MutableValue<Any?>
        val result = p1 as LaunchResult
        // -1 is Activity.RESULT_OK. Any other result marks handled without a code, while an OK
        // result lacking an intent, a message or a digit run leaves handled unchanged.
        if (result.resultCode == -1) {
          val intent = result.data
          if (intent != null) {
            val message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            if (message != null) {
              // Takes the first run of 4 to 8 digits. "Code 123456." yields "123456", and
              // "12345678901" yields "12345678" because the match stops at 8 digits.
              val match = Regex("\\d{4,8}").find(message)
              if (match != null) {
                val code = match.value
                // handled is set before onCode and onDone run, so both of them already see it as
                // true.
                handled.value = true
                onCode(code)
                onDone()
              }
            }
          }
        } else {
          handled.value = true
        }
        return Unit
      }
      14 -> {
        val keyHandler = first as KeyHandler
        val target = second as KeyTarget
        val consumed = third as Ref.BooleanRef
        val event = p1 as KeyEventHolder
        // The event is consumed and the flag set only when the handler reports the key as handled.
        // Otherwise the event passes on and consumed keeps its previous value.
        if (keyHandler.handle(event.nativeEvent, target)) {
          event.consume()
          consumed.element = true
        }
        return Unit
      }
      15 -> {
        val manager = first as SelectionManager
        val scope = second as CoroutineScope
        val context = third as Context
        val builder = p1 as MenuItemsBuilder
        // The menu is invalidated before and after it is rebuilt. Items are added in the fixed
        // order cut, copy, paste, select all, autofill, and each only when its condition holds.
        builder.invalidate()
        val items = builder.items
        // Cut and copy both need a non-empty selection, a transformation that is not masked and a
        // clipboard. Cut additionally needs the field to be editable.
        val canCut =
            !TextRangeValue.isCollapsed(manager.currentValue().selection) &&
                manager.isEditable() &&
                manager.transformation !is MaskedTransformation &&
                manager.clipboard != null
        val cutTask = ClipboardTask(manager, null, 1)
        val cutLauncher = okhttp3.internal.http2.f_2(scope, cutTask)
        val resources = context.resources
        val cutClick = MenuClick(cutLauncher, null, 1)
        if (canCut) {
          val label = resources.getString(android.R.string.cut)
          val key = MenuKeys.cut
          items.add(LabeledItem(key, label, android.R.attr.actionModeCutDrawable, cutClick))
        }
        val canCopy =
            !TextRangeValue.isCollapsed(manager.currentValue().selection) &&
                manager.transformation !is MaskedTransformation &&
                manager.clipboard != null
        val copyTask = ClipboardTask(manager, null, 2)
        val copyLauncher = okhttp3.internal.http2.f_2(scope, copyTask)
        val copyResources = context.resources
        val copyClick = MenuClick(copyLauncher, null, 1)
        if (canCopy) {
          val label = copyResources.getString(android.R.string.copy)
          val key = MenuKeys.copy
          items.add(LabeledItem(key, label, android.R.attr.actionModeCopyDrawable, copyClick))
        }
        // Paste needs an editable field, a clipboard and the canPaste state set to true, whatever
        // the current selection is.
        val canPaste = manager.isEditable() && (manager.canPaste.value as Boolean) && manager.clipboard != null
        val pasteTask = ClipboardTask(manager, null, 3)
        val pasteLauncher = okhttp3.internal.http2.f_2(scope, pasteTask)
        val pasteResources = context.resources
        val pasteClick = MenuClick(pasteLauncher, null, 1)
        if (canPaste) {
          val label = pasteResources.getString(android.R.string.paste)
          val key = MenuKeys.paste
          items.add(LabeledItem(key, label, android.R.attr.actionModePasteDrawable, pasteClick))
        }
        // Select all is offered only while the selection does not already span the whole text.
        // Example: selection 0..10 in a 10-character text hides the item.
        val canSelectAll =
            TextRangeValue.length(manager.currentValue().selection) != manager.currentValue().text.content.length
        // Select all passes a guard action alongside its main action, while the other items pass
        // null in that position.
        val selectAllGuard = ManagerAction(manager, 0)
        val selectAllAction = ManagerAction(manager, 1)
        val selectAllResources = context.resources
        val selectAllClick = MenuClick(selectAllAction, selectAllGuard, 1)
        if (canSelectAll) {
          val label = selectAllResources.getString(android.R.string.selectAll)
          val key = MenuKeys.selectAll
          items.add(LabeledItem(key, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
        }
        // Autofill is offered only on API 26 and above, and only in an editable field with a
        // collapsed selection.
        if (Build.VERSION.SDK_INT >= 26) {
          val autofill = MenuItem.Autofill
          val canAutofill = manager.isEditable() && TextRangeValue.isCollapsed(manager.currentValue().selection)
          val autofillAction = ManagerAction(manager, 2)
          val autofillResources = context.resources
          val autofillClick = MenuClick(autofillAction, null, 1)
          if (canAutofill) {
            val key = autofill.key
            val label = autofillResources.getString(autofill.labelRes)
            val icon = autofill.iconAttr
            items.add(LabeledItem(key, label, icon, autofillClick))
          }
        }
        builder.invalidate()
        return Unit
      }
      16 -> return drawDots(p1)
      17 -> return readImageFromUri(p1)
      18 -> return onScrollDelta(p1)
      19 -> {
        // Launches a drag of the sheet by delta. When that job completes, the DismissHandler
        // receives the sheet and onDismissed.
        val scope = first as CoroutineScope
        val sheet = second as ModalSheet
        val onDismissed = third as () -> Any?
        val delta = p1 as Float
        scope
            .launch(block = SheetDragTask(sheet, delta, null, 2))
            .invokeOnCompletion(DismissHandler(sheet, onDismissed, 1))
        return Unit
      }
      20 -> return drawOutline(p1)
      21 -> return onUriPicked(p1)
      22 -> return registerLifecycleObserver(p1)
      23 -> return onBitmapCaptured(p1)
      24 -> return observeLifecycle(p1)
      25 -> return bindSemantics(p1)
      26 -> return applyScrollOffset(p1)
      else -> {
        // Reached for every kind not matched above. It adds a leading slot and a trailing slot
        // first, then one row per list item, so the two slots take the first two positions.
        val items = first as ObservableList
        val leading = second as CardContent
        val trailing = third as CardContent
        val scope = p1 as LazyListBuilder
        val leadingSlot = RowSlot(leading, 0)
        LazyListBuilder.itemDefault(scope, null, ComposableBlock(leadingSlot, true, 178099026), 3)
        val trailingSlot = RowSlot(trailing, 1)
        LazyListBuilder.itemDefault(scope, null, ComposableBlock(trailingSlot, true, -1434318725), 3)
        val size = items.size
        val contentType = ItemType(7, items)
        val content = ItemContent(2, items, items)
        scope.items(size, null, contentType, ComposableBlock(content, true, 802480018))
        return Unit
      }
    }
  }

  /**
   * Draws three circles whose centres follow two progress values scaled by the draw size. Colours
   * are picked by index modulo the list size, so a two-colour list reuses its first colour for the
   * third circle, and an empty list fails on the modulo.
   */
  private fun drawDots(p1: Any?): Any? {
    val colors = first as List<*>
    val xProgress = second as ObservedValue<*>
    val yProgress = third as ObservedValue<*>
    val drawScope = p1 as DrawingScope
    // The size packs width in the high 32 bits and height in the low 32 bits, each as a float bit
    // pattern.
    val width = Float.fromBits((drawScope.size() shr 32).toInt())
    val height = Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
    val firstColor = (colors[0 % colors.size] as ColorValue).value
    // First circle: radius 0.6 of the width, centred at (x*width, y*height). With width 100,
    // height 200, x 0.25 and y 0.5, the centre is (25, 100) and the radius 60.
    val firstX = (xProgress.value as Number).toFloat() * width
    val firstY = (yProgress.value as Number).toFloat() * height
    // centers are packed as two float bit patterns in one long
    DrawingScope.circleDefault(
        drawScope,
        firstColor,
        0.6f * width,
        (firstY.toRawBits().toLong() and 0xffffffffL) or (firstX.toRawBits().toLong() shl 32),
        null,
        120,
    )
    val secondColor = (colors[1 % colors.size] as ColorValue).value
    val halfWidth = 0.5f * width
    // The second circle swaps and inverts the progress values: its centre is ((1-y)*width,
    // (1-x)*height) and its radius half the width. With the same numbers it sits at (50, 150) with
    // radius 50.
    val secondX = (1.0f - (yProgress.value as Number).toFloat()) * width
    val secondY = (1.0f - (xProgress.value as Number).toFloat()) * height
    DrawingScope.circleDefault(
        drawScope,
        secondColor,
        halfWidth,
        (secondX.toRawBits().toLong() shl 32) or (secondY.toRawBits().toLong() and 0xffffffffL),
        null,
        120,
    )
    val thirdColor = (colors[2 % colors.size] as ColorValue).value
    // The third circle stays at the horizontal centre and follows x vertically, with radius 0.4 of
    // the width. With the same numbers its centre is (50, 50) and its radius 40.
    val thirdY = (xProgress.value as Number).toFloat() * height
    DrawingScope.circleDefault(
        drawScope,
        thirdColor,
        width * 0.4f,
        (halfWidth.toRawBits().toLong() shl 32) or (thirdY.toRawBits().toLong() and 0xffffffffL),
        null,
        120,
    )
    return Unit
  }

  private fun readImageFromUri(p1: Any?): Any? {
    val imageUri = first as MutableValue<*>
    val context = second as Context
    val uploader = third as ImageUploader
    // Acts only when the callback receives true. It then reads the whole content of the stored
    // URI, closing the stream through use, and uploads it labelled image/jpeg.
    if (p1 as Boolean) {
      val uri = imageUri.value as Uri?
      if (uri != null) {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        // A null URI in state, or a null stream from the resolver, means nothing is uploaded.
        if (bytes != null) {
          uploader.upload("image/jpeg", bytes)
        }
      }
    }
    return Unit
  }

  private fun onScrollDelta(p1: Any?): Any? {
    val node = first as ScrollNode
    val job = second as Job
    val scope = third as ScrollingScope
    val delta = p1 as Float
    // The sign is flipped unless reverseDirection is set, and the consumed amount is multiplied by
    // the same sign so that magnitudes can be compared with delta. Example: delta 10 in the normal
    // direction dispatches -10, and if the converted result is -4, consumed is 4.
    val direction = if (node.reverseDirection) 1.0f else -1.0f
    val scaled = direction * delta
    val logic = node.scrollLogic
    val available = logic.reverseIfNeeded(logic.toOffset(scaled))
    val scopeLogic = scope.logic
    val consumed =
        logic.toFloat(logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.currentScope, available, 1))) *
            direction
    // The animation job is cancelled as soon as one frame consumes less than it offered. The
    // message records both numbers.
    if (Math.abs(consumed) < Math.abs(delta)) {
      job.cancel("Scroll animation cancelled because scroll was not consumed ($consumed < $delta)", null)
    }
    return Unit
  }

  private fun drawOutline(p1: Any?): Any? {
    val labelSize = first as SizeRef
    val padding = second as Insets
    val alignment = third as HorizontalAlign
    val drawer = p1 as ContentDrawer
    val size = (labelSize.get() as SizeBox).packed
    val labelWidth = Float.fromBits((size shr 32).toInt())
    // When the label has no width, the content is drawn without any clip.
    if (labelWidth > 0.0f) {
      val gap = drawer.toPx(OutlinedFieldTokens.labelPadding)
      val canvasScope = drawer.canvasScope
      val startPadding = drawer.toPx(padding.start(drawer.getLayoutDirection()))
      val endPadding = drawer.toPx(padding.end(drawer.getLayoutDirection()))
      // The label start is the alignment offset within the width left after start and end padding,
      // shifted right by the start padding. If align returns 50 and the start padding is 16,
      // labelStart is 66.
      val labelStart =
          alignment.align(
              labelWidth.roundToInt(),
              (Float.fromBits((canvasScope.size() shr 32).toInt()) - startPadding - endPadding).roundToInt(),
              drawer.getLayoutDirection(),
          ) + startPadding
      val halfWidth = labelWidth / 2f
      val center = labelStart + halfWidth
      // The band spans the label plus the gap on each side. Continuing the example with label
      // width 100 and gap 4, the centre is 116 and the band runs from 62 to 170.
      val rawLeft = center - halfWidth - gap
      // Both edges are clamped to 0 and to the canvas width. Vertically the band runs from
      // -height/2 to height/2 around y = 0.
      val clipLeft = if (rawLeft < 0.0f) 0.0f else rawLeft
      val rawRight = center + halfWidth + gap
      val fullWidth = Float.fromBits((canvasScope.size() shr 32).toInt())
      val clipRight = if (rawRight > fullWidth) fullWidth else rawRight
      val labelHeight = Float.fromBits((size and 0xffffffffL).toInt())
      val top = -labelHeight / 2f
      val bottom = labelHeight / 2f
      val drawContext = canvasScope.drawContext
      // The draw context's size is captured before the canvas is saved and handed to DrawRestore
      // in the finally block, so the restore happens even if drawing throws.
      val previousSize = drawContext.size()
      drawContext.canvas().save()
      try {
        ((drawContext.owner as TransformHolder).target as DrawContext)
            .canvas()
            .clipRect(clipLeft, top, clipRight, bottom, 0)
        drawer.drawContent()
      } finally {
        DrawRestore.restore(drawContext, previousSize)
      }
    } else {
      drawer.drawContent()
    }
    return Unit
  }

  private fun onUriPicked(p1: Any?): Any? {
    val context = second as Context
    val error = first as MutableValue<Any?>
    val attachmentList = third as ObservableList
    // A null URI does nothing. Otherwise the MIME type falls back to image/jpeg when the resolver
    // reports none.
    val uri = p1 as Uri?
    if (uri != null) {
      val bytes = QuestionComposables.readBytes(context, uri)
      val type = context.contentResolver.getType(uri)
      val mimeType = type ?: "image/jpeg"
      // Unreadable bytes set an error message instead of adding an attachment. Readable bytes are
      // added under the name queried for the URI.
      if (bytes == null) {
        error.value = "Could not read selected file."
      } else {
        QuestionComposables.addAttachment(
            attachmentList,
            error,
            QuestionComposables.queryDisplayName(context, uri),
            mimeType,
            bytes,
            null,
        )
      }
    }
    return Unit
  }

  private fun registerLifecycleObserver(p1: Any?): Any? {
    val lifecycleOwner = second as androidx.lifecycle.x_2
    val controller = third as ScreenController
    val state = first as MutableValue<*>
    // p1 is ignored. The observer is built from the controller and the state, attached through the
    // owner and returned inside a RemoveObserver.
    val observer = StateObserver(1, controller, state)
    lifecycleOwner.k().f(observer)
    return RemoveObserver(13, lifecycleOwner, observer)
  }

  private fun onBitmapCaptured(p1: Any?): Any? {
    val attachmentList = second as ObservableList
    val mediaConfig = third as MobileMediaConfig
    val error = first as MutableValue<*>
    // A null bitmap adds nothing. Otherwise the bitmap is compressed to JPEG at quality 90 in
    // memory, and the bytes are passed together with the bitmap itself.
    val bitmap = p1 as Bitmap?
    if (bitmap != null) {
      val stream = ByteArrayOutputStream()
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
      val bytes = stream.toByteArray()
      AttachmentScreenKt.addCaptured(
          attachmentList, mediaConfig, error, "Camera capture", "image/jpeg", bytes, bitmap)
    }
    return Unit
  }

  private fun observeLifecycle(p1: Any?): Any? {
    val lifecycleOwner = first as androidx.lifecycle.x_2
    val onEvent = second as (Any?) -> Any?
    val onDispose = third as () -> Any?
    val observer = CallbackObserver(onEvent, 2)
    lifecycleOwner.k().f(observer)
    return DisposeCallback(onDispose, lifecycleOwner, observer)
  }

  private fun bindSemantics(p1: Any?): Any? {
    val label = first as String
    val scope = second as CoroutineScope
    val host = third as SheetHost
    val receiver = p1 as PropertyReceiver
    // Sets the node's default semantic action to a labelled action built from the scope and the
    // sheet host. p1 is the receiver of that property.
    val action = okhttp3.internal.http2.f_2(24, scope, host)
    receiver.set(ActionKeys.defaultAction, LabeledAction(label, action))
    return Unit
  }

  private fun applyScrollOffset(p1: Any?): Any? {
    val measureScope = first as LookaheadMeasureScope
    val node = second as AnchoredNode
    val placeable = third as Placeable
    val scope = p1 as PlacementScope
    // During lookahead the node is placed at the anchor position of the state's target value.
    // Otherwise it is placed at the current offset.
    val offset =
        if (measureScope.isLookingAhead()) {
          node.state.anchors().positionOf(node.state.target.value)
        } else {
          node.state.offset()
        }
    val axis = node.orientation
    // The offset goes on x for a horizontal axis and on y for a vertical one, and any other
    // orientation places the content at (0, 0). Example: vertical with offset 12.6 places it at
    // (0, 13).
    val x = if (axis == Axis.Horizontal) offset else 0.0f
    val y = if (axis != Axis.Vertical) 0.0f else offset
    // As in kind 0, the flag is raised only around the placement itself and cleared immediately
    // afterwards.
    scope.frameOfReferenceActive = true
    scope.place(placeable, x.roundToInt(), y.roundToInt(), 0.0f)
    scope.frameOfReferenceActive = false
    return Unit
  }
}
