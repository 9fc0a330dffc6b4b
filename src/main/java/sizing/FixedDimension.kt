package sizing

import dimension.Dimension

/**
 * A dimension with a fixed [value].
 */
class FixedDimension(val value: Float) : Dimension<Float>
