package app.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The feed's cached composable content that sms.ScreenLambda reaches. */
object FeedSource {
    /** The retry label of the "Personalised feed unavailable" row (sms.ScreenLambda kind 5). */
    @JvmField
    val feedContent: @Composable RowScope.() -> Unit = { Text("Retry") }
}
