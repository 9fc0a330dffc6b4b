/*
 * Adds the write side to PropertyGetter, so one object can back a mutable delegated property.
 */
package observable;

import kotlin.reflect.KProperty;

public interface PropertySetter extends PropertyGetter {
    void setValue(Object thisRef, KProperty<?> propertyMetadata, Object value);
}
