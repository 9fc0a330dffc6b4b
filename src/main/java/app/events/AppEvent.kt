package app.events

/** A typed event mapped from a raw SSE event by EventSyncMetadataMapper. */
sealed interface AppEvent

data object I18nChangedEvent : AppEvent

data object SduiLayoutChangedEvent : AppEvent

data class SduiDataRefreshedEvent(val screen: String) : AppEvent

data object ProfileUpdatedEvent : AppEvent

data object PreferencesUpdated : AppEvent

data class QuestionMatchedForAnswererEvent(val questionId: String) : AppEvent

data class QuestionDispatchEmptyTier(val questionId: String, val tier: Int) : AppEvent

data object QuestionUpdatedEvent : AppEvent

data class QuestionEndedEvent(val questionId: String) : AppEvent

data class QuestionDeletedByAskerEvent(val questionId: String) : AppEvent

data class AnswerReceived(val answerId: String) : AppEvent

data class ChatStartedEvent(val questionId: String) : AppEvent

data object ConversationUpdatedEvent : AppEvent

data class MaintenanceModeChanged(val enabled: Boolean) : AppEvent

data class InAppToast(val message: String) : AppEvent

/** Event kinds that screens name in their handler maps. */
object EventType {
    data object PermissionMissingEvent : AppEvent
}
