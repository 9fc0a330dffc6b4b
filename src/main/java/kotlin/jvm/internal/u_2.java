/*
 * Base for mutable property references that take one receiver argument. computeReflected returns
 * this object itself, and calling the reference as a function reads the property through get.
 * Subclasses pass receiver, owner class, name, signature and flags straight to
 * MutablePropertyReference.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

public abstract class u_2 extends MutablePropertyReference implements KMutableProperty1 {
    public u_2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public KProperty1.Getter getGetter() {
        ((KMutableProperty1) getReflected()).getGetter();
        return null;
    }

    @Override
    public KMutableProperty1.Setter getSetter() {
        ((KMutableProperty1) getReflected()).getSetter();
        return null;
    }

    public KProperty.Getter getGetterBridge() {
        getGetter();
        return null;
    }

    public KMutableProperty.Setter getSetterBridge() {
        getSetter();
        return null;
    }

    @Override
    public KCallable computeReflected() {
        return this;
    }

    @Override
    public Object invoke(Object obj) {
        // The single argument is the receiver whose property value is read.
        return get(obj);
    }

    @Override
    public Object getDelegate(Object obj) {
        // Casts the reflected callable to KMutableProperty1 and asks it for the delegate of the
        // given receiver.
        return ((KMutableProperty1) getReflected()).getDelegate(obj);
    }
}
