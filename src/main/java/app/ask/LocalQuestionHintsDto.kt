/*
 * Serializable list of hint strings for a question, under a fixed serial name.
 */
package app.ask

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.example.get_info.screens.questions.LocalQuestionHintsDto")
data class LocalQuestionHintsDto(
    val hints: List<String>
)
