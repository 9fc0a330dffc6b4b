/*
 * Pairs a prediction's main and secondary text, each null when absent.
 */
package app.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name overrides the default qualified class name.
 */
@Serializable
@SerialName("org.sampleuser.get_info.services.map.GooglePredictionStructuredFormat")
data class GooglePredictionStructuredFormat(
    val mainText: GooglePredictionText? = null,
    val secondaryText: GooglePredictionText? = null,
)
