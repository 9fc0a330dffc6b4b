/*
 * Draws a single-line search field as a lazy list item. The field shows query's current value and
 * writes every edit straight back into it, so whoever holds query sees each keystroke with no
 * submit step.
 */
package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.draw

/** The feed's search field: free text and #tags, written into query. */
class SearchBarContent(val query: MutableState<String>, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.draw {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = { Text("Search questions or #tags") },
            singleLine = true,
        )
    }
}
