package app.geo

import kotlinx.serialization.Serializable

/**
 * Both parts default to null, so a prediction lacking either still decodes.
 */
@Serializable data class GooglePredictionStructuredFormat(
    val mainText: GooglePredictionText? = null,
    val secondaryText: GooglePredictionText? = null,
)
