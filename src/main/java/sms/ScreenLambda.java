/*
 * Composable callback whose kind, fixed at construction, selects what to draw around a content
 * action. Kinds 0, 3 and 7 put content on a button's onClick, and kind 7 wraps that button in a
 * column. Kind 5 builds a row with an icon, the fixed text Personalised feed unavailable, and a
 * button that runs content. Kinds 1, 2, 4, 6 and the default hand content to the privacy policy,
 * terms, modal sheet host and plan surface composables. Kinds 0, 3, 5, 6 and 7 read the changed
 * flags and may skip their group. The others never read changedValue and leave skipping to their
 * callee.
 */
package sms;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.chat.QaComposablesKt;
import app.emoji.ErrorStateUtilsKt;
import app.feed.FeedSource;
import app.feed.ModalSheetHostKt;
import app.functions.Function2;
import app.legal.ScreenComponentsKt;
import app.paywall.PlanScreenKt;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.AppThemeValues;
import app.ui.settings.ThemeKey;
import app.ui.settings.a3_2;
import app.ui.settings.o8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import y.c_2;
import y.q1_2;
import y0.q_2;

public final class ScreenLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Any value other than 0 to 7 takes the default branch, which
     * draws PlanSurface.
     */
    public final int kind;
    /**
     * Passed to each callee; in the button branches it becomes the Button onClick action, so a tap
     * runs it.
     */
    public final Function0<Unit> content;

    public ScreenLambda(Function0<Unit> content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // changedValue is cast to Integer only in the branches that test it for skipping; the
        // other branches ignore it.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                // The first argument is false only when the low two bits of changed are exactly
                // 2. For example, changed 2 gives false and 3 gives true. Each guarded branch must
                // either emit its body or call skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function3 lambda = OtpScreens.OtpBoxLambda2;
                    // Button's first parameter is onClick, so tapping runs content. OtpBoxLambda2
                    // supplies what is drawn inside the button.
                    ButtonKt.Button(content, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                int updated = q_2.J(1);
                // Unlike kinds 0 and 3, this branch has no skip check of its own and always calls
                // into the privacy policy screen, leaving any skipping to that callee.
                ScreenComponentsKt.showPrivacyPolicyScreen(content, composer, updated);
                break;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                int updated = q_2.J(1);
                // Follows the same pattern for the terms screen: there is no local skip check, and
                // control then falls to the shared return.
                ScreenComponentsKt.showTermsScreen(content, composer, updated);
                break;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Identical to kind 0 except that the button's inner content is
                    // QaComposablesKt.buttonContent.
                    Function3 lambda = QaComposablesKt.buttonContent;
                    ButtonKt.Button(content, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                int updated = q_2.J(7);
                // Passes content straight to ModalSheetHost with no local skip check.
                ModalSheetHostKt.ModalSheetHost(content, composer, updated);
                break;
            }
            case 5: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier fill = Modifier.Companion;
                    Modifier padded = c_2.v(fill, 12);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    // The row measure policy packs children from the start and centres them
                    // vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                    // This is the standard Compose layout-node sequence. The key hash, composition
                    // locals and materialized modifier are captured before the node exists; the
                    // node is then created or reused and each value is applied to it.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
                    Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> ctor = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be balanced by the endNode after the button.
                    // createNode runs only while the composer is inserting new content; otherwise
                    // the existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ctor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier are paired
                    // here with the matching ComposeUiNode setters, after the node is created or
                    // reused.
                    q_2.G(measurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    q_2.G(localScope, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    q_2.w(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    q_2.C(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    q_2.G(resolved, composer, ComposeUiNode.Companion.getSetModifier());
                    ImageVector path = ErrorStateUtilsKt.filledWifiOffIcon();
                    Modifier sized = q1_2.f(fill, 16);
                    ProvidableCompositionLocal<AppColors> colorsKey = AppColorsKey.local;
                    // Colors come from the nearest AppColorsKey provider, so this row follows
                    // whichever theme is active around it.
                    long surface = ((AppColors) composer.consume(colorsKey)).surface;
                    a3_2.a(432, 0, surface, null, sized, composer, path);
                    float horizontal = 8;
                    float vertical = 4;
                    c_2.g(q1_2.j(fill, horizontal), composer);
                    // The text style is the bodyMedium value from ThemeKey.local, read from the
                    // composition the same way as the colors.
                    TextStyle typography = ((AppThemeValues) composer.consume(ThemeKey.local)).bodyMedium;
                    long surface2 = ((AppColors) composer.consume(colorsKey)).surface;
                    if (!(1.0f > 0.0f)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // The weight 1 element with fill true gives the message text whatever width
                    // the other row children leave over.
                    o8_2.b("Personalised feed unavailable", new LayoutWeightElement(1.0f, true), surface2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography, composer, 6, 0, 131064);
                    // The same 8 and 4 values defined above also set the button's inner padding on
                    // every side pair.
                    PaddingValues paddingValues = c_2.paddingValues(horizontal, vertical, horizontal, vertical);
                    Modifier sizeIn = q1_2.heightIn(fill, 32);
                    // heightIn keeps the button at least 32 tall; tapping it runs content, and
                    // FeedSource.feedContent draws its label.
                    ButtonKt.Button(content, sizeIn, false, null, null, null, null, paddingValues, null, FeedSource.feedContent, composer, 817889328, 380);
                    // Closes the row node opened by startReusableNode; every child above must be
                    // emitted before this call.
                    composer.endNode();
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Unlike the default branch, this one checks skipping itself and then passes 0
                    // as the flags to PlanSurface.
                    PlanScreenKt.PlanSurface(content, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier padded = c_2.v(q1_2.d(Modifier.Companion, 1.0f), 24);
                    Alignment.Horizontal arrangement = Alignment.Companion.getCenterHorizontally();
                    // The column packs children from the top and centres them horizontally. Its
                    // single child is a button, and the node setup follows the same
                    // create-or-reuse sequence as kind 5.
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), arrangement, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
                    Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> ctor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ctor);
                    } else {
                        composer.useNode();
                    }
                    q_2.G(policy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    q_2.G(localScope, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    q_2.w(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    q_2.C(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    q_2.G(resolved, composer, ComposeUiNode.Companion.getSetModifier());
                    // The button's click runs content, and PlanScreenKt.CachedLambdaSecondary
                    // draws its inside.
                    ButtonKt.Button(content, null, false, null, null, null, null, null, null, PlanScreenKt.CachedLambdaSecondary, composer, 805306368, 510);
                    // Balances the startReusableNode call of this branch.
                    composer.endNode();
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                int updated = q_2.J(1);
                // Reached by kind 8 and any other unlisted kind. It draws PlanSurface without a
                // local skip check.
                PlanScreenKt.PlanSurface(content, composer, updated);
                break;
            }
        }
        // Branches that break rather than return end here, so every path returns Unit, as a
        // composable lambda's Function2 contract expects.
        return Unit.INSTANCE;
    }

    /**
     * The middle argument is not stored; this constructor sets the same two fields as the first
     * one.
     */
    public ScreenLambda(Function0<Unit> content, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
    }
}
