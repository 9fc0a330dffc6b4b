package app.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.ask.QuestionComposables
import app.ask.AttachmentScreen
import app.chat.inboxScreen
import app.chat.conversationScreen
import app.dispatch.ActionInvoker
import app.dispatch.ContextEffect
import app.dispatch.WalletScreens
import app.dispatch.WithdrawalRoute
import app.feed.NotificationsScreen
import app.paywall.PlanDialogRoute
import app.profile.ProfileRoute
import app.profile.ProfileViewRoute
import app.settings.screens.SettingsScreen
import app.answer.tiers.ErrorScreen
import onboarding.OnboardingComponents

/**
 * Destination content chosen by screenId, and any id above 22 falls to the RateAnswer branch.
 */
@OptIn(InternalComposeApi::class)
public class ComposableScreen(@JvmField val argument: j5.y_2, @JvmField val screenId: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int, kotlin.Unit> {
  /**
   * Each changed and rememberedValue call uses the next composer slot in order, so a branch must
   * make the same calls in the same order on every recomposition.
   */
  override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
    when (screenId) {
      0 -> {
        // The callback is rebuilt when argument changes, so it never holds a stale argument.
        val changed = p3.changed(argument)
        var primaryAction = p3.rememberedValue()
        if (changed || primaryAction === Composer.Empty) {
          primaryAction = ActionInvoker(argument, 10)
          p3.updateRememberedValue(primaryAction)
        }
        // This is a separate check because each changed call compares against its own slot.
        val changedAgain = p3.changed(argument)
        var secondaryAction = p3.rememberedValue()
        if (changedAgain || secondaryAction === Composer.Empty) {
          secondaryAction = ActionInvoker(argument, 11)
          p3.updateRememberedValue(secondaryAction)
        }
        app.legal.ScreenComponents.showVerificationMethod(
          null,
          primaryAction as () -> Unit,
          secondaryAction as () -> Unit,
          p3,
          0,
        )
      }
      1 -> inboxScreen(argument, null, p3, 0)
      2 -> ProfileRoute(argument, null, p3, 0)
      3 -> ProfileViewRoute(argument, null, p3, 0)
      4 -> app.support.ScreenComponents.drawNavigationContent(argument, p3, 0)
      5 -> {
        val changed = p3.changed(argument)
        var onBack = p3.rememberedValue()
        if (changed || onBack === Composer.Empty) {
          onBack = ActionInvoker(argument, 8)
          p3.updateRememberedValue(onBack)
        }
        app.legal.ScreenComponents.showTermsScreen(onBack as () -> Unit, p3, 0)
      }
      6 -> {
        val changed = p3.changed(argument)
        var onBack = p3.rememberedValue()
        if (changed || onBack === Composer.Empty) {
          onBack = ActionInvoker(argument, 9)
          p3.updateRememberedValue(onBack)
        }
        app.legal.ScreenComponents.showPrivacyPolicyScreen(onBack as () -> Unit, p3, 0)
      }
      7 -> {
        // Typed route arguments are decoded from the back stack entry for this destination.
        val questionId = jb.l_2.G0(p2, QuestionHistory::class).questionId
        QuestionComposables.answerRatingScreen(argument, questionId, p3, 0)
      }
      8 -> {
        val conversationId = jb.l_2.G0(p2, AnswerQuestion::class).conversationId
        QuestionComposables.questionDetailScreen(argument, conversationId, null, p3, 0)
      }
      9 -> NotificationsScreen(argument, p3, 0)
      10 -> PlanDialogRoute(argument, p3, 0)
      11 -> {
        // Previous back stack entry that is not a navigation graph
        val entry = jb.m_2.u0(argument.b.f).drop(1).firstOrNull { it.b !is j5.v_2 }
        val route = entry?.b?.b_3?.e as String?
        val wentThroughUncConfirmed = route != null && hc.m_2.n0(route, "Profile", false)
        // Uses or rather than || so both changed calls always run and the slot count stays fixed.
        val changed = p3.changed(wentThroughUncConfirmed) or p3.changed(argument)
        var onSubmit = p3.rememberedValue()
        if (changed || onSubmit === Composer.Empty) {
          onSubmit = submitButtonLambda(wentThroughUncConfirmed, argument, 3)
          p3.updateRememberedValue(onSubmit)
        }
        OnboardingComponents.OnboardingScreen(
          onSubmit as () -> Unit,
          null,
          p3,
          0,
        )
      }
      12 -> WalletScreens.WalletRoute(argument, p3, 0)
      13 -> {
        val withdrawal = jb.l_2.G0(p2, WalletWithdraw::class)
        WithdrawalRoute(argument, withdrawal.withdrawablePaise, withdrawal.hasPayoutDetails, null, p3, 0)
      }
      14 -> {
        val changed = p3.changed(argument)
        var onAction = p3.rememberedValue()
        if (changed || onAction === Composer.Empty) {
          onAction = ActionInvoker(argument, 12)
          p3.updateRememberedValue(onAction)
        }
        SettingsScreen(argument, onAction as () -> Unit, null, p3, 0)
      }
      15 -> {
        val banned = jb.l_2.G0(p2, ServerError::class)
        // A zero code means none is shown, so 404 becomes "HTTP 404" and 0 becomes null.
        val code = if (banned.code != 0) "HTTP ${banned.code}" else null
        val changed = p3.changed(argument)
        var onBack = p3.rememberedValue()
        if (changed || onBack === Composer.Empty) {
          onBack = ActionInvoker(argument, 13)
          p3.updateRememberedValue(onBack)
        }
        ErrorScreen(banned.title, banned.message, code, null, onBack as () -> Unit, p3, 3072, 0)
      }
      16 -> conversationScreen(argument, null, p3, 0)
      17 -> {
        val changed = p3.changed(argument)
        var firstAction = p3.rememberedValue()
        if (changed || firstAction === Composer.Empty) {
          firstAction = ActionInvoker(argument, 5)
          p3.updateRememberedValue(firstAction)
        }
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
          null,
          p3,
          0,
        )
      }
      18 -> {
        // The effect is recreated only when the LocalContext instance changes.
        val context = p3.consume(LocalContext)
        val changed = p3.changed(context)
        var effect = p3.rememberedValue()
        if (changed || effect === Composer.Empty) {
          effect = ContextEffect(context, null, 3)
          p3.updateRememberedValue(effect)
        }
        y0.q_2.g(Unit, p3, effect as Function2<*, *, *>)
        service.me.ScreenComponents.drawFullListContent(argument, p3, 0)
      }
      19 -> AttachmentScreen(argument, p3, 0)
      20 -> QuestionComposables.answerScreen(argument, null, p3, 0)
      21 -> QuestionComposables.ratingScreen(argument, null, p3, 0)
      22 -> QuestionComposables.ratingScreenEntry(argument, p3, 0)
      else -> {
        // Unmatched ids read a RateAnswer route, so the entry must carry one.
        val answerId = jb.l_2.G0(p2, RateAnswer::class).answerId
        QuestionComposables.answerDetailScreen(argument, answerId, null, p3, 0)
      }
    }
  }
}
