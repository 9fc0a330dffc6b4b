package app.paywall

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Provides semantic information for the quota usage indicator.
 */
class QuotaUsageSemantics(
    /** Questions already used this month */
    val used: Int,
    /** Maximum free questions per month */
    val limit: Int
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * The description repeats the heading and adds the counts. For example, used = 10 and limit =
     * 10 reads "You have used 10 of 10 free questions."
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription =
            "Monthly limit reached. You have used $used of $limit free questions."
    }
}
