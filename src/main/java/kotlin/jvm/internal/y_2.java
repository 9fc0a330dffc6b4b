/*
 * Base for read-only property references that take one receiver argument. computeReflected yields
 * the reference itself, and invoking it as a function returns get applied to the argument.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public abstract class y_2 extends PropertyReference implements KProperty1 {
    public y_2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }
}
