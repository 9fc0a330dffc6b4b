/*
 * Holds the current click callback and a pressed flag, and passes calls to D and h straight
 * through to a t0 delegate built in the constructor. k converts the four defaultPadding values
 * with the node's density and packs them with b1_2.c, and z copies focusState.b() into pressed.
 */
package ui.clickable;

import app.compose.lambdas.a0_2;

import g2.n0_2;
import g2.p_2;
import g2.q_2;
import g2.t0;

import m2.b1_2;
import m2.k_2;
import m2.l_2;
import m2.m_2;
import m2.t1_2;
import m2.z1_2;

import r1.g_2;
import r1.w_2;
import r1.z_2;

public final class ClickableNode extends k_2 implements t1_2, g_2, w_2 {
    public boolean pressed;
    public yb.a_2 onClick;
    public final t0 delegate;

    public ClickableNode(yb.a_2 function0) {
        this.onClick = function0;
        // The handler is built with this node and the value 2, and becomes the third constructor
        // argument of the delegate.
        a0_2 handler = new a0_2(this, 2);
        p_2 initialEvent = n0_2.a;
        t0 delegate = new t0(null, null, handler);
        // The delegate goes to L0 first and is then kept in a field, so D and h can forward to it.
        L0(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void D() {
        this.delegate.D();
    }

    @Override
    public final void h(p_2 event, q_2 pass, long j) {
        this.delegate.h(event, pass, j);
    }

    // Packs the default padding, converted with the node's density.
    @Override
    public final long k() {
        m_2 paddingValues = ClickableModifiers.defaultPadding;
        // The density is looked up through l_2.v(this) on every call rather than cached.
        j3.c_2 density = l_2.v(this).D;
        int boundsDefault = z1_2.b;
        // Each of the four padding values (10, 40, 10, 40) goes through density.k0 before b1_2.c
        // combines the results into a single long.
        return b1_2.c(density.k0(paddingValues.a), density.k0(paddingValues.b), density.k0(paddingValues.c), density.k0(paddingValues.d));
    }

    @Override
    public final void z(z_2 focusState) {
        // Overwrites pressed with focusState.b() on every call, whatever its previous value.
        this.pressed = focusState.b();
    }
}
