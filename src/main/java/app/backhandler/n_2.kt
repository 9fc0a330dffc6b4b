/*
 * Finds the back-press dispatcher for a composition by trying three sources in order. It checks
 * the composition local a first, then a view tag on the current view and each ancestor, and then
 * the chain of ContextWrapper base contexts. Each step sits between composer.b0 and
 * composer.p(false) with its own key.
 */
package app.backhandler

import app.ui.f0_2
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import b.e0_2
import ui.platform.n0_2
import org.telnelia.get_info.R
import y0.z_2

abstract class n_2 {
    companion object {
        @JvmField
        val a: z_2 = z_2(f0_2(5))

        @JvmStatic
        fun a(composer: y0.p_2): e0_2? {
            // Try composition local first
            var dispatcher = composer.j(a) as e0_2?

            // Try walking up the view hierarchy
            if (dispatcher == null) {
                composer.b0(1208426157)
                var view: View? = composer.j(n0_2.f) as View
                while (view != null) {
                    // The first view tagged with an e0_2 wins, and a missing or differently typed
                    // tag moves the search to the parent.
                    val foundDispatcher = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? e0_2
                    if (foundDispatcher != null) {
                        dispatcher = foundDispatcher
                        break
                    }
                    // A parent that is not a View ends the search.
                    view = u6.f_2.z(view) as? View
                }
                composer.p(false)
            } else {
                composer.b0(1208423708)
                composer.p(false)
            }

            // If still null, walk up the context hierarchy
            if (dispatcher == null) {
                composer.b0(1208428160)
                var context = composer.j(n0_2.b) as Context?
                var result: e0_2? = null
                // Only ContextWrapper instances are tested, so the loop stops at the first
                // non-wrapper context without checking it.
                while (context is ContextWrapper) {
                    if (context is e0_2) {
                        result = context
                        break
                    }
                    context = context.baseContext
                }
                composer.p(false)
                // The result is null when no source supplied a dispatcher.
                return result
            } else {
                composer.b0(1208423789)
                composer.p(false)
            }

            return dispatcher
        }
    }
}
