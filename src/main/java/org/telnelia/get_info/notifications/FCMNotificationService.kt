/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and keeps the
 * device's push token registered with the backend. When push notifications are enabled,
 * onMessageReceived picks a title and body and builds a MainActivity intent whose navigate_to
 * extra comes from the message's action or kind. It then chooses a channel spec by kind and posts
 * the message notification, followed by a group summary for that kind. New tokens are registered
 * on a background coroutine scope, and onAppStartup registers the current token at launch.
 */
package org.telnelia.get_info.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.config.AppLocale
import fc.installationId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.i18n.registerTokenTask
import app.network.BackendApi
import ne.NotificationChannelSpec
import org.telnelia.get_info.MainActivity
import org.telnelia.get_info.R

class FCMNotificationService : FirebaseMessagingService() {
    /**
     * SupervisorJob keeps one failed registration launch from cancelling the scope and the
     * launches after it; the work runs on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(notification: RemoteMessage) {
        // When push notifications are off, the message is dropped here, before any intent, channel
        // or notification is created.
        if (!AppLocale.current().pushNotifications) return

        // Prefer the notification payload, otherwise fall back to the data payload.
        val notificationTitle = notification.notification?.title ?: (notification.data["title"] ?: "New Question")
        val notificationText: String = notification.notification?.body ?: (notification.data["body"] ?: "")

        val data = notification.data
        val kindValue = data?.get("kind")
        val navigateToValue = data?.get("navigate_to")
        Log.d("FCMDeepLink", "sendNotification kind=$kindValue navigate_to=$navigateToValue fullData=$data")
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The action check comes first, so action open_home routes home whatever the kind;
            // new_answer and answer_accepted both route to my_questions.
            if (data?.get("action") == "open_home") {
                putExtra("navigate_to", "home")
            } else if (data?.get("kind") == "new_answer") {
                putExtra("navigate_to", "my_questions")
            } else if (data?.get("kind") == "answer_accepted") {
                putExtra("navigate_to", "my_questions")
            } else if (data?.get("kind") == "new_question") {
                // For new_question the target is taken from the payload and is left unset when the
                // payload has none.
                val nav = data?.get("navigate_to")
                if (nav != null) putExtra("navigate_to", nav)
            }
            // Forward all data payload keys as extras
            data?.forEach { (k, v) -> putExtra(k, v) }
            // Every payload key is copied after the routing above, so a navigate_to key in the
            // data replaces the value set there; this log shows the final value.
            Log.d("FCMDeepLink", "intent navigate_to extra=" + getStringExtra("navigate_to"))
        }

        // FLAG_IMMUTABLE is required from Android 12; FLAG_ONE_SHOT lets the intent fire once.
        // The message's notification id (below) as request code gives each notification its own intent.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )

        val kind = data?.get("kind")
        // Known kinds get their own channel, group and fixed summary id. A missing or unknown kind
        // falls to the General spec; for example, kind=foo uses ch_default and summary id 1004.
        val spec: NotificationChannelSpec = when (kind) {
            "new_question" -> NotificationChannelSpec(
                channelId = "ch_new_question",
                importance = NotificationManager.IMPORTANCE_HIGH,
                notificationId = 1001,
                priority = NotificationCompat.PRIORITY_HIGH,
                channelName = "New Questions",
                groupKey = "group_new_question",
                summaryText = "New questions nearby"
            )
            "new_answer" -> NotificationChannelSpec(
                channelId = "ch_new_answer",
                importance = NotificationManager.IMPORTANCE_HIGH,
                notificationId = 1002,
                priority = NotificationCompat.PRIORITY_HIGH,
                channelName = "New Answers",
                groupKey = "group_new_answer",
                summaryText = "New answers"
            )
            "answer_accepted" -> NotificationChannelSpec(
                channelId = "ch_answer_accepted",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                notificationId = 1003,
                priority = NotificationCompat.PRIORITY_DEFAULT,
                channelName = "Answer Accepted",
                groupKey = "group_answer_accepted",
                summaryText = "Answer accepted"
            )
            else -> NotificationChannelSpec(
                channelId = "ch_default",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                notificationId = 1004,
                priority = NotificationCompat.PRIORITY_DEFAULT,
                channelName = "General",
                groupKey = "group_general",
                summaryText = "Notifications"
            )
        }

        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelId = spec.channelId

        // Channels exist only from Android 8.0 (API 26); below that the channel id is ignored and
        // the priority set on the builder applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ch = NotificationChannel(
                channelId,
                spec.channelName,
                spec.importance,
            )
            manager.createNotificationChannel(ch)
        }

        // Individual notification for this message
        val parent = NotificationCompat.Builder(
            this,
            channelId,
        ).apply {
            setSmallIcon(R.drawable.ic_notification_pin)
            setContentTitle(notificationTitle)
            setContentText(notificationText)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setPriority(spec.priority)
            // The group key ties this notification to the summary posted next, so the system can
            // bundle messages of the same kind.
            setGroup(spec.groupKey)
        }.build()

        // Posting under the time-based id keeps each message as its own notification. The id is
        // truncated to Int, so two messages in the same millisecond get the same id and the later
        // one replaces the earlier.
        manager.notify(
            notificationId,
            parent,
        )

        // Create group summary notification
        val summary = NotificationCompat.Builder(
            this,
            channelId,
        ).apply {
            setSmallIcon(R.drawable.ic_notification_pin)
            setGroup(spec.groupKey)
            setGroupSummary(true)
            val inboxStyle = NotificationCompat.InboxStyle()
                .setSummaryText(spec.summaryText)
            setStyle(inboxStyle)
            setAutoCancel(true)
        }.build()

        // The summary uses the kind's fixed id (1001 to 1004), so each new message of that kind
        // replaces the single summary rather than adding another.
        manager.notify(spec.notificationId, summary)
    }

    /**
     * Called by Firebase when the token changes; registration is launched on scope and not
     * awaited, so this returns before registration finishes.
     */
    override fun onNewToken(token: String) {
        Log.d("FCM", "New token: $token")
        installationId()
        // Register the new token in the background
        scope.launch(block = registerTokenTask(token))
    }

    companion object {
        /** Registers this device's current token at startup, as onNewToken does for a new one; a failure is only logged. */
        suspend fun onAppStartup() {
            try {
                BackendApi.registerFcmToken(FirebaseMessaging.getInstance().token.await())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("FCM", "token registration at startup failed", e)
            }
        }
    }
}
