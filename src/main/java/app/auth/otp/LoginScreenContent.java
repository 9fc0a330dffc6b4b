/*
 * Emits the login form as one column: header, username field, an optional OTP field with a Send
 * OTP link, password field, login button, sign-up row, lockout panel, optional error text and
 * footer. Each field reads its text from the AuthUiState held in formState. Edits go to the
 * AuthFlow in state through DispatchFunction handlers naming onUsernameChanged, onOtpCodeChanged
 * and onPasswordChanged. Every handler is stored in the composer's slot and rebuilt only when its
 * inputs change. Layout nodes open with f0 and close with p(true); optional sections open with b0
 * and close with p(false), and these pairs must stay balanced.
 */
package app.auth.otp;

import app.dispatch.ComposeContent;
import app.dispatch.DispatchFunction;
import app.dispatch.Task2;

import b0.v_2;

import b3.k_2;

import c3.k0_2;
import c3.l0_2;

import components.AuthComponents;

import hc.t_2;

import ib.i0_2;

import app.async.d0_2;

import m1.o_2;
import m1.r_2;

import q.q0_2;
import q.r0;
import q.y_2;

import app.ui2.g0_2;

import app.input2.m_2;

import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o5_2;
import app.ui.settings.o8_2;

import x2.m0_2;

import y.l1_2;
import y.m1_2;
import y.q1_2;
import y.q_2;
import y.s_2;

import y0.h1_2;
import y0.l_2;
import y0.o2;
import y0.p2;
import y0.p_2;
import y0.t0;

public final class LoginScreenContent implements yb.e_2 {
    /**
     * Target of the three field handlers, the Send OTP task and the login action. A different
     * instance rebuilds each of them on the next pass.
     */
    public final AuthFlow state;
    /**
     * Captured with state and onLogin into the login action; a change to any of the three rebuilds
     * it.
     */
    public final d0_2 navigator;
    public final yb.c_2 onLogin;
    public final yb.a_2 onPrimaryAction;
    public final yb.a_2 onSecondaryAction;
    /**
     * Read on every pass for username, otpCode, password, passwordVisible, isLoading,
     * lockoutRemaining and errorMessage. Its value must be an AuthUiState or the casts fail.
     */
    public final t0 formState;
    /**
     * This and the four states after it are used only by the Sign Up click handler.
     */
    public final t0 onSignUp;
    public final t0 errorState;
    public final t0 loadingState;
    public final t0 snackbarState;
    public final t0 showPasswordState;
    public LoginScreenContent(AuthFlow state, d0_2 navigator, yb.c_2 onLogin, yb.a_2 onPrimaryAction, yb.a_2 onSecondaryAction, t0 formState, t0 onSignUp, t0 errorState, t0 loadingState, t0 snackbarState, t0 showPasswordState) {
        this.state = state;
        this.navigator = navigator;
        this.onLogin = onLogin;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.formState = formState;
        this.onSignUp = onSignUp;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.snackbarState = snackbarState;
        this.showPasswordState = showPasswordState;
    }
    @Override
    public final Object invoke(Object o, Object p1) {
        p_2 composer = (p_2) o;
        int value = (Integer) p1;
        // Only the low two bits reach S. For example, value 2 passes 0 and false, and value 3
        // passes 1 and true. When S returns false, the body is skipped.
        if (composer.S(value & 1, (value & 3) != 2)) {
            r_2 scrollModifier = m_2.q(q1_2.c, m_2.p(composer), true);
            // gap (14) is reused as the last padding value here, the corner size of every field
            // and the button, and the spacer before the button.
            float horizontalPadding = 20;
            float gap = 14;
            r_2 paddedModifier = y.c_2.y(scrollModifier, horizontalPadding, 28, horizontalPadding, gap);
            m1.h_2 horizontalAlignment = m1.c_2.r;
            y.e_2 arrangement = y.i.e;
            y.r_2 columnPolicy = q_2.a(arrangement, horizontalAlignment, composer, 54);
            int columnKey = Long.hashCode(composer.T);
            h1_2 columnLocals = composer.l();
            r_2 columnModifier = m1.a_2.c(paddedModifier, composer);
            m2.h_2.h.getClass();
            m2.f_2 nodeFactory = m2.g_2.b;
            // Starts the column node: when S is set, the node is created from nodeFactory;
            // otherwise p0 is called. The matching p(true) is the body's last call.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m2.e_2 setPolicy = m2.g_2.f;
            // Policy, locals, key and modifier are applied in this order. The two rows below reuse
            // the same setters, with g0_2.u taking the key and apply steps together.
            y0.q_2.G(columnPolicy, composer, setPolicy);
            m2.e_2 setLocals = m2.g_2.e;
            y0.q_2.G(columnLocals, composer, setLocals);
            Integer columnKeyValue = columnKey;
            m2.e_2 setKey = m2.g_2.g;
            y0.q_2.w(composer, columnKeyValue, setKey);
            m2.d_2 applyKey = m2.g_2.h;
            y0.q_2.C(composer, applyKey);
            m2.e_2 setModifier = m2.g_2.d;
            y0.q_2.G(columnModifier, composer, setModifier);
            AuthComponents.header("Join Your Community", "Connect with neighbors and get local answers.", composer, 54);
            float sectionGap = 24;
            o_2 modifier = o_2.a;
            y.c_2.g(q1_2.f(modifier, sectionGap), composer);
            String username = ((AuthUiState) formState.getValue()).username;
            AuthFlow flow = state;
            // composer.h(flow) runs on every pass so that a different AuthFlow gets a fresh
            // handler. The l_2.a marker covers the first pass, when the slot holds nothing yet.
            boolean flowChanged = composer.h(flow);
            Object usernameHandler = composer.P();
            y0.e_2 empty = l_2.a;
            if (flowChanged || usernameHandler == empty) {
                // The handler records the target method's name and JVM signature, a void method on
                // AuthFlow taking a String.
                usernameHandler = new DispatchFunction(1, flow, AuthFlow.class, "onUsernameChanged", "onUsernameChanged(Ljava/lang/String;)V", 0, 5);
                composer.m0(usernameHandler);
            }
            fc.g_2 usernameCallback = (fc.g_2) usernameHandler;
            r_2 usernameModifier = q1_2.d(modifier, 1.0F);
            e0.d_2 usernameShape = e0.e_2.a(gap);
            o5_2.a(username, (yb.c_2) usernameCallback, usernameModifier, false, false, null, LoginComposableSingletons.usernameLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, usernameShape, null, composer, 1573248, 12582912, 6160312);
            float fieldGap = 10;
            y.c_2.g(q1_2.f(modifier, fieldGap), composer);
            // Computed from the username text after hc.m_2.b1. The result also feeds the password
            // field's ef.h_2 content, so both sections follow the same check.
            boolean startsWith = t_2.j0(hc.m_2.b1(((AuthUiState) formState.getValue()).username).toString(), "+", false);
            if (startsWith) {
                // Each branch opens a group with b0 under its own key and closes it with p(false),
                // so the group count matches on both paths.
                composer.b0(1529785781);
                String otpCode = ((AuthUiState) formState.getValue()).otpCode;
                boolean otpFlowChanged = composer.h(flow);
                Object otpHandler = composer.P();
                if (otpFlowChanged || otpHandler == empty) {
                    otpHandler = new DispatchFunction(1, flow, AuthFlow.class, "onOtpCodeChanged", "onOtpCodeChanged(Ljava/lang/String;)V", 0, 6);
                    composer.m0(otpHandler);
                }
                fc.g_2 otpCallback = (fc.g_2) otpHandler;
                r_2 otpModifier = q1_2.d(modifier, 1.0F);
                e0.d_2 otpShape = e0.e_2.a(gap);
                o5_2.a(otpCode, (yb.c_2) otpCallback, otpModifier, false, false, null, LoginComposableSingletons.otpCodeLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, otpShape, null, composer, 1573248, 12582912, 6160312);
                r_2 otpRowModifier = q1_2.d(modifier, 1.0F);
                // This row is closed by p(true) after the Send OTP text, before the trailing
                // spacer of 2.
                m1_2 otpRowPolicy = l1_2.a(y.i.b, m1.c_2.n, composer, 6);
                int otpRowKey = Long.hashCode(composer.T);
                h1_2 otpRowLocals = composer.l();
                r_2 otpRowContentModifier = m1.a_2.c(otpRowModifier, composer);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                y0.q_2.G(otpRowPolicy, composer, setPolicy);
                y0.q_2.G(otpRowLocals, composer, setLocals);
                g0_2.u(otpRowKey, composer, setKey, composer, applyKey);
                y0.q_2.G(otpRowContentModifier, composer, setModifier);
                m0_2 sendStyle = ((e9_2) composer.j(f9.a)).n;
                long sendColor = ((b1_2) composer.j(c1_2.a)).a;
                k_2 sendWeight = k_2.f;
                // The non-short-circuit | makes h and f both run on every pass. The task is
                // rebuilt when flow or formState changes.
                boolean sendChanged = composer.h(flow) | composer.f(formState);
                Object sendOtp = composer.P();
                if (sendChanged || sendOtp == empty) {
                    sendOtp = new Task2(25, flow, formState);
                    composer.m0(sendOtp);
                }
                // The text is wrapped by m_2.l with sendOtp as its action, then padded through
                // y.c_2.x with 8.
                o8_2.b("Send OTP", y.c_2.x(m_2.l(15, null, modifier, (yb.a_2) sendOtp, false), 0.0F, 8, 1), sendColor, 0L, null, sendWeight, 0L, null, 0L, 0, false, 0, 0, sendStyle, composer, 1572870, 0, 131000);
                composer.p(true);
                y.c_2.g(q1_2.f(modifier, 2), composer);
                composer.p(false);
            } else {
                // Opens and immediately closes an empty group, keeping this path in step with the
                // OTP branch.
                composer.b0(1525217187);
                composer.p(false);
            }
            String password = ((AuthUiState) formState.getValue()).password;
            boolean passwordFlowChanged = composer.h(flow);
            Object passwordHandler = composer.P();
            if (passwordFlowChanged || passwordHandler == empty) {
                passwordHandler = new DispatchFunction(1, flow, AuthFlow.class, "onPasswordChanged", "onPasswordChanged(Ljava/lang/String;)V", 0, 7);
                composer.m0(passwordHandler);
            }
            fc.g_2 passwordCallback = (fc.g_2) passwordHandler;
            // Uses k0_2.a when passwordVisible is true. Otherwise a new c3.w_2 is made on each
            // pass, since it is not kept in the slot.
            l0_2 transformation = ((AuthUiState) formState.getValue()).passwordVisible ? k0_2.a : new c3.w_2();
            r_2 passwordModifier = q1_2.d(modifier, 1.0F);
            e0.d_2 passwordShape = e0.e_2.a(gap);
            // Unlike the other fields, the password field gets a transformation and two content
            // lambdas: ef.h_2 built from startsWith, and v_2 built from flow and formState.
            o5_2.a(password, (yb.c_2) passwordCallback, passwordModifier, false, false, null, g1.m_2.c(-137816402, new ef.h_2(startsWith, 3), composer), null, null, g1.m_2.c(1501361521, new v_2(10, flow, formState), composer), null, null, false, transformation, null, null, true, 0, 0, passwordShape, null, composer, 806879616, 12582912, 6143416);
            y.c_2.g(q1_2.f(modifier, gap), composer);
            // The button is enabled only when isLoading is false and lockoutRemaining is exactly
            // 0. For example, lockoutRemaining 30 disables it even when not loading.
            boolean enabled = !((AuthUiState) formState.getValue()).isLoading && ((AuthUiState) formState.getValue()).lockoutRemaining == 0L;
            r_2 buttonModifier = q1_2.f(q1_2.d(modifier, 1.0F), 52);
            e0.d_2 buttonShape = e0.e_2.a(gap);
            d0_2 scope = navigator;
            // The | operator keeps every h and f call running on each pass. The login action is
            // rebuilt if navigator, flow or onLogin changes.
            boolean scopeChanged = composer.h(scope) | composer.h(flow);
            yb.c_2 loginCallback = onLogin;
            boolean loginChanged = scopeChanged | composer.f(loginCallback);
            Object login = composer.P();
            if (loginChanged || login == empty) {
                login = new a0.p_2(scope, flow, loginCallback, 4);
                composer.m0(login);
            }
            yb.a_2 loginAction = (yb.a_2) login;
            g1.g_2 buttonContent = g1.m_2.c(-2087133265, new ComposeContent(formState, 4), composer);
            // Same object as formState; the code below reads through this alias.
            o2 observedState = formState;
            v0.t_2.b(loginAction, buttonModifier, enabled, buttonShape, null, null, null, null, null, buttonContent, composer, 805306416, 496);
            r_2 signUpRowModifier = y.c_2.z(q1_2.d(modifier, 1.0F), 0.0F, 12, 0.0F, 0.0F, 13);
            m1_2 signUpRowPolicy = l1_2.a(arrangement, m1.c_2.o, composer, 54);
            int signUpRowKey = Long.hashCode(composer.T);
            h1_2 signUpRowLocals = composer.l();
            r_2 signUpRowContentModifier = m1.a_2.c(signUpRowModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            y0.q_2.G(signUpRowPolicy, composer, setPolicy);
            y0.q_2.G(signUpRowLocals, composer, setLocals);
            g0_2.u(signUpRowKey, composer, setKey, composer, applyKey);
            y0.q_2.G(signUpRowContentModifier, composer, setModifier);
            p2 typographyKey = f9.a;
            m0_2 promptStyle = ((e9_2) composer.j(typographyKey)).k;
            p2 colorsKey = c1_2.a;
            o8_2.b("Don't have an account? ", null, ((b1_2) composer.j(colorsKey)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, promptStyle, composer, 6, 0, 131066);
            m0_2 signUpStyle = ((e9_2) composer.j(typographyKey)).k;
            long signUpColor = ((b1_2) composer.j(colorsKey)).a;
            k_2 signUpWeight = k_2.k;
            // Rebuilt only when observedState changes. onSignUp and the other four states are
            // captured at build time and are not checked here.
            boolean stateChanged = composer.f(observedState);
            Object signUp = composer.P();
            if (stateChanged || signUp == empty) {
                signUp = new j1.a_2(observedState, onSignUp, errorState, loadingState, snackbarState, showPasswordState, 2);
                composer.m0(signUp);
            }
            // Wrapping in m_2.l with the signUp handler makes only this text respond to taps; the
            // prompt before it is plain text.
            o8_2.b("Sign Up", m_2.l(15, null, modifier, (yb.a_2) signUp, false), signUpColor, 0L, null, signUpWeight, 0L, null, 0L, 0, false, 0, 0, signUpStyle, composer, 1572870, 0, 131000);
            composer.p(true);
            // True while lockoutRemaining is positive. y_2.b shows or hides the lockout content
            // using the two transitions built next.
            boolean lockedOut = ((AuthUiState) observedState.getValue()).lockoutRemaining > 0L;
            Object enterOffset = composer.P();
            // No key is checked here, so this function object, and exitOffset below, are created
            // once per slot and then kept.
            if (enterOffset == empty) {
                enterOffset = new ke.c_2(14);
                composer.m0(enterOffset);
            }
            q0_2 enterTransition = q.l0_2.j((yb.c_2) enterOffset);
            Object exitOffset = composer.P();
            if (exitOffset == empty) {
                exitOffset = new ke.c_2(14);
                composer.m0(exitOffset);
            }
            r0 exitTransition = q.l0_2.k((yb.c_2) exitOffset);
            g1.g_2 lockoutContent = g1.m_2.c(1738619335, new f0.h1_2(3, flow, observedState), composer);
            y_2.b(s_2.a, lockedOut, null, enterTransition, exitTransition, null, lockoutContent, composer, 1600518, 18);
            String errorMessage = ((AuthUiState) observedState.getValue()).errorMessage;
            // A null message skips the text, and so does any value for which hc.m_2.y0 returns
            // true.
            if (errorMessage != null && !hc.m_2.y0(errorMessage)) {
                composer.b0(1534474097);
                y.c_2.g(q1_2.f(modifier, fieldGap), composer);
                String currentError = ((AuthUiState) observedState.getValue()).errorMessage;
                // errorMessage is read again here, so a null is mapped to empty text.
                String shownError = currentError == null ? "" : currentError;
                long errorColor = ((b1_2) composer.j(colorsKey)).w;
                m0_2 errorStyle = ((e9_2) composer.j(typographyKey)).l;
                o8_2.b(shownError, q1_2.d(modifier, 1.0F), errorColor, 0L, null, null, 0L, new i3.k_2(3), 0L, 0, false, 0, 0, errorStyle, composer, 48, 0, 130040);
            } else {
                composer.b0(1525217187);
            }
            // Closes whichever group the error branch or its else opened.
            composer.p(false);
            y.c_2.g(q1_2.f(modifier, sectionGap), composer);
            // The footer spans the full width, is padded through y.c_2.x with 8, and receives both
            // action callbacks as given.
            AuthComponents.footer(y.c_2.x(q1_2.d(modifier, 1.0F), 8, 0.0F, 2), onPrimaryAction, onSecondaryAction, composer, 6);
            // Closes the outer column opened before the header.
            composer.p(true);
        } else {
            // Reached when S returns false; nothing is emitted on this pass.
            composer.V();
        }
        return i0_2.a;
    }
}
