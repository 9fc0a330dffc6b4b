/*
 * Holds the fixed composable rows the home list shows while the first page loads, while the next
 * page loads, and when home is unavailable. Both loading rows share ProgressRow and differ only in
 * padding, 32 dp against 16 dp.
 */
package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fixed rows of the home list: the first page loading, the next page loading, no layout. */
object FeedState {
    val loadingItem: @Composable LazyItemScope.() -> Unit = { ProgressRow(32.dp) }

    val loadingMoreItem: @Composable LazyItemScope.() -> Unit = { ProgressRow(16.dp) }

    val unavailableItem: @Composable LazyItemScope.() -> Unit = {
        Text("Home is unavailable right now.", Modifier.padding(16.dp))
    }

    @Composable
    private fun ProgressRow(padding: androidx.compose.ui.unit.Dp) {
        // Full width with centered arrangement puts the spinner in the middle of the row, with the
        // given padding on every side.
        Row(Modifier.fillMaxWidth().padding(padding), horizontalArrangement = Arrangement.Center) {
            CircularProgressIndicator()
        }
    }
}
