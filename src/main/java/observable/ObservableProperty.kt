/*
 * A delegate that holds a value. setValue asks beforeChange first and, only if it returns true,
 * stores the new value and then calls afterChange with the old and new values.
 */
package observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Property delegate whose subclasses can veto a change before it happens and react to it afterwards
public abstract class ObservableProperty<V>(initialValue: V) :
    ReadWriteProperty<Any?, V> {
    private var value: V = initialValue

    /**
     * By default every change is accepted.
     */
    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    public abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A vetoed change keeps the old value, and afterChange is not called.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
