/*
 * Pairs an attachment id and source label with an optional bitmap.
 */
package app.ask

import android.graphics.Bitmap

data class RatingAttachment(
    val id: String,
    val sourceLabel: String,
    val bitmap: Bitmap?,
)
