/*
 * Holds a border's width, brush, shape and painter in mutable fields. At construction it builds
 * one q1.c_2 around a fresh q1.d_2 and a jb.e_2 bound to this instance, hands it to L0 and keeps
 * it in delegate. A0 and e both return false, and h0 passes shape to u2.y_2.f with the given
 * semantics.
 */
package app.input2;

public final class BorderModifierNode extends m2.k_2 implements m2.w1_2 {
    public final q1.c_2 delegate;
    public t1.u0_2 brush;
    public Painter painter;
    public t1.s0_2 shape;
    public float width;

    public BorderModifierNode(float f, t1.u0_2 brush, t1.s0_2 shape) {
        this.width = f;
        this.brush = brush;
        this.shape = shape;
        jb.e_2 drawCallback = new jb.e_2(this, 21);
        q1.c_2 pointerModifierNode = new q1.c_2(new q1.d_2(), drawCallback);
        L0(pointerModifierNode);
        this.delegate = pointerModifierNode;
    }

    @Override
    public final boolean A0() {
        return false;
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final void h0(u2.a0_2 semantics) {
        u2.y_2.f(semantics, this.shape);
    }
}
