package app.ask

/**
 * Snapshot of answerer selection; every field is val, so change it through copy.
 */
data class AnswererSelectionUiState(
    val state: CandidatesState,
    val selectedUserId: String?,
    val stillSearching: Boolean,
    val softSelectedUserId: String?,
    val scheduleSuccess: Boolean,
    val scheduleError: String?,
    val questionViews: Int,
    val emptyTierDialog: EmptyTierDialogState?,
    val retargetInFlight: Boolean,
    val retargetError: String?
)
