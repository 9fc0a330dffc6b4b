/*
 * Activity lifecycle callbacks that call ReportFragment.injectIfNeededIn for every activity as it
 * is created. All other callbacks come from the empty base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

internal class ReportingActivityCallbacks : EmptyActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ReportFragment.injectIfNeededIn(activity)
    }
}
