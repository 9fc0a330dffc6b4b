/*
 * Kotlin seven-argument function type with a Boolean second parameter, and a Compose Composer and
 * an Integer as the last two.
 */
package app.functions;

import androidx.compose.runtime.Composer;

public interface Function7 extends kotlin.jvm.functions.Function7<Object, Boolean, Object, Object, Object, Composer, Integer, Object> {
    Object invoke(Object p1, Boolean p2, Object p3, Object p4, Object p5, Composer p6, Integer p7);
}
