package app.ask

/** Load status of the answerer picker: loading, loaded ([ViewStatus.Success]) or failed ([Error]). */
sealed class ViewStatus {
    data object Loading : ViewStatus()

    data object Success : ViewStatus()
}
