/*
 * Kotlin two-argument function type over Object; the composable content classes receive a composer
 * and Integer flags through it.
 */
package app.functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object p1, Object p2);
}
