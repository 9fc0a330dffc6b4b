/*
 * Kotlin five-argument function type with every parameter and the result typed as Object.
 */
package app.functions;

public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
