/*
 * Composes one piece of the app's Compose UI, chosen by an integer id, for a given
 * NavHostController. Some ids call whole route functions such as WalletRoute, NotificationsScreen,
 * AttachmentScreen, QuestionFlowScreen, PlanDialogRoute, drawNavigationContent or VideoCallScreen.
 * Other ids lay out header rows, columns and icon buttons by hand. Bar cases build a second
 * AppScreenContent with another id as a nested lambda (2 wraps 1, 3 wraps 4, 12 wraps 13, 23 wraps
 * 22), so one class supplies both a bar and the button inside it. Every click handler receives the
 * same controller and is kept by the composer until that controller changes.
 */
package app.dispatch;

import app.ask.AttachmentScreenKt;
import app.ask.QuestionComposables;
import app.ask.ViewModelAction;
import app.call.VideoCallScreenKt;
import app.feed.NotificationScreensKt;
import app.i18n.I18n;
import app.info.SpacingInfo;
import app.info.TextStyleDefaults;
import app.paywall.PlanScreenKt;
import app.payouts.PaymentComposablesKt;
import app.profile.ProfileScreensKt;
import app.settings.screens.SettingsScreenKt;
import app.support.ScreenComponents;

import app.ui.settings.o8_2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AccountBalanceWalletKt;
import androidx.compose.material.icons.automirrored.filled.HelpKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y.q1_2;

/**
 * Implementing Kotlin's two-argument function type lets an instance stand in for a composable
 * lambda that takes the composer first and the changed flags second. The two fields alone decide
 * which content a call produces.
 */
public final class AppScreenContent implements Function2 {
    /**
     * Selects the branch in invoke. Ids 0 through 24 each have a dedicated case, and every other
     * value, negatives included, reaches the default branch and its VideoCallScreen call.
     */
    public final int screenId;
    /**
     * Shared by every branch. It is passed to the route functions, handed to each ActionInvoker or
     * ViewModelAction, and checked with composer.h before a stored click handler is reused.
     */
    public final NavHostController navController;

    /**
     * Stores both values as given. invoke calls this constructor itself to create the nested
     * instances with ids 1, 4, 13 and 22.
     */
    public AppScreenContent(NavHostController navController, int screenId) {
        this.screenId = screenId;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int screenId = this.screenId;
        // The base modifier, the Composer.Empty marker and the Unit result are read once here,
        // before the switch, and shared by every case that needs them.
        Modifier modifier = Modifier.Companion;
        Object emptySlot = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        NavHostController navController = this.navController;
        // each id composes one screen or one part of a screen
        switch (screenId) {
            // A route case: the composer cast is the only use of the arguments, and the whole
            // screen comes from WalletRoute.
            case 0:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    WalletScreens.WalletRoute(navController, composer, y0.q_2.J(1));
                    return unit;
                }
            case 1:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The first argument is changed & 1, and the second is true unless the low two
                    // bits equal 2. A changed of 2 gives (0, false), 3 gives (1, true) and 0 gives
                    // (0, true). The same test opens every non-route case below.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // click handler is remembered and rebuilt only when the controller changes
                        boolean controllerChanged = composer.h(navController);
                        // On the first composition nothing has been stored in this position yet,
                        // so the value read back is the Composer.Empty marker, not a handler.
                        Object onClick = composer.P();
                        // The handler is rebuilt when either condition holds: the controller
                        // differs from the last composition, or the slot still holds the empty
                        // marker because no handler was stored yet.
                        if (controllerChanged || onClick == emptySlot) {
                            onClick = new ActionInvoker(navController, 0);
                            // Storing the new ActionInvoker lets later compositions with the same
                            // controller take the reuse path and skip the allocation.
                            composer.m0(onClick);
                        }
                        // The handler's integer is what separates the button cases from one
                        // another, together with the icon lambda: 0 here, 2 in case 4, 16 in case
                        // 6 and 18 in case 7.
                        v0.t_2.f((Function0) onClick, null, false, null, null, TopBarLambdas.walletNavigationIcon, composer,
                                1572864, 62);
                    } else {
                        // The skipping path calls only composer.V() and builds no handler and no
                        // button.
                        composer.V();
                    }
                    return unit;
                }
            case 2:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Builds a case-1 instance and passes it through g1.m_2.c as the nested
                        // slot, so the wallet title and the wallet navigation button are composed
                        // together by one call.
                        v0.r_2.c(TopBarLambdas.walletTitle, null,
                                g1.m_2.c(714028354, new AppScreenContent(navController, 1), composer), null, 0.0F, null,
                                null, composer, 390, 250);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 3:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Same shape as case 2, but it pairs the notifications title with case 4,
                        // whose button uses handler id 2.
                        v0.r_2.c(TopBarLambdas.notificationsTitle, null,
                                g1.m_2.c(1799321784, new AppScreenContent(navController, 4), composer), null, 0.0F, null,
                                null, composer, 390, 250);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 4:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // The same reuse rule as case 1: a new ActionInvoker is made only on the
                        // first composition or after the controller changes.
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            onClick = new ActionInvoker(navController, 2);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, TopBarLambdas.notificationsNavigationIcon, composer,
                                1572864, 62);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 5:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    // A route case like case 0, delegating the whole notifications screen to
                    // NotificationScreensKt.
                    NotificationScreensKt.NotificationsScreen(navController, composer, y0.q_2.J(1));
                    return unit;
                }
            case 6:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Profile navigation button. Handler id 16 here, and the profile title row
                        // in case 7 uses 18 for its action button.
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            onClick = new ActionInvoker(navController, 16);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, ProfileScreensKt.navigationIcon, composer,
                                1572864, 62);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 7:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // This padded, full-width modifier is resolved below by
                        // materializeModifier and becomes the modifier of the row node.
                        Modifier padded = y.c_2.w(q1_2.d(modifier, 1.0F), 20, 14);
                        // SpaceBetween with these two children puts the title at the start edge
                        // and the action button at the end edge, both centred vertically.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                        // Long.hashCode folds the 64-bit value into an int by XOR of its upper and
                        // lower 32 bits. The result is the composite key handed to the node setup
                        // below.
                        int compositeKey = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.l();
                        Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 nodeFactory = m2.g_2.b;
                        composer.f0();
                        // composer.S picks between composer.k with the node factory and
                        // composer.p0(). Every layout case repeats this branch immediately after
                        // composer.f0().
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        // Node setup always follows this order: measure policy, composition
                        // locals, composite key, update step, and finally the resolved modifier,
                        // each through its m2.g_2 setter. Every row and column case keeps the same
                        // order.
                        y0.q_2.G(rowPolicy, composer, m2.g_2.f);
                        y0.q_2.G(locals, composer, m2.g_2.e);
                        y0.q_2.w(composer, compositeKey, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(resolved, composer, m2.g_2.d);
                        // The title is bold headlineMedium text from the current Material
                        // typography. It uses the explicit onSurface colour, whereas cases 9, 15
                        // and 19 pass 0L as the colour.
                        String title = I18n.translate("profile.view.title");
                        TextStyle titleStyle = ((Typography) composer.j(TypographyKt.getLocalTypography())).getHeadlineMedium();
                        FontWeight titleWeight = FontWeight.Companion.getBold();
                        o8_2.b(title, null, AppScreenBridges.onSurface(composer), 0L, null, titleWeight, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                        // The title action gets its own stored handler, id 18, built with the same
                        // reuse rule as the navigation buttons.
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            onClick = new ActionInvoker(navController, 18);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, ProfileScreensKt.titleActionIcon, composer,
                                1572864, 62);
                        // Each composer.f0() in these cases is matched by exactly one later
                        // composer.p(true), placed after all children of that node.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 8:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // The outer column spaces its heading and the inner column 16 apart. The
                        // inner column below uses 10 between its two buttons, and both are aligned
                        // to the start edge.
                        Arrangement.Vertical spacing = app.nordarex.TagPickerBridges.spacedBy(16);
                        Alignment.Horizontal columnStart = Alignment.Companion.getStart();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, columnStart, composer, 6);
                        // The outer key is read here, before any child is emitted. The inner
                        // column reads its own key later, after the heading.
                        int compositeKey = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.l();
                        Modifier resolved = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 nodeFactory = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        // The setters are kept in locals because the nested column below reuses
                        // them, together with the same node factory and column alignment.
                        Function2 setPolicy = m2.g_2.f;
                        y0.q_2.G(columnPolicy, composer, setPolicy);
                        Function2 setLocals = m2.g_2.e;
                        y0.q_2.G(locals, composer, setLocals);
                        Integer boxedKey = compositeKey;
                        Function2 setKey = m2.g_2.g;
                        y0.q_2.w(composer, boxedKey, setKey);
                        Function1 updateNode = m2.g_2.h;
                        y0.q_2.C(composer, updateNode);
                        Function2 setModifier = m2.g_2.d;
                        y0.q_2.G(resolved, composer, setModifier);
                        // The section heading is bold titleMedium text in the onSurface colour,
                        // shown above the inner column of buttons.
                        String heading = I18n.translate("profile.view.account_settings");
                        TextStyle headingStyle = ((Typography) composer.j(TypographyKt.getLocalTypography())).getTitleMedium();
                        FontWeight headingWeight = FontWeight.Companion.getBold();
                        o8_2.b(heading, null, AppScreenBridges.onSurface(composer), 0L, null, headingWeight, 0L, null, 0L,
                                0, false, 0, 0, headingStyle, composer, 1572864, 0, 131002);
                        // This second column is nested inside the first. It goes through the same
                        // f0, node-creation and setter sequence, so it needs its own closing call
                        // at the end of the case.
                        MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(app.nordarex.TagPickerBridges.spacedBy(10), columnStart, composer, 6);
                        int innerKey = Long.hashCode(composer.T);
                        CompositionLocalMap innerLocals = composer.l();
                        Modifier innerResolved = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(innerPolicy, composer, setPolicy);
                        y0.q_2.G(innerLocals, composer, setLocals);
                        // The key and update steps for the inner node are written on one line but
                        // keep the same order as for the outer column.
                        y0.q_2.w(composer, innerKey, setKey); y0.q_2.C(composer, updateNode);
                        y0.q_2.G(innerResolved, composer, setModifier);
                        ImageVector walletIcon = AccountBalanceWalletKt.getAccountBalanceWallet(Icons.Filled.INSTANCE);
                        // Compose remembers values by call position, so the wallet and help
                        // handlers stay separate as long as these two blocks keep their order.
                        boolean walletControllerChanged = composer.h(navController);
                        Object onWalletClick = composer.P();
                        if (walletControllerChanged || onWalletClick == emptySlot) {
                            // The wallet button uses handler id 19 and the help button uses 20.
                            // Both are built with the controller only.
                            onWalletClick = new ActionInvoker(navController, 19);
                            composer.m0(onWalletClick);
                        }
                        // The wallet title and subtitle are literal strings. The help button below
                        // takes both its title and subtitle from translation keys.
                        PaymentComposablesKt.paymentButton("My Wallet", walletIcon, (Function0) onWalletClick, null,
                                "Earnings, payouts & KYC", composer, 24582);
                        String helpTitle = I18n.translate("profile.view.help_support");
                        ImageVector helpIcon = HelpKt.getHelp(Icons.AutoMirrored.Filled.INSTANCE);
                        boolean helpControllerChanged = composer.h(navController);
                        Object onHelpClick = composer.P();
                        if (helpControllerChanged || onHelpClick == emptySlot) {
                            onHelpClick = new ActionInvoker(navController, 20);
                            composer.m0(onHelpClick);
                        }
                        // The help button passes 0 as its last argument, where the wallet button
                        // passes 24582.
                        PaymentComposablesKt.paymentButton(helpTitle, helpIcon, (Function0) onHelpClick, null,
                                I18n.translate("profile.view.help_subtitle"), composer, 0);
                        // Two closing calls because two columns were started: the first ends the
                        // inner column and the second ends the outer column.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 9:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // The padding value is the medium field of the SpacingInfo obtained
                        // through TextStyleDefaults.largeStyle, not a fixed number as in the other
                        // rows.
                        Modifier padded = y.c_2.v(q1_2.d(modifier, 1.0F),
                                ((SpacingInfo) composer.j(TextStyleDefaults.largeStyle)).medium);
                        // SpaceBetween spreads the row's children, with the back button first,
                        // then the title, then the element built from modifier and 48.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                        int compositeKey = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.l();
                        Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 nodeFactory = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(rowPolicy, composer, m2.g_2.f);
                        y0.q_2.G(locals, composer, m2.g_2.e);
                        y0.q_2.w(composer, compositeKey, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(resolved, composer, m2.g_2.d);
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            // Back button for the answer row, with handler id 22.
                            onClick = new ActionInvoker(navController, 22);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, QuestionComposables.answerBackIcon, composer,
                                1572864, 62);
                        // Only this title goes through I18n.INSTANCE.rememberLookup. It takes the
                        // composer as well as a path, a key and the text "Answer & Earn".
                        String title = I18n.INSTANCE.rememberLookup("questions/answer", "title", "Answer & Earn", composer, 0);
                        TextStyle titleStyle = ((Typography) composer.j(TypographyKt.getLocalTypography())).getTitleMedium();
                        o8_2.b(title, null, 0L, 0L, null, FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                                1572864, 0, 131006);
                        // Emitted last, after the title, so it is the final child of the row
                        // before the row is closed.
                        y.c_2.g(q1_2.n(modifier, 48), composer);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 10:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        Modifier base = Modifier.Companion;
                        Modifier fullWidth = q1_2.d(base, 1.0F);
                        // These two values are shared with the title's modifier further down, so
                        // changing smallSpacing moves both the row and the title.
                        float largeSpacing = 16;
                        float smallSpacing = 8;
                        Modifier padded = y.c_2.z(fullWidth, smallSpacing, largeSpacing, largeSpacing, 12, 0);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Start arrangement packs the button and title from the left instead of
                        // spreading them.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int compositeKey = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.l();
                        Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 nodeFactory = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(rowPolicy, composer, m2.g_2.f);
                        y0.q_2.G(locals, composer, m2.g_2.e);
                        y0.q_2.w(composer, compositeKey, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(resolved, composer, m2.g_2.d);
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            // The ask-question button uses handler id 25.
                            onClick = new ActionInvoker(navController, 25);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, QuestionComposables.askQuestionIcon, composer,
                                1572864, 62);
                        // The title comes from I18n.lookup with "ask_question" and "title" plus a
                        // third argument.
                        String title = I18n.lookup("ask_question", "title", "title");
                        // The title style is built by AppScreenBridges.titleStyle from
                        // headlineSmall, Medium weight and the value from u6.f_2.B(-0.5).
                        TextStyle titleStyle = AppScreenBridges.titleStyle(((Typography) composer.j(TypographyKt.getLocalTypography())).getHeadlineSmall(), FontWeight.Companion.getMedium(),
                                u6.f_2.B(-0.5));
                        long titleColor = AppScreenBridges.onSurface(composer);
                        // The title gets its own modifier, built from the bare base modifier and
                        // smallSpacing, and passes 48 where the other titles pass other values.
                        o8_2.b(title, y.c_2.z(base, smallSpacing, 0.0F, 0.0F, 0.0F, 14), titleColor, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 11:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    // A route case that delegates to AttachmentScreen with the same J(1) argument
                    // as the other routes.
                    AttachmentScreenKt.AttachmentScreen(navController, composer, y0.q_2.J(1));
                    return unit;
                }
            case 12:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Unlike cases 2, 3 and 23, this bar receives no title. Its only slot
                        // content is the case-13 button, and its colours are built from the
                        // current background colour.
                        g1.g_2 navigationContent = g1.m_2.c(1681695659, new AppScreenContent(navController, 13), composer);
                        v0.r_2.a(null, navigationContent, null, 0.0F, null,
                                AppScreenBridges.topAppBarColors(AppScreenBridges.background(composer), composer), composer, 390);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 13:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(1 & changed, (changed & 3) != 2)) {
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            // Navigation button for the case-12 bar, with handler id 27.
                            onClick = new ActionInvoker(navController, 27);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, QuestionComposables.topBarNavigationIcon,
                                composer, 1572864, 62);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 14:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    // Cases 14 and 16 make the same call, so either id composes
                    // QuestionFlowScreen.
                    QuestionComposables.QuestionFlowScreen(navController, composer, y0.q_2.J(1));
                    return unit;
                }
            case 15:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        Modifier padded = y.c_2.w(q1_2.d(modifier, 1.0F), 8, 12);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Same row shape as case 10: full width, start arrangement and vertical
                        // centring, with the values 8 and 12 passed to y.c_2.w.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int compositeKey = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.l();
                        Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 nodeFactory = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(rowPolicy, composer, m2.g_2.f);
                        y0.q_2.G(locals, composer, m2.g_2.e);
                        y0.q_2.w(composer, compositeKey, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(resolved, composer, m2.g_2.d);
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            // The question-ready button uses handler id 28.
                            onClick = new ActionInvoker(navController, 28);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, QuestionComposables.questionReadyIcon,
                                composer, 1572864, 62);
                        // The title is the literal "Question Ready" in titleMedium, with no weight
                        // or colour override.
                        o8_2.b("Question Ready", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.j(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 6, 0, 131070);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 16:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    QuestionComposables.QuestionFlowScreen(navController, composer, y0.q_2.J(1));
                    return unit;
                }
            case 17:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    // Case 17 calls QuestionFlowContent unconditionally with y0.q_2.J(1). Case 18
                    // below first applies the changed-flags test and passes 0.
                    QuestionComposables.QuestionFlowContent(navController, composer, y0.q_2.J(1));
                    return unit;
                }
            case 18:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(1 & changed, (changed & 3) != 2)) {
                        // Reached only when composer.S returns true. With changed equal to 2, this
                        // case emits nothing through this path.
                        QuestionComposables.QuestionFlowContent(navController, composer, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 19:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // The row's background is t1.u_2.c(0.95F, …) applied to the current
                        // background colour. The same 8 and 12 values as cases 15 and 24 are then
                        // passed to y.c_2.w.
                        Modifier padded = y.c_2.w(AppScreenBridges.background(q1_2.d(modifier, 1.0F),
                                t1.u_2.c(0.95F, AppScreenBridges.background(composer))), 8, 12);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int compositeKey = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.l();
                        Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 nodeFactory = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(rowPolicy, composer, m2.g_2.f);
                        y0.q_2.G(locals, composer, m2.g_2.e);
                        y0.q_2.w(composer, compositeKey, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(resolved, composer, m2.g_2.d);
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            // This header button uses a ViewModelAction with id 4, like cases 22
                            // and 24, rather than an ActionInvoker.
                            onClick = new ViewModelAction(navController, 4);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, SettingsScreenKt.headerIcon, composer,
                                1572864, 62);
                        // Emitted between the button and the title, built from the base modifier
                        // and 4.
                        y.c_2.g(q1_2.n(modifier, 4), composer);
                        // The settings header title is bold titleLarge text from the
                        // settings.header.title key.
                        String title = I18n.translate("settings.header.title");
                        TextStyle titleStyle = ((Typography) composer.j(TypographyKt.getLocalTypography())).getTitleLarge();
                        o8_2.b(title, null, 0L, 0L, null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                                1572864, 0, 131006);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 20:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    // A route case that delegates to PlanDialogRoute.
                    PlanScreenKt.PlanDialogRoute(navController, composer, y0.q_2.J(1));
                    return unit;
                }
            case 21:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    // A route case that delegates to ScreenComponents.drawNavigationContent.
                    ScreenComponents.drawNavigationContent(navController, composer, y0.q_2.J(1));
                    return unit;
                }
            case 22:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            // Navigation button for the case-23 bar, with ViewModelAction id 7 and
                            // the shared reuse rule for its handler.
                            onClick = new ViewModelAction(navController, 7);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, ScreenComponents.navigationIcon, composer,
                                1572864, 62);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 23:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Wraps a case-22 instance the same way cases 2 and 3 wrap their buttons,
                        // with ScreenComponents.topBarTitle as the title.
                        g1.g_2 navigationContent = g1.m_2.c(-1005723365, new AppScreenContent(navController, 22), composer);
                        v0.r_2.c(ScreenComponents.topBarTitle, null, navigationContent, null, 0.0F, null, null, composer,
                                390, 250);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 24:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        Modifier base = Modifier.Companion;
                        Modifier padded = y.c_2.w(q1_2.d(base, 1.0F), 8, 12);
                        // Top alignment, whereas every other row here centres its children
                        // vertically.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 6);
                        int compositeKey = Long.hashCode(composer.T);
                        CompositionLocalMap locals = composer.l();
                        Modifier resolved = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 nodeFactory = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(rowPolicy, composer, m2.g_2.f);
                        y0.q_2.G(locals, composer, m2.g_2.e);
                        y0.q_2.w(composer, compositeKey, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(resolved, composer, m2.g_2.d);
                        boolean controllerChanged = composer.h(navController);
                        Object onClick = composer.P();
                        if (controllerChanged || onClick == emptySlot) {
                            // The video call header button uses ViewModelAction id 8.
                            onClick = new ViewModelAction(navController, 8);
                            composer.m0(onClick);
                        }
                        v0.t_2.f((Function0) onClick, null, false, null, null, VideoCallScreenKt.videoCallIcon, composer,
                                1572864, 62);
                        TextStyle titleStyle = ((Typography) composer.j(TypographyKt.getLocalTypography())).getTitleMedium();
                        // The literal "Video Call" title gets a modifier built from the bare base
                        // modifier and 10, and passes 54 where other titles pass 6 or 48.
                        o8_2.b("Video Call", y.c_2.z(base, 0.0F, 10, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, titleStyle, composer, 54, 0, 131068);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            // Covers id 25 and every id without a case, so any unexpected id still composes
            // VideoCallScreen instead of throwing.
            default:
                {
                    y0.p_2 composer = (y0.p_2) composerArg;
                    VideoCallScreenKt.VideoCallScreen(navController, composer, y0.q_2.J(1));
                    return unit;
                }
        }
    }

    public AppScreenContent(NavHostController navController, int flags, int screenId) {
        this.screenId = screenId;
        this.navController = navController;
    }
}
