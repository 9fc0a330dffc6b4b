/*
 * A Compose callback whose five generic fields hold captured values, with their meaning set by the
 * constructor's kind (0 to 4); invoke casts them back and emits one composable. Kinds 0, 1 and 4
 * forward to SelectableRow, showSubmitDialog and ActionTile with fixed flags, reading only the
 * Composer argument. Kind 2 builds the onboarding name form inline as two nested layout nodes plus
 * a bottom Surface. Kind 3 remembers a click action and renders ShortcutButton. Kinds 2 and 3 also
 * read the changed mask and skip when the composer allows.
 */
package app.dispatch;

import app.actions.CapturedAction;
import app.checks.Checks;
import app.compose.NodeUpdates;
import app.composable.ComposableLambda;
import app.composable.ComposableLambdas;
import app.core.Unit;
import app.font.FontWeight;
import app.foundation.FoundationModifiers;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;
import app.graphics.ColorDefaults;
import app.lambda.ScrollStates;
import app.layout.Alignment;
import app.layout.FillSizeModifier;
import app.layout.LayoutFactory;
import app.layout.LayoutHelpers;
import app.layout.RowColumnPolicy;
import app.layout.SizeModifiers;
import app.layout.WeightModifier;
import app.modifier.Alignments;
import app.modifier.FillModifier;
import app.modifier.HorizontalAlignment;
import app.modifier.Modifier2;
import app.modifier.ModifierResolver;
import app.navigation.Navigator;
import app.node.ComposeNodeConstructor;
import app.node.ComposeNodeFunctions;
import app.node.ComposeNodeSetter;
import app.node.ComposeNodeUpdater;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerKeys;
import app.runtime.CompositionLocalScope;
import app.runtime.ItemHolder;
import app.runtime.MutableState;
import app.shape.RoundedShape;
import app.shape.Shapes;
import app.shortcuts.ShortcutButtons;
import app.shortcuts.ShortcutUiState;
import app.ask.ShortcutViewModel;
import app.strings.StringChecks;
import app.style.TextAlignValue;
import app.dispatch.SubmitDialogs;
import app.text.TextStyleValue;
import app.tiles.ActionTiles;
import app.ui.settings.FieldColorDefaults;
import app.ui.settings.SettingsScreens;
import app.ui.settings.Surfaces;
import app.ui.settings.TextFieldColors;
import app.ui.settings.TextFieldDefaults;
import app.ui.settings.TextFields;
import vector.VectorPath;

import java.util.List;

import onboarding.OnboardingSlots;

/**
 * Captured composable calls, selected by {@code kind}; the meaning of the
 * captured objects depends on the kind.
 */
public final class OnboardingScreen implements Function2 {
    public final int kind;

    /**
     * The row label (0), dialog title (1), current field value (2), text captured into the
     * remembered action (3) and tile title (4).
     */
    public final String text;
    /**
     * Holds the content lambda (0), detail string (1), value-change callback (2), view model (3)
     * or icon (4), cast back by invoke.
     */
    public final Object payload;
    /**
     * In kind 2 it is passed negated as the text field's fourth argument, but unchanged to
     * ContinueButtonContent.
     */
    public final boolean enabled;
    /**
     * Holds the click action (0 and 4), item list (1), continue action (2) or navigator (3).
     */
    public final Object handler;
    /**
     * Holds the modifier (0 and 4), selection callback (1), error text (2) or the MutableState
     * holding a ShortcutUiState (3).
     */
    public final Object extra;

    /**
     * Sets kind 4, which invoke serves through its default branch, so any kind other than 0 to 3
     * behaves the same way.
     */
    public OnboardingScreen(String str, VectorPath vectorPath, boolean z, Function0 function0, Modifier2 modifier2, int changed) {
        kind = 4;
        text = str;
        payload = vectorPath;
        enabled = z;
        handler = function0;
        extra = modifier2;
    }

    public OnboardingScreen(String str, boolean z, String str2, List list, Function1 function1, int changed) {
        this.kind = 1;
        text = str;
        enabled = z;
        payload = str2;
        handler = list;
        extra = function1;
    }

    /**
     * The MutableState must hold a ShortcutUiState, because kind 3 casts its value to that type.
     */
    public OnboardingScreen(boolean z, ShortcutViewModel shortcutViewModel, String str, Navigator navigator, MutableState mutableState) {
        this.kind = 3;
        enabled = z;
        payload = shortcutViewModel;
        text = str;
        handler = navigator;
        extra = mutableState;
    }

    /**
     * The first argument is always the Composer. The second is unboxed as the Int changed mask
     * only in kinds 2 and 3.
     */
    @Override
    public final Object invoke(Object anotherValue, Object anotherValue2) {
        switch (kind) {
            case 0: {
                Function3 content = (Function3) payload;
                Function0 onClick = (Function0) handler;
                Modifier2 modifier = (Modifier2) extra;
                Composer composer = (Composer) anotherValue;
                // Uses flags computed from the constant 1 rather than any incoming mask.
                int flags = ComposeRuntime.updateChangedFlags(1);
                SelectableRows.SelectableRow(this.enabled, this.text, content, onClick, modifier, composer, flags);
                break;
            }
            case 1: {
                String detail = (String) payload;
                List items = (List) handler;
                Function1 onSelect = (Function1) extra;
                Composer composer = (Composer) anotherValue;
                int flags = ComposeRuntime.updateChangedFlags(24577);
                SubmitDialogs.showSubmitDialog(this.text, this.enabled, detail, items, onSelect, composer, flags);
                break;
            }
            case 2: {
                Function1 onValueChange = (Function1) payload;
                String error = (String) extra;
                Function0 onContinue = (Function0) handler;
                Composer composer = (Composer) anotherValue;
                int changed = (Integer) anotherValue2;
                // The body runs only when shouldExecute agrees. Otherwise skipToGroupEnd keeps the
                // output from the last composition.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FillSizeModifier fillMaxSize = SizeModifiers.fillMaxSize;
                    // The outer node is aligned to the top, centered horizontally, and fills the
                    // available size.
                    RowColumnPolicy outerPolicy = LayoutFactory.rowPolicy(Alignment.top, Alignments.centerHorizontally, composer, 0);
                    int keyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    CompositionLocalScope localScope = composer.currentCompositionLocalScope();
                    Modifier2 outerModifier = ModifierResolver.resolve(fillMaxSize, composer);
                    ComposeNodeConstructor nodeConstructor = ComposeNodeFunctions.nodeConstructor;
                    // On first composition (inserting) a new node is created; on recomposition the
                    // existing node is reused. The setters that follow must come after this so
                    // they apply to that node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy;
                    // Applies the measure policy, composition locals, composite key hash and
                    // resolved modifier to the current node, in the same order later used for the
                    // inner node.
                    ComposeRuntime.setNode(outerPolicy, composer, setMeasurePolicy);
                    ComposeNodeSetter setLocalScope = ComposeNodeFunctions.setLocalScope;
                    ComposeRuntime.setNode(localScope, composer, setLocalScope);
                    Integer boxedKeyHash = keyHash;
                    ComposeNodeSetter setCompositeKeyHash = ComposeNodeFunctions.setCompositeKeyHash;
                    ComposeRuntime.setInt(composer, boxedKeyHash, setCompositeKeyHash);
                    ComposeNodeUpdater applyKeyHash = ComposeNodeFunctions.applyCompositeKeyHash;
                    ComposeRuntime.updateNode(composer, applyKeyHash);
                    ComposeNodeSetter setModifier = ComposeNodeFunctions.setModifier;
                    ComposeRuntime.setNode(outerModifier, composer, setModifier);
                    if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // The inner content gets weight 1.0 inside the outer node, then a vertical
                    // scroll backed by a remembered scroll state, then padding.
                    Modifier2 contentModifier = LayoutHelpers.paddingWithDefaults(FoundationModifiers.verticalScroll(new WeightModifier(1.0F, true), ScrollStates.remember(composer), true), 24, 0.0F, 2);
                    HorizontalAlignment alignStart = Alignments.alignStart;
                    // The inner node centers its children vertically and aligns them to the start.
                    RowColumnPolicy innerPolicy = LayoutFactory.rowPolicy(Alignment.center, alignStart, composer, 54);
                    int innerKeyHash = Long.hashCode(composer.currentCompositeKeyHash);
                    CompositionLocalScope innerScope = composer.currentCompositionLocalScope();
                    Modifier2 innerModifier = ModifierResolver.resolve(contentModifier, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.setNode(innerPolicy, composer, setMeasurePolicy);
                    ComposeRuntime.setNode(innerScope, composer, setLocalScope);
                    // Performs the key-hash set and update as one helper call; for the outer node
                    // these were two separate calls.
                    NodeUpdates.setKeyHash(innerKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash);
                    ComposeRuntime.setNode(innerModifier, composer, setModifier);
                    TextStyleValue headlineStyle = SettingsScreens.typography(composer).headlineStyle;
                    FontWeight weight = FontWeight.normal;
                    long textPrimary = SettingsScreens.colors(composer).textPrimary;
                    FillModifier empty = FillModifier.instance;
                    // Writes the headline text across the full width, in textPrimary with normal
                    // weight.
                    TextFieldDefaults.Text("Welcome to Get Info", SizeModifiers.fillMaxWidth(empty, 1.0F), textPrimary, 0L, null, weight, 0L, new TextAlignValue(3), 0L, 0, false,
                            0, 0, headlineStyle, composer, 1572918, 0, 129976);
                    // The value 8 serves both as the gap below the headline and as the Surface's
                    // sixth argument.
                    float spacing = 8;
                    LayoutHelpers.Spacer(SizeModifiers.height(empty, spacing), composer);
                    TextStyleValue bodyStyle = SettingsScreens.typography(composer).bodyStyle;
                    // The subtitle uses textPrimary at 70% alpha.
                    long subtitleColor = ColorDefaults.withAlpha(0.7F, SettingsScreens.colors(composer).textPrimary);
                    TextFieldDefaults.Text("What should we call you? This is how others will see you on the platform.",
                            SizeModifiers.fillMaxWidth(empty, 1.0F), subtitleColor, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, composer, 54,
                            0, 130040);
                    LayoutHelpers.Spacer(SizeModifiers.height(empty, 40), composer);
                    Modifier2 fieldModifier = SizeModifiers.fillMaxWidth(empty, 1.0F);
                    RoundedShape shape = Shapes.rounded(16);
                    boolean enabled = this.enabled;
                    long outlineFocused = SettingsScreens.colors(composer).outline;
                    long outlineUnfocused = SettingsScreens.colors(composer).outline;
                    long textFocused = SettingsScreens.colors(composer).textPrimary;
                    long textUnfocused = SettingsScreens.colors(composer).textPrimary;
                    long primary = SettingsScreens.colors(composer).primary;
                    // The placeholder color is the muted color at 30% alpha.
                    long placeholder = ColorDefaults.withAlpha(0.3F, SettingsScreens.colors(composer).muted);
                    // Both focus states share textPrimary for text and outline for the border, and
                    // primary fills the two primary-color slots.
                    TextFieldColors fieldColors = FieldColorDefaults.colors(textFocused, textUnfocused, outlineFocused, outlineUnfocused, SettingsScreens.colors(composer).primary, primary, placeholder, composer, 2147477196);
                    ComposableLambda label = OnboardingSlots.nameLabel;
                    TextFields.OutlinedField(this.text, onValueChange, fieldModifier, !enabled, false, null, null, label, null, null, null, null, false, null, null,
                            null, true, 0, 0, shape, fieldColors, composer, 12583296, 12582912, 1965936);
                    // The error row appears only for non-blank text. For example, null or "  "
                    // shows nothing, while "Too short" adds a 12-unit gap and the message in the
                    // accent color with caption style.
                    if (error != null && !StringChecks.isBlank(error)) {
                        // Each branch opens its own replaceable group with a different key. This
                        // lets the composer swap the error row in or out between recompositions
                        // without confusing the slots that follow.
                        composer.startReplaceableGroup(-1626542024);
                        LayoutHelpers.Spacer(SizeModifiers.height(empty, 12), composer);
                        long errorColor = SettingsScreens.colors(composer).accent;
                        TextStyleValue captionStyle = SettingsScreens.typography(composer).captionStyle;
                        TextFieldDefaults.Text(error, SizeModifiers.fillMaxWidth(empty, 1.0F), errorColor, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, captionStyle,
                                composer, 48, 0, 130040);
                    } else {
                        composer.startReplaceableGroup(-1631452889);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    // The full-width Surface is a sibling after the scrolling inner node, so the
                    // weighted content takes the remaining height above it. Its content is
                    // remembered under a fixed key and built from enabled and onContinue.
                    Surfaces.Surface(SizeModifiers.fillMaxWidth(empty, 1.0F), null, SettingsScreens.colors(composer).outline, 0L, 0.0F, spacing, null,
                            ComposableLambdas.remember(1854225792, new ContinueButtonContent(enabled, onContinue), composer), composer, 12779526, 90);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ShortcutViewModel viewModel = (ShortcutViewModel) payload;
                Navigator navigator = (Navigator) handler;
                ItemHolder uiState = (MutableState) extra;
                Composer composer = (Composer) anotherValue;
                int changed = (Integer) anotherValue2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only the active flag is taken from the current ShortcutUiState.
                    boolean active = ((ShortcutUiState) uiState.getValue()).active;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    String text = this.text;
                    // Uses non-short-circuit | so that all three change checks run on every
                    // composition, keeping the composer's recorded inputs in step. The action is
                    // rebuilt if the view model instance, text or navigator changed.
                    boolean invalid = viewModelChanged | composer.changed(text) | composer.changedInstance(navigator);
                    Object remembered = composer.rememberedValue();
                    // The Empty sentinel means nothing was remembered yet, as on first
                    // composition. In that case, or when an input changed, a new CapturedAction is
                    // stored and reused until the next change.
                    if (invalid || remembered == ComposerKeys.Empty) {
                        remembered = new CapturedAction(viewModel, text, navigator, 20);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    ShortcutButtons.ShortcutButton(this.enabled, active, onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                VectorPath icon = (VectorPath) payload;
                Function0 onClick = (Function0) handler;
                Modifier2 modifier = (Modifier2) extra;
                Composer composer = (Composer) anotherValue;
                int flags = ComposeRuntime.updateChangedFlags(3079);
                // This default branch serves kind 4, the only kind its constructor sets beyond 0
                // to 3.
                ActionTiles.ActionTile(this.text, icon, this.enabled, onClick, modifier, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public OnboardingScreen(boolean z, String str, Function1 function1, String str2, Function0 function0) {
        this.kind = 2;
        enabled = z;
        text = str;
        payload = function1;
        extra = str2;
        handler = function0;
    }

    public OnboardingScreen(boolean z, String str, Function3 function3, Function0 function0, Modifier2 modifier2, int changed) {
        this.kind = 0;
        enabled = z;
        text = str;
        payload = function3;
        handler = function0;
        extra = modifier2;
    }
}
