package ne

/** The channel, ids and group a push message of one kind is shown with. */
data class NotificationChannelSpec(
    val channelId: String,
    val importance: Int,
    val notificationId: Int,
    val priority: Int,
    val channelName: String,
    val groupKey: String,
    val summaryText: String,
)
