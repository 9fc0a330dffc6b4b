/*
 * Draws the feed screen body: a full-size box with a gradient background chosen by how dark the
 * current color scheme is, and a lazy list inside it. FeedBody is called as a three-argument
 * composable function (padding, composer, changed flags). It emits the box layout node by hand and
 * then composes LazyColumn inside it. The list's item builder is a FeedListContent that captures
 * every constructor input except listState. That builder is kept in the composer's remembered slot
 * and rebuilt only when one of those inputs changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.graphics.gradientBrush
import androidx.navigation.NavHostController
import app.sdui.SduiHeader

@OptIn(InternalComposeApi::class)
class FeedBody(
    val listState: LazyListState,
    val activeTab: MutableState<ActiveTab>,
    val feedState: HomeUiState,
    val used: Int,
    val filterState: State<Int>,
    val items: ArrayList<Any?>,
    val header: SduiHeader?,
    val navController: NavHostController,
    val cards: ArrayList<Any?>,
    val tags: List<Any?>,
    val liveItems: List<Any?>,
    val liveFilters: List<Any?>,
    val searchText: MutableState<String>,
    val callbacks: MutableIntState,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When the caller left the padding's two low flag bits at zero, the padding is compared
        // here and recorded as 4 if it changed or 2 if it did not.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // The body is skipped, keeping the previous output, only when the masked flags equal 18:
        // padding marked unchanged (2) plus the 16 bit, with the lowest bit clear. A changed value
        // of 4 can never match and always recomposes.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // A background luminance under 0.05 counts as dark, so pure black (0.0) takes the dark
            // gradient and white (1.0) takes the light one.
            val isDark = (composer.consume(LocalColorScheme) as ColorScheme).background.luminance() < 0.05f
            val brush: Brush = if (isDark) {
                gradientBrush(listOf(Color(4280166715L), Color(4279706964L), Color(4279179050L)))
            } else {
                gradientBrush(listOf(Color(4294507260L), Color(4293916415L), Color(4292930301L)))
            }
            val fill = Modifier.fillMaxSize()
            val boxModifier = fill.background(brush)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            // The box node is emitted by hand: it is created when inserting and reused otherwise,
            // then gets its measure policy, composition locals, key hash and modifier before its
            // children are composed into it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val listModifier = fill.padding(padding)
            val contentPadding = PaddingValues(bottom = 100.dp)
            // Each changed or changedInstance call compares and stores a value in its own slot,
            // and Boolean or evaluates both sides, so every check runs each time and the slots
            // stay aligned. isDark is checked because the builder captures it; listState is not,
            // because it goes straight to LazyColumn.
            val invalid = composer.changed(activeTab) or
                composer.changedInstance(feedState) or
                composer.changed(used) or
                composer.changed(filterState) or
                composer.changedInstance(items) or
                composer.changedInstance(header) or
                composer.changedInstance(navController) or
                composer.changedInstance(cards) or
                composer.changedInstance(tags) or composer.changed(isDark) or
                composer.changedInstance(liveItems) or
                composer.changedInstance(liveFilters) or
                composer.changed(searchText) or
                composer.changed(callbacks)
            var content = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on first composition, so a
            // builder is created in that case too.
            if (invalid || content == Composer.Empty) {
                val listContent = FeedListContent(
                    feedState, items, header, liveItems, activeTab, used, filterState,
                    navController, cards, tags, isDark, liveFilters, searchText, callbacks
                )
                composer.updateRememberedValue(listContent)
                content = listContent
            }
            @Suppress("UNCHECKED_CAST")
            val listBuilder = content as (LazyListScope) -> Unit
            // The list fills the box inside the incoming padding and adds 100.dp of bottom content
            // padding, so the last item can scroll up clear of the bottom edge.
            composer.draw { LazyColumn(listModifier, listState, contentPadding, content = listBuilder) }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
