/*
 * Draws a lazy list item as a full-width box whose background is a dark or light color picked by
 * isDark, then composes content inside it. The suppressions and opt-in give access to internal
 * Compose members used to emit the layout node directly through the Composer. Steps run in a fixed
 * order: skip check, modifier and measure policy, node start, node setup, child content, node end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

@OptIn(InternalComposeApi::class)
class TintedBackground(
    private val isDark: Boolean,
    private val content: ComposableLambda,
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val headerScope = scope as LazyItemScope
        val itemIndex = index as Int
        val composer = composer as Composer
        val changed = changed as Int

        // With changed = 128, 128 and 129 = 128, so parametersChanged is false and the body may be
        // skipped; with changed = 0 it is true.
        if (!composer.shouldExecute((changed and 129) != 128, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }

        // isDark chooses between the two background colors, and the modifier fills the full
        // width.
        val backgroundColor = Color(if (isDark) 0xFF1E293BL else 0xFFF8FAFCL)
        val backgroundMod = Modifier.fillMaxWidth(1.0f).background(backgroundColor, RectangleShape)

        // Top-start alignment with propagateMinConstraints false places children at the top-left
        // without forcing the box's minimum size on them.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)

        // hashCode() turns the composite key hash into the Int that SetCompositeKeyHash takes
        // below.
        val hash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap

        val newModifier = composer.materialize(backgroundMod)

        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // inserting is true the first time this position is composed, so a new node is created; on
        // later passes the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Each Updater.set applies its value only on insert or when it differs from the last one
        // applied, so unchanged policy, locals, key hash and modifier cost nothing on
        // recomposition.
        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(newModifier, ComposeUiNode.SetModifier)

        // content runs between the node start and endNode so whatever it emits becomes children of
        // this box; passing 0 as its changed flags leaves skipping to content itself.
        content.invoke(composer, 0)
        composer.endNode()
    }
}
