package app.ask

import androidx.lifecycle.ViewModel
import app.network.BackendApi

/** Keeps the asker's answerer ping count on the server before a question is posted. */
class AnswerCountViewModel : ViewModel() {

    /** PATCH app/me/preferences with the answerer ping count only; the other preferences stay. */
    suspend fun sendCount(count: Int) {
        BackendApi.syncPreferences(null, null, null, null, null, count, null)
    }
}
