/*
 * Routes text-field callbacks to a single OwnerModel. The kind picks between recording layout
 * coordinates, setting focus, applying a new TextFieldValue and running an IME action. Every kind
 * reads or writes state on the owner, so callbacks built with the same owner see each other's
 * changes.
 */
package app.compose.lambdas

import app.text.TextRanges
import app.text.input.ImeAction
import app.text.input.TextFieldValue
import app.ui.layout.LayoutCoordinates

/** Callbacks bound to an [OwnerModel]; [kind] selects which one runs. */
class StateUpdateLambda2(val owner: OwnerModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val layoutResult = owner.layoutResult()
                // Coordinates are dropped when the owner has no layout result yet.
                if (layoutResult != null) {
                    layoutResult.coordinates = coordinates
                }
                return Unit
            }
            1 -> {
                val focused = p1 as Boolean
                owner.hasFocus.value = focused
                return Unit
            }
            2 -> {
                // New text value: reset handles and previews, forward the value, then recompose.
                val state = owner
                val showSelectionHandles = state.showSelectionHandles
                val value = p1 as TextFieldValue
                val newText = value.annotatedString.text
                val untransformedText = state.untransformedText
                // Handles reset only when the text itself differs from the untransformed text, so
                // a change that keeps the text leaves them alone. A null untransformedText always
                // counts as different.
                if (newText != untransformedText?.text) {
                    val none = ItemState.None
                    state.handleState.value = none
                    // Only one kind of handle is hidden: the selection handles if they are shown,
                    // otherwise the cursor handle.
                    if (showSelectionHandles.value as Boolean) {
                        showSelectionHandles.value = false
                    } else {
                        state.showCursorHandle.value = false
                    }
                }
                // Both previews are cleared on every value, including unchanged text, before the
                // value reaches onValueChange.
                val zero = TextRanges.zero
                state.setSelectionPreview(zero)
                state.setDeletionPreview(zero)
                state.onValueChange.invoke(value)
                val scope = state.recomposeScope
                val scopeOwner = scope.owner
                // Invalidation is skipped when the recompose scope has no owner.
                scopeOwner?.invalidate(scope, null)
                return Unit
            }
            // Kind 3 and every higher kind run the IME action through keyboardActions. Only the
            // fallback returns runAction's result; kind 3 returns Unit.
            3 -> {
                val action = p1 as ImeAction
                owner.keyboardActions.runAction(action.value)
                return Unit
            }
            else -> {
                val action = p1 as ImeAction
                return owner.keyboardActions.runAction(action.value)
            }
        }
    }
}
