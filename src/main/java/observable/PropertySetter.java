package observable;

import reflect.PropertyMetadata;

/**
 * Adds the write side, for properties that can be reassigned.
 */
public interface PropertySetter extends PropertyGetter {
    void setValue(Object thisRef, PropertyMetadata propertyMetadata, Object value);
}
