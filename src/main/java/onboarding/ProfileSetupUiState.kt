package onboarding

// ─── UI State ─────────────────────────────────────────────────────────────────

/** Immutable UI state for ProfileSetupScreen */
data class ProfileSetupUiState(
    val fullName: String,
    val isSubmitting: Boolean,
    val isSuccess: Boolean,
    val errorMessage: String?,
)
