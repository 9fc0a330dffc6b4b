package app.settings.screens;

import kotlin.Unit;

import androidx.compose.ui.AlignmentCompanion;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierCompanion;
import androidx.compose.ui.VerticalAlignment;

import androidx.compose.ui.node.ComposeNodeCallback;
import androidx.compose.ui.node.ComposeNodeConstructor;
import androidx.compose.ui.node.ComposeNodeSetter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNodeCompanion;

import app.ui2.ComposerUtils;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.HorizontalOrVertical;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacedAligned;

import androidx.compose.runtime.ComposeRuntime;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.info.ColorInfo;
import app.info.TextStyleDefaults;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Settings row with an icon, a title, an optional subtitle and a switch. Kind 0 lays the row out
 * here. Any other kind passes the same values to SettingsToggleRow.
 */
public final class AppearanceContent implements Function2 {
    public final int kind;
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function1 onCheckedChange;

    /**
     * Builds kind 1. The trailing int is ignored.
     */
    public AppearanceContent(ImageVector vectorPath, String str, String str2, boolean z3, Function1 function1, int i3) {
        this.kind = 1;
        this.icon = vectorPath;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z3;
        this.onCheckedChange = function1;
    }

    /**
     * Builds kind 0, which is the inline layout.
     */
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
        // Both branches need the composer, so it is cast once, before the switch.
        ComposerImpl composer = (ComposerImpl) obj;
        switch (kind) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // The outer row fills the width with 16 padding on every side. SpaceBetween pushes
                // the icon and text group and the switch to opposite ends.
                Modifier paddingDp = PaddingKt.paddingAll(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16);
                HorizontalOrVertical spaceBetween = Arrangement.SpaceBetween;
                VerticalAlignment centerVertically = AlignmentCompanion.CenterVertically;
                RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
                int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                PersistentCompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                Modifier resolve = ComposedModifierKt.materializeModifier(paddingDp, composer);
                ComposeUiNode.Companion.getClass();
                ComposeNodeConstructor composeNodeConstructor = ComposeUiNodeCompanion.Constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(composeNodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
                ComposeRuntime.setNode(measurePolicy, composer, setMeasurePolicy);
                ComposeNodeSetter setLocals = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
                ComposeRuntime.setNode(currentCompositionLocalScope, composer, setLocals);
                Integer integer = hashCode;
                ComposeNodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
                ComposeRuntime.setInt(composer, integer, setCompositeKeyHash);
                ComposeNodeCallback applyKeyHash = ComposeUiNodeCompanion.ApplyOnDeferredSetCompositeKeyHash;
                ComposeRuntime.setLocals(composer, applyKeyHash);
                ComposeNodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;
                ComposeRuntime.setNode(resolve, composer, setModifier);
                SpacedAligned spacedBy = Arrangement.spacedBy(12);
                // Always false for the constant 1.0f. This keeps the rule that a weight must be
                // positive.
                if (!(1.0f > 0.0f)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // fill is true, so the icon and text group takes all the width the switch leaves
                // and keeps the switch at the far end.
                LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                RowMeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(spacedBy, centerVertically, composer, 54);
                int hashCode2 = Long.hashCode(composer.compositeKeyHashCode);
                PersistentCompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                Modifier resolve2 = ComposedModifierKt.materializeModifier(weightModifier, composer);
                // Inner row node: the icon, then the title column, 12 apart. It reuses the node
                // constructor and setters taken above.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(composeNodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.setNode(measurePolicy2, composer, setMeasurePolicy);
                ComposeRuntime.setNode(currentCompositionLocalScope2, composer, setLocals);
                // This sets and applies the composite key hash in one call, in place of the two
                // calls used for the outer row.
                ComposerUtils.setCompositeKeyHashAndApply(hashCode2, composer, setCompositeKeyHash, composer, applyKeyHash);
                ComposeRuntime.setNode(resolve2, composer, setModifier);
                Object consume = composer.consume(TextStyleDefaults.captionStyle);
                IconKt.Icon(432, 0, ((ColorInfo) consume).primaryText, null, SizeKt.size(modifierCompanion, 24), composer, vectorPath);
                ColumnMeasurePolicy rememberRowColumn = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer, 0);
                int hashCode3 = Long.hashCode(composer.compositeKeyHashCode);
                PersistentCompositionLocalMap currentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
                Modifier resolve3 = ComposedModifierKt.materializeModifier(modifierCompanion, composer);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(composeNodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.setNode(rememberRowColumn, composer, setMeasurePolicy);
                ComposeRuntime.setNode(currentCompositionLocalScope3, composer, setLocals);
                ComposerUtils.setCompositeKeyHashAndApply(hashCode3, composer, setCompositeKeyHash, composer, applyKeyHash);
                ComposeRuntime.setNode(resolve3, composer, setModifier);
                ProvidableCompositionLocal localTypography = TypographyKt.LocalTypography;
                TextStyle titleStyle = ((Typography) composer.consume(localTypography)).bodyLarge;
                FontWeight fontWeight = FontWeight.Medium;
                TextKt.Text(str2, null, 0L, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                // A null subtitle draws nothing but still opens a group with its own key. The
                // subtitle can then come or go without shifting the slots that follow.
                String str4 = str;
                if (str4 == null) {
                    composer.startReplaceGroup(-1370171581);
                } else {
                    composer.startReplaceGroup(-1370171580);
                    TextStyle textStyleValue = ((Typography) composer.consume(localTypography)).bodySmall;
                    TextKt.Text(str4, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyleValue, composer, 0, 0, 131066);
                }
                // These close, in order, the subtitle group, the title column node and the inner
                // row node. The Switch then becomes the outer row's last child.
                composer.end(false);
                composer.end(true);
                composer.end(true);
                SwitchKt.Switch(z3, function1, null, false, null, composer, 0, 124);
                // Closes the outer row node opened at the start of kind 0.
                composer.end(true);
                return unit;
            default:
                ((Number) obj2).intValue();
                int changedFlags = ComposeRuntime.updateChangedFlags(1);
                SettingsScreenKt.SettingsToggleRow(vectorPath, str2, str, z3, function1, composer, changedFlags);
                return unit;
        }
    }
}
