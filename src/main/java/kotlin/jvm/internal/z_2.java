/*
 * Reference type for fc.o_2 that reflects on itself. computeReflected returns this after calling
 * getClass on g0_2.a, so a null in that field raises a NullPointerException first.
 */
package kotlin.jvm.internal;

public final class z_2 extends a0_2 implements fc.o_2 {
    public z_2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final fc.c_2 computeReflected() {
        g0_2.a.getClass();
        return this;
    }

    /**
     * Casts the reflected callable back to z_2 and calls its a().
     */
    public final void a() {
        ((z_2) ((fc.o_2) getReflected())).a();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a();
        throw null;
    }
}
