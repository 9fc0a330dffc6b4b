/*
 * Supplies one class whose invoke draws one of three composable blocks, chosen by kind and fed
 * from the three untyped fields first, second and third that each public constructor fills. Kind 0
 * lays out the withdraw screen body inside the PaddingValues it receives and cross-fades between
 * two views as the submit state changes. Kind 1 draws a clickable gradient header, and kind 2
 * draws a title, an optional subtitle and an optional trailing block in a column. Each kind checks
 * the incoming change bits and skips to the group end when allowed, and runs ordinary composables
 * through Composer.call.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.dispatch

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import y.c_2
import y.q1_2

/**
 * Composable content blocks selected by [kind].
 */
class ContentBlock private constructor(
    val kind: Int,
    val color: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Builds kind 1: first is the click callback, second the title and third the subtitle. color
     * holds the gradient's packed Color bits.
     */
    constructor(color: Long, onClick: () -> Any?, title: String, subtitle: String?) :
        this(1, color, onClick, title, subtitle)

    /**
     * Builds kind 2: first is the title, second the subtitle and third an optional trailing block.
     * color is the text color.
     */
    constructor(title: String, color: Long, subtitle: String?, trailing: ((Any?, Any?, Any?) -> Any?)?) :
        this(2, color, title, subtitle, trailing)

    /**
     * Builds kind 0, storing the UI state, the navigation controller and the view model in first,
     * second and third. color is passed on to the animated content body.
     */
    constructor(uiState: MutableState<WalletWithdrawUiState>, navController: NavController, color: Long, viewModel: PayoutViewModel) :
        this(0, color, uiState, navController, viewModel)

    /**
     * receiver is read only by kind 0, as PaddingValues. Every kind returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any =
        when (kind) {
            0 -> {
                val uiState = first as MutableState<WalletWithdrawUiState>
                val navController = second as NavController
                val viewModel = third as PayoutViewModel
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // If bits 6 are still unset, the padding change is computed here: 4 when
                // changed(padding) reports a change, else 2. The skip test then masks with 0x13
                // against 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // Example: changed = 16 with unchanged padding becomes 18, and 18 and 0x13 is 18,
                // so the first argument is false and bit 1 is clear. A changed = 0 with new
                // padding becomes 4, giving 4, which is not 18, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val withdrawState = uiState.value.submitState
                    // Only a SuccessResult flips the AnimatedContent target. All other withdraw
                    // states share the false content.
                    val completed = withdrawState is SuccessResult
                    val modifier = Modifier.fillMaxSize().padding(padding)
                    // The transition lambda is created once and then kept. It captures nothing, so
                    // it never needs rebuilding.
                    var transition = composer.rememberedValue()
                    if (transition === Composer.Empty) {
                        transition = { _: AnimatedContentTransitionScope<Boolean> -> fadeIn() togetherWith fadeOut() }
                        composer.updateRememberedValue(transition)
                    }
                    val spec = transition as AnimatedContentTransitionScope<Boolean>.() -> ContentTransform
                    // The content lambda is rebuilt on every executed pass, so it sees the latest
                    // submit state, controller, color and view model.
                    val content = animatedContentBody(withdrawState, navController, color, viewModel, uiState)
                    composer.call {
                        AnimatedContent(completed, modifier, transitionSpec = spec, label = "withdraw-content", content = content)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val onClick = first as () -> Any?
                val title = second as String
                val subtitle = third as String?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The gradient runs from color at its own alpha to the same color at 0.82
                    // alpha. For an opaque color, that is full opacity fading to 82 percent.
                    val gradientColors = listOf(Color(color.toULong()), Color(color.toULong()).copy(alpha = 0.82f))
                    // The gradient and the click area cover the full width. The 24 by 20 padding
                    // comes after them in the chain, so it only insets the text.
                    val container = Modifier.fillMaxWidth()
                        .background(Brush.linearGradient(gradientColors))
                        .clickable { onClick() }
                        .padding(horizontal = 24.dp, vertical = 20.dp)
                    composer.call {
                        // The box holds a column: the title, then the subtitle group.
                        Box(container) {
                            Column(verticalArrangement = Arrangement.Top) {
                                val typography = MaterialTheme.typography
                                val titleStyle = typography.headlineSmall.copy(fontWeight = FontWeight.Medium, letterSpacing = (-0.5).sp)
                                val white = Color.White
                                Text(title, color = white, style = titleStyle)
                                // A null or blank subtitle drops both the text and the gap before
                                // it, leaving the title alone.
                                if (subtitle != null && !subtitle.isBlank()) {
                                    c_2.g(q1_2.j(Modifier, 6f), currentComposer)
                                    Text(subtitle, color = white.copy(alpha = 0.86f), style = typography.bodySmall)
                                }
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val title = first as String
                val subtitle = second as String?
                val trailing = third as ((Any?, Any?, Any?) -> Any?)?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = 8f
                    composer.call {
                        // The 8 dp spacing comes between every child, so the trailing block is set
                        // off by this gap as well as by its own element.
                        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
                            val typography = MaterialTheme.typography
                            val textColor = Color(color.toULong())
                            Text(
                                title, color = textColor, fontWeight = FontWeight.Bold, maxLines = 2,
                                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, style = typography.titleLarge,
                            )
                            // Unlike kind 1, a blank subtitle is still drawn here. Only null is
                            // skipped.
                            if (subtitle != null) {
                                Text(
                                    subtitle, color = textColor.copy(alpha = 0.6f), maxLines = 3,
                                    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, style = typography.bodyLarge,
                                )
                            }
                            // The trailing block is drawn after an 8-high spacer, and is handed
                            // the column's scope, the composer and 6.
                            if (trailing != null) {
                                c_2.g(q1_2.f(Modifier, spacing), currentComposer)
                                trailing(this, currentComposer, 6)
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
