/*
 * Serves as a single function object for the navigation host, and its integer kind picks one of
 * three jobs. Kinds 0 and 1 set back-stack options on a NavOptionsBuilder using ids from the held
 * navigator's graph. Any other kind fills a NavGraphBuilder with every app route. Each route
 * except SseLoading gets a ComposableScreen bound to the same navigator, which the private screen
 * helper wraps in a composable destination. The caller must pass the builder type that matches the
 * kind.
 */
package app.route

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import kotlin.reflect.KClass

/**
 * The arg is cast without a check, so passing a builder that does not match the kind throws
 * ClassCastException.
 */
class NavGraphAction(val navigator: NavHostController, val kind: Int) : Function1<Any?, Any?> {
   // Kinds 0 and 1 configure navigation options; any other kind registers the route destinations.
   override operator fun invoke(arg: Any?): Any? {
      val navigator = this.navigator
      when (kind) {
         0 -> {
            val options = arg as NavOptionsBuilder
            // This pops back to the root graph's own id rather than to a destination. The
            // PopUpToBuilder block for this pop comes from NavOptionsConfig kind 3.
            options.popUpTo(navigator.graph.id, NavOptionsConfig(3) as PopUpToBuilder.() -> Unit)
         }
         1 -> {
            val options = arg as NavOptionsBuilder
            // Pop up to the graph's start destination, saving its state.
            options.popUpTo(navigator.graph.findStartDestination().id) { saveState = true }
            // With this set, navigating to the destination already on top of the back stack reuses
            // it instead of stacking a second copy.
            options.launchSingleTop = true
            // This restores any state that an earlier pop saved with saveState = true, such as the
            // pop set up just above.
            options.restoreState = true
         }
         else -> {
            // Each route is tied to the ComposableScreen kind that draws its screen. Kinds 0 to 23
            // are each used once and are not in registration order, so a new route needs an unused
            // kind.
            val navHostScope = arg as NavGraphBuilder
            // Each registration passes its own integer key and true to composableLambdaInstance.
            // No two of the 24 keys here are equal.
            screen(navHostScope, Login::class, composableLambdaInstance(-1261114739, true, ComposableScreen(navigator, 0)))
            screen(navHostScope, ProfileSetup::class, composableLambdaInstance(-835746890, true, ComposableScreen(navigator, 11)))
            screen(navHostScope, ProfileEdit::class, composableLambdaInstance(-177364011, true, ComposableScreen(navigator, 2)))
            screen(navHostScope, TagSelection::class, composableLambdaInstance(481018868, true, ComposableScreen(navigator, 17)))
            screen(navHostScope, Home::class, composableLambdaInstance(1139401747, true, ComposableScreen(navigator, 18)))
            screen(navHostScope, AskQuestion::class, composableLambdaInstance(1797784626, true, ComposableScreen(navigator, 19)))
            screen(navHostScope, MyQuestions::class, composableLambdaInstance(-1838799791, true, ComposableScreen(navigator, 20)))
            screen(navHostScope, AnswererSelection::class, composableLambdaInstance(-1180416912, true, ComposableScreen(navigator, 21)))
            screen(navHostScope, QuestionMatchSummary::class, composableLambdaInstance(-522034033, true, ComposableScreen(navigator, 22)))
            screen(navHostScope, RateAnswer::class, composableLambdaInstance(136348846, true, ComposableScreen(navigator, 23)))
            screen(navHostScope, Profile::class, composableLambdaInstance(-231439584, true, ComposableScreen(navigator, 3)))
            screen(navHostScope, Conversations::class, composableLambdaInstance(426943295, true, ComposableScreen(navigator, 1)))
            screen(navHostScope, Chat::class, composableLambdaInstance(1085326174, true, ComposableScreen(navigator, 16)))
            screen(navHostScope, VideoCall::class, composableLambdaInstance(1743709053, true, ComposableScreen(navigator, 9)))
            screen(navHostScope, Terms::class, composableLambdaInstance(-1892875364, true, ComposableScreen(navigator, 5)))
            screen(navHostScope, Privacy::class, composableLambdaInstance(-1234492485, true, ComposableScreen(navigator, 6)))
            screen(navHostScope, QuestionHistory::class, composableLambdaInstance(-576109606, true, ComposableScreen(navigator, 7)))
            screen(navHostScope, AnswerQuestion::class, composableLambdaInstance(82273273, true, ComposableScreen(navigator, 8)))
            screen(navHostScope, QuotaExhausted::class, composableLambdaInstance(740656152, true, ComposableScreen(navigator, 10)))
            screen(navHostScope, HelpSupport::class, composableLambdaInstance(1399039031, true, ComposableScreen(navigator, 4)))
            screen(navHostScope, Wallet::class, composableLambdaInstance(-1296406815, true, ComposableScreen(navigator, 12)))
            screen(navHostScope, WalletWithdraw::class, composableLambdaInstance(-638023936, true, ComposableScreen(navigator, 13)))
            // SseLoading is registered with a shared content lambda. It therefore uses no
            // ComposableScreen kind and is not handed the navigator here.
            navHostScope.composable(SseLoading::class, content = NavHostSingletons.sseLoadingContent)
            screen(navHostScope, Settings::class, composableLambdaInstance(678741822, true, ComposableScreen(navigator, 14)))
            screen(navHostScope, ServerError::class, composableLambdaInstance(1337124701, true, ComposableScreen(navigator, 15)))
         }
      }
      // Every kind returns Unit, so callers get nothing back from invoke.
      return Unit
   }

   /** Registers [route]'s destination with [content] as its screen. */
   private fun <T : Any> screen(builder: NavGraphBuilder, route: KClass<T>, content: ComposableLambda) {
      // Forwards the composable scope (this) and the back stack entry, followed by the current
      // composer and a changed mask of 0.
      builder.composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
   }
}
