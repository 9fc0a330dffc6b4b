package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.network.BackendApi
import app.network.NotificationItemDto
import kotlinx.coroutines.CancellationException

/** The user's in-app notifications, newest as the server orders them. */
@Composable
fun NotificationsScreen(navController: NavController) {
    var items by remember { mutableStateOf<List<NotificationItemDto>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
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
        if (loaded == null && error == null) CircularProgressIndicator(Modifier.padding(20.dp))
        LazyColumn {
            items(loaded.orEmpty(), key = { it.id }) { NotificationItem(it) }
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
