package app.network

import kotlinx.serialization.Serializable

@Serializable
data class AnswerIdRequestDto(
    val answerId: String
)
