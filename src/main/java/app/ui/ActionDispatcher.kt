/*
 * Routes one four-argument function type to five unrelated behaviours chosen by kind, and each
 * branch casts target and the four arguments to the types it needs. Kinds 0 and 3 draw through a
 * GroupComposer: kind 0 runs list-item content or skips its group, and kind 3 shows a progress
 * indicator or a text label. Kind 1 starts a background save of bank details. Kind 2 resolves a
 * typeface and records a null result on the loader. Every other kind clamps a touch point into a
 * layout's bounds before updating a SelectionManager.
 */
package app.ui

import android.graphics.Typeface

import androidx.lifecycle.viewModelScope

import composable.ListItemUiMessage

import fonts.TypefaceLoader

import fontstyle.DefaultFontResolver
import fontstyle.FontFamilyRef
import fontstyle.FontStyle
import fontstyle.FontSynthesis
import fontstyle.FontWeight
import fontstyle.ResolvedFont

import geometry.PackedOffset

import haptics.Haptics

import jobs.JobLauncher

import app.ui.settings.AppColors
import material.AppThemeValues
import material.ColorKey
import material.ProgressIndicator
import material.TextLabel
import material.ThemeKey

import modifier.ModifierBase

import node.Coordinates

import payments.BankDetailsViewModel
import payments.SaveBankDetailsTask

import runtime.GroupComposer

import selection.SelectionAdjustment
import selection.SelectionManager

import sizing.SizeModifiers

import support.ResultLink
import support.UnitFactory

import text.TextLook

import transition.AnimatedScope

/**
 * Each branch casts target and p1 to p4 to its own types, so a wrong argument throws
 * ClassCastException, and any kind other than 0 to 3 reaches the selection branch.
 */
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val content = target as ListItemUiMessage
                val c = p1 as ListItemScope
                val changed = p2 as Int
                val composer = p3 as GroupComposer
                val flags = p4 as Int
                var f = flags
                // The composer is asked about c only when both bits in mask 6 are clear; flags
                // passed in with either bit set are kept as they are.
                if ((f and 6) == 0) f = f or (if (composer.changed(c)) 4 else 2)
                // Content runs only when shouldExecute agrees; otherwise the group is skipped, and
                // only the bits in mask 14 are forwarded to content.
                if (composer.shouldExecute(f and 1, (f and 131) != 130)) {
                    content.invoke(c, composer, f and 14)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val model = target as BankDetailsViewModel
                val legalName = p1 as String
                val eventId = p2 as String?
                val bankAccountNumber = p3 as String
                val ifscCode = p4 as String
                // The launch does not wait, so this branch returns Unit at once, and the job
                // belongs to viewModelScope, which is cancelled when the ViewModel is cleared.
                JobLauncher.launch(
                    model.viewModelScope,
                    null,
                    null,
                    SaveBankDetailsTask(model, legalName, eventId, bankAccountNumber, ifscCode, null, 0),
                    3,
                )
                Unit
            }
            2 -> {
                val loader = target as TypefaceLoader
                val fontAttribute = p1 as FontFamilyRef
                val weightAttribute = p2 as FontWeight
                val styleAttribute = p3 as FontStyle
                val variationSettingsAttribute = p4 as FontSynthesis
                val importResult: ResolvedFont? = (loader.resolver as DefaultFontResolver).resolve(
                    fontAttribute,
                    weightAttribute,
                    styleAttribute.value,
                    variationSettingsAttribute.value,
                )
                // resolve returns ResolvedFont?, so this branch runs only when it returns null;
                // the new ResultLink points at the previous lastConfig and becomes the new head.
                if (importResult !is ResolvedFont) {
                    val link = ResultLink(importResult, loader.lastConfig)
                    loader.lastConfig = link
                    link.value as Typeface
                } else {
                    importResult.value as Typeface
                }
            }
            3 -> {
                val label = target as String
                p1 as AnimatedScope
                val showToast = p2 as Boolean
                val composer = p3 as GroupComposer
                p4 as Int
                // Each branch opens a replace group with its own key and closes it before
                // returning, so the composer's group starts and ends stay paired whichever branch
                // runs.
                if (showToast) {
                    composer.startReplaceGroup(51310694)
                    ProgressIndicator.render(
                        SizeModifiers.size(ModifierBase.empty, 24),
                        (composer.consume(ColorKey.current) as AppColors).primary,
                        2,
                        0L,
                        0,
                        0f,
                        composer,
                        390,
                        56,
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(51575403)
                    // The body style from the theme is copied with one em-based value changed, and
                    // the result is used as the label's style below.
                    val style = TextLook.copyWith(
                        (composer.consume(ThemeKey.current) as AppThemeValues).body,
                        0L,
                        0L,
                        null,
                        null,
                        UnitFactory.em(0.5),
                        0L,
                        null,
                        16777087,
                    )
                    TextLabel.render(
                        label,
                        null,
                        (composer.consume(ColorKey.current) as AppColors).primary,
                        0L,
                        null,
                        FontWeight.emphasized,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        1572864,
                        0,
                        131002,
                    )
                    composer.endGroup(false)
                }
                Unit
            }
            else -> {
                val re = target as SelectionManager
                val isTap = p1 as Boolean
                val composer = p2 as Coordinates
                val screenCoordinate = p3 as PackedOffset
                val touchEvent = p4 as SelectionAdjustment
                val size = composer.size()
                // The size is packed as two 32-bit integers, width in the high half and height in
                // the low half; the anchor packs x and y as raw float bits in the same layout.
                var width = (size shr 32).toInt().toFloat()
                var height = (size and 0xFFFFFFFFL).toInt().toFloat()
                var anchor = screenCoordinate.packed
                val xBits = (anchor shr 32).toInt()
                // Clamp the position into the layout bounds when it lies outside
                run clamp@{
                    val x = Float.fromBits(xBits)
                    // A point inside both ranges, edges included, leaves clamp at once with the
                    // anchor unchanged.
                    if (0.0f <= x && x <= width) {
                        val y = Float.fromBits((anchor and 0xFFFFFFFFL).toInt())
                        if (0.0f <= y && y <= height) return@clamp
                    }
                    // Each axis is clamped on its own: below zero becomes 0, inside keeps the
                    // coordinate, and above the bound keeps the width or height already stored;
                    // for a 100 by 50 layout, the point (120, -5) becomes (100, 0).
                    if (Float.fromBits(xBits) < 0.0f) {
                        width = 0.0f
                    } else if (!(Float.fromBits(xBits) > width)) {
                        width = Float.fromBits(xBits)
                    }
                    val yBits = (anchor and 0xFFFFFFFFL).toInt()
                    if (Float.fromBits(yBits) < 0.0f) {
                        height = 0.0f
                    } else if (!(Float.fromBits(yBits) > height)) {
                        height = Float.fromBits(yBits)
                    }
                    // The clamped pair is packed back into the same bit layout, and it replaces
                    // the anchor passed to remove.
                    anchor = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
                }
                val offset = re.remove(composer, anchor)
                // 9205357640488583168L packs two NaN halves
                if ((0x7fffffff7fffffffL and offset) != 9205357640488583168L) {
                    // On a hit, the steps run in this order: touch mode is set, the pending bypass
                    // is cleared, the selection is updated with the NaN pair as its second offset,
                    // haptic feedback plays, dragging is turned off, the manager refreshes, and
                    // positionalRecovered is set.
                    re.setTouchMode(isTap)
                    re.pendingBoundaryBypass = null
                    re.updateSelection(offset, 9205357640488583168L, false, touchEvent)
                    Haptics.perform(re.hapticFeedback)
                    re.dragActive = false
                    re.refresh()
                    re.positionalRecovered = true
                }
                Unit
            }
        }
    }
}
