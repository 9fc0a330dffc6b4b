package app.chat;

import app.dispatch.ActionInvoker;

import checks.Errors;

import core.Unit;

import draw.ClipModifiers;

import font.FontWeight;

import foundation.BackgroundModifiers;

import app.functions.Function0;
import app.functions.Function2;

import graphics.GraphicsShapes;

import helpers.NodeUpdates;

import icons.IconVectors;

import app.network.VideoInviteRole;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.PaddingModifiers;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.WeightModifier;

import material.ColorLocals;
import material.IconButtonComposables;
import material.IconComposables;
import material.MenuComposables;
import material.SurfaceComposables;
import material.TextComposables;
import material.ThemeColors;
import material.ThemeTypography;
import material.TypographyLocals;

import measure.MeasurePolicy;

import menu.MenuContentLambda;

import androidx.navigation.NavHostController;

import node.NodeCallback;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;

import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKeys;
import runtime.CompositionLocalScope;
import runtime.MutableState;
import runtime.ProvidableLocal;

import shapes.Shapes;

import stateactions.StateAction;

import text.TextStyleValue;

import ui.Alignments;
import ui.BaseModifier;
import ui.Modifier;
import ui.Modifiers;
import ui.VerticalAlignment;

import vector.VectorImage;

/**
 * Kind 1 lays out, left to right: back button, circular avatar, a weighted title column, an
 * overflow menu, an answer button for the Answerer role only, and the call button.
 */
public final class ChatScreenContent implements Function2 {
    // 0 draws the surface that hosts the top bar, any other value the top bar row itself.
    public final int kind;
    public final NavHostController viewModel;
    public final VideoInviteRole role;
    public final ConversationViewModel callbacks;
    public final String name;
    public final boolean isOnline;
    public final QaComposablesKt state;
    public final String chatName;
    public final MutableState editState;

    public ChatScreenContent(NavHostController viewModel, VideoInviteRole role, ConversationViewModel callbacks, String name, boolean isOnline, QaComposablesKt state, String chatName, MutableState editState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.role = role;
        this.callbacks = callbacks;
        this.name = name;
        this.isOnline = isOnline;
        this.state = state;
        this.chatName = chatName;
        this.editState = editState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The content is a copy of this object with kind 1 and the same fields,
                    // remembered under a fixed key, so the surface draws the row branch below.
                    SurfaceComposables.surface(null, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).surface, 0L, 0.0F, 1, null,
                            ComposableLambdas.remember(-165389788, new ChatScreenContent(viewModel, this.role, callbacks, name, isOnline, state, this.chatName, editState, 1), composer), composer, 12779520,
                            91);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    BaseModifier modifier = BaseModifier.INSTANCE;
                    Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    // The same 8 is passed as both paddingSymmetric arguments.
                    float padding = 8;
                    Modifier padded = PaddingModifiers.paddingSymmetric(fullWidth, padding, padding);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope locals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = Modifiers.materialize(padded, composer);
                    NodeFactory constructor = NodeOps.CONSTRUCTOR;
                    // Row node: created while inserting, reused otherwise. The final
                    // endGroup(true) closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // These setters and the node constructor are reused for the avatar, column and
                    // menu nodes below, which apply the same property order.
                    NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                    ComposeRuntime.setValue(rowPolicy, composer, setMeasurePolicy);
                    NodeSetter setLocals = NodeOps.SET_LOCALS;
                    ComposeRuntime.setValue(locals, composer, setLocals);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                    ComposeRuntime.setKeyHash(composer, keyHash, setKeyHash);
                    NodeCallback nodeInit = NodeOps.NODE_INIT;
                    ComposeRuntime.runUpdate(composer, nodeInit);
                    NodeSetter setModifier = NodeOps.SET_MODIFIER;
                    ComposeRuntime.setValue(rowModifier, composer, setModifier);
                    NavHostController navigator = viewModel;
                    // The back action is rebuilt only when the navigator instance changes or
                    // nothing is remembered yet. Otherwise the button receives the same lambda on
                    // each pass.
                    boolean navigatorChanged = composer.changedInstance(navigator);
                    Object backAction = composer.rememberedValue();
                    ComposerEmpty empty = ComposerKeys.EMPTY;
                    if (navigatorChanged || backAction == empty) {
                        backAction = new ActionInvoker(navigator, 15);
                        composer.updateRememberedValue(backAction);
                    }
                    IconButtonComposables.iconButton((Function0) backAction, null, false, null, null, QaComposablesKt.BACK_BUTTON_CONTENT, composer, 1572864, 62);
                    PaddingModifiers.spacer(SizeModifiers.width(modifier, 4), composer);
                    // The clip comes before the background, so the rectangle background is cut to
                    // the 40-size circle.
                    Modifier avatarClip = ClipModifiers.clip(SizeModifiers.size(modifier, 40), Shapes.CIRCLE);
                    ProvidableLocal colorsLocal = ColorLocals.LOCAL;
                    Modifier avatar = BackgroundModifiers.background(avatarClip, ((ThemeColors) composer.consume(colorsLocal)).surfaceVariant, GraphicsShapes.RECTANGLE);
                    MeasurePolicy avatarPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                    int avatarHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope avatarLocals = composer.currentCompositionLocalMap();
                    Modifier avatarModifier = Modifiers.materialize(avatar, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.setValue(avatarPolicy, composer, setMeasurePolicy);
                    ComposeRuntime.setValue(avatarLocals, composer, setLocals);
                    NodeUpdates.setKeyHashAndUpdate(avatarHash, composer, setKeyHash, composer, nodeInit);
                    ComposeRuntime.setValue(avatarModifier, composer, setModifier);
                    VectorImage avatarIcon = IconVectors.avatarIcon();
                    IconComposables.icon(432, 0, ((ThemeColors) composer.consume(colorsLocal)).primary, null, SizeModifiers.size(modifier, 24), composer, avatarIcon);
                    // Closes the avatar box opened above.
                    composer.endGroup(true);
                    PaddingModifiers.spacer(SizeModifiers.width(modifier, 12), composer);
                    // With the constant 1.0 this condition is always false. A weight of zero or
                    // less would throw here.
                    if (!(1.0F > 0.0)) {
                        Errors.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 gives the title column the width left over after the fixed-size
                    // items in the row.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = Modifiers.materialize(weight, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.setValue(columnPolicy, composer, setMeasurePolicy);
                    ComposeRuntime.setValue(columnLocals, composer, setLocals);
                    NodeUpdates.setKeyHashAndUpdate(columnHash, composer, setKeyHash, composer, nodeInit);
                    ComposeRuntime.setValue(columnModifier, composer, setModifier);
                    String chatName = this.chatName;
                    // A null chat name shows the fallback title "Chat".
                    String title = chatName == null ? "Chat" : chatName;
                    ProvidableLocal typographyLocal = TypographyLocals.LOCAL;
                    TextStyleValue titleStyle = ((ThemeTypography) composer.consume(typographyLocal)).titleMedium;
                    TextComposables.text(title, null, 0L, 0L, null, FontWeight.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                            131006);
                    boolean online = isOnline;
                    String status = online ? "Online" : "Offline";
                    TextStyleValue statusStyle = ((ThemeTypography) composer.consume(typographyLocal)).labelSmall;
                    long statusColor;
                    // Separate replace groups per branch, because the colour read differs between
                    // online and offline.
                    if (online) {
                        composer.startReplaceGroup(657063590);
                        statusColor = ((ThemeColors) composer.consume(colorsLocal)).tertiary;
                    } else {
                        composer.startReplaceGroup(657064878);
                        statusColor = ((ThemeColors) composer.consume(colorsLocal)).onSurfaceVariant;
                    }
                    composer.endGroup(false);
                    TextComposables.text(status, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                    // Closes the title column.
                    composer.endGroup(true);
                    // The expanded flag starts false and depends on nothing, so it is created once
                    // and never rebuilt.
                    Object menuState = composer.rememberedValue();
                    if (menuState == empty) {
                        menuState = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(menuState);
                    }
                    MutableState expanded = (MutableState) menuState;
                    MeasurePolicy menuPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    int menuHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope menuLocals = composer.currentCompositionLocalMap();
                    Modifier menuModifier = Modifiers.materialize(modifier, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.setValue(menuPolicy, composer, setMeasurePolicy);
                    ComposeRuntime.setValue(menuLocals, composer, setLocals);
                    NodeUpdates.setKeyHashAndUpdate(menuHash, composer, setKeyHash, composer, nodeInit);
                    ComposeRuntime.setValue(menuModifier, composer, setModifier);
                    // The open and dismiss actions capture only the remembered flag, so they are
                    // created once and never replaced.
                    Object openMenu = composer.rememberedValue();
                    if (openMenu == empty) {
                        openMenu = new StateAction(expanded, 16);
                        composer.updateRememberedValue(openMenu);
                    }
                    IconButtonComposables.iconButton((Function0) openMenu, null, false, null, null, QaComposablesKt.MENU_BUTTON_CONTENT, composer, 1572870, 62);
                    // Reading the state here makes this scope recompose whenever the menu opens or
                    // closes.
                    boolean menuExpanded = (Boolean) expanded.getValue();
                    Object dismissMenu = composer.rememberedValue();
                    if (dismissMenu == empty) {
                        dismissMenu = new StateAction(expanded, 17);
                        composer.updateRememberedValue(dismissMenu);
                    }
                    MenuComposables.dropdownMenu(menuExpanded, (Function0) dismissMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                            ComposableLambdas.remember(507745642, new MenuContentLambda(8, navigator, expanded), composer), composer, 48, 2044);
                    // Closes the menu box.
                    composer.endGroup(true);
                    VideoInviteRole answerer = VideoInviteRole.Answerer;
                    VideoInviteRole role = this.role;
                    // For any role other than Answerer, an empty group with a different key is
                    // opened. The slots that follow then line up in both cases.
                    if (role == answerer) {
                        composer.startReplaceGroup(711684266);
                        Object answerAction = composer.rememberedValue();
                        if (answerAction == empty) {
                            answerAction = new StateAction(editState, 18);
                            composer.updateRememberedValue(answerAction);
                        }
                        IconButtonComposables.iconButton((Function0) answerAction, null, false, null, null, QaComposablesKt.ANSWERER_BUTTON_CONTENT, composer, 1572870, 62);
                    } else {
                        composer.startReplaceGroup(701712186);
                    }
                    composer.endGroup(false);
                    ConversationViewModel callbacks = this.callbacks;
                    boolean callbacksChanged = composer.changedInstance(callbacks);
                    String name = this.name;
                    // role must be non-null here, because ordinal() is called on it. The
                    // non-short-circuit | makes every changed call run, so each one records its
                    // current input. With ||, a true first result would skip the rest.
                    boolean changedAny = callbacksChanged | composer.changed(name) | composer.changedInt(role.ordinal());
                    Object sendAction = composer.rememberedValue();
                    if (changedAny || sendAction == empty) {
                        sendAction = new SendAction(callbacks, name, role, 0);
                        composer.updateRememberedValue(sendAction);
                    }
                    // Enabled only while the peer is online and the screen is in its active state.
                    IconButtonComposables.iconButton((Function0) sendAction, null, online && state instanceof ActiveState, null, null, QaComposablesKt.CALL_BUTTON_CONTENT, composer, 1572864, 58);
                    // Closes the row node opened at the start of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
