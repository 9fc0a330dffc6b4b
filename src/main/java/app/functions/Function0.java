/*
 * Kotlin no-argument function type fixed to Object, implemented through a single invoke().
 */
package app.functions;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
