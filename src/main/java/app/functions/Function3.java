/*
 * Kotlin three-argument function type with every parameter and the result typed as Object.
 */
package app.functions;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3);
}
