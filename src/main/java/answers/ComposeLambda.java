/*
 * One Function2 class behind several unrelated composable bodies, selected by variant. Variant 0
 * is an answer-preview column with scroll tracking, 1 a country badge, 2 a text row with a small
 * trailing button, 3 a plain styled text, 4 a status chip, 5 a card, and any other value an "Earn"
 * row with an optional coin amount. first and second carry the per-variant arguments as Object and
 * are cast in invoke, so the constructor used must match the variant. Variants 0, 2, 3 and the
 * default check the changed flags and can skip; 1, 4 and 5 always delegate.
 */
package answers;

import androidx.lifecycle.r_2;

import app.dispatch.ActionSheetContent;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

import app.input2.ListScrollState;
import app.input2.ScrollStates;

import app.network.QuestionCandidateDto;

import app.info.SpacingInfo;
import app.info.TextStyleDefaults;

import app.ui.ClickHandler;

import app.ui2.ComposerUtils;

import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.AppThemeValues;
import app.ui.settings.ButtonFactory;
import app.ui.settings.CardLayout;
import app.ui.settings.IconImage;
import app.ui.settings.TextFieldDefaults;
import app.ui.settings.ThemeKey;

import app.answer.tiers.StatusScreensKt;

import fonts.AnswerDtoCompanion;

import core.Unit;

import modifiers.FillModifier;
import modifiers.Modifier2;
import modifiers.VerticalAlignment;
import modifiers.Alignments;
import modifiers.ModifierResolver;

import node.ComposeNodeConstructor;
import node.ComposeNodeSetter;
import node.ComposeNodeUpdater;
import node.ComposeNodes;

import org.telnelia.get_info.R;

import widgets.Country;
import widgets.SurfaceHost;

import graphics.ColorDefaults;

import dimens.ContextUtils;

import textstyle.TextStyleValue;

import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.LayoutModifiers;
import layout.RowPolicy;
import layout.Rows;
import layout.SizeModifiers;
import layout.WeightSpec;

import runtime.ComposerKeys;
import runtime.CompositionLocalScope;
import runtime.Composer;
import runtime.ComposeRuntime;
import runtime.MutableState;
import runtime.StateHolder;

import composable.ComposableLambdaUtils;

import units.Density;

import platform.LocalDensity;

import cards.CardSpec;

import painting.Painter;

import checks.Preconditions;

import app.emoji.NotificationIcons;

import countries.CountryBadge;

public final class ComposeLambda implements Function2 {
    // selects which of the merged composable bodies invoke runs
    public final int variant;
    /**
     * First per-variant argument: onScrollChange, Country, text, Function0, CardSpec or amount, by
     * variant; a wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * Second per-variant argument: candidate, modifier, MutableState, text style, modifier, card
     * content or suffix, by variant.
     */
    public final Object second;
    /**
     * Used as the text and icon color in variants 2, 3 and the default, and handed on to the
     * callee in variants 0, 1, 4 and 5.
     */
    public final long color;

    /**
     * Lets the caller set any variant with arbitrary arguments; the typed constructors below fix
     * the variant for 0, 1 and 6.
     */
    public ComposeLambda(long color, Object first, Object second, int unused, int variant) {
        this.variant = variant;
        this.color = color;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Function1 onScrollChange = (Function1) this.first;
                QuestionCandidateDto candidate = (QuestionCandidateDto) this.second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // The low two bits equal 2 when the caller reports nothing changed, and the whole
                // body is then skipped; bit 0 can still force it to run.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ListScrollState scrollState = ScrollStates.rememberState(composer);
                    // Offset and maximum are read on every composition and passed to
                    // launchedEffect together with the effect block.
                    Integer offset = scrollState.value.getInt();
                    Integer maxOffset = scrollState.maxValue.getInt();
                    // Using | rather than || makes both changed() checks run on every pass instead
                    // of stopping after the first true.
                    boolean invalid = composer.changed(scrollState) | composer.changed(onScrollChange);
                    Object effect = composer.rememberedValue();
                    // The effect block is rebuilt when either input changed or when nothing was
                    // stored yet (EMPTY); otherwise the stored block is reused across
                    // recompositions.
                    if (invalid || effect == ComposerKeys.EMPTY) {
                        effect = new r_2(scrollState, onScrollChange, null, 1);
                        composer.updateRememberedValue(effect);
                    }
                    ComposeRuntime.launchedEffect(offset, maxOffset, (Function2) effect, composer);
                    FillModifier modifier = FillModifier.INSTANCE;
                    // Padding of 16 is applied first, and the scroll modifier bound to scrollState
                    // wraps it.
                    Modifier2 scrolled = ScrollStates.scrollModifier(LayoutModifiers.padding(modifier, 16), scrollState, true);
                    ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.forColumn, Alignments.columnAlignment, composer, 0);
                    // The compound key hash, the locals and the materialized modifier are captured
                    // before the node starts, then written into it through the setters below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope locals = composer.currentLocals();
                    Modifier2 materialized = ModifierResolver.materialize(scrolled, composer);
                    ComposeNodeConstructor constructor = ComposeNodes.constructor;
                    // Node emission order: start a reusable node, create it on first insertion or
                    // reuse the existing one, then set the measure policy, locals, key hash and
                    // modifier. The matching composer.end(true) comes after the children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
                    ComposeRuntime.updateNode(columnPolicy, composer, setMeasurePolicy);
                    ComposeNodeSetter setLocals = ComposeNodes.setLocals;
                    ComposeRuntime.updateNode(locals, composer, setLocals);
                    Integer boxedKeyHash = keyHash;
                    ComposeNodeSetter setKeyHash = ComposeNodes.setKeyHash;
                    ComposeRuntime.updateKeyHash(composer, boxedKeyHash, setKeyHash);
                    ComposeNodeUpdater nodeCallback = ComposeNodes.nodeCallback;
                    ComposeRuntime.runNodeCallback(composer, nodeCallback);
                    ComposeNodeSetter setModifier = ComposeNodes.setModifier;
                    ComposeRuntime.updateNode(materialized, composer, setModifier);
                    VerticalAlignment rowAlignment = Alignments.rowAlignment;
                    // The inner row is emitted the same way inside the column; its own end(true)
                    // comes before the spacer.
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.forRow, rowAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope rowLocals = composer.currentLocals();
                    Modifier2 rowModifier = ModifierResolver.materialize(modifier, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.updateNode(rowPolicy, composer, setMeasurePolicy);
                    ComposeRuntime.updateNode(rowLocals, composer, setLocals);
                    // For the row, the key hash and the node callback are applied through one
                    // helper instead of the two separate calls used for the column.
                    ComposerUtils.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, nodeCallback);
                    ComposeRuntime.updateNode(rowModifier, composer, setModifier);
                    TextStyleValue labelStyle = ((AppThemeValues) composer.consume(ThemeKey.local)).labelStyle;
                    AnswerDtoCompanion weight = AnswerDtoCompanion.primaryWeight;
                    // The caption color is the theme's content color combined with 0.65, not
                    // this.color.
                    long labelColor = ColorDefaults.withAlpha(0.65F, ((AppColors) composer.consume(AppColorsKey.local)).contentColor);
                    // Letter spacing of 1.2 em for the uppercase caption.
                    long letterSpacing = ContextUtils.em(1.2);
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    // The caption gets weight 1.0 inside the row.
                    TextFieldDefaults.text("ANSWER PREVIEW", new WeightSpec(1.0F, true), labelColor, 0L, null, weight, letterSpacing, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 102236166, 0, 130744);
                    // Closes the row node; everything after this is a direct child of the column.
                    composer.end(true);
                    LayoutModifiers.spacer(SizeModifiers.height(modifier, 12), composer);
                    // The preview content is wrapped as a composable lambda under a fixed key,
                    // with the candidate and this.color captured in AnswerPreviewContent.
                    SurfaceHost.show(ComposableLambdaUtils.composableLambda(1531298220, new AnswerPreviewContent(candidate, this.color), composer), composer, 6);
                    // Closes the column node; the two end(true) calls must stay paired with the
                    // two startReusableNode calls above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Country country = (Country) this.first;
                Modifier2 modifier = (Modifier2) this.second;
                Composer composer = (Composer) composerObject;
                // Variants 1, 4 and 5 ignore the incoming changed value, run no skip check of
                // their own and pass flags computed from a constant.
                int flags = ComposeRuntime.updateChangedFlags(1);
                CountryBadge.draw(country, modifier, this.color, composer, flags);
                // break leads to the shared return of Unit after the switch.
                break;
            }
            case 2: {
                String text = (String) this.first;
                MutableState state = (MutableState) this.second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FillModifier modifier = FillModifier.INSTANCE;
                    // Padding of 16 and 12 around the row.
                    Modifier2 padded = LayoutModifiers.paddingSymmetric(modifier, 16, 12);
                    VerticalAlignment rowAlignment = Alignments.rowAlignment;
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.forRow, rowAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope locals = composer.currentLocals();
                    Modifier2 materialized = ModifierResolver.materialize(padded, composer);
                    ComposeNodeConstructor constructor = ComposeNodes.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.updateNode(rowPolicy, composer, ComposeNodes.setMeasurePolicy);
                    ComposeRuntime.updateNode(locals, composer, ComposeNodes.setLocals);
                    ComposeRuntime.updateKeyHash(composer, keyHash, ComposeNodes.setKeyHash);
                    ComposeRuntime.runNodeCallback(composer, ComposeNodes.nodeCallback);
                    ComposeRuntime.updateNode(materialized, composer, ComposeNodes.setModifier);
                    TextStyleValue bodyStyle = ((AppThemeValues) composer.consume(ThemeKey.local)).bodyStyle;
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    WeightSpec weight = new WeightSpec(1.0F, true);
                    // The same color is used for the text and for the button's ActionSheetContent,
                    // so the two always match.
                    long textColor = this.color;
                    TextFieldDefaults.text(text, weight, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
                    // The click handler is built only when the slot is empty and is then reused,
                    // so it keeps the MutableState seen on the first composition of this slot.
                    Object onClick = composer.rememberedValue();
                    if (onClick == ComposerKeys.EMPTY) {
                        onClick = new ClickHandler(state, 9);
                        composer.updateRememberedValue(onClick);
                    }
                    // A button of size 24 follows the weighted text in the row; its content is
                    // drawn by ActionSheetContent using textColor.
                    ButtonFactory.button((Function0) onClick, SizeModifiers.size(modifier, 24), false, null, null,
                            ComposableLambdaUtils.composableLambda(849812189, new ActionSheetContent(1, textColor), composer), composer, 1572918, 60);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) this.first;
                TextStyleValue style = (TextStyleValue) this.second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Variant 3 emits only the text, with its color and style coming from the
                    // constructor arguments.
                    TextFieldDefaults.text(text, null, this.color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 onClick = (Function0) this.first;
                Modifier2 modifier = (Modifier2) this.second;
                Composer composer = (Composer) composerObject;
                int flags = ComposeRuntime.updateChangedFlags(1);
                // Delegates with this.color, the click callback and the modifier.
                StatusScreensKt.statusChip(this.color, onClick, modifier, composer, flags);
                break;
            }
            case 5: {
                CardSpec card = (CardSpec) this.first;
                Function2 content = (Function2) this.second;
                Composer composer = (Composer) composerObject;
                int flags = ComposeRuntime.updateChangedFlags(49);
                // Passes this.color, the card spec and its content lambda to CardLayout.card.
                CardLayout.card(this.color, card, content, composer, flags);
                break;
            }
            default: {
                Long amount = (Long) this.first;
                String suffix = (String) this.second;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The first padding value comes from the theme spacing. The second is the
                    // fixed gap of 2, which also separates the coin icon from the amount.
                    float spacing = ((SpacingInfo) composer.consume(TextStyleDefaults.local)).spacing;
                    float gap = 2;
                    FillModifier modifier = FillModifier.INSTANCE;
                    Modifier2 padded = LayoutModifiers.paddingSymmetric(modifier, spacing, gap);
                    VerticalAlignment rowAlignment = Alignments.rowAlignment;
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.forRow, rowAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope locals = composer.currentLocals();
                    Modifier2 materialized = ModifierResolver.materialize(padded, composer);
                    ComposeNodeConstructor constructor = ComposeNodes.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.updateNode(rowPolicy, composer, ComposeNodes.setMeasurePolicy);
                    ComposeRuntime.updateNode(locals, composer, ComposeNodes.setLocals);
                    ComposeRuntime.updateKeyHash(composer, keyHash, ComposeNodes.setKeyHash);
                    ComposeRuntime.runNodeCallback(composer, ComposeNodes.nodeCallback);
                    ComposeRuntime.updateNode(materialized, composer, ComposeNodes.setModifier);
                    StateHolder themeKey = ThemeKey.local;
                    TextStyleValue titleStyle = ((AppThemeValues) composer.consume(themeKey)).titleStyle;
                    AnswerDtoCompanion weight = AnswerDtoCompanion.primaryWeight;
                    long textColor = this.color;
                    TextFieldDefaults.text("Earn", null, textColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1573254, 0, 131002);
                    // With a null amount only "Earn" is shown. The two branches open replace
                    // groups with different keys, so switching between them swaps the group
                    // instead of reusing the other branch's slots.
                    if (amount != null) {
                        composer.startReplaceGroup(561985445);
                        LayoutModifiers.spacer(SizeModifiers.width(modifier, 4), composer);
                        Painter coin = NotificationIcons.painterFor(R.drawable.ic_app_coin, composer);
                        composer.startReplaceGroup(-1782973076);
                        // The icon side equals the title font size converted to dp through the
                        // current density, so the coin scales with the title text.
                        float iconSize = ((Density) composer.consume(LocalDensity.density)).toDp(((AppThemeValues) composer.consume(themeKey)).titleStyle.spanStyle.fontSize);
                        composer.end(false);
                        IconImage.icon(coin, null, SizeModifiers.size(modifier, iconSize), textColor, composer, 3128, 0);
                        LayoutModifiers.spacer(SizeModifiers.width(modifier, gap), composer);
                        // Amount and suffix are joined by string concatenation: 50 and " coins"
                        // give "50 coins", and a null suffix gives "50null".
                        TextFieldDefaults.text(amount + suffix, null, textColor, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, ((AppThemeValues) composer.consume(themeKey)).titleStyle,
                                composer, 1573248, 0, 131002);
                    } else {
                        composer.startReplaceGroup(548409832);
                    }
                    // Closes whichever replace group the branch above opened; the following
                    // end(true) closes the row node.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only by variants 1, 4 and 5, the cases that break out of the switch instead of
        // returning.
        return Unit.INSTANCE;
    }

    /**
     * Builds the country-badge variant (1).
     */
    public ComposeLambda(Country country, Modifier2 modifier, long color, int unused) {
        this.variant = 1;
        this.first = country;
        this.second = modifier;
        this.color = color;
    }

    /**
     * Builds the answer-preview variant (0).
     */
    public ComposeLambda(Function1 onScrollChange, QuestionCandidateDto candidate, long color) {
        this.variant = 0;
        this.first = onScrollChange;
        this.second = candidate;
        this.color = color;
    }

    /**
     * Builds the Earn row; 6 matches no numbered case, so invoke takes the default branch.
     */
    public ComposeLambda(long color, Long amount, String suffix) {
        this.variant = 6;
        this.color = color;
        this.first = amount;
        this.second = suffix;
    }

    /**
     * Text-first constructor for variants such as 2 and 3, where first is the string to show; the
     * variant is taken as given.
     */
    public ComposeLambda(String text, long color, Object second, int variant) {
        this.variant = variant;
        this.first = text;
        this.color = color;
        this.second = second;
    }
}
