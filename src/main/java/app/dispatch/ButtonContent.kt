/*
 * Supplies the bodies of many small composable lambdas through one three-argument invoke, picking
 * the body by the index given at construction. Most branches read p2 as the Composer and p3 as
 * integer change bits, then either emit a single button label through Texts.Text or call
 * skipToGroupEnd. Branches 9 and 22 instead take a Modifier2 in p1 and return a new modifier.
 * Branches 11 to 13 forward all three arguments to HttpRequestRetryConfig and return its result.
 * The remaining branches return UnitValue.INSTANCE.
 */
package app.dispatch

import app.animation.Animations
import app.animation.RepeatMode
import app.animation.ShimmerAnimation
import app.answer.tiers.StatusScreensKt
import app.background.Backgrounds
import app.base.UnitValue
import app.color.ColorValue
import app.color.LinearGradientBrush
import app.compose.lambdas.DispatchLambda
import app.draw.FillModifier
import app.font.ButtonContentStyle
import app.functions.Function1
import app.functions.Function2
import app.functions.Function3
import app.graphics.ColorInfo2
import app.graphics.LocalContentColor
import app.icons.AppIcons
import app.info.ColorInfo
import app.info.TextStyleDefaults
import app.input2.Alignments
import app.input2.EmptyModifier
import app.input2.Modifier2
import app.input2.ModifierResolver
import app.lambda.LazyFactory
import app.layout.Alignment
import app.layout.PaddingModifiers
import app.layout.SizeModifiers
import app.layout.SpacedArrangement
import app.layout.Spacers
import app.legal.ScreenComponents
import app.node.ComposeNodeConstructor
import app.route.StartupTask
import app.runtime.Composer
import app.runtime.ComposerEmpty
import app.runtime.NodeUpdates
import app.text.AlignmentCallback
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import app.ui.settings.AppThemeValues
import app.ui.settings.IconComponents
import app.ui.settings.ProgressIndicators
import app.ui.settings.Texts
import app.ui.settings.ThemeKey
import app.unit.TextUnits
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

/**
 * index is fixed for the life of the instance and is re-read on every invoke, so one instance
 * always produces the same content and each use site needs its own index. Values 0 through 28 have
 * their own branches. Any other value, negative ones included, falls to the else branch, which
 * draws the same plain "Retry" label as branches 0 and 28.
 */
class ButtonContent(val index: Int) : Function3 {

    /**
     * The parameter types depend on the branch, and a mismatch fails at the cast with
     * ClassCastException. Label branches ignore p1. Branches 14, 15 and 19 read neither p1 nor p3.
     * Branches 11 to 13 never touch a Composer at all.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel compared by identity against rememberedValue() to detect that nothing has been
        // stored yet in the current slot, as branches 9 and 15 do.
        val empty = ComposerEmpty.value
        // Base modifier for the size, width, fillMaxWidth and drawBehind chains built here, so
        // those chains start empty rather than from the caller's modifier. Branches 9 and 22
        // attach the result to p1 explicitly.
        val emptyModifier = EmptyModifier.INSTANCE
        // Returned by every branch that only emits UI, so callers get the same result whether the
        // content ran or was skipped.
        val unit = UnitValue.INSTANCE
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is bit 0 of changed, and the second is false only when bits 0
                // and 4 together equal 16. For example, changed = 16 gives (16 and 0x11) = 16, so
                // the flag is false. changed = 17 gives 17, so the flag is true and bit 0 is 1.
                // changed = 0 gives 0, so the flag is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Plain label: every optional argument is left at null, 0 or false, so the
                    // text keeps the caller's style and color.
                    Texts.Text("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    // When shouldExecute returns false, no text is emitted in this pass and the
                    // group is skipped as a whole. Every label branch below pairs its Text call
                    // with this same else.
                    composer.skipToGroupEnd()
                }
                return unit
            }

            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text("Save", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Differs from the plain labels only by passing ButtonContentStyle.medium as
                    // the weight; size and color are still left to the caller's style.
                    Texts.Text(
                        "Done",
                        null,
                        0L,
                        0L,
                        null,
                        ButtonContentStyle.medium,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572870,
                        0,
                        262078
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The color is black at 0.6 alpha, fixed rather than taken from the theme. The
                    // style is labelSmall, read from ThemeKey through composer.consume on each
                    // execution, so a theme change reaches this text the next time it runs.
                    Texts.Text(
                        "Report",
                        null,
                        ColorValue.withAlpha(0.6f, ColorValue.black),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(ThemeKey.local) as AppThemeValues).labelSmall,
                        composer,
                        390,
                        0,
                        131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Icon, spacer and text are emitted in this order, so they appear in that
                    // sequence inside whatever layout the caller places them in. The icon is sized
                    // 18 and the spacer is 8 wide.
                    val icon = AppIcons.chat()
                    IconComponents.Icon(432, 8, 0L, null, SizeModifiers.size(emptyModifier, 18), composer, icon)
                    Spacers.Spacer(SizeModifiers.width(emptyModifier, 8), composer)
                    val k = ButtonContentStyle.semiBold
                    // Semi-bold at 14 sp. No color is passed, so the text inherits from the caller
                    // like the plain labels.
                    Texts.Text("Chat before selecting", null, 0L, TextUnits.sp(14), null, k, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val weight = ButtonContentStyle.bold
                    val fontSize = TextUnits.sp(17)
                    // The color comes from AppColors.onPrimary, read from AppColorsKey, so it
                    // follows the theme. The text is 17 sp bold.
                    Texts.Text(
                        "Select Answerer",
                        null,
                        (composer.consume(AppColorsKey.local) as AppColors).onPrimary,
                        fontSize,
                        null,
                        weight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597446,
                        0,
                        262058
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val weight = ButtonContentStyle.bold
                    val fontSize = TextUnits.sp(16)
                    // Uses fixed white instead of a theme color, so it stays white under any
                    // theme. The text is 16 sp bold.
                    Texts.Text("Lock In", null, ColorValue.white, fontSize, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val k = ButtonContentStyle.semiBold
                    // Semi-bold at 15 sp with inherited color. This is the same shape as branch
                    // 5's text, without the icon.
                    Texts.Text("Keep Browsing", null, 0L, TextUnits.sp(15), null, k, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            9 -> {
                // Modifier branch: p1 is the modifier being extended and p3 is never read. The
                // return value is the combined modifier, not unit.
                val modifier = p1 as Modifier2
                val composer = p2 as Composer
                // Opens a group that end(false) closes before the return. Any new early return
                // between the two would leave the group open.
                composer.startReplaceableGroup(-2126899193)
                // Current content color from LocalContentColor. It becomes the value the draw
                // lambda is built with.
                val color = (composer.consume(LocalContentColor.local) as ColorInfo2).color
                val colorChanged = composer.changed(color)
                var drawLambda = composer.rememberedValue()
                // The lambda is rebuilt only when the color differs from the last composition or
                // when nothing is stored yet. For example, if the color goes from A to B, a new
                // DispatchLambda(0, B) replaces the stored one. With A both times, the stored
                // lambda is reused unchanged.
                if (colorChanged || drawLambda === empty) {
                    drawLambda = DispatchLambda(0, color)
                    composer.updateRememberedValue(drawLambda)
                }
                // drawBehind is built on the empty modifier and then appended to p1 with then, so
                // p1's existing elements come first and the draw step is added after them.
                val result = modifier.then(FillModifier.drawBehind(emptyModifier, drawLambda as Function1))
                composer.end(false)
                return result
            }

            10 -> {
                // Wrapper branch: p1 is a composable taking (Composer, Int), and it is invoked
                // only when the skip check allows.
                val content = p1 as Function2
                val composer = p2 as Composer
                var changed = p3 as Int
                // Runs only when neither bit 1 nor bit 2 of changed is set. It then sets bit 2 (4)
                // if the content changed, else bit 1 (2). For example, changed = 0 with new
                // content becomes 4, and with the same content becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.changed(content)) 2 else 4)
                }
                // Uses mask 0x13 and target 18, unlike the 0x11 and 16 used elsewhere. For
                // example, changed = 16 with unchanged content becomes 18 at the step above, so 18
                // and 0x13 = 18 and the flag is false. Had the content changed, the value would be
                // 20, which masks to 16, so the flag is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Only bits 1 to 3 of changed, at most 14, are passed on. For example, 20 and
                    // 0xe = 4.
                    content.invoke(composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            11 -> {
                // Pure pass-through: the three arguments are cast and forwarded, and whatever the
                // call returns is returned unchanged. No Composer is involved.
                return HttpRequestRetryConfig.c(p1 as HttpRetryShouldRetryContext, p2 as HttpRequest, p3 as HttpResponse)
            }

            12 -> {
                // Same forwarding as branch 11, but the second argument must be an
                // HttpRequestBuilder and the third a Throwable rather than a response.
                return HttpRequestRetryConfig.b(p1 as HttpRetryShouldRetryContext, p2 as HttpRequestBuilder, p3 as Throwable)
            }

            13 -> {
                // Same argument types as branch 11, forwarded to a different function of
                // HttpRequestRetryConfig.
                return HttpRequestRetryConfig.h(p1 as HttpRetryShouldRetryContext, p2 as HttpRequest, p3 as HttpResponse)
            }

            14 -> {
                val composer = p2 as Composer
                // No skip check wraps this call, so StatusContent is invoked on every execution of
                // this branch. Its first two arguments are passed as null.
                StatusScreensKt.StatusContent(null, null, composer, 0, 3)
                return unit
            }

            15 -> {
                val composer = p2 as Composer
                // The StartupTask is created only when the slot holds the empty sentinel, so later
                // executions reuse the first instance instead of making a new one each time.
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === empty) {
                    rememberedValue = StartupTask(1, null, 0)
                    composer.updateRememberedValue(rememberedValue)
                }
                // The remembered value must be usable as a Function1, or the cast fails here.
                ScreenComponents.Screen(rememberedValue as Function1, composer, 0)
                return unit
            }

            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(
                        "Cancel",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            17 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text("Send OTP", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(
                        "OK",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            19 -> {
                val composer = p2 as Composer
                val startArrangement = Alignment.start
                // Children of the row are separated by 8, and the callback is passed the value 13.
                val arrangement = SpacedArrangement(8, AlignmentCallback(13))
                val alignment = Alignments.centerVertically
                // The row takes the full width of its parent, with fraction 1.0.
                val modifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                // The measure policy is computed from the spacing and the vertical centering
                // before the node exists, and is attached to the node afterwards.
                val measurePolicy = PaddingModifiers.rowPolicy(arrangement, alignment, composer, 54)
                // The key hash, locals scope and materialized modifier are all captured before
                // startNode, then written into the node below.
                val currentCompositeKeyHash = composer.currentCompositeKeyHash.hashCode()
                val currentCompositionLocalScope = composer.getCurrentCompositionLocalScope()
                val materialize = ModifierResolver.materialize(modifier, composer)
                val factory = ComposeNodeConstructor.factory
                // A new node is created only while the composer is inserting. Otherwise the
                // existing node is reused, and the set calls below update it.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These writes assume the node from the branch above is current, so they must stay
                // after startNode and the create/use choice.
                NodeUpdates.set(measurePolicy, composer, ComposeNodeConstructor.setMeasurePolicy)
                NodeUpdates.set(currentCompositionLocalScope, composer, ComposeNodeConstructor.setLocals)
                NodeUpdates.setCompositeKeyHash(composer, currentCompositeKeyHash, ComposeNodeConstructor.setCompositeKeyHash)
                NodeUpdates.update(composer, ComposeNodeConstructor.initNode)
                NodeUpdates.set(materialize, composer, ComposeNodeConstructor.setModifier)
                // First child of the row: a progress indicator of size 16, followed by the text,
                // with 8 between them.
                ProgressIndicators.CircularProgressIndicator(SizeModifiers.size(emptyModifier, 16), 0L, 2, 0L, 0, 0.0f, composer, 390, 58)
                val style = (composer.consume(ThemeKey.local) as AppThemeValues).bodySmall
                // The color comes from TextStyleDefaults.localColors and the style is bodySmall.
                // Both are read on each execution because this branch has no skip check.
                Texts.Text(
                    "Verifying…",
                    null,
                    (composer.consume(TextStyleDefaults.localColors) as ColorInfo).textColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composer,
                    6,
                    0,
                    131066
                )
                // Closes the node opened by startNode. The row's children must all be emitted
                // before this call.
                composer.end(true)
                return unit
            }

            20 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // bodySmall style with the text color from TextStyleDefaults.localColors, plus
                    // semi-bold weight. Branch 21 uses the same arguments with different text.
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).bodySmall
                    Texts.Text(
                        "Resend OTP",
                        null,
                        (composer.consume(TextStyleDefaults.localColors) as ColorInfo).textColor,
                        0L,
                        null,
                        ButtonContentStyle.semiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        1572870,
                        0,
                        131002
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            21 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).bodySmall
                    Texts.Text(
                        "Change number",
                        null,
                        (composer.consume(TextStyleDefaults.localColors) as ColorInfo).textColor,
                        0L,
                        null,
                        ButtonContentStyle.semiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        1572870,
                        0,
                        131002
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            22 -> {
                // Modifier branch like 9: it returns p1 with a moving gradient background
                // appended.
                val modifier = p1 as Modifier2
                val composer = p2 as Composer
                composer.startReplaceableGroup(2127638266)
                // Infinite float animation from 0 to 1000 over a 1200-length linear tween. With
                // RepeatMode.Restart it jumps back to 0 after each run instead of reversing.
                val translate = Animations.animateFloat(
                    Animations.rememberInfiniteTransition("shimmer", composer, 0),
                    0.0f,
                    1000.0f,
                    Animations.infiniteRepeatable(
                        Animations.tween(1200, 0, ShimmerAnimation.linear, 2),
                        RepeatMode.Restart,
                        4
                    ),
                    "shimmerTranslate",
                    composer,
                    29112,
                    0
                )
                val white = ColorValue.white
                // Three white stops at alphas 0.1, 0.3 and 0.1, so the brightest band sits in the
                // middle of the gradient.
                val colors = arrayOf(
                    ColorValue(ColorValue.withAlpha(0.1f, white)),
                    ColorValue(ColorValue.withAlpha(0.3f, white)),
                    ColorValue(ColorValue.withAlpha(0.1f, white))
                )
                val colorList = LazyFactory.listOf(colors)
                // x and y read the same animated value, so the end point moves along the diagonal.
                // For example, a value of 500 puts the end at (500, 500).
                val x = (translate.state.value as Number).toFloat()
                val y = (translate.state.value as Number).toFloat()
                // Gradient end offset: x in the high 32 bits, y in the low 32 bits
                val end = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                // The start argument 0L packs two zero raw-bit floats, so the gradient starts at
                // (0, 0) and runs to the animated end.
                val result = Backgrounds.background(modifier, LinearGradientBrush(colorList, 0L, end), null, 6)
                // Closes the group opened before the animation, after the background is built.
                composer.end(false)
                return result
            }

            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // labelLarge style with semi-bold weight and no color. Branches 24 and 25 use
                    // the same arguments with different text.
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).labelLarge
                    Texts.Text(
                        "Try different phrasing",
                        null,
                        0L,
                        0L,
                        null,
                        ButtonContentStyle.semiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        1572870,
                        0,
                        131006
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            24 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).labelLarge
                    Texts.Text(
                        "Edit",
                        null,
                        0L,
                        0L,
                        null,
                        ButtonContentStyle.semiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        1572870,
                        0,
                        131006
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            25 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.consume(ThemeKey.local) as AppThemeValues).labelLarge
                    Texts.Text(
                        "Retry",
                        null,
                        0L,
                        0L,
                        null,
                        ButtonContentStyle.semiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        1572870,
                        0,
                        131006
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            26 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The color is the theme's onPrimaryContainer at 0.75 alpha, read through
                    // AppColorsKey, so it tracks the theme while staying dimmer than full.
                    Texts.Text(
                        "Skip",
                        null,
                        ColorValue.withAlpha(0.75f, (composer.consume(AppColorsKey.local) as AppColors).onPrimaryContainer),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Medium weight and otherwise default arguments, the same shape as branch 3.
                    Texts.Text(
                        "Add PAN",
                        null,
                        0L,
                        0L,
                        null,
                        ButtonContentStyle.medium,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572870,
                        0,
                        262078
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            28 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(
                        "Retry",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                // Reached for any index other than 0 to 28. It draws the same plain "Retry" label
                // as branches 0 and 28, so an unexpected index still renders text instead of
                // failing.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Texts.Text(
                        "Retry",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
