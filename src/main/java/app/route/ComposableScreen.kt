/*
 * Maps a fixed integer screen id to the composable drawn for one navigation destination.
 * ComposableScreen is a four-argument function of animated scope, back stack entry, composer and
 * int, and invoke runs Screen as a composable lambda on the passed composer. Screen branches on
 * screenId. Some branches decode typed arguments from the back stack entry with toRoute. Others
 * build ActionInvoker or SuspendAction callbacks and cache them in composer slots, so they are
 * rebuilt only when their inputs change. Slot reads happen in a fixed order within each branch,
 * which the composer depends on to match values across recompositions.
 */
package app.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.ask.QuestionComposables
import app.ask.AttachmentScreen
import app.chat.inboxScreen
import app.chat.conversationScreen
import app.dispatch.ActionInvoker
import app.dispatch.SuspendAction
import app.dispatch.WalletScreens
import app.dispatch.WithdrawalRoute
import app.feed.NotificationsScreen
import app.call.VideoCallScreen
import app.paywall.PlanDialogRoute
import app.profile.ProfileRoute
import app.profile.ProfileViewRoute
import app.settings.screens.SettingsScreen
import app.answer.tiers.ErrorScreen
import app.legal.showPrivacyPolicyScreen
import app.legal.showTermsScreen
import app.legal.showVerificationMethod
import app.support.drawNavigationContent
import kotlinx.coroutines.CoroutineScope
import onboarding.OnboardingComponents

/**
 * One instance is made per destination, holding the shared controller and the id that picks the
 * branch in Screen.
 */
@OptIn(InternalComposeApi::class)
public class ComposableScreen(@JvmField val argument: NavHostController, @JvmField val screenId: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
  override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
    // The screens are composable functions, so the body runs as a composable lambda on this
    // composer.
    val content: @Composable () -> Unit = { Screen(p2) }
    // The cast lets the zero-argument composable lambda take the composer and int given to invoke;
    // p4 is passed through unchanged.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(p3, p4)
  }

  /**
   * Only screenId and the back stack entry choose what is drawn; argument is handed to every
   * destination and is the cache key for most callbacks.
   */
  @Composable
  private fun Screen(p2: NavBackStackEntry) {
    // The composer is used directly, so each cached value is read with rememberedValue and stored
    // with updateRememberedValue, one slot after another.
    val p3 = currentComposer
    when (screenId) {
      0 -> {
        // changed records argument and returns true when it differs from the last composition; on
        // first composition rememberedValue returns Composer.Empty, so the invoker is built on
        // first run or for a new controller and reused otherwise.
        val changed = p3.changed(argument)
        var primaryAction = p3.rememberedValue()
        if (changed || primaryAction === Composer.Empty) {
          primaryAction = ActionInvoker(argument, 10)
          p3.updateRememberedValue(primaryAction)
        }
        // Each changed call and each rememberedValue use their own slot, so the second callback
        // repeats the comparison on argument instead of reusing the first result.
        val changedAgain = p3.changed(argument)
        var secondaryAction = p3.rememberedValue()
        if (changedAgain || secondaryAction === Composer.Empty) {
          secondaryAction = ActionInvoker(argument, 11)
          p3.updateRememberedValue(secondaryAction)
        }
        // The sign-in's two links: Terms (10) and Privacy (11), each back to the sign-in.
        showVerificationMethod(
          onBack = primaryAction as () -> Unit,
          onVerified = secondaryAction as () -> Unit,
        )
      }
      1 -> inboxScreen(argument, null)
      2 -> ProfileRoute(argument)
      3 -> ProfileViewRoute(argument)
      4 -> drawNavigationContent(argument)
      5 -> {
        val changed = p3.changed(argument)
        var onBack = p3.rememberedValue()
        if (changed || onBack === Composer.Empty) {
          onBack = ActionInvoker(argument, 8)
          p3.updateRememberedValue(onBack)
        }
        showTermsScreen(onBack as () -> Unit)
      }
      6 -> {
        val changed = p3.changed(argument)
        var onBack = p3.rememberedValue()
        if (changed || onBack === Composer.Empty) {
          onBack = ActionInvoker(argument, 9)
          p3.updateRememberedValue(onBack)
        }
        showPrivacyPolicyScreen(onBack as () -> Unit)
      }
      7 -> {
        // Decodes this entry's arguments into QuestionHistory to get the String questionId.
        val questionId = p2.toRoute<QuestionHistory>().questionId
        QuestionComposables.answerRatingScreen(argument, questionId)
      }
      8 -> {
        val questionId = p2.toRoute<AnswerQuestion>().questionId
        QuestionComposables.questionDetailScreen(argument, questionId)
      }
      9 -> VideoCallScreen(argument)
      10 -> PlanDialogRoute(argument)
      11 -> {
        // Previous back stack entry that is not a navigation graph
        val entry = argument.currentBackStack.value.reversed().drop(1).firstOrNull { it.destination !is NavGraph }
        val route = entry?.destination?.route
        // The flag is true only when such an entry exists and its route text contains "Profile";
        // with no earlier entry, route is null and the flag is false.
        val wentThroughUncConfirmed = route != null && route.contains("Profile")
        // Non-short-circuit or makes both changed calls run every time, which keeps the slot
        // sequence fixed; with || the controller slot would be skipped whenever the flag changed.
        val changed = p3.changed(wentThroughUncConfirmed) or p3.changed(argument)
        var onSubmit = p3.rememberedValue()
        if (changed || onSubmit === Composer.Empty) {
          onSubmit = submitButtonLambda(wentThroughUncConfirmed, argument, 3)
          p3.updateRememberedValue(onSubmit)
        }
        OnboardingComponents.OnboardingScreen(onSubmit as () -> Unit)
      }
      12 -> WalletScreens.WalletRoute(argument)
      13 -> {
        val withdrawal = p2.toRoute<WalletWithdraw>()
        WithdrawalRoute(argument, withdrawal.withdrawablePaise, withdrawal.hasPayoutDetails)
      }
      14 -> {
        val changed = p3.changed(argument)
        var onAction = p3.rememberedValue()
        if (changed || onAction === Composer.Empty) {
          onAction = ActionInvoker(argument, 12)
          p3.updateRememberedValue(onAction)
        }
        SettingsScreen(argument, onAction as () -> Unit)
      }
      15 -> {
        val banned = p2.toRoute<ServerError>()
        // A code of 0 means no code is shown; for example 503 becomes "HTTP 503".
        val code = if (banned.code != 0) "HTTP ${banned.code}" else null
        val changed = p3.changed(argument)
        var onBack = p3.rememberedValue()
        if (changed || onBack === Composer.Empty) {
          onBack = ActionInvoker(argument, 13)
          p3.updateRememberedValue(onBack)
        }
        ErrorScreen(banned.title, banned.message, code, null, onBack as () -> Unit)
      }
      16 -> conversationScreen(argument, null)
      17 -> {
        val changed = p3.changed(argument)
        var firstAction = p3.rememberedValue()
        if (changed || firstAction === Composer.Empty) {
          firstAction = ActionInvoker(argument, 5)
          p3.updateRememberedValue(firstAction)
        }
        // Three separate invokers, each in its own changed and remembered slot pair, are all keyed
        // on the same controller.
        val secondChanged = p3.changed(argument)
        var secondAction = p3.rememberedValue()
        if (secondChanged || secondAction === Composer.Empty) {
          secondAction = ActionInvoker(argument, 6)
          p3.updateRememberedValue(secondAction)
        }
        val thirdChanged = p3.changed(argument)
        var thirdAction = p3.rememberedValue()
        if (thirdChanged || thirdAction === Composer.Empty) {
          thirdAction = ActionInvoker(argument, 7)
          p3.updateRememberedValue(thirdAction)
        }
        OnboardingComponents.OnboardingScaffold(
          firstAction as () -> Unit,
          secondAction as () -> Unit,
          thirdAction as () -> Unit,
        )
      }
      18 -> {
        // Reading LocalContext ties this branch to the current Android context, and the suspend
        // block is rebuilt when that context changes.
        val context = p3.consume(LocalContext)
        val changed = p3.changed(context)
        var effect = p3.rememberedValue()
        if (changed || effect === Composer.Empty) {
          effect = SuspendAction(context, 3)
          p3.updateRememberedValue(effect)
        }
        // Keyed on Unit, the effect launches once when this branch enters composition and is not
        // restarted by recomposition, even if a new block was cached.
        LaunchedEffect(Unit, block = effect as suspend CoroutineScope.() -> Unit)
        service.me.drawFullListContent(argument)
      }
      19 -> AttachmentScreen(argument)
      20 -> QuestionComposables.answerScreen(argument)
      21 -> QuestionComposables.ratingScreen(argument)
      22 -> QuestionComposables.ratingScreenEntry(argument)
      else -> {
        // Any screenId not matched above, such as 23 or -1, lands here and decodes the entry's
        // arguments as RateAnswer.
        val answerId = p2.toRoute<RateAnswer>().answerId
        QuestionComposables.answerDetailScreen(argument, answerId)
      }
    }
  }
}
