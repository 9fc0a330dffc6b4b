/*
 * Renders the send-OTP button. On each pass it builds or reuses a SendOtpAction that captures the
 * coroutine scope, the auth flow, the result callback and six state holders, then hands that
 * action to t_2.b as the click handler. The button's enabled flag and its content, a
 * ComposeContent, are both driven by sendingState.
 */
package app.auth.otp;

import app.dispatch.ComposeContent;
import app.dispatch.SendOtpAction;

import g1.m_2;

import ib.i0_2;

import app.async.d0_2;

import app.ui.settings.t_2;

import y0.l_2;
import y0.p_2;
import y0.t0;

public final class OtpSendButtonContent implements yb.e_2 {
    public final d0_2 coroutineScope;
    public final AuthFlow authFlow;
    public final yb.c_2 onResult;
    public final t0 sendingState;
    public final t0 errorState;
    public final t0 messageState;
    public final t0 inputState;
    public final t0 timerState;
    public final t0 sentState;

    public OtpSendButtonContent(d0_2 coroutineScope, AuthFlow authFlow, t0 sendingState, t0 errorState, t0 messageState, t0 inputState, t0 timerState, t0 sentState, yb.c_2 onResult) {
        this.coroutineScope = coroutineScope;
        this.authFlow = authFlow;
        this.onResult = onResult;
        this.sendingState = sendingState;
        this.errorState = errorState;
        this.messageState = messageState;
        this.inputState = inputState;
        this.timerState = timerState;
        this.sentState = sentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        int changed = (Integer) obj2;
        // When the low two bits of changed equal 2 the body may be skipped, and V runs instead.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            d0_2 coroutineScope = this.coroutineScope;
            boolean scopeChanged = composer.h(coroutineScope);
            AuthFlow authFlow = this.authFlow;
            // The bitwise | keeps every comparison running on each pass, so all three inputs are
            // checked even after one has already changed.
            boolean flowChanged = scopeChanged | composer.h(authFlow);
            yb.c_2 onResult = this.onResult;
            boolean inputsChanged = flowChanged | composer.f(onResult);
            Object onClick = composer.P();
            t0 sendingState = this.sendingState;
            // Recreate the click action only when its captured inputs change
            if (inputsChanged || onClick == l_2.a) {
                // Only the scope, flow and callback are compared, and the state holders stay as
                // they were when the action was built.
                SendOtpAction action = new SendOtpAction(coroutineScope, authFlow, sendingState, errorState, messageState, inputState, timerState, sentState, onResult);
                composer.m0(action);
                onClick = action;
            }
            // The button stays disabled while a send is in progress
            t_2.b((yb.a_2) onClick, null, !(Boolean) sendingState.getValue(), null, null, null, null, null, null,
                    m_2.c(-709148560, new ComposeContent(sendingState, 3), composer), composer, 805306368, 506);
        } else {
            composer.V();
        }
        return i0_2.a;
    }
}
