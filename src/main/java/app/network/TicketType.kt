/*
 * Lists the support ticket kinds and maps each one to a snake_case wire name; serializerLazy
 * builds the generated enum serializer on first access.
 */
package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of a support ticket; wire names in snake_case.
 */
@Serializable
enum class TicketType {
    @SerialName("report_user") ReportUser,
    @SerialName("report_content") ReportContent,
    @SerialName("feature_request") FeatureRequest,
    @SerialName("bug_report") BugReport,
    @SerialName("question_session") QuestionSession,
    @SerialName("general_inquiry") GeneralInquiry;

    /**
     * In PUBLICATION mode, threads that race on first access may each build the serializer, but
     * only one result is kept.
     */
    companion object {
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<TicketType>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
