package app.route

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Navigation option builders, [kind] chosen by the caller; the same bodies, under the same kinds,
 * as ConfigLambda's navigation kinds, which stand there among the network client's builders.
 */
class NavOptionsConfig(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1, 6 -> (value as NavOptionsBuilder).popUpTo(0) { inclusive = true }
            2 -> (value as NavOptionsBuilder).popUpTo(TagSelection::class) { inclusive = true }
            // The popped destination goes as well.
            3 -> (value as PopUpToBuilder).inclusive = true
            // Login leaves the back stack, so back does not return to it.
            else -> (value as NavOptionsBuilder).popUpTo(Login.INSTANCE) { inclusive = true }
        }
        return Unit
    }
}
