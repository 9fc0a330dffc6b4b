package observable;

import reflect.PropertyMetadata;

/**
 * Read side of a delegated property, given the owner and the property's metadata.
 */
public interface PropertyGetter {
    Object getValue(Object thisRef, PropertyMetadata propertyMetadata);
}
