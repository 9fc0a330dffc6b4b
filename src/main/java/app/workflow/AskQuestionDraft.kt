/*
 * Holds the editable state of a question being composed: its text, a radius around a coordinate,
 * tags, attachments and a currency. Every property has a default, so with kotlinx.serialization a
 * property missing from the input takes its default. The hand-written equals, hashCode and
 * toString replace the data-class versions but cover the same nine fields.
 */
package app.workflow

import kotlinx.serialization.Serializable

@Serializable
data class AskQuestionDraft(
    val questionText: String = "",
    val radius: Float = 1f,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val locationLabel: String = "",
    val hasUserSelectedLocation: Boolean = false,
    val selectedTags: Set<String> = emptySet(),
    val attachments: List<String> = emptyList(),
    val moneyCurrency: String = "INR",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AskQuestionDraft) return false
        if (questionText != other.questionText) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
        // hashCode of these values.
        if (radius.compareTo(other.radius) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (locationLabel != other.locationLabel) return false
        if (hasUserSelectedLocation != other.hasUserSelectedLocation) return false
        // Set comparison ignores order, but attachments below compare as a list, so ["a","b"] and
        // ["b","a"] differ there.
        if (selectedTags != other.selectedTags) return false
        if (attachments != other.attachments) return false
        if (moneyCurrency != other.moneyCurrency) return false
        return true
    }

    override fun hashCode(): Int {
        var result = questionText.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + locationLabel.hashCode()
        result = 31 * result + hasUserSelectedLocation.hashCode()
        result = 31 * result + selectedTags.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + moneyCurrency.hashCode()
        return result
    }

    override fun toString(): String {
        return "AskQuestionDraft(" +
            "questionText=$questionText, " +
            "radius=$radius, " +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "locationLabel=$locationLabel, " +
            "hasUserSelectedLocation=$hasUserSelectedLocation, " +
            "selectedTags=$selectedTags, " +
            "attachments=$attachments, " +
            "moneyCurrency=$moneyCurrency)"
    }
}
