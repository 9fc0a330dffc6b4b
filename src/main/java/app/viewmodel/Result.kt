package app.viewmodel

import androidx.compose.ui.input.pointer.PointerInputChange

/** The last three pointer samples a drag is smoothed over, and the slot the next one overwrites. */
class Result {
    val history: MutableList<PointerInputChange> = ArrayList(3)
    var index: Int = 0
}
