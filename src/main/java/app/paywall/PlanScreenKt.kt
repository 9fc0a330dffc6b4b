/*
 * Builds the paywall's plan UI in Compose. PlanDialogRoute keeps the quota figures in remembered
 * state, starts a loader with those states once, and passes their current values to
 * ResetDateDialog, which shows QuotaLimitBanner inside an AlertDialog. PlanCard either pulses a
 * loading skeleton or picks a colour palette from the billing period and plan, then hands that
 * palette to SubscriptionCard. Lambdas from ScreenLambda and ViewModelAction are cast to function
 * types, which the file-wide unchecked-cast suppression allows.
 */
@file:JvmName("PlanScreenKt")
@file:Suppress("UNCHECKED_CAST")

package app.paywall

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.info.TextStyleDefaults
import app.legal.ScreenDataLoader
import app.ask.ViewModelAction
import app.ask.CardContent
import sms.ScreenLambda
import java.util.Locale

/**
 * ScreenLambda wraps the caller's content with kind 7, and the result is cast to a composable; the
 * Surface draws it on the theme surface colour with a 16 dp shadow.
 */
@Composable
fun PlanSurface(content: () -> Unit) {
    Surface(
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 16.dp,
        content = ScreenLambda(content, 7) as @Composable () -> Unit
    )
}

/**
 * Dismissing outside the dialog and the banner's close button both call onDismiss, and the confirm
 * button is built by ScreenLambda from onDismiss with kind 6.
 */
@Composable
fun ResetDateDialog(
    monthlyLimit: Int,
    questionsUsed: Int,
    resetDateLabel: String,
    isUnlimited: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val containerColor = MaterialTheme.colorScheme.background
    // QuotaLimitBanner takes questionsUsed before monthlyLimit and returns a function of padding,
    // which is called with empty PaddingValues.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = ScreenLambda(onDismiss, 6) as @Composable () -> Unit,
        modifier = modifier,
        containerColor = containerColor,
        // The text is the quota banner; its close button dismisses the dialog too.
        text = { QuotaLimitBanner(questionsUsed, monthlyLimit, resetDateLabel, onDismiss, isUnlimited)(PaddingValues()) },
    )
}

/**
 * isUnlimited is fixed to false here, so the dialog is never shown an unlimited plan.
 */
@Composable
fun PlanDialogRoute(navController: NavHostController) {
    // The states start at 5 used of a limit of 5 with next month's label, and remember keeps each
    // state across recompositions.
    val monthlyLimit = remember { mutableStateOf(5) }
    val questionsUsed = remember { mutableStateOf(5) }
    val resetDateLabel = remember { mutableStateOf(nextMonthLabel()) }
    val isUnlimited = false

    // The loader receives the mutable states themselves rather than their values, and remember
    // keeps the same instance for LaunchedEffect.
    val loadData = remember { ScreenDataLoader(monthlyLimit, questionsUsed, resetDateLabel, null, 2) }
    // The effect is keyed on Unit, so it launches once when the route enters composition and
    // recomposition does not restart it.
    LaunchedEffect(Unit, loadData)

    // A new dismiss action is built only when navController changes.
    val onDismiss = remember(navController) { ViewModelAction(navController, 5) as () -> Unit }

    ResetDateDialog(
        monthlyLimit = monthlyLimit.value,
        questionsUsed = questionsUsed.value,
        resetDateLabel = resetDateLabel.value,
        isUnlimited = isUnlimited,
        onDismiss = onDismiss
    )
}

/**
 * While isLoading is true, the card shows a pulsing skeleton and reads no plan data.
 */
@Composable
fun PlanCard(
    plan: String,
    planName: String?,
    activeUntil: String,
    actionLabel: String,
    billingPeriod: String?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    if (isLoading) {
        val transition = rememberInfiniteTransition("skeleton")
        // Alpha goes from 0.1 to 0.3 over 900 ms and back, repeating forever. CardContent receives
        // this State object along with the onSurface colour.
        val skeletonAlpha = transition.animateFloat(
            initialValue = 0.1f,
            targetValue = 0.3f,
            animationSpec = infiniteRepeatable(
                animation = tween(900),
                repeatMode = RepeatMode.Reverse
            ),
            label = "shimmer"
        )
        
        val skeletonColor = MaterialTheme.colorScheme.onSurface
        Card(
            modifier = Modifier.fillMaxWidth(1f),
            shape = TextStyleDefaults.mediumStyle.current.card,
            colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)),
            content = { CardContent(skeletonColor, skeletonAlpha) }
        )
    } else {
        // Only plan decides isFreePlan, and it still reaches SubscriptionCard when the billing
        // period chose a non-free palette.
        val isFreePlan = plan == "free"
        // The match ignores case and can fall anywhere in planName, so "ProMax" and "team pro"
        // both count; with a null planName, only plan "premium" counts.
        val isPremiumOrPro = (planName != null && planName.contains("pro", ignoreCase = true)) || plan == "premium"
        // Trimming and lowercasing with Locale.ROOT turns " Gold " into "gold", which selects the
        // annual palette even for a free plan. A null value falls through to the plan checks.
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
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                MaterialTheme.colorScheme.primary.copy(alpha = 0.16f),
                MaterialTheme.colorScheme.primary,
                MaterialTheme.colorScheme.onSurface
            )
            else -> when {
                // Premium is tested before free, so plan "free" with a planName containing "pro"
                // gets this palette. It repeats the pro/night/premium one, so any edit has to be
                // made in both places.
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
                // This palette matches the "free" billing case. Unrecognised plans fall to the
                // else branch, which repeats the annual palette.
                isFreePlan -> PlanCardColors(
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.16f),
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onSurface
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

        // Only containerColor and borderColor are read here; SubscriptionCard receives the whole
        // palette.
        Card(
            modifier = Modifier.fillMaxWidth(1f),
            shape = TextStyleDefaults.mediumStyle.current.card,
            colors = CardDefaults.cardColors(card.containerColor),
            border = BorderStroke(1.dp, card.borderColor),
            content = SubscriptionCard(card, isFreePlan, activeUntil, actionLabel, planName)
        )
    }
}

/** The label of the plan dialog's dismiss button (ScreenLambda kind 7). */
@JvmField
val CachedLambdaSecondary: @Composable RowScope.() -> Unit = { Text("OK") }
