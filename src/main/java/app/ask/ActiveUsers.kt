/*
 * Keeps a process-wide list of candidate users behind a read-only StateFlow. Each update is a
 * compare-and-set retry loop, so concurrent upserts and removals retry instead of overwriting each
 * other.
 */
package app.ask

import app.network.QuestionCandidateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ActiveUsers {
    internal val usersFlow = MutableStateFlow<List<QuestionCandidateDto>>(emptyList())
    val usersView: StateFlow<List<QuestionCandidateDto>> = usersFlow.asStateFlow()

    var currentUserId: String? = null
    var scope: CoroutineScope? = null

    fun upsertUser(user: QuestionCandidateDto) {
        while (true) {
            val current = usersFlow.value
            // Adds the user only when no entry has that userId; an existing entry is kept, not
            // replaced.
            val next = if (current.any { it.userId == user.userId }) current else current + user
            if (usersFlow.compareAndSet(current, next)) return
        }
    }

    fun removeUser(userId: String) {
        while (true) {
            val current = usersFlow.value
            // Drops every entry with this userId; an unknown id leaves the list as it was.
            if (usersFlow.compareAndSet(current, current.filter { it.userId != userId })) return
        }
    }
}
