package app.ask

/**
 * Snapshot of answerer selection; every field is val, so change it through copy.
 */
data class AnswererSelectionUiState(
    @JvmField val state: CandidatesState,
    @JvmField val selectedUserId: String?,
    @JvmField val stillSearching: Boolean,
    @JvmField val softSelectedUserId: String?,
    @JvmField val scheduleSuccess: Boolean,
    @JvmField val scheduleError: String?,
    @JvmField val questionViews: Int,
    @JvmField val emptyTierDialog: EmptyTierDialogState?,
    @JvmField val retargetInFlight: Boolean,
    @JvmField val retargetError: String?,
    /** Why the last candidate load failed; cleared when RefreshLoop reloads. */
    @JvmField val error: String? = null,
) {
    companion object {
        /** The state a reload starts from: searching again. */
        @JvmField
        val Empty: CandidatesState = CandidatesSearching
    }
}
