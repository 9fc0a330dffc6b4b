/*
 * Forwards an exception to Thread's uncaught-exception pre-handler, but only on SDK levels 26 and
 * 27. The pre-handler getter is found by reflection on first use and cached in _preHandler,
 * including a null result, so later calls skip the lookup. On other SDK levels, or when the getter
 * or its result is missing, nothing happens.
 */
package util.exec;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.async.a0_2;
import app.async.b0_2;

import mb.h_2;

public final class PreHandlerUncaughtHandler extends mb.a_2 implements b0_2 {
    // Holds `this` until the reflective lookup has run, then the resolved method or null.
    private volatile Object _preHandler = this;
    public PreHandlerUncaughtHandler() {
        super(a0_2.a);
    }
    @Override
    public final void handleException(h_2 context, Throwable e) throws IllegalAccessException, InvocationTargetException {
        Thread.UncaughtExceptionHandler h;
        int i = Build.VERSION.SDK_INT;
        if (26 <= i && i < 28) {
            Method m;
            Object o = _preHandler;
            if (o != this) {
                m = (Method) o;
            } else {
                try {
                    m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static getter is kept, since it is invoked with a null
                    // receiver.
                    if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers())) {
                        m = null;
                    }
                } catch (Throwable th) {
                    m = null;
                }
                _preHandler = m;
            }
            // A result that is not an UncaughtExceptionHandler, including null, is ignored.
            Object ao = m == null ? null : m.invoke(null);
            h = ao instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) ao : null;
            if (h != null) {
                h.uncaughtException(Thread.currentThread(), e);
            }
        }
    }
}
