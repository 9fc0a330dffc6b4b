package app.ask

import android.graphics.Bitmap

/** A captured image kept as it is, under its id and label. */
data class ItemHolder(val id: String, val name: String, val bitmap: Bitmap)
