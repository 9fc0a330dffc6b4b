/*
 * Describes one candidate answerer for a question, with identity, answer preview, distance,
 * reputation and AI or free-card flags.
 */
package app.network

import kotlinx.serialization.Serializable

/**
 * JSON mapping runs through QuestionCandidateDtoSerializer instead of the plugin-generated
 * serializer.
 */
@Serializable(with = QuestionCandidateDtoSerializer::class)
data class QuestionCandidateDto(
    val userId: String,
    val answerId: String? = null,
    val displayName: String,
    val answerPreview: String = "Reply incoming •••••",
    val distanceKm: Double = 0.0,
    val isExpert: Boolean = false,
    val isNewMember: Boolean = false,
    val answererTier: String? = null,
    val reputation: Int = 0,
    val rating: Float = 0f,
    val isAi: Boolean = false,
    val reputationBand: String? = null,
    val isFreeCard: Boolean = false,
    val freeForChat: Boolean = false,
)
