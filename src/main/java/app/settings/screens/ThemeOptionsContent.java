package app.settings.screens;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import icons.ChatActions;

import androidx.compose.ui.AlignmentCompanion;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierCompanion;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.node.ComposeNodeConstructor;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNodeCompanion;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;

import androidx.compose.foundation.ClickableKt;

import app.info.ColorInfo;
import app.info.TextStyleDefaults;

import app.i18n.I18n;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import state.LanguageState;

/**
 * Column of selectable options for a settings picker. Kind 0 lists the languages returned by I18n.
 * Any other kind lists the three theme keys. Each row is clickable and shows its label. A check
 * icon appears when the row's key matches the current state.
 */
public final class ThemeOptionsContent implements Function2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final MutableState themeState;

    public ThemeOptionsContent(SettingsViewModel settingsViewModel, MutableState mutableState, int i3) {
        this.kind = i3;
        this.viewModel = settingsViewModel;
        this.themeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposerEmpty composerEmpty = Composer.Empty;
        // Only read, never written. Its value must be a SettingsUiState, or the cast in each row
        // throws ClassCastException.
        State itemHolder = this.themeState;
        SettingsViewModel settingsViewModel = this.viewModel;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (kind) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = ((Number) obj2).intValue();
                // When bits 0–1 of the flags equal 2, nothing is marked as changed, and the
                // composer may skip to the group end.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                ColumnMeasurePolicy rememberRowColumn = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer, 0);
                int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                PersistentCompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                Modifier resolve = ComposedModifierKt.materializeModifier(modifierCompanion, composer);
                ComposeUiNode.Companion.getClass();
                ComposeNodeConstructor composeNodeConstructor = ComposeUiNodeCompanion.Constructor;
                // While inserting, a new layout node is created. On recomposition the existing
                // node is reused. The setters below then apply to that node.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(composeNodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.setNode(rememberRowColumn, composer, ComposeUiNodeCompanion.SetMeasurePolicy);
                ComposeRuntime.setNode(currentCompositionLocalScope, composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals);
                ComposeRuntime.setInt(composer, hashCode, ComposeUiNodeCompanion.SetCompositeKeyHash);
                ComposeRuntime.setLocals(composer, ComposeUiNodeCompanion.ApplyOnDeferredSetCompositeKeyHash);
                ComposeRuntime.setNode(resolve, composer, ComposeUiNodeCompanion.SetModifier);
                // The loop sits in its own replace group, so the number of rows can differ between
                // compositions.
                composer.startReplaceGroup(1032307819);
                LanguageState languageState = I18n.languageState;
                // Each pair is (key, label). The key is compared with state and passed to the
                // action. The label is only displayed.
                for (Pair pair : (List<Pair>) I18n.loadSupportedLanguages()) {
                    String str = (String) pair.first;
                    String str2 = (String) pair.second;
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // Uses | instead of || so both changed calls always run. Each call consumes a
                    // composer slot, and skipping one would misalign the slots that follow.
                    boolean changed = composer.changedInstance(settingsViewModel) | composer.changed(str);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == composerEmpty) {
                        // SettingsAction kind 0 receives the language key. The theme list below
                        // uses kind 1.
                        rememberedValue = new SettingsAction(settingsViewModel, str, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The click handler is attached before the padding, so the clickable area
                    // includes the padded space.
                    Modifier itemModifier = PaddingKt.padding(ClickableKt.clickable(15, null, fillMaxWidth, (Function0) rememberedValue, false), 4, 12);
                    RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, AlignmentCompanion.CenterVertically, composer, 54);
                    int hashCode2 = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    Modifier resolve2 = ComposedModifierKt.materializeModifier(itemModifier, composer);
                    ComposeUiNode.Companion.getClass();
                    ComposeNodeConstructor composeNodeConstructor2 = ComposeUiNodeCompanion.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeConstructor2);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.setNode(measurePolicy, composer, ComposeUiNodeCompanion.SetMeasurePolicy);
                    ComposeRuntime.setNode(currentCompositionLocalScope2, composer, ComposeUiNodeCompanion.SetResolvedCompositionLocals);
                    ComposeRuntime.setInt(composer, hashCode2, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    ComposeRuntime.setLocals(composer, ComposeUiNodeCompanion.ApplyOnDeferredSetCompositeKeyHash);
                    ComposeRuntime.setNode(resolve2, composer, ComposeUiNodeCompanion.SetModifier);
                    Object consume = composer.consume(TypographyKt.LocalTypography);
                    TextKt.Text(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) consume).bodyLarge, composer, 0, 0, 131070);
                    // selectedLanguage must not be null, since equals is called on it.
                    if (((SettingsUiState) itemHolder.getValue()).selectedLanguage.equals(str)) {
                        // The two branches open replace groups with different keys. The icon can
                        // then appear or disappear without shifting sibling slots, and the single
                        // end(false) below closes whichever group was opened.
                        composer.startReplaceGroup(-2079429976);
                        ImageVector icon = ChatActions.icon();
                        Object consume2 = composer.consume(TextStyleDefaults.captionStyle);
                        IconKt.Icon(432, 0, ((ColorInfo) consume2).primaryText, null, SizeKt.size(modifierCompanion, 20), composer, icon);
                    } else {
                        composer.startReplaceGroup(-2099524393);
                    }
                    composer.end(false);
                    // end(true) closes the row node opened by startNode for this item.
                    composer.end(true);
                }
                // This closes the loop's replace group, and the next call closes the column node.
                composer.end(false);
                composer.end(true);
                return unit;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                ColumnMeasurePolicy rememberRowColumn2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer2, 0);
                int hashCode3 = Long.hashCode(composer2.compositeKeyHashCode);
                PersistentCompositionLocalMap currentCompositionLocalScope3 = composer2.getCurrentCompositionLocalMap();
                Modifier resolve3 = ComposedModifierKt.materializeModifier(modifierCompanion, composer2);
                ComposeUiNode.Companion.getClass();
                ComposeNodeConstructor composeNodeConstructor3 = ComposeUiNodeCompanion.Constructor;
                composer2.startNode();
                if (composer2.inserting) {
                    composer2.createNode(composeNodeConstructor3);
                } else {
                    composer2.useNode();
                }
                ComposeRuntime.setNode(rememberRowColumn2, composer2, ComposeUiNodeCompanion.SetMeasurePolicy);
                ComposeRuntime.setNode(currentCompositionLocalScope3, composer2, ComposeUiNodeCompanion.SetResolvedCompositionLocals);
                ComposeRuntime.setInt(composer2, hashCode3, ComposeUiNodeCompanion.SetCompositeKeyHash);
                ComposeRuntime.setLocals(composer2, ComposeUiNodeCompanion.ApplyOnDeferredSetCompositeKeyHash);
                ComposeRuntime.setNode(resolve3, composer2, ComposeUiNodeCompanion.SetModifier);
                composer2.startReplaceGroup(1997877918);
                // The theme keys are fixed and only their labels are translated, so the keys
                // compared with state.theme stay the same in every language.
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair("system", I18n.translate("settings.theme.system"));
                pairArr[1] = new Pair("light", I18n.translate("settings.theme.light"));
                pairArr[2] = new Pair("dark", I18n.translate("settings.theme.dark"));
                for (Pair pair2 : (List<Pair>) CollectionsKt.listOf(pairArr)) {
                    String str3 = (String) pair2.first;
                    String str4 = (String) pair2.second;
                    Modifier fillMaxWidth2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // As above, | keeps both changed calls running so the composer slots stay
                    // aligned.
                    boolean changed2 = composer2.changedInstance(settingsViewModel) | composer2.changed(str3);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == composerEmpty) {
                        // SettingsAction kind 1 receives the theme key.
                        rememberedValue2 = new SettingsAction(settingsViewModel, str3, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Modifier itemModifier2 = PaddingKt.padding(ClickableKt.clickable(15, null, fillMaxWidth2, (Function0) rememberedValue2, false), 4, 12);
                    RowMeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, AlignmentCompanion.CenterVertically, composer2, 54);
                    int hashCode4 = Long.hashCode(composer2.compositeKeyHashCode);
                    PersistentCompositionLocalMap currentCompositionLocalScope4 = composer2.getCurrentCompositionLocalMap();
                    Modifier resolve4 = ComposedModifierKt.materializeModifier(itemModifier2, composer2);
                    ComposeUiNode.Companion.getClass();
                    ComposeNodeConstructor composeNodeConstructor4 = ComposeUiNodeCompanion.Constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeNodeConstructor4);
                    } else {
                        composer2.useNode();
                    }
                    ComposeRuntime.setNode(measurePolicy2, composer2, ComposeUiNodeCompanion.SetMeasurePolicy);
                    ComposeRuntime.setNode(currentCompositionLocalScope4, composer2, ComposeUiNodeCompanion.SetResolvedCompositionLocals);
                    ComposeRuntime.setInt(composer2, hashCode4, ComposeUiNodeCompanion.SetCompositeKeyHash);
                    ComposeRuntime.setLocals(composer2, ComposeUiNodeCompanion.ApplyOnDeferredSetCompositeKeyHash);
                    ComposeRuntime.setNode(resolve4, composer2, ComposeUiNodeCompanion.SetModifier);
                    Object consume3 = composer2.consume(TypographyKt.LocalTypography);
                    TextKt.Text(str4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) consume3).bodyLarge, composer2, 0, 0, 131070);
                    // theme must not be null, since equals is called on it.
                    if (((SettingsUiState) itemHolder.getValue()).theme.equals(str3)) {
                        // Two keyed branches, as in the language list, so the check icon can
                        // toggle without disturbing sibling slots.
                        composer2.startReplaceGroup(2083202663);
                        ImageVector icon2 = ChatActions.icon();
                        Object consume4 = composer2.consume(TextStyleDefaults.captionStyle);
                        IconKt.Icon(432, 0, ((ColorInfo) consume4).primaryText, null, SizeKt.size(modifierCompanion, 20), composer2, icon2);
                    } else {
                        composer2.startReplaceGroup(2061903958);
                    }
                    composer2.end(false);
                    // Closes this row's node, which keeps the startNode and end calls paired for
                    // each iteration.
                    composer2.end(true);
                }
                composer2.end(false);
                composer2.end(true);
                return unit;
        }
    }
}
