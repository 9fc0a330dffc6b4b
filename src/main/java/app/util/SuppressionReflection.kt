/*
 * Looks up Throwable's addSuppressed and getSuppressed methods once by reflection, each null when
 * the runtime has no such public method.
 */
package app.util

import java.lang.reflect.Method

internal object SuppressionReflection {
    /**
     * Only the overload that takes a single Throwable matches.
     */
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull { method ->
            method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
        }

    val getSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
}
