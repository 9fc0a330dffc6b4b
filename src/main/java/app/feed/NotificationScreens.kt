/*
 * Screens and rows for notifications and live questions. NotificationsScreen loads the list once
 * when it enters composition and keeps it, along with an error message, in remembered state. When
 * an unread item is tapped, the screen marks it read on the server and swaps in the returned copy.
 * NotificationItem draws each entry, liveQuestionRow renders one matched question as a card with a
 * dismiss button, and tab wraps a Material Tab.
 */
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.network.BackendApi
import app.network.NotificationItemDto
import app.network.QuestionInboxItemDto
import kotlinx.coroutines.CancellationException

/** The user's in-app notifications, newest as the server orders them; tapping an unread one marks it read. */
@Composable
fun NotificationsScreen(navController: NavController) {
    // null means not yet loaded, which differs from an empty list; the spinner shows only while
    // this is null and there is no error.
    var items by remember { mutableStateOf<List<NotificationItemDto>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val markRead: (NotificationItemDto) -> Unit = { item ->
        if (!item.read) scope.launch {
            try {
                val marked = BackendApi.markNotificationRead(item.id)
                // The item with the matching id is replaced by the server's returned copy, leaving
                // the others and their order unchanged. If the list is still null, nothing
                // changes.
                items = items?.map { if (it.id == marked.id) marked else it }
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch, so leaving the screen is not
                // reported as an error.
                throw e
            } catch (e: Exception) {
                error = e.message ?: "Failed to mark the notification read"
            }
        }
    }
    // Keyed on Unit, the load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        try {
            items = BackendApi.getNotifications().notifications
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.message ?: "Failed to load notifications"
        }
    }
    Column(Modifier.fillMaxSize()) {
        error?.let { Text(it, Modifier.padding(20.dp), color = MaterialTheme.colorScheme.error) }
        val loaded = items
        // With an error and no items the spinner is hidden. With a failed mark and loaded items,
        // the error and the list show together.
        if (loaded == null && error == null) CircularProgressIndicator(Modifier.padding(20.dp))
        LazyColumn {
            items(loaded.orEmpty(), key = { it.id }) { Column(Modifier.clickable { markRead(it) }) { NotificationItem(it) } }
        }
    }
}

/** One notification: its title (bold while unread), message and time, then a divider when asked. */
@Composable
fun NotificationItem(item: NotificationItemDto, showDivider: Boolean = true) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(item.title, fontWeight = if (item.read) FontWeight.Normal else FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        Text(item.message, style = MaterialTheme.typography.bodyMedium)
        Text(item.createdAt, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    if (showDivider) HorizontalDivider()
}

/**
 * One live question matched to this answerer (ListItemContent's live row): its text, tags, offered
 * amount and distance; a tap opens it, the close button dismisses it.
 */
@Composable
fun liveQuestionRow(question: QuestionInboxItemDto, index: Int, receivedAt: Long, onClick: () -> Unit, onDismiss: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable(onClick = onClick)) {
        Row {
            Column(Modifier.weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(question.body, style = MaterialTheme.typography.bodyLarge)
                if (question.tags.isNotEmpty()) {
                    Text(question.tags.joinToString(" ") { "#$it" }, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
                }
                // Amount and currency are joined with a space and trimmed, so a missing currency
                // leaves just the number: 50 alone gives "50".
                val amount = question.moneyAmount?.let { "$it ${question.moneyCurrency.orEmpty()}".trim() }
                // Formatted with the default locale to one decimal, so 2.36 becomes "2.4 km".
                val distance = question.distanceKm?.let { "%.1f km".format(it) }
                // Absent parts drop out, so the line shows one part, both joined by a middle dot,
                // or is skipped entirely.
                val meta = listOfNotNull(amount, distance).joinToString(" · ")
                if (meta.isNotEmpty()) Text(meta, style = MaterialTheme.typography.labelSmall)
            }
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = "Dismiss") }
        }
    }
}

/** One tab of the notifications screen's tab row (Notifications, My Interactions): its label. */
@Composable
fun tab(text: String, selected: Boolean, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    Tab(selected = selected, onClick = onClick, modifier = modifier, enabled = enabled, text = { Text(text) })
}
