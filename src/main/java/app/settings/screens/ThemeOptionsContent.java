/*
 * Renders the body of two option pickers as composable functions. Kind 0 lists the languages from
 * I18n.loadSupportedLanguages, and any other kind lists the system, light and dark themes. Each
 * option becomes a full-width row holding its display label, plus a check icon when its key
 * matches the current SettingsUiState. Each row receives a remembered SettingsAction built from
 * the view model, the option's key and a kind: 0 for languages, 1 for themes. The current choice
 * is read from themeState during composition, so a change to that state recomposes the marks.
 */
package app.settings.screens;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;

import app.info.ColorInfo;
import app.info.TextStyleDefaults;

import app.i18n.I18n;

import app.ui.settings.a3_2;
import app.ui.settings.o8_2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import y.c_2;
import y.q1_2;
import y0.q_2;

public final class ThemeOptionsContent implements Function2 {
    /**
     * 0 for the language list, any other value for the theme list.
     */
    public final int kind;
    public final SettingsViewModel viewModel;
    /**
     * Holds the SettingsUiState. Kind 0 compares its selectedLanguage, and the other kind compares
     * its theme, against each row's key.
     */
    public final State themeState;

    /**
     * The caller picks the kind. The view model and state are shared by every row built in either
     * branch.
     */
    public ThemeOptionsContent(SettingsViewModel settingsViewModel, State mutableState, int i3) {
        this.kind = i3;
        this.viewModel = settingsViewModel;
        this.themeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object composerEmpty = Composer.Companion.getEmpty();
        State itemHolder = this.themeState;
        SettingsViewModel settingsViewModel = this.viewModel;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skipped when the low two flag bits equal 2 and the composer allows it.
                // skipToGroupEnd then leaves the previously composed column in place.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The outer column stacks the option rows from top to bottom, aligned to the
                // start.
                MeasurePolicy rememberRowColumn = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                Modifier resolve = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                ComposeUiNode.Companion.getClass();
                Function0 composeNodeConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startNode();
                // On first composition a new node is created. Later passes reuse the existing node
                // through useNode.
                if (composer.getInserting()) {
                    composer.createNode(composeNodeConstructor);
                } else {
                    composer.useNode();
                }
                q_2.G(rememberRowColumn, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                q_2.G(currentCompositionLocalScope, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                q_2.w(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                q_2.C(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                q_2.G(resolve, composer, ComposeUiNode.Companion.getSetModifier());
                // This replace group encloses every row the loop emits. It is closed after the
                // loop and before the column's node.
                composer.startReplaceGroup(1032307819);
                // Each pair is a language key and its display label. The list is requested again
                // on every composition of this branch, and an empty list leaves the column with no
                // rows.
                for (Pair pair : I18n.INSTANCE.loadSupportedLanguages()) {
                    String str = (String) pair.getFirst();
                    String str2 = (String) pair.getSecond();
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // The bitwise | makes both change checks run every time, so the composer reads
                    // its slots in the same order on each pass. A new SettingsAction is made only
                    // on first composition or when the view model instance or the language key
                    // differs from the previous pass.
                    boolean changed = composer.changedInstance(settingsViewModel) | composer.changed(str);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == composerEmpty) {
                        // Kind 0 of SettingsAction, carrying this row's language key.
                        rememberedValue = new SettingsAction(settingsViewModel, str, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered action, cast to Function0, goes into the modifier chain built
                    // around the full-width modifier, and the row node then receives that chain.
                    Modifier itemModifier = c_2.w(t.m_2.l(15, null, fillMaxWidth, (Function0) rememberedValue, false), 4, 12);
                    // Each row spreads its label and the check mark apart and centres them
                    // vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                    int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    Modifier resolve2 = ComposedModifierKt.materializeModifier(composer, itemModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeConstructor2 = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeConstructor2);
                    } else {
                        composer.useNode();
                    }
                    q_2.G(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    q_2.G(currentCompositionLocalScope2, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    q_2.w(composer, hashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    q_2.C(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    q_2.G(resolve2, composer, ComposeUiNode.Companion.getSetModifier());
                    Object consume = composer.consume(TypographyKt.getLocalTypography());
                    // The display label is passed with the bodyLarge style of the current
                    // Typography.
                    o8_2.b(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) consume).getBodyLarge(), composer, 0, 0, 131070);
                    // Only a row whose key equals the selected language gets the check. If no key
                    // matches, no row is marked.
                    if (((SettingsUiState) itemHolder.getValue()).getSelectedLanguage().equals(str)) {
                        // The two branches open replace groups with different keys. The icon can
                        // then appear or disappear without shifting sibling slots, and the single
                        // endReplaceGroup() below closes whichever group was opened.
                        composer.startReplaceGroup(-2079429976);
                        ImageVector icon = CheckKt.getCheck(Icons.Filled.INSTANCE);
                        Object consume2 = composer.consume(TextStyleDefaults.captionStyle);
                        // The check uses the primaryText colour of the ColorInfo provided through
                        // TextStyleDefaults.captionStyle.
                        a3_2.a(432, 0, ((ColorInfo) consume2).primaryText, null, q1_2.j(modifierCompanion, 20), composer, icon);
                    } else {
                        composer.startReplaceGroup(-2099524393);
                    }
                    composer.endReplaceGroup();
                    // endNode() closes the row node opened by startNode for this item.
                    composer.endNode();
                }
                // Closes the group around the loop and then the column node, the reverse of the
                // order in which they were opened.
                composer.endReplaceGroup();
                composer.endNode();
                return unit;
            // Any kind other than 0: the same column-of-rows layout, built over a fixed list of
            // three themes.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                MeasurePolicy rememberRowColumn2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                int hashCode3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalScope3 = composer2.getCurrentCompositionLocalMap();
                Modifier resolve3 = ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
                ComposeUiNode.Companion.getClass();
                Function0 composeNodeConstructor3 = ComposeUiNode.Companion.getConstructor();
                // Same inserting or useNode choice as in the language branch.
                composer2.startNode();
                if (composer2.getInserting()) {
                    composer2.createNode(composeNodeConstructor3);
                } else {
                    composer2.useNode();
                }
                q_2.G(rememberRowColumn2, composer2, ComposeUiNode.Companion.getSetMeasurePolicy());
                q_2.G(currentCompositionLocalScope3, composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                q_2.w(composer2, hashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                q_2.C(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                q_2.G(resolve3, composer2, ComposeUiNode.Companion.getSetModifier());
                composer2.startReplaceGroup(1997877918);
                // The keys system, light and dark are matched against the state's theme. Their
                // labels come from I18n.translateBlocking, which is called for all three on each
                // composition of this branch.
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair("system", I18n.INSTANCE.translateBlocking("settings.theme.system"));
                pairArr[1] = new Pair("light", I18n.INSTANCE.translateBlocking("settings.theme.light"));
                pairArr[2] = new Pair("dark", I18n.INSTANCE.translateBlocking("settings.theme.dark"));
                for (Pair pair2 : (List<Pair>) CollectionsKt.listOf(pairArr)) {
                    String str3 = (String) pair2.getFirst();
                    String str4 = (String) pair2.getSecond();
                    Modifier fillMaxWidth2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // As in the language list, both checks always run. The action is rebuilt only
                    // for a new view model instance or a new theme key.
                    boolean changed2 = composer2.changedInstance(settingsViewModel) | composer2.changed(str3);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == composerEmpty) {
                        // Kind 1 of SettingsAction, carrying this row's theme key.
                        rememberedValue2 = new SettingsAction(settingsViewModel, str3, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Modifier itemModifier2 = c_2.w(t.m_2.l(15, null, fillMaxWidth2, (Function0) rememberedValue2, false), 4, 12);
                    MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer2, 54);
                    int hashCode4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope4 = composer2.getCurrentCompositionLocalMap();
                    Modifier resolve4 = ComposedModifierKt.materializeModifier(composer2, itemModifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeConstructor4 = ComposeUiNode.Companion.getConstructor();
                    // Each theme row opens its own node, which the endNode at the end of this
                    // iteration closes.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeConstructor4);
                    } else {
                        composer2.useNode();
                    }
                    q_2.G(measurePolicy2, composer2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    q_2.G(currentCompositionLocalScope4, composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    q_2.w(composer2, hashCode4, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    q_2.C(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    q_2.G(resolve4, composer2, ComposeUiNode.Companion.getSetModifier());
                    Object consume3 = composer2.consume(TypographyKt.getLocalTypography());
                    o8_2.b(str4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) consume3).getBodyLarge(), composer2, 0, 0, 131070);
                    // Only the row whose key equals the current theme string is marked. Any other
                    // theme value leaves all three rows unmarked.
                    if (((SettingsUiState) itemHolder.getValue()).getTheme().equals(str3)) {
                        composer2.startReplaceGroup(2083202663);
                        ImageVector icon2 = CheckKt.getCheck(Icons.Filled.INSTANCE);
                        Object consume4 = composer2.consume(TextStyleDefaults.captionStyle);
                        a3_2.a(432, 0, ((ColorInfo) consume4).primaryText, null, q1_2.j(modifierCompanion, 20), composer2, icon2);
                    } else {
                        composer2.startReplaceGroup(2061903958);
                    }
                    composer2.endReplaceGroup();
                    // Closes this row's node, which keeps the startNode and endNode calls paired for
                    // each iteration.
                    composer2.endNode();
                }
                // The group and the column close in reverse order of opening, matching the
                // language branch.
                composer2.endReplaceGroup();
                composer2.endNode();
                return unit;
        }
    }
}
