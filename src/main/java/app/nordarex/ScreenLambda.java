/*
 * Holds up to four Object slots and a variant, and on invoke casts the slots back to the types
 * that variant expects and renders one screen part with the y0.p_2 composer given as receiver.
 * Most variants just forward to a composable such as a payout row, the skill selection screen, a
 * theme wrapper or an answerer list. Variants 1, 3 and 6 build their content inline, opening a
 * layout node where needed and caching callbacks through composer.P and m0 so later calls reuse
 * them. Constructors put arguments into slots in orders that differ from their parameter order, so
 * each constructor and its case in invoke must stay in step.
 */
package app.nordarex;

import app.ask.AnswererSelectionUiState;
import app.ask.AnswererSelectionViewModel;
import app.ask.LoadingStatus;
import app.ask.QuestionComposables;
import app.buttons.ButtonContentLambda;
import app.callbacks.ActionCallback;
import app.callbacks.StateCallback;
import app.common.ContextUtils;
import app.layout.LayoutCallback;
import onboarding.OnboardingComponents;
import onboarding.TagSelectionViewModel;
import onboarding.TagSelectionUiState;
import app.payouts.PaymentComposablesKt;
import app.workflow.PendingQuestion;

import ib.i0_2;

import j5.y_2;

import java.util.Collection;
import java.util.List;

import k2.r0;
import k2.z_2;

import app.async.d0_2;

import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.j6_2;
import app.ui.settings.o8_2;
import app.ui.settings.q3_2;

import x2.m0_2;

import y.q1_2;

import y0.h1_2;
import y0.o2;
import y0.t0;

public final class ScreenLambda implements yb.e_2 {

    // Selects which composable body invoke runs.
    public final int variant;

    /**
     * Holds a different type per variant, for example a String in 0 and 2, a t0 in 1, a
     * TagSelectionViewModel in 3, or a List in 8.
     */
    public final Object first;

    /**
     * The modifier in variants 0, 1 and 2, the ui state in 3, the view model in 4, the content in
     * 5 and the select callback in 8.
     */
    public final Object fourth;

    /**
     * The icon in variant 0, the content in 1, the secondary text in 2, the continue callback in 3
     * and the scope in 6.
     */
    public final Object second;

    /**
     * Mostly a callback, such as onClick in 0 and 2, onConfirm in 3 or the first callback in 4 and
     * 8; in variant 6 it is the y_2 navController.
     */
    public final Object third;

    /**
     * Fixes variant 2; modifier goes into fourth and onClick into third, matching case 2, and the
     * leading int is ignored.
     */
    public ScreenLambda(int unused, String text, String secondaryText, m1.r_2 modifier, yb.a_2 onClick) {
        variant = 2;
        first = text;
        fourth = modifier;
        second = secondaryText;
        third = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object changed) {
        // Variant 8 and any value outside 0 to 7 reach the default branch.
        switch (this.variant) {
            case 0:
                {
                    String text = (String) this.first;
                    z1.f_2 icon = (z1.f_2) second;
                    yb.a_2 onClick = (yb.a_2) third;
                    m1.r_2 modifier = (m1.r_2) this.fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    // The first slot carries the text and the fourth the modifier, so the argument
                    // order here differs from the slot order.
                    ContextUtils.iconButtonRow(text, icon, onClick, modifier, composer, y0.q_2.J(1));
                    break;
                }
            case 1:
                {
                    m1.r_2 modifier = (m1.r_2) this.fourth;
                    t0 sizeState = (t0) this.first;
                    g1.g_2 content = (g1.g_2) second;
                    m0.c_2 indicator = (m0.c_2) third;
                    y0.p_2 composer = (y0.p_2) receiver;
                    int changedFlags = (Integer) changed;
                    // Same check as the other inline variants: for changed 2, changedFlags & 3
                    // equals 2 and the body is skipped in favour of V.
                    if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                        Object layoutCallback = composer.P();
                        y0.e_2 empty = y0.l_2.a;
                        // A new LayoutCallback is built only when P returns the y0.l_2.a value;
                        // unlike variants 3 and 6, there is no check of sizeState, so the stored
                        // callback is reused on every later call.
                        if (layoutCallback == empty) {
                            layoutCallback = new LayoutCallback(sizeState, 4);
                            composer.m0(layoutCallback);
                        }
                        m1.r_2 boxModifier = z_2.m(modifier, (yb.c_2) layoutCallback);
                        // The box uses alignment m1.c_2.a with true as the second argument, and
                        // the one node opened here is matched by the single p(true) below.
                        r0 measurePolicy = y.m_2.d(m1.c_2.a, true);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        h1_2 localMap = composer.l();
                        m1.r_2 materialized = m1.a_2.c(boxModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 constructor = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(measurePolicy, composer, m2.g_2.f);
                        y0.q_2.G(localMap, composer, m2.g_2.e);
                        y0.q_2.w(composer, compositeKeyHash, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(materialized, composer, m2.g_2.d);
                        // Content runs inside the node before the indicator, so whatever it emits
                        // is placed ahead of the indicator.
                        content.invoke(composer, Integer.valueOf(0));
                        Object stateCallback = composer.P();
                        if (stateCallback == empty) {
                            stateCallback = new StateCallback(sizeState, 11);
                            composer.m0(stateCallback);
                        }
                        // The StateCallback is cached the same way and handed to the indicator
                        // with 6 as its last argument.
                        indicator.b((yb.a_2) stateCallback, composer, 6);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return i0_2.a;
                }
            case 2:
                {
                    String text = (String) this.first;
                    m1.r_2 modifier = (m1.r_2) this.fourth;
                    String secondaryText = (String) second;
                    yb.a_2 onClick = (yb.a_2) third;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    PaymentComposablesKt.payoutRow(y0.q_2.J(24625), text, secondaryText, modifier, composer, onClick);
                    break;
                }
            case 3:
                {
                    // onContinue sits in second and onConfirm in third, the reverse of the
                    // constructor's parameter order.
                    TagSelectionViewModel viewModel = (TagSelectionViewModel) this.first;
                    yb.a_2 onConfirm = (yb.a_2) third;
                    yb.a_2 onContinue = (yb.a_2) second;
                    o2 uiState = (o2) this.fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    int changedFlags = (Integer) changed;
                    if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                        m1.o_2 modifierCompanion = m1.o_2.a;
                        m1.r_2 columnModifier = q1_2.d(y.c_2.v(modifierCompanion, 24), 1.0F);
                        m1.h_2 horizontalAlignment = m1.c_2.r;
                        y.r_2 columnPolicy = y.q_2.a(y.i.c, horizontalAlignment, composer, 48);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        h1_2 localMap = composer.l();
                        m1.r_2 materialized = m1.a_2.c(columnModifier, composer);
                        m2.h_2.h.getClass();
                        m2.f_2 constructor = m2.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(columnPolicy, composer, m2.g_2.f);
                        y0.q_2.G(localMap, composer, m2.g_2.e);
                        y0.q_2.w(composer, compositeKeyHash, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(materialized, composer, m2.g_2.d);
                        // The button is enabled only when neither isSubmitting nor isLoading is
                        // true; for example isLoading true alone disables it.
                        boolean enabled = !((TagSelectionUiState) uiState.getValue()).isSubmitting
                                && !((TagSelectionUiState) uiState.getValue()).isLoading;
                        m1.r_2 buttonModifier = q1_2.f(q1_2.d(modifierCompanion, 1.0F), 56);
                        e0.d_2 buttonShape = e0.e_2.a(16);
                        // The non-short-circuit | makes all three checks run every time; with ||
                        // the later checks would be skipped once one is true.
                        boolean inputsChanged = composer.h(viewModel) | composer.f(onConfirm) | composer.f(onContinue);
                        Object onClick = composer.P();
                        // The ActionCallback is rebuilt when any input changed or nothing is
                        // cached yet, then stored through m0 for the next call.
                        if (inputsChanged || onClick == y0.l_2.a) {
                            onClick = new ActionCallback(viewModel, onConfirm, onContinue, 13);
                            composer.m0(onClick);
                        }
                        v0.t_2.b((yb.a_2) onClick, buttonModifier, enabled, buttonShape, null, null, null, null, null,
                                g1.m_2.c(1603871488, new ButtonContentLambda(uiState, 1), composer), composer, 805306416, 496);
                        // The count line appears only for a non-empty selectedSkills; for three
                        // skills the text reads "3 skills selected".
                        if (!((Collection) ((TagSelectionUiState) uiState.getValue()).selectedSkills).isEmpty()) {
                            composer.b0(940228764);
                            y.c_2.g(q1_2.f(modifierCompanion, 12), composer);
                            String selectedText = ((TagSelectionUiState) uiState.getValue()).selectedSkills.size() + " skills selected";
                            m0_2 textStyle = ((e9_2) composer.j(f9.a)).l;
                            o8_2.b(selectedText, null, ((b1_2) composer.j(c1_2.a)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                                    composer, 0, 0, 131066);
                        } else {
                            // Both branches call b0 with their own key and both are followed by
                            // p(false), so the count of groups matches either way.
                            composer.b0(924957234);
                        }
                        composer.p(false);
                        // This p(true) matches the column's f0.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return i0_2.a;
                }
            case 4:
                {
                    yb.a_2 firstCallback = (yb.a_2) third;
                    yb.a_2 secondCallback = (yb.a_2) this.first;
                    yb.a_2 thirdCallback = (yb.a_2) second;
                    TagSelectionViewModel viewModel = (TagSelectionViewModel) this.fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    // The callbacks are read from third, first and second in that order, mirroring
                    // how the variant 4 constructor stored them.
                    OnboardingComponents.skillSelectionScreen(firstCallback, secondCallback, thirdCallback, viewModel, composer, y0.q_2.J(1));
                    break;
                }
            case 5:
                {
                    b1_2 colorScheme = (b1_2) this.first;
                    j6_2 shapes = (j6_2) second;
                    e9_2 typography = (e9_2) third;
                    g1.g_2 content = (g1.g_2) this.fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    // Forwards scheme, shapes, typography and content to q3_2.b in slot order.
                    q3_2.b(colorScheme, shapes, typography, content, composer, y0.q_2.J(1));
                    break;
                }
            case 6:
                {
                    PendingQuestion question = (PendingQuestion) this.first;
                    d0_2 scope = (d0_2) second;
                    y_2 navController = (y_2) third;
                    o2 selectionState = (t0) this.fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    int changedFlags = (Integer) changed;
                    if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                        String title = question.title;
                        // The button is disabled while the status of the current selection state
                        // is a LoadingStatus.
                        boolean enabled = !(((AnswererSelectionUiState) selectionState.getValue()).status instanceof LoadingStatus);
                        // Any change in question, scope or navController rebuilds the
                        // ActionCallback; otherwise the cached one from P is reused.
                        boolean inputsChanged = composer.h(question) | composer.h(scope) | composer.h(navController);
                        Object onClick = composer.P();
                        if (inputsChanged || onClick == y0.l_2.a) {
                            onClick = new ActionCallback(question, scope, navController, 18);
                            composer.m0(onClick);
                        }
                        QuestionComposables.submitButton(title, enabled, (yb.a_2) onClick, composer, 0);
                    } else {
                        composer.V();
                    }
                    return i0_2.a;
                }
            case 7:
                {
                    LoadingStatus status = (LoadingStatus) this.first;
                    AnswererSelectionUiState uiState = (AnswererSelectionUiState) second;
                    AnswererSelectionViewModel viewModel = (AnswererSelectionViewModel) third;
                    y_2 navController = (y_2) this.fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    // All four slots are forwarded in order with J(1).
                    QuestionComposables.loadingContent(status, uiState, viewModel, navController, composer, y0.q_2.J(1));
                    break;
                }
            default:
                {
                    List items = (List) this.first;
                    yb.a_2 firstCallback = (yb.a_2) third;
                    yb.a_2 secondCallback = (yb.a_2) second;
                    yb.c_2 onSelect = (yb.c_2) this.fourth;
                    y0.p_2 composer = (y0.p_2) receiver;
                    ((Integer) changed).getClass();
                    // items comes from first, then third and second as the two callbacks and
                    // fourth as onSelect, with J(3079).
                    QuestionComposables.answererList(items, firstCallback, secondCallback, onSelect, composer, y0.q_2.J(3079));
                    break;
                }
        }
        // Cases that break rather than return reach this line, so every path returns i0_2.a.
        return i0_2.a;
    }

    /**
     * Fixes variant 6, storing the four values in slot order first to fourth.
     */
    public ScreenLambda(PendingQuestion question, d0_2 scope, y_2 navController, t0 selectionState) {
        variant = 6;
        this.first = question;
        second = scope;
        third = navController;
        this.fourth = selectionState;
    }

    /**
     * Stores each value in the slot of the same name with an explicit variant; the int before it
     * is ignored.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, int unused, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes variant 8; firstCallback goes into third and secondCallback into second, which the
     * default branch reads back in that order.
     */
    public ScreenLambda(List items, yb.a_2 firstCallback, yb.a_2 secondCallback, yb.c_2 onSelect, int unused) {
        variant = 8;
        this.first = items;
        third = firstCallback;
        second = secondCallback;
        this.fourth = onSelect;
    }

    /**
     * Fixes variant 1; modifier lands in fourth and sizeState in first.
     */
    public ScreenLambda(m1.r_2 modifier, t0 sizeState, g1.g_2 content, m0.c_2 indicator) {
        variant = 1;
        this.fourth = modifier;
        this.first = sizeState;
        second = content;
        third = indicator;
    }

    /**
     * Fixes variant 3; the two callbacks are stored crosswise, onConfirm in third and onContinue
     * in second.
     */
    public ScreenLambda(TagSelectionViewModel viewModel, yb.a_2 onConfirm, yb.a_2 onContinue, o2 uiState) {
        variant = 3;
        this.first = viewModel;
        third = onConfirm;
        second = onContinue;
        this.fourth = uiState;
    }

    /**
     * Fixes variant 4 and ignores the last int; the three callbacks are rotated across third,
     * first and second.
     */
    public ScreenLambda(yb.a_2 firstCallback, yb.a_2 secondCallback, yb.a_2 thirdCallback, TagSelectionViewModel viewModel, int unused) {
        variant = 4;
        third = firstCallback;
        this.first = secondCallback;
        second = thirdCallback;
        this.fourth = viewModel;
    }
}
