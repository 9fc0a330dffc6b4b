package app.dispatch

import app.route.ConfigLambda
import app.route.Chat
import app.route.Home
import app.route.HelpSupport
import app.route.Login
import app.route.NavControllerLambda
import app.route.Privacy
import app.route.ProfileEdit
import app.route.Settings
import app.route.Terms
import app.route.Wallet
import app.route.AskQuestion
import j5.y_2
import j5.z_2

// Merged callback bound to a navigation controller; the branch index selects which action runs.

class ActionInvoker(
    val viewModel: y_2,
    val branch: Int,
) : () -> Any {

    /**
     * Each branch index selects one fixed call. Several indices share the same call, so a change
     * to one shared call affects every index that uses it.
     */
    override fun invoke(): Any {
        // Indices outside 0..28, including negatives, take the else branch, which repeats branch
        // 24's call with Chat.
        when (branch) {
            0 -> viewModel.e()
            1 -> viewModel.e()
            2 -> viewModel.e()
            // The back callback is enabled only while more than one destination is on the stack.
            3 -> viewModel.f.f(viewModel.g && viewModel.a() > 1)
            // Only this branch returns its own value; every other branch returns Unit.
            4 -> return z_2()
            5 -> viewModel.b(Home, ConfigLambda(2))
            6 -> viewModel.e()
            7 -> viewModel.b(Login, NavControllerLambda(viewModel, 0))
            8 -> viewModel.e()
            9 -> viewModel.e()
            10 -> y_2.c(viewModel, Terms)
            11 -> y_2.c(viewModel, Privacy)
            12 -> viewModel.b(Login, ConfigLambda(1))
            13 -> viewModel.e()
            14 -> viewModel.d()
            15 -> viewModel.d()
            16 -> viewModel.e()
            17 -> viewModel.e()
            18 -> y_2.c(viewModel, Settings)
            19 -> y_2.c(viewModel, Wallet)
            20 -> y_2.c(viewModel, HelpSupport)
            21 -> y_2.c(viewModel, ProfileEdit)
            22 -> viewModel.d()
            23 -> viewModel.d()
            24 -> y_2.c(viewModel, Chat)
            25 -> viewModel.d()
            26 -> y_2.c(viewModel, AskQuestion)
            27 -> viewModel.d()
            28 -> viewModel.d()
            else -> y_2.c(viewModel, Chat)
        }
        return Unit
    }
}
