/*
 * Kotlin one-argument function type with Object input and output, implemented through invoke(p1).
 */
package app.functions;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object p1);
}
