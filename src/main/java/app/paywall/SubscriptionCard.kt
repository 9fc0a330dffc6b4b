/*
 * Builds a ColumnScope content lambda for a subscription card. It is a full-width box painted with
 * a horizontal gradient between the plan's two colours, holding a row whose weighted column shows
 * an icon tile, the title and subtitle, then either a free-plan description or the expiry and an
 * optional pill label. Every colour comes from the PlanCardColors passed in, and each localised
 * string comes from I18n.lookup with an English text as its third argument. isFreePlan chooses
 * which texts appear, and activeUntil and actionLabel are used only for non-free plans. The
 * lambda's receiver is ColumnScope, so it must be invoked inside a Column.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.I18n

/**
 * Content of the subscription status card.
 * Shows the free plan, or the current plan with its expiry date and an optional label.
 */
fun SubscriptionCard(
    plan: PlanCardColors,
    isFreePlan: Boolean,
    activeUntil: String?,
    actionLabel: String?,
    planName: String?
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(plan.gradientStart, plan.gradientEnd)))
    ) {
        // The row's only child is the weighted column, so that column takes the full width left
        // inside the 20dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // Header row with plan info
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Clipping before the background rounds the rectangular fill to the 10dp
                    // corners, and the border uses the same radius so the outline matches the
                    // clipped tile.
                    Box(
                        modifier = Modifier
                            .size(34.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(plan.iconBackground, RectangleShape)
                            .border(1.dp, plan.iconBorder, RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Decorative, so it has no description, and the plan supplies its tint.
                        Icon(
                            imageVector = Icons.Filled.WorkspacePremium,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = plan.iconTint
                        )
                    }

                    Spacer(Modifier.width(10.dp))

                    Column {
                        // A non-null planName always wins, even an empty one. Otherwise a free
                        // plan gets the localised free-plan name, and any other plan gets the
                        // literal "Plus", which is not looked up.
                        Text(
                            text = planName ?: if (isFreePlan) {
                                I18n.lookup("profile/subscription_card", "free_plan", "Free Plan")
                            } else {
                                "Plus"
                            },
                            color = plan.contentColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )

                        // Same isFreePlan split as the title, but every branch is localised, and
                        // the text is dimmed to 68% of the content colour's alpha.
                        Text(
                            text = if (isFreePlan) I18n.lookup(
                                "profile/subscription_card",
                                "free_access_level",
                                "Current access level"
                            )
                            else I18n.lookup(
                                "profile/subscription_card",
                                "current_plan",
                                "Current selected plan"
                            ),
                            color = plan.contentColor.copy(alpha = 0.68f),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }

                // Separates the header row from the description or the status lines below it.
                Spacer(Modifier.height(8.dp))

                // Description or status info
                if (isFreePlan) {
                    // Free plans show only this description; activeUntil and actionLabel are
                    // ignored on this branch.
                    Text(
                        text = I18n.lookup(
                            "profile/subscription_card",
                            "free_plan_description",
                            "Free plan with a limited number of questions."
                        ),
                        color = plan.contentColor.copy(alpha = 0.72f),
                        style = MaterialTheme.typography.bodySmall
                    )
                } else {
                    // Show the date part of the expiry if available
                    val activeDate = activeUntil?.take(10) ?: ""
                    // take(10) keeps at most the first ten characters, so a 25-character value is
                    // cut to ten and a shorter one is kept whole. A null value becomes "", which
                    // is blank, so no expiry line is drawn.
                    if (activeDate.isNotBlank()) {
                        // The placeholder is replaced case-sensitively in the localised template;
                        // a translation without "{date}" is shown without the date.
                        Text(
                            text = I18n.lookup(
                                "profile/subscription_card",
                                "active_until",
                                "Active until: {date}"
                            ).replace("{date}", activeDate, ignoreCase = false),
                            color = plan.contentColor.copy(alpha = 0.72f),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // Show action label if provided
                    if (actionLabel != null && actionLabel.isNotBlank()) {
                        // The spacer and pill appear only when actionLabel is non-null and
                        // contains non-whitespace text.
                        Spacer(Modifier.height(8.dp))
                        // CircleShape rounds the ends fully, giving a pill around the wider label.
                        // It reuses the icon tile's background colour.
                        Surface(
                            shape = CircleShape,
                            color = plan.iconBackground
                        ) {
                            // The padding sets the pill's size around the label, 10dp at the sides
                            // and 4dp top and bottom.
                            Text(
                                text = actionLabel,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                color = plan.contentColor,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }
        }
    }
}
