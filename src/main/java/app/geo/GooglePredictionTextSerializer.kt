/*
 * Wraps one text value, decoding to an empty string when missing.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable data class GooglePredictionText(val text: String = "")
