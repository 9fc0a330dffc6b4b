/*
 * Read side of a Kotlin property delegate: returns the value for the given receiver and property
 * metadata.
 */
package observable;

import kotlin.reflect.KProperty;

public interface PropertyGetter {
    Object getValue(Object thisRef, KProperty<?> propertyMetadata);
}
