/*
 * A Compose callback closing over one MutableState, with kind choosing what it does. Kinds 0 to 4
 * and the default branch are composable bodies: each takes a Composer and a changed mask, reads
 * the state and either emits UI or calls skipToGroupEnd. Kinds 5 and 6 are not composable; they
 * pack two DpValue arguments into a PackedValue and write it into the state. The state's value
 * type therefore depends on kind, and each branch casts it to the type it expects.
 */
package app.dispatch;

import app.actions.StateLambda;
import app.auth.otp.AuthUiState;
import app.core.Unit;
import app.font.FontWeight;
import app.foundation.FoundationModifiers;
import app.functions.Function0;
import app.functions.Function2;
import app.graphics.ColorDefaults;
import app.graphics.PackedValue;
import app.i18n.I18n;
import app.icons.EyeIcons;
import app.icons.EyeOffIcons;
import app.layout.Alignment;
import app.layout.LayoutFactory;
import app.layout.LayoutHelpers;
import app.layout.RowColumnPolicy;
import app.layout.SizeModifiers;
import app.modifier.Alignments;
import app.modifier.FillModifier;
import app.modifier.Modifier2;
import app.modifier.ModifierResolver;
import app.node.ComposeNodeConstructor;
import app.node.ComposeNodeFunctions;
import app.paywall.PlanScreenKt;
import app.profile.ProfileUiState;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerKeys;
import app.runtime.CompositionLocalScope;
import app.runtime.ItemHolder;
import app.runtime.MutableState;
import app.network.SubscriptionStatusDto;
import app.symbols.Dimension;
import app.text.TextStyleValue;
import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.AppThemeValues;
import app.ui.settings.ButtonRow;
import app.ui.settings.SizeMath;
import app.ui.settings.TextFieldDefaults;
import app.ui.settings.ThemeKey;
import app.ui.settings.VisibilityToggles;
import app.unit.DpValue;
import vector.VectorPath;

/**
 * Small composables and state updates around one captured state, selected by
 * {@code kind}.
 */
public final class SubscriptionScreen implements Function2 {
    public final int kind;
    /**
     * Holds a nullable String (kind 0 and default), an AuthUiState (2), a Boolean (3), a
     * ProfileUiState (4) or a PackedValue written by kinds 5 and 6. Kind 1 hands it to
     * StateLambda.
     */
    public final MutableState state;

    public SubscriptionScreen(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object anotherValue, Object anotherValue2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) anotherValue;
                int $changed = (Integer) anotherValue2;
                // In every composable kind, when shouldExecute refuses, skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ItemHolder holder = state;
                    String string = (String)holder.getValue();
                    // A null state shows the fixed PAN hint; any non-null string is shown in its
                    // place.
                    String string2 = string == null ? "Adding your PAN lowers tax withholding from 5% to 1%." : string;
                    long color;
                    // Non-null text is drawn in the accent color, and the null hint in
                    // textSecondary at 70% alpha. Each branch reads the theme inside its own keyed
                    // replaceable group.
                    if (((String)holder.getValue()) != null) {
                        composer.startReplaceableGroup(325441952);
                        color = ((AppColors)composer.consume(AppColorsKey.INSTANCE)).accent;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(325444461);
                        color = ColorDefaults.withAlpha(0.7f, ((AppColors)composer.consume(AppColorsKey.INSTANCE)).textSecondary);
                        composer.endGroup(false);
                    }
                    TextFieldDefaults.Text(string2, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) anotherValue;
                int $changed = (Integer) anotherValue2;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // An 18-wide clickable icon labeled "Info" is tinted textSecondary at 60%
                    // alpha.
                    VectorPath buttonContent = Dimension.defaultIcon();
                    long iconColor = ColorDefaults.withAlpha(0.6f, ((AppColors)composer.consume(AppColorsKey.INSTANCE)).textSecondary);
                    Modifier2 width = SizeModifiers.width(FillModifier.instance, 18);
                    Object rememberedValue = composer.rememberedValue();
                    // The click lambda is created once, when the slot still holds Empty, and
                    // reused on later compositions.
                    if (rememberedValue == ComposerKeys.Empty) {
                        rememberedValue = new StateLambda(state, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonRow.IconButton(48, 0, iconColor, "Info", FoundationModifiers.clickable(15, null, width, (Function0)rememberedValue, false), composer, buttonContent);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) anotherValue;
                int $changed = (Integer) anotherValue2;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ItemHolder holder = state;
                    // The password state chooses both icon and label: visible gives the eye-off
                    // icon with "Hide password", and hidden gives the eye icon with "Show
                    // password".
                    VectorPath icon = ((AuthUiState)holder.getValue()).getPasswordVisible() ? EyeOffIcons.icon() : EyeIcons.icon();
                    ButtonRow.IconButton(0, 12, 0L, ((AuthUiState)holder.getValue()).getPasswordVisible() ? "Hide password" : "Show password", null, composer, icon);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) anotherValue;
                int $changed = (Integer) anotherValue2;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Unboxes the Boolean state and passes it to the shared visibility toggle with
                    // default flags.
                    VisibilityToggles.INSTANCE.toggle((Boolean)state.getValue(), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) anotherValue;
                int $changed = (Integer) anotherValue2;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // The node stacks children with 16 spacing and centers them horizontally. It
                    // is created or reused as in the other layout bodies, and closed by
                    // endGroup(true) below the PlanCard.
                    RowColumnPolicy rowColumnPolicy = LayoutFactory.rowPolicy(Alignment.spacedBy(16), Alignments.centerHorizontally, composer, 6);
                    int $result = Long.hashCode(composer.currentCompositeKeyHash);
                    CompositionLocalScope compositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier2 modifier2 = ModifierResolver.resolve(FillModifier.instance, composer);
                    ComposeNodeConstructor composeNodeConstructor = ComposeNodeFunctions.nodeConstructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.setNode(rowColumnPolicy, composer, ComposeNodeFunctions.setMeasurePolicy);
                    ComposeRuntime.setNode(compositionLocalScope, composer, ComposeNodeFunctions.setLocalScope);
                    ComposeRuntime.setInt(composer, $result, ComposeNodeFunctions.setCompositeKeyHash);
                    ComposeRuntime.updateNode(composer, ComposeNodeFunctions.applyCompositeKeyHash);
                    ComposeRuntime.setNode(modifier2, composer, ComposeNodeFunctions.setModifier);
                    // The title is taken from a translation key and drawn in titleStyle with
                    // textPrimary and normal weight.
                    String string = I18n.translate("profile.view.subscription");
                    TextStyleValue titleStyle = ((AppThemeValues)composer.consume(ThemeKey.INSTANCE)).titleStyle;
                    FontWeight fontWeight = FontWeight.normal;
                    TextFieldDefaults.Text(string, null, ((AppColors)composer.consume(AppColorsKey.INSTANCE)).textPrimary, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                            composer, 1572864, 0, 131002);
                    ItemHolder holder = state;
                    SubscriptionStatusDto subscriptionStatusDto = ((ProfileUiState)holder.getValue()).subscriptionStatus;
                    String tier;
                    // Falls back to "free" when there is no status or the status has no tier. For
                    // example, a status whose tier is null still yields "free".
                    if (subscriptionStatusDto == null || (tier = subscriptionStatusDto.tier) == null) {
                        tier = "free";
                    }
                    // Plan name, expiry, discount label and theme key are null without a status.
                    // The loading flag is always read from the profile state.
                    PlanScreenKt.PlanCard(tier, subscriptionStatusDto != null ? subscriptionStatusDto.planName : null,
                            subscriptionStatusDto != null ? subscriptionStatusDto.expiresAt : null,
                            subscriptionStatusDto != null ? subscriptionStatusDto.activeDiscountLabel : null,
                            subscriptionStatusDto != null ? subscriptionStatusDto.themeKey : null,
                            ((ProfileUiState)holder.getValue()).isSubscriptionLoading, null, composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5 and 6 do the same thing: both DpValue arguments are packed into one long
                // and stored as a new PackedValue, which replaces the previous state value. They
                // then return Unit after the switch.
                long packed = SizeMath.pack((DpValue) anotherValue, (DpValue) anotherValue2);
                PackedValue value = new PackedValue(packed);
                state.setValue(value);
                break;
            }
            case 6: {
                long packed = SizeMath.pack((DpValue) anotherValue, (DpValue) anotherValue2);
                PackedValue value = new PackedValue(packed);
                state.setValue(value);
                break;
            }
            default: {
                Composer composer = (Composer) anotherValue;
                int $changed = (Integer) anotherValue2;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    String value = (String) state.getValue();
                    // A null state renders an empty string with padding 12 and 8, in the highlight
                    // color with labelStyle.
                    String string = value == null ? "" : value;
                    TextStyleValue labelStyle = ((AppThemeValues)composer.consume(ThemeKey.INSTANCE)).labelStyle;
                    FontWeight fontWeight = FontWeight.normal;
                    long color = ((AppColors)composer.consume(AppColorsKey.INSTANCE)).highlight;
                    TextFieldDefaults.Text(string, LayoutHelpers.padding(FillModifier.instance, 12, 8), color, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                            1572912, 0, 131000);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
