package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either text part may be absent from the decoded data.
 */
@Serializable
@SerialName("org.sampleuser.get_info.services.map.GooglePredictionStructuredFormat")
data class GooglePredictionStructuredFormat(
    val mainText: GooglePlaceText? = null,
    val secondaryText: GooglePlaceText? = null,
)
