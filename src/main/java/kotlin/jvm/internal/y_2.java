package kotlin.jvm.internal;

import app.compose.lambdas.CtrlPressedProperty;

public abstract class y_2 extends a0_2 implements fc.n_2 {
    public y_2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final fc.c_2 computeReflected() {
        g0_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj) {
        // Works only when this instance is a CtrlPressedProperty; otherwise the cast throws
        // ClassCastException.
        return ((CtrlPressedProperty) this).get(obj);
    }
}
