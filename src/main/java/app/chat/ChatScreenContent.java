/*
 * Builds the chat screen's top bar with Jetpack Compose. Kind 0 draws a surface in the scheme's
 * surface color and hands it a remembered composable lambda: a second instance of this class with
 * kind 1 and the same fields. Kind 1 lays out one full-width row holding a back button, a circular
 * avatar with a person icon, a weighted column with the chat title and online status, and an
 * overflow menu. After these come an answer button for the Answerer role and a call button. Click
 * handlers are kept in composer slots and rebuilt only when the values they capture change, so the
 * order of remembered reads must stay fixed.
 */
package app.chat;

import app.dispatch.ActionInvoker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.RectangleShapeKt;

import y0.q_2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;

import app.network.VideoInviteRole;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import y.c_2;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import y.q1_2;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconButtonKt;
import app.ui.settings.a3_2;
import androidx.compose.material3.ColorSchemeKt;
import app.nordarex.TagPickerBridges;
import app.ui.settings.o8_2;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.ui.layout.MeasurePolicy;

import menu.MenuContentLambda;

import androidx.navigation.NavHostController;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import stateactions.StateAction;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ChatScreenContent implements Function2 {
    // 0 draws the surface that hosts the top bar, any other value the top bar row itself.
    public final int kind;
    /**
     * Captured by the back action and handed to the menu content lambda.
     */
    public final NavHostController navController;
    /**
     * Compared with VideoInviteRole.Answerer to decide whether the answer button appears, and
     * captured in the send action; its ordinal is read in kind 1, so it must not be null there.
     */
    public final VideoInviteRole role;
    /**
     * Captured by the send action together with conversationId and role; a different instance
     * rebuilds that action.
     */
    public final ConversationViewModel viewModel;
    public final String conversationId;
    /**
     * Chooses the status text and color and gates the call button's enabled flag.
     */
    public final boolean isOnline;
    /**
     * Only its type matters here: the call button tests it with instanceof Offline.
     */
    public final ChatScreenHelpers state;
    /**
     * Null falls back to the title Chat.
     */
    public final String chatName;
    /**
     * Captured by the answer button's action when that group is first composed.
     */
    public final MutableState editState;

    /**
     * kind comes last; kind 0 copies every other field into a kind 1 instance for the row.
     */
    public ChatScreenContent(NavHostController navController, VideoInviteRole role, ConversationViewModel viewModel, String conversationId, boolean isOnline, ChatScreenHelpers state, String chatName, MutableState editState, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.role = role;
        this.viewModel = viewModel;
        this.conversationId = conversationId;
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
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // rememberComposableLambda keeps one wrapper per key across recompositions and
                    // swaps in the freshly built kind 1 instance, so updated fields reach the row
                    // while the surface sees the same lambda object.
                    TagPickerBridges.surface(Modifier.Companion, ChatBridges.surface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 1,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-165389788, true, new ChatScreenContent(navController, this.role, viewModel, conversationId, isOnline, state, this.chatName, editState, 1), composer, 54), composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier.Companion modifier = Modifier.Companion;
                    // A fraction of 1.0 stretches the row to the full width offered by the
                    // surface.
                    Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                    float padding = 8;
                    Modifier padded = c_2.w(fullWidth, padding, padding);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // Children are packed from the start edge and centered vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Row node: created while inserting, reused otherwise. The final
                    // endNode() closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setters and the node constructor are fetched once and reused for the
                    // nested avatar, column and menu nodes below.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    q_2.G(rowPolicy, composer, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    q_2.G(locals, composer, setLocals);
                    Integer keyHash = hashCode;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    q_2.w(composer, keyHash, setKeyHash);
                    Function1 nodeInit = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    q_2.C(composer, nodeInit);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    q_2.G(rowModifier, composer, setModifier);
                    NavHostController navigator = navController;
                    // The back action is rebuilt when a different NavHostController instance
                    // arrives, or on first composition while the slot still holds the Composer
                    // empty sentinel; otherwise the remembered one is reused.
                    boolean navigatorChanged = composer.changedInstance(navigator);
                    Object backAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (navigatorChanged || backAction == empty) {
                        backAction = new ActionInvoker(navigator, 15);
                        composer.updateRememberedValue(backAction);
                    }
                    IconButtonKt.IconButton((Function0) backAction, null, false, null, null, null, QaComposablesKt.BACK_BUTTON_CONTENT, composer, 1572864, 62);
                    SpacerKt.Spacer(q1_2.n(modifier, 4), composer, 0);
                    // Clipping to a circle first makes the background below paint only inside the
                    // circle, which is why the background itself takes a rectangle shape; swapping
                    // the order would paint a square.
                    Modifier avatarClip = ClipKt.clip(q1_2.j(modifier, 40), RoundedCornerShapeKt.getCircleShape());
                    ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                    Modifier avatar = ChatBridges.background(avatarClip, ChatBridges.surfaceVariant((ColorScheme) composer.consume(colorsLocal)), RectangleShapeKt.getRectangleShape());
                    MeasurePolicy avatarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int avatarHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap avatarLocals = composer.getCurrentCompositionLocalMap();
                    Modifier avatarModifier = ComposedModifierKt.materializeModifier(composer, avatar);
                    // Avatar box: it is opened inside the row node and closed by the endNode after
                    // the icon, so the icon is its only child.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    q_2.G(avatarPolicy, composer, setMeasurePolicy);
                    q_2.G(avatarLocals, composer, setLocals);
                    q_2.w(composer, avatarHash, setKeyHash);
                    q_2.C(composer, nodeInit);
                    q_2.G(avatarModifier, composer, setModifier);
                    ImageVector avatarIcon = PersonKt.getPerson(Icons.Filled.INSTANCE);
                    a3_2.a(432, 0, ChatBridges.primary((ColorScheme) composer.consume(colorsLocal)), null, q1_2.j(modifier, 24), composer, avatarIcon);
                    composer.endNode();
                    SpacerKt.Spacer(q1_2.n(modifier, 12), composer, 0);
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the column take all row width left after the
                    // fixed-size buttons, spacers and avatar, which pushes the menu and later
                    // buttons to the end.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    q_2.G(columnPolicy, composer, setMeasurePolicy);
                    q_2.G(columnLocals, composer, setLocals);
                    q_2.w(composer, columnHash, setKeyHash);
                    q_2.C(composer, nodeInit);
                    q_2.G(columnModifier, composer, setModifier);
                    String chatName = this.chatName;
                    // A null chatName shows Chat; any other value is shown as given.
                    String title = chatName == null ? "Chat" : chatName;
                    ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                    o8_2.b(title, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                            131006);
                    boolean online = isOnline;
                    // For example, isOnline true gives Online in the tertiary color and false
                    // gives Offline in onSurfaceVariant; the two color branches use separate group
                    // keys.
                    String status = online ? "Online" : "Offline";
                    TextStyle statusStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                    long statusColor;
                    if (online) {
                        composer.startReplaceGroup(657063590);
                        statusColor = ChatBridges.tertiary((ColorScheme) composer.consume(colorsLocal));
                    } else {
                        composer.startReplaceGroup(657064878);
                        statusColor = ChatBridges.onSurfaceVariant((ColorScheme) composer.consume(colorsLocal));
                    }
                    composer.endReplaceGroup();
                    o8_2.b(status, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                    composer.endNode();
                    // The expanded flag is created once from FALSE by q_2.y and kept in this slot
                    // with no key, so it survives recompositions of the row.
                    Object menuState = composer.rememberedValue();
                    if (menuState == empty) {
                        menuState = q_2.y(Boolean.FALSE);
                        composer.updateRememberedValue(menuState);
                    }
                    MutableState expanded = (MutableState) menuState;
                    // Top-start box holding the menu button and the dropdown, closed by the
                    // endNode after the menu.
                    MeasurePolicy menuPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int menuHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap menuLocals = composer.getCurrentCompositionLocalMap();
                    Modifier menuModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    q_2.G(menuPolicy, composer, setMeasurePolicy);
                    q_2.G(menuLocals, composer, setLocals);
                    q_2.w(composer, menuHash, setKeyHash);
                    q_2.C(composer, nodeInit);
                    q_2.G(menuModifier, composer, setModifier);
                    // The open and dismiss actions are remembered without keys because expanded is
                    // the same object each time; both wrap that state, with codes 16 and 17.
                    Object openMenu = composer.rememberedValue();
                    if (openMenu == empty) {
                        openMenu = new StateAction(expanded, 16);
                        composer.updateRememberedValue(openMenu);
                    }
                    IconButtonKt.IconButton((Function0) openMenu, null, false, null, null, null, QaComposablesKt.MENU_BUTTON_CONTENT, composer, 1572870, 62);
                    // Reading the value here subscribes this scope, so changing expanded
                    // recomposes the row and passes the new flag to the dropdown.
                    boolean menuExpanded = (Boolean) expanded.getValue();
                    Object dismissMenu = composer.rememberedValue();
                    if (dismissMenu == empty) {
                        dismissMenu = new StateAction(expanded, 17);
                        composer.updateRememberedValue(dismissMenu);
                    }
                    ChatBridges.dropdownMenu(menuExpanded, (Function0) dismissMenu,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(507745642, true, new MenuContentLambda(8, navigator, expanded), composer, 54), composer);
                    composer.endNode();
                    VideoInviteRole answerer = VideoInviteRole.Answerer;
                    VideoInviteRole role = this.role;
                    // The else branch opens an empty group under a different key so the slots that
                    // follow line up in both roles; endReplaceGroup closes either group.
                    if (role == answerer) {
                        composer.startReplaceGroup(711684266);
                        Object answerAction = composer.rememberedValue();
                        // Built only when the slot is empty, so the action keeps the editState
                        // seen when this group was first composed.
                        if (answerAction == empty) {
                            answerAction = new StateAction(editState, 18);
                            composer.updateRememberedValue(answerAction);
                        }
                        IconButtonKt.IconButton((Function0) answerAction, null, false, null, null, null, QaComposablesKt.ANSWERER_BUTTON_CONTENT, composer, 1572870, 62);
                    } else {
                        composer.startReplaceGroup(701712186);
                    }
                    composer.endReplaceGroup();
                    ConversationViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    String conversationId = this.conversationId;
                    // The non-short-circuit | makes all three changed calls run every time, which
                    // keeps the composer's slot positions the same between compositions; role is
                    // compared by ordinal.
                    boolean changedAny = viewModelChanged | composer.changed(conversationId) | composer.changed(role.ordinal());
                    Object sendAction = composer.rememberedValue();
                    if (changedAny || sendAction == empty) {
                        // Rebuilt whenever viewModel, conversationId or role differs from the last
                        // composition.
                        sendAction = new SendAction(viewModel, conversationId, role, 0);
                        composer.updateRememberedValue(sendAction);
                    }
                    // Enabled only while the chat is online and no call or invite is open (Offline).
                    IconButtonKt.IconButton((Function0) sendAction, null, online && state instanceof Offline, null, null, null, QaComposablesKt.CALL_BUTTON_CONTENT, composer, 1572864, 58);
                    // Closes the row node opened at the top; every nested node above is already
                    // closed by this point.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
