/*
 * Holds an answer's id, question id, content and creation time, which defaults to empty.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = CreatedAnswerDtoSerializer::class)
data class CreatedAnswerDto(
    val id: String,
    val questionId: String,
    val content: String,
    val createdAt: String = "",
)
