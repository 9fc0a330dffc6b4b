package app.paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.info.TextStyleDefaults
import app.legal.ScreenDataLoader
import app.ui.settings.AppColorsKey
import app.ask.ViewModelAction
import app.ask.CardContent
import j5.y_2
import m1.o_2
import m1.r_2
import sms.ScreenLambda
import app.ui2.d_2
import app.ui2.q0_2
import t1.u_2
import app.ui.settings.AppTheme
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.ui.settings.e6_2
import app.ui.settings.f8_2
import y.q1_2

@Composable
fun PlanSurface(content: () -> Unit) {
    f8_2.a(
        color = AppColorsKey.a.current.p,
        shadowElevation = 16.dp,
        content = ScreenLambda(content, 7)
    )
}

@Composable
fun ResetDateDialog(
    monthlyLimit: Int,
    questionsUsed: Int,
    resetDateLabel: String,
    isUnlimited: Boolean,
    onDismiss: () -> Unit,
    modifier: r_2 = o_2.a,
) {
    val containerColor = AppColorsKey.a.current.n
    e6_2.a(
        confirmButton = ScreenLambda(onDismiss, 6),
        containerColor = containerColor,
        text = ResetDateTextLambda(monthlyLimit, questionsUsed, resetDateLabel, onDismiss, isUnlimited),
    )
}

@Composable
fun PlanDialogRoute(navController: y_2) {
    // These starting values, 5 of 5 used, are what the dialog shows before any update.
    val monthlyLimit = remember { mutableStateOf(5) }
    val questionsUsed = remember { mutableStateOf(5) }
    val resetDateLabel = remember { mutableStateOf(nextMonthLabel()) }
    val isUnlimited = false

    val loadData = remember { ScreenDataLoader(monthlyLimit, questionsUsed, resetDateLabel, null, 2) }
    // Keyed on Unit, so loading starts once when this route enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit, loadData)

    // Rebuilt only when navController changes, so recompositions reuse the same dismiss callback.
    val onDismiss = remember(navController) { ViewModelAction(navController, 5) }

    ResetDateDialog(
        monthlyLimit = monthlyLimit.value,
        questionsUsed = questionsUsed.value,
        resetDateLabel = resetDateLabel.value,
        isUnlimited = isUnlimited,
        onDismiss = onDismiss
    )
}

@Composable
fun PlanCard(
    plan: String,
    planName: String?,
    activeUntil: String,
    actionLabel: String,
    billingPeriod: String?,
    isLoading: Boolean,
    modifier: r_2 = o_2.a,
) {
    if (isLoading) {
        val transition = d_2.l("skeleton")
        // The skeleton alpha animates between 0.1 and 0.3 and reverses on each cycle.
        val skeletonAlpha = d_2.e(
            transition = transition,
            initialValue = 0.1f,
            targetValue = 0.3f,
            animationSpec = d_2.k(
                animation = d_2.n(900),
                repeatMode = q0_2.Reverse
            ),
            label = "shimmer"
        )
        
        val skeletonColor = AppColorsKey.a.current.q
        AppTheme.c(
            modifier = q1_2.d(o_2.a, 1f),
            shape = TextStyleDefaults.mediumStyle.current.card,
            colors = AppTheme.n(u_2.c(0.5f, AppColorsKey.a.current.r_3)),
            content = CardContent(skeletonColor, skeletonAlpha, 1)
        )
    } else {
        // The plan is compared exactly, without trimming or case folding.
        val isFreePlan = plan == "free"
        // Matches any plan name containing "pro" in any case, such as "Pro Monthly".
        val isPremiumOrPro = (planName != null && planName.contains("pro", ignoreCase = true)) || plan == "premium"
        // Trimmed and lowercased with Locale.ROOT so matching does not depend on the device
        // locale. A null period falls through to the plan checks.
        val billingLower = billingPeriod?.trim()?.lowercase(Locale.ROOT)
        
        // The billing period picks the card colours first; the plan only decides when it is unknown.
        val card = when (billingLower) {
            "plus_annual", "gold", "annual" -> PlanCardColors(
                Color(4294966256L),
                Color(4293450152L),
                Color(4294966256L),
                Color(4294111487L),
                Color(868852263),
                Color(1724490279),
                Color(4286603776L),
                Color(4280556032L)
            )
            "pro", "night", "premium" -> PlanCardColors(
                Color(4279244839L),
                Color(4280694106L),
                Color(4279244839L),
                Color(4279774034L),
                Color(858750452),
                Color(1716423415),
                Color(4288594687L),
                Color(4294441727L)
            )
            "free" -> PlanCardColors(
                AppTheme.p().p,
                u_2.c(0.1f, AppTheme.p().A),
                AppTheme.p().p,
                u_2.c(0.4f, AppTheme.p().r_3),
                u_2.c(0.08f, AppTheme.p().a),
                u_2.c(0.16f, AppTheme.p().a),
                AppTheme.p().a,
                AppTheme.p().q
            )
            else -> when {
                // Only reached when the billing period matches none of the listed values. A name
                // containing "pro" wins over a "free" plan.
                isPremiumOrPro -> PlanCardColors(
                    Color(4279244839L),
                    Color(4280694106L),
                    Color(4279244839L),
                    Color(4279774034L),
                    Color(858750452),
                    Color(1716423415),
                    Color(4288594687L),
                    Color(4294441727L)
                )
                isFreePlan -> PlanCardColors(
                    AppTheme.p().p,
                    u_2.c(0.1f, AppTheme.p().A),
                    AppTheme.p().p,
                    u_2.c(0.4f, AppTheme.p().r_3),
                    u_2.c(0.08f, AppTheme.p().a),
                    u_2.c(0.16f, AppTheme.p().a),
                    AppTheme.p().a,
                    AppTheme.p().q
                )
                else -> PlanCardColors(
                    Color(4294966256L),
                    Color(4293450152L),
                    Color(4294966256L),
                    Color(4294111487L),
                    Color(868852263),
                    Color(1724490279),
                    Color(4286603776L),
                    Color(4280556032L)
                )
            }
        }

        AppTheme.c(
            modifier = q1_2.d(o_2.a, 1f),
            shape = TextStyleDefaults.mediumStyle.current.card,
            colors = AppTheme.n(card.containerColor),
            border = BorderStroke(1.dp, card.borderColor),
            content = SubscriptionCard(card, isFreePlan, activeUntil, actionLabel, planName)
        )
    }
}

