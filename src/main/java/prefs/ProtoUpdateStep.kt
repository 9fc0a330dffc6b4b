/*
 * Base for one update step applied to a proto. Subclasses must implement applyUpdate, and
 * createEntry returns null unless overridden.
 */
package prefs

import androidx.datastore.preferences.protobuf.k_2
import state.StepFlags
import y0.c_2
import y0.f2_2

abstract class ProtoUpdateStep(val major: Int = 0, val minor: Int = 0) {
    open fun createEntry(proto: k_2): y0.a_2? = null

    abstract fun applyUpdate(
        proto: k_2,
        wrapper: c_2,
        doNothing: f2_2,
        flags: StepFlags,
        updateFunc: StepContext,
    )

    /**
     * simpleName is null for anonymous subclasses, which then print as an empty string.
     */
    final override fun toString(): String = this::class.simpleName ?: ""
}
