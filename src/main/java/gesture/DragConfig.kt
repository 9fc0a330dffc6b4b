package gesture

/** The axis a drag's positions are projected on: 1 keeps x, 2 keeps y, any other value both. */
class DragConfig(val axis: Int)
