package app.dispatch

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.route.Chat
import app.route.Home
import app.route.HelpSupport
import app.route.Login
import app.route.NavGraphAction
import app.route.NavOptionsConfig
import app.route.Privacy
import app.route.ProfileEdit
import app.route.Settings
import app.route.Terms
import app.route.Wallet
import app.route.AskQuestion

// Merged callback bound to a navigation controller; the branch index selects which action runs.

class ActionInvoker(
    val viewModel: NavHostController,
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
            0 -> viewModel.popBackStack()
            1 -> viewModel.popBackStack()
            2 -> viewModel.popBackStack()
            // 3 and 4 were the navigation library's own NavController lambdas (its back callback's
            // enabled update and a navigator factory) merged into this class; the library runs its
            // own, and no caller passes them.
            3, 4 -> Unit
            5 -> viewModel.navigate(Home.INSTANCE, NavOptionsConfig(2) as NavOptionsBuilder.() -> Unit)
            6 -> viewModel.popBackStack()
            7 -> viewModel.navigate(Login.INSTANCE, NavGraphAction(viewModel, 0) as NavOptionsBuilder.() -> Unit)
            8 -> viewModel.popBackStack()
            9 -> viewModel.popBackStack()
            10 -> viewModel.navigate(Terms.INSTANCE)
            11 -> viewModel.navigate(Privacy.INSTANCE)
            12 -> viewModel.navigate(Login.INSTANCE, NavOptionsConfig(1) as NavOptionsBuilder.() -> Unit)
            13 -> viewModel.popBackStack()
            14 -> viewModel.navigateUp()
            15 -> viewModel.navigateUp()
            16 -> viewModel.popBackStack()
            17 -> viewModel.popBackStack()
            18 -> viewModel.navigate(Settings.INSTANCE)
            19 -> viewModel.navigate(Wallet.INSTANCE)
            20 -> viewModel.navigate(HelpSupport.INSTANCE)
            21 -> viewModel.navigate(ProfileEdit.INSTANCE)
            22 -> viewModel.navigateUp()
            23 -> viewModel.navigateUp()
            24 -> viewModel.navigate(Chat.INSTANCE)
            25 -> viewModel.navigateUp()
            26 -> viewModel.navigate(AskQuestion.INSTANCE)
            27 -> viewModel.navigateUp()
            28 -> viewModel.navigateUp()
            else -> viewModel.navigate(Chat.INSTANCE)
        }
        return Unit
    }
}
