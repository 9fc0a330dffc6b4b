/*
 * Acts as one three-argument lambda whose buttonIndex picks one of sixteen bodies. Most bodies are
 * button labels that take the Composer in p2 and change flags in p3, and they return Unit. Indexes
 * 6 and 7 are instead measure blocks: p1 is a MeasureScope, p2 a Measurable and p3 Constraints,
 * and they return the result of scope.layout. Each composable body asks the composer whether it
 * must run and otherwise skips its group, so a wrong buttonIndex for the argument types fails on
 * the first cast.
 */
package app.ask

import app.constraints.Constraints
import app.constraints.ConstraintsOps
import app.edges.EdgePaddings
import app.edges.EdgePlacementLambda
import app.emoji.EmojiPicker
import app.graphics.ColorDefaults
import app.i18n.I18n
import app.info.AppContextHolder
import app.layout.PaddingModifiers
import app.layout.SizeModifiers
import app.ui.settings.AppColors
import app.ui.settings.AppColorsKey
import app.material.AppThemeValues
import app.material.IconComposables
import app.material.TextComposables
import app.material.ThemeKey
import app.measure.Measurable
import app.measure.MeasureScope
import app.runtime.Composer
import app.text.FontWeight
import app.info.ColorInfo
import app.theme.ExtendedColors
import app.ui.EmptyModifier
import app.units.Dimensions

class ButtonLabelLambda(
    val buttonIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared base for every size and width modifier built below; result is the Unit each
        // composable case returns.
        val emptyModifier = EmptyModifier.instance
        val result = Unit
        when (buttonIndex) {
            0 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Bit 1 of the flags and the test of the 0x11 mask against 16 feed shouldExecute;
                // when it answers false, skipToGroupEnd moves past this group without emitting the
                // text again.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    TextComposables.text("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            1 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    TextComposables.text("Try again", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            2 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    TextComposables.text("Ask a question", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            3 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Row content: a 20-size refresh icon, an 8-wide spacer, then a 16 sp
                    // medium-weight label, emitted in that order.
                    val icon = EmojiPicker.refreshIcon()
                    IconComposables.icon(432, 8, 0L, null, SizeModifiers.size(emptyModifier, 20), composer, icon)

                    PaddingModifiers.spacer(SizeModifiers.width(emptyModifier, 8), composer)

                    val fontWeight = FontWeight.medium
                    TextComposables.text("Re-ask this Question", null, 0L, Dimensions.sp(16), null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262062)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            4 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Camera icon, a 6-wide spacer, then the plain label; case 5 repeats this
                    // shape with the gallery icon.
                    IconComposables.icon(48, 12, 0L, null, null, composer, AppContextHolder.cameraIcon())
                    PaddingModifiers.spacer(SizeModifiers.width(emptyModifier, 6), composer)
                    TextComposables.text("Camera", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            5 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    IconComposables.icon(48, 12, 0L, null, null, composer, Dimensions.galleryIcon())
                    PaddingModifiers.spacer(SizeModifiers.width(emptyModifier, 6), composer)
                    TextComposables.text("Gallery", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            6 -> {
                // Measures with the horizontal inset removed on both sides
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The inset is converted to whole pixels once and doubled for both edges, e.g. an
                // inset of 8 px gives doubledInset 16.
                val inset = scope.roundToPx(EdgePaddings.horizontal)
                val value = constraints.value
                val doubledInset = inset * 2
                // The child is measured with the constraints offset by doubledInset on the
                // horizontal axis only; height passes through unchanged.
                val placeable = measurable.measure(ConstraintsOps.offset(value, doubledInset, 0))
                val height = placeable.height
                // The reported width is the child's width minus both insets, e.g. a 200 px child
                // with an 8 px inset yields a 184 px layout; EdgePlacementLambda gets the inset
                // and selector 1, against selector 0 in case 7.
                return scope.layout(placeable.width - doubledInset, height, emptyMap(), EdgePlacementLambda(inset, 1, placeable))
            }
            7 -> {
                // Measures with the vertical inset removed on both sides
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Same scheme as case 6 but on the vertical axis: the offset goes into the second
                // dimension and the reported height shrinks by doubledInset.
                val inset = scope.roundToPx(EdgePaddings.vertical)
                val value = constraints.value
                val doubledInset = inset * 2
                val placeable = measurable.measure(ConstraintsOps.offset(value, 0, doubledInset))
                val height = placeable.height - doubledInset
                // Width is passed through unchanged, so for a 200 by 60 child with a 4 px inset
                // the layout is 200 by 52.
                return scope.layout(placeable.width, height, emptyMap(), EdgePlacementLambda(inset, 0, placeable))
            }
            8 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val translationState = I18n.state
                    val translationStateAgain = I18n.state
                    val key = "try_again"
                    val default = "Try Again"
                    // The label text comes from I18n.localized with the "settings" group, the
                    // "try_again" key and "Try Again" as the default argument, resolved through
                    // the composer.
                    TextComposables.text(I18n.localized("settings", key, default, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            9 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Text colour is the accent read from the ExtendedColors composition local,
                    // and the weight is medium.
                    TextComposables.text(I18n.string("settings.language.switch_button"), null, (composer.consume(ColorInfo.extendedColors) as ExtendedColors).accent, 0L, null, FontWeight.medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            10 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Label colour is onPrimaryContainer at 0.7 alpha, and the style is labelSmall
                    // from the theme local.
                    TextComposables.text(
                        I18n.string("settings.language.keep_current"),
                        null,
                        ColorDefaults.withAlpha(0.7f, (composer.consume(AppColorsKey.local) as AppColors).onPrimaryContainer),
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
                        0,
                        0,
                        131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            11 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // The confirm label is drawn in the onError colour from AppColors.
                    val confirmColor = (composer.consume(AppColorsKey.local) as AppColors).onError
                    val key2 = "settings.logout_confirm.confirm"
                    TextComposables.text(I18n.string(key2), null, confirmColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            12 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    TextComposables.text(I18n.string("settings.logout_confirm.cancel"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            13 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // "Got it" uses onBackground at 0.8 alpha.
                    TextComposables.text("Got it", null, ColorDefaults.withAlpha(0.8f, (composer.consume(AppColorsKey.local) as AppColors).onBackground), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            14 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    TextComposables.text("Done", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
            else -> {
                // Any buttonIndex above 14, or a negative one, falls through to this "Open in App"
                // label.
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    TextComposables.text("Open in App", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }

                return result
            }
        }
    }
}
