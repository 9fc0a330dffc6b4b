package kotlin.jvm.internal;

public abstract class u_2 extends w_2 implements fc.j_2 {
    public u_2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public fc.m_2 getGetter() {
        ((fc.j_2) getReflected()).getGetter();
        return null;
    }

    @Override
    public fc.i getSetter() {
        ((fc.j_2) getReflected()).getSetter();
        return null;
    }

    public fc.k_2 getGetterBridge() {
        getGetter();
        return null;
    }

    public fc.h_2 getSetterBridge() {
        getSetter();
        return null;
    }

    @Override
    public fc.c_2 computeReflected() {
        g0_2.a.getClass();
        // Returns this instance itself as the reflected object.
        return this;
    }

    @Override
    public Object invoke(Object obj) {
        // Calling the reference with one argument reads the property value through get.
        return get(obj);
    }

    @Override
    public Object getDelegate(Object obj) {
        // Delegate lookup is forwarded to the reflected property instead of being answered here.
        return ((fc.j_2) getReflected()).getDelegate(obj);
    }
}
