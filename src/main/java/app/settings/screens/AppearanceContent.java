/*
 * Renders a settings row with an icon, a title, an optional subtitle and a switch, as a
 * two-argument function that takes a Composer and changed flags. Kind 0 builds the layout in
 * place. An outer full-width row spreads its children apart, an inner weighted row holds the icon
 * and a column of texts, and the switch comes last. Kind 1 passes the same five fields to
 * SettingsScreenKt.SettingsToggleRow instead. The enabled field is shown as the switch's checked
 * state, and toggles are reported through onCheckedChange.
 */
package app.settings.screens;

import kotlin.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui2.ComposerUtils;

import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.info.ColorInfo;
import app.info.TextStyleDefaults;
import app.nordarex.TagPickerBridges;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.a3_2;
import app.ui.settings.o8_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

import y.c_2;
import y.q1_2;
import y0.q_2;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class AppearanceContent implements Function2 {
    /**
     * 0 for the row built inline, 1 for delegation to SettingsToggleRow. Each constructor sets its
     * own value.
     */
    public final int kind;
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    /**
     * Passed to Switch as its checked value.
     */
    public final boolean enabled;
    /**
     * The switch calls this with the new checked value.
     */
    public final Function1 onCheckedChange;

    public AppearanceContent(ImageVector vectorPath, String str, String str2, boolean z3, Function1 function1, int i3) {
        this.kind = 1;
        this.icon = vectorPath;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z3;
        this.onCheckedChange = function1;
    }

    public AppearanceContent(boolean z3, Function1 function1, ImageVector vectorPath, String str, String str2) {
        this.kind = 0;
        this.enabled = z3;
        this.onCheckedChange = function1;
        this.icon = vectorPath;
        this.title = str;
        this.subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onCheckedChange;
        String str = this.subtitle;
        String str2 = this.title;
        boolean z3 = this.enabled;
        ImageVector vectorPath = this.icon;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // When the low two flag bits equal 2 and the composer allows skipping, nothing is
                // emitted. skipToGroupEnd then moves past this group's stored content so that the
                // slot table stays aligned.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier paddingDp = c_2.v(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16);
                Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                // The outer row places its children with space between them, which pushes the
                // weighted inner row and the switch to opposite ends.
                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                Modifier resolve = ComposedModifierKt.materializeModifier(composer, paddingDp);
                ComposeUiNode.Companion.getClass();
                Function0 composeNodeConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startNode();
                // On first composition of this spot the composer is inserting and builds a fresh
                // node with the ComposeUiNode constructor. On recomposition, useNode reuses the
                // node that is already in the tree.
                if (composer.getInserting()) {
                    composer.createNode(composeNodeConstructor);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                q_2.G(measurePolicy, composer, setMeasurePolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                q_2.G(currentCompositionLocalScope, composer, setLocals);
                                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                q_2.w(composer, hashCode, setCompositeKeyHash);
                Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                q_2.C(composer, applyKeyHash);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                q_2.G(resolve, composer, setModifier);
                // The inner row separates the icon from the text column by the arrangement
                // returned from TagPickerBridges.spacedBy(12).
                Arrangement.HorizontalOrVertical spacedBy = TagPickerBridges.spacedBy(12);
                if (!(1.0f > 0.0f)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill set gives the inner row all the width that the switch leaves
                // over. The weight check above passes because 1.0 is greater than zero.
                LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(spacedBy, centerVertically, composer, 54);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                Modifier resolve2 = ComposedModifierKt.materializeModifier(composer, weightModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeConstructor);
                } else {
                    composer.useNode();
                }
                q_2.G(measurePolicy2, composer, setMeasurePolicy);
                q_2.G(currentCompositionLocalScope2, composer, setLocals);
                ComposerUtils.setCompositeKeyHashAndApply(hashCode2, composer, setCompositeKeyHash, composer, applyKeyHash);
                q_2.G(resolve2, composer, setModifier);
                // The icon colour is the primaryText of the ColorInfo provided through
                // TextStyleDefaults.captionStyle.
                Object consume = composer.consume(TextStyleDefaults.captionStyle);
                a3_2.a(432, 0, ((ColorInfo) consume).primaryText, null, q1_2.j(modifierCompanion, 24), composer, vectorPath);
                // A column stacks the title above the optional subtitle, aligned to the start.
                MeasurePolicy rememberRowColumn = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
                Modifier resolve3 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeConstructor);
                } else {
                    composer.useNode();
                }
                q_2.G(rememberRowColumn, composer, setMeasurePolicy);
                q_2.G(currentCompositionLocalScope3, composer, setLocals);
                ComposerUtils.setCompositeKeyHashAndApply(hashCode3, composer, setCompositeKeyHash, composer, applyKeyHash);
                q_2.G(resolve3, composer, setModifier);
                ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
                TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getBodyLarge();
                FontWeight fontWeight = FontWeight.Companion.getMedium();
                // The title is passed with the bodyLarge style of the current Typography and
                // medium font weight.
                o8_2.b(str2, null, 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                String str4 = str;
                // A null subtitle opens an empty replace group. A present subtitle opens a group
                // with a different key and passes the text with bodySmall style and the
                // onSurfaceVariant colour from AppColors. The distinct keys let the subtitle
                // appear or vanish between recompositions without shifting the stored slots of
                // later siblings.
                if (str4 == null) {
                    composer.startReplaceGroup(-1370171581);
                } else {
                    composer.startReplaceGroup(-1370171580);
                    TextStyle textStyleValue = ((Typography) composer.consume(localTypography)).getBodySmall();
                    o8_2.b(str4, null, ((AppColors) composer.consume(AppColorsKey.local)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleValue, composer, 0, 0, 131066);
                }
                // Closes whichever of the two replace groups was opened above.
                composer.endReplaceGroup();
                // These two endNode calls close the column and then the inner row, the reverse of
                // the order they were started. As a result, the switch below is added to the outer
                // row.
                composer.endNode();
                composer.endNode();
                SwitchKt.Switch(z3, function1, null, null, false, null, null, composer, 0, 124);
                // Closes the outer row, the first node opened.
                composer.endNode();
                return unit;
            default:
                ((Number) obj2).intValue();
                // Kind 1 does not use the incoming flags. It passes a fixed value through
                // updateChangedFlags to SettingsToggleRow.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreenKt.SettingsToggleRow(vectorPath, str2, str, z3, function1, composer, changedFlags);
                return unit;
        }
    }
}
