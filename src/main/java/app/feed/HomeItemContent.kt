package app.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Home list items that the list builder makes under ComposableContent's name (kinds 13 and 14 of
 * that multi-kind lambda): 13 draws the server-driven surface it wraps, 14 the live list's header
 * with the number of live questions.
 */
class HomeItemContent(val value: Any?, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (kind == 13) {
            (value as (Composer, Int) -> Any?)(composer, 0)
        } else {
            composer.draw {
                Text(
                    "Live questions (${(value as List<*>).size})",
                    Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}
