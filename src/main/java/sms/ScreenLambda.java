package sms;

import app.chat.QaComposablesKt;
import app.emoji.ErrorStateUtils;
import app.feed.FeedSource;
import app.feed.NotificationScreensKt;
import app.functions.Function0;
import app.functions.Function2;
import app.legal.ScreenComponents;
import app.paywall.PlanScreenKt;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import settings.AppThemeValues;
import app.ui.settings.ButtonRow;
import settings.SettingsComponents;
import settings.TextFieldDefaults;
import settings.ThemeKey;

import core.Unit;

import ui.AlignmentSpec;
import ui.Alignments;
import ui.FillModifier;
import ui.HorizontalAlignment;
import ui.ModifierResolver;
import ui.Modifier;

import node.ComposeNodeConstructor;
import node.ComposeNodeFunctions;
import node.ComposeNodes;

import composables.ComposableLambda;

import vector.VectorPath;

import text.TextStyleValue;

import layout.BoxLayoutFactory;
import layout.LayoutFactory;
import layout.PaddingModifiers;
import layout.PaddingValues;
import layout.RowColumnPolicy;
import layout.RowPolicy;
import layout.SizeModifiers;
import layout.Spacing;
import layout.WeightSpec;

import runtime.Composer;
import runtime.ComposeRuntime;
import runtime.CompositionLocalScope;
import runtime.StateHolder;

import checks.Preconditions;

/**
 * kind picks which screen content is composed, and content is the callback each branch hands on.
 * Kinds 1, 2, 4 and 8 and up ignore changedValue. The second constructor drops its middle
 * argument.
 */
public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Function0 content;

    public ScreenLambda(Function0 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                // The second argument is false only when the low two bits of changed are exactly
                // 2. For example, changed 2 gives false and 3 gives true. Each guarded branch must
                // either emit its body or call skipCurrentGroup.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposableLambda lambda = OtpScreens.OtpBoxLambda2;
                    // Kinds 0, 3 and 7 call SettingsButton with identical arguments and flags,
                    // apart from the label lambda.
                    SettingsComponents.SettingsButton(content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                int updated = ComposeRuntime.updateChangedFlags(1);
                ScreenComponents.showPrivacyPolicyScreen(content, composer, updated);
                break;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                int updated = ComposeRuntime.updateChangedFlags(1);
                ScreenComponents.showTermsScreen(content, composer, updated);
                break;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposableLambda lambda = QaComposablesKt.buttonContent;
                    SettingsComponents.SettingsButton(content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                // Kind 4 derives its flags from 7, while kinds 1, 2 and the default derive theirs
                // from 1.
                int updated = ComposeRuntime.updateChangedFlags(7);
                NotificationScreensKt.ModalSheetHost(content, composer, updated);
                break;
            }
            case 5: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FillModifier fill = FillModifier.INSTANCE;
                    Modifier padded = PaddingModifiers.padding(fill, 12);
                    AlignmentSpec alignment = Alignments.rowAlignment;
                    // Kind 5 builds one row node, padded by 12 around a fill modifier. The icon,
                    // spacer, text and button are emitted inside it.
                    RowPolicy measurePolicy = BoxLayoutFactory.create(Spacing.row, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope localScope = composer.currentCompositionLocalScope();
                    Modifier resolved = ModifierResolver.resolve(padded, composer);
                    ComposeNodes.companion.getClass();
                    ComposeNodeConstructor ctor = ComposeNodeFunctions.nodeConstructor;
                    // Keep this order: start the node, then create it when inserting or reuse it
                    // otherwise, then set the policy, scope, hash, update and modifier. Children
                    // come next, and endNode comes last.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ctor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(measurePolicy, composer, ComposeNodeFunctions.setMeasurePolicy);
                    ComposeRuntime.set(localScope, composer, ComposeNodeFunctions.setLocalScope);
                    ComposeRuntime.setInt(composer, hashCode, ComposeNodeFunctions.setHash);
                    ComposeRuntime.setUnit(composer, ComposeNodeFunctions.onUpdate);
                    ComposeRuntime.set(resolved, composer, ComposeNodeFunctions.setModifier);
                    VectorPath path = ErrorStateUtils.getWifiOffIcon();
                    Modifier sized = SizeModifiers.height(fill, 16);
                    StateHolder colorsKey = AppColorsKey.local;
                    long surface = ((AppColors) composer.consume(colorsKey)).surface;
                    ButtonRow.render(432, 0, surface, null, sized, composer, path);
                    // The value 8 serves both as the spacer width and as the button's side
                    // padding. The value 4 is used only for top and bottom.
                    float horizontal = 8;
                    float vertical = 4;
                    PaddingModifiers.Spacer(SizeModifiers.size(fill, horizontal), composer);
                    TextStyleValue typography = ((AppThemeValues) composer.consume(ThemeKey.local)).typography;
                    long surface2 = ((AppColors) composer.consume(colorsKey)).surface;
                    // The weight must be greater than zero. The literal 1.0f always passes, but a
                    // zero or negative weight here would fail.
                    if (!(1.0f > 0.0f)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with fill set gives the text the room the icon, spacer and button
                    // leave over.
                    TextFieldDefaults.decoratedText("Personalised feed unavailable", new WeightSpec(1.0f, true), surface2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography, composer, 6, 0, 131064);
                    // The padding is 8 in the horizontal slots and 4 in the vertical ones.
                    PaddingValues paddingValues = new PaddingValues(horizontal, vertical, horizontal, vertical);
                    Modifier sizeIn = SizeModifiers.sizeIn(fill, 32);
                    SettingsComponents.SettingsButton(content, sizeIn, false, null, null, paddingValues, FeedSource.feedContent, composer, 817889328, 380);
                    // This closes the node opened by startReusableNode above. Every start needs
                    // exactly one endNode.
                    composer.endNode(true);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Kind 6 passes 0 as flags. The default branch calls the same PlanSurface
                    // without the guard and with flags derived from 1.
                    PlanScreenKt.PlanSurface(content, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Kind 7 builds a column node at full-width fraction 1.0 with padding 24,
                    // holding a single button.
                    Modifier padded = PaddingModifiers.padding(SizeModifiers.fillFraction(FillModifier.INSTANCE, 1.0f), 24);
                    HorizontalAlignment arrangement = Alignments.columnAlignment;
                    RowColumnPolicy policy = LayoutFactory.create(Spacing.column, arrangement, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope localScope = composer.currentCompositionLocalScope();
                    Modifier resolved = ModifierResolver.resolve(padded, composer);
                    ComposeNodes.companion.getClass();
                    ComposeNodeConstructor ctor = ComposeNodeFunctions.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ctor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(policy, composer, ComposeNodeFunctions.setMeasurePolicy);
                    ComposeRuntime.set(localScope, composer, ComposeNodeFunctions.setLocalScope);
                    ComposeRuntime.setInt(composer, hashCode, ComposeNodeFunctions.setHash);
                    ComposeRuntime.setUnit(composer, ComposeNodeFunctions.onUpdate);
                    ComposeRuntime.set(resolved, composer, ComposeNodeFunctions.setModifier);
                    SettingsComponents.SettingsButton(content, null, false, null, null, null, PlanScreenKt.CachedLambdaSecondary, composer, 805306368, 510);
                    composer.endNode(true);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                int updated = ComposeRuntime.updateChangedFlags(1);
                PlanScreenKt.PlanSurface(content, composer, updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ScreenLambda(Function0 content, int ignored, int kind) {
        this.kind = kind;
        this.content = content;
    }
}
