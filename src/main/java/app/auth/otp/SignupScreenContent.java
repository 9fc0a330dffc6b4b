/*
 * Supplies two composable bodies for the OTP signup screen, and which one runs depends on the
 * constructor that built the object. Kind 0 draws a column with an intro text, two full-width
 * rounded text fields, a submit button and optional message and error lines, all driven by the
 * state holders given to the first constructor. Kind 1 draws nothing itself. It forwards the
 * screen state, event callback and five further callbacks stored by the second constructor to
 * OtpScreenComposables.OtpScreen.
 */
package app.auth.otp;

import app.actions.OtpSubmitAction;
import app.dispatch.InputChangeHandler;

import hc.m_2;

import ib.i0_2;

import app.async.d0_2;

import m1.o_2;

import sms.OtpScreenComposables;
import sms.OtpScreenState;

import t1.u_2;

import app.ui.settings.o5_2;
import app.ui.settings.o8_2;
import app.ui.settings.t_2;
import app.ui.settings.y_2;
import app.ui.settings.z_2;

import x2.m0_2;

import y.q1_2;
import y.q_2;
import y.r_2;

import y0.h1_2;
import y0.l_2;
import y0.o2;
import y0.p_2;
import y0.t0;

public final class SignupScreenContent implements yb.e_2 {
    // Selects which of the two composable bodies runs
    public final int kind;
    /**
     * Both kinds share these seven untyped slots. Kind 0 stores the scope, the flow and five
     * states, and kind 1 stores the screen state, the event callback and five callbacks. Each body
     * casts the slots back to the types its own constructor took.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Builds the kind 0 form. sendingState must hold a Boolean, while messageState and errorState
     * may hold null.
     */
    public SignupScreenContent(d0_2 coroutineScope, AuthFlow authFlow, t0 firstInputState, t0 errorState, t0 secondInputState, t0 sendingState, t0 messageState) {
        kind = 0;
        this.first = coroutineScope;
        this.second = authFlow;
        third = firstInputState;
        fourth = errorState;
        fifth = secondInputState;
        this.sixth = sendingState;
        this.seventh = messageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        i0_2 unit = i0_2.a;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    d0_2 coroutineScope = (d0_2) first;
                    AuthFlow authFlow = (AuthFlow) second;
                    t0 firstInputState = (t0) third;
                    t0 errorState = (t0) fourth;
                    t0 secondInputState = (t0) fifth;
                    o2 sendingState = (t0) sixth;
                    o2 messageState = (t0) seventh;
                    p_2 composer = (p_2) obj;
                    int changed = (Integer) obj2;
                    // When changed holds 2 in its low two bits the body may be skipped, and V runs
                    // instead. Kind 1 has no such check and always calls OtpScreen.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        r_2 measurePolicy = q_2.a(y.i.g(10), m1.c_2.q, composer, 6);
                        int compoundKeyHash = Long.hashCode(composer.T);
                        h1_2 localMap = composer.l();
                        o_2 modifier = o_2.a;
                        m1.r_2 materializedModifier = m1.a_2.c(modifier, composer);
                        m2.f_2 nodeFactory = m2.g_2.b;
                        // Start the column node and set its policy, locals, key hash and modifier
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        y0.q_2.G(measurePolicy, composer, m2.g_2.f);
                        y0.q_2.G(localMap, composer, m2.g_2.e);
                        y0.q_2.w(composer, compoundKeyHash, m2.g_2.g);
                        y0.q_2.C(composer, m2.g_2.h);
                        y0.q_2.G(materializedModifier, composer, m2.g_2.d);
                        // The intro line uses style l from t_2.s, and its colour is computed by
                        // u_2.c from the factor 0.7 and theme colour q.
                        m0_2 introStyle = t_2.s(composer).l;
                        o8_2.b("Enter your phone or email. We will send you an OTP to verify and create your account.",
                                null, u_2.c(0.7F, t_2.p(composer).q), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, introStyle, composer, 6,
                                0, 131066);
                        String value = (String) firstInputState.getValue();
                        m1.r_2 firstFieldModifier = q1_2.d(modifier, 1.0F);
                        // One radius of 12 gives separate but equal shapes to both fields and to
                        // the button.
                        float cornerRadius = 12;
                        e0.d_2 firstFieldShape = e0.e_2.a(cornerRadius);
                        Object onFirstChange = composer.P();
                        y0.e_2 empty = l_2.a;
                        // Each change handler is made once, when P returns the l_2.a sentinel.
                        // Both handlers receive errorState alongside their own input state.
                        if (onFirstChange == empty) {
                            onFirstChange = new InputChangeHandler(firstInputState, errorState, 5);
                            composer.m0(onFirstChange);
                        }
                        // The two fields pass identical flag arguments and differ only in value,
                        // handler, label and shape instance.
                        o5_2.a(value, (yb.c_2) onFirstChange, firstFieldModifier, false, false, null, OtpScreens.signupFirstFieldLabel, null, null, null, null, null, false,
                                null, null, null, true, 0, 0, firstFieldShape, null, composer, 1573296, 12582912, 6160312);
                        String value1 = (String) secondInputState.getValue();
                        m1.r_2 secondFieldModifier = q1_2.d(modifier, 1.0F);
                        e0.d_2 secondFieldShape = e0.e_2.a(cornerRadius);
                        Object onSecondChange = composer.P();
                        if (onSecondChange == empty) {
                            onSecondChange = new InputChangeHandler(secondInputState, errorState, 6);
                            composer.m0(onSecondChange);
                        }
                        o5_2.a(value1, (yb.c_2) onSecondChange, secondFieldModifier, false, false, null, OtpScreens.signupSecondFieldLabel, null, null, null, null, null, false,
                                null, null, null, true, 0, 0, secondFieldShape, null, composer, 1573296, 12582912, 6160312);
                        boolean enabled = !(Boolean) sendingState.getValue();
                        m1.r_2 buttonModifier = q1_2.d(modifier, 1.0F);
                        e0.d_2 buttonShape = e0.e_2.a(cornerRadius);
                        y_2 buttonColors = z_2.a(t_2.p(composer).h, t_2.p(composer).i, 0L, composer, 12);
                        // The field handlers are made only once, but the submit action is also
                        // rebuilt whenever the scope or the flow changes.
                        boolean inputsChanged = composer.h(coroutineScope) | composer.h(authFlow);
                        Object onSubmit = composer.P();
                        if (inputsChanged || onSubmit == empty) {
                            onSubmit = new OtpSubmitAction(coroutineScope, authFlow, sendingState, errorState, messageState, firstInputState, 1);
                            composer.m0(onSubmit);
                        }
                        // The button is disabled while sendingState holds true, and its label
                        // comes from OtpScreens.signupButtonContent.
                        t_2.b((yb.a_2) onSubmit, buttonModifier, enabled, buttonShape, buttonColors, null, null, null, null, OtpScreens.signupButtonContent, composer, 805306416, 480);
                        String message = (String) messageState.getValue();
                        // The message line appears only for a non-null message for which m_2.y0
                        // returns false. Each branch opens its own group with b0, so the single
                        // p(false) below always has exactly one group to close.
                        if (message != null && !m_2.y0(message)) {
                            composer.b0(-817017801);
                            String currentMessage = (String) messageState.getValue();
                            // The state is read a second time here, and a null read falls back to
                            // the empty string so the text call never gets null.
                            String s = currentMessage == null ? "" : currentMessage;
                            m0_2 messageStyle = t_2.s(composer).l;
                            o8_2.b(s, null, t_2.p(composer).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0,
                                    131066);
                        } else {
                            composer.b0(-829802883);
                        }
                        composer.p(false);
                        String error = (String) errorState.getValue();
                        // The error line follows the same pattern, using colour w instead of a.
                        // Its else branch uses the same key, -829802883, as the message block.
                        if (error != null && !m_2.y0(error)) {
                            composer.b0(-816687496);
                            String currentError = (String) errorState.getValue();
                            String s = currentError == null ? "" : currentError;
                            m0_2 errorStyle = t_2.s(composer).l;
                            o8_2.b(s, null, t_2.p(composer).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0,
                                    131066);
                        } else {
                            composer.b0(-829802883);
                        }
                        composer.p(false);
                        // Closes the column opened by f0, after both optional lines so that they
                        // are emitted inside it.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    p_2 composer = (p_2) obj;
                    // Passes the stored arguments in the order the second constructor received
                    // them, and gives y0.q_2.J(1) as the final argument in place of obj2.
                    OtpScreenComposables.OtpScreen((OtpScreenState) first, (yb.c_2) second, (yb.a_2) third, (yb.a_2) fourth, (yb.a_2) fifth,
                            (yb.a_2) sixth, (yb.a_2) seventh, composer, y0.q_2.J(1));
                    return unit;
                }
        }
    }

    /**
     * Builds the kind 1 forwarder, storing the screen state and callbacks in the same slot order
     * that the default branch reads them back.
     */
    public SignupScreenContent(OtpScreenState state, yb.c_2 onEvent, yb.a_2 firstCallback, yb.a_2 secondCallback, yb.a_2 thirdCallback, yb.a_2 fourthCallback, yb.a_2 fifthCallback, int changedFlags) {
        kind = 1;
        this.first = state;
        this.second = onEvent;
        third = firstCallback;
        fourth = secondCallback;
        fifth = thirdCallback;
        this.sixth = fourthCallback;
        this.seventh = fifthCallback;
    }
}
