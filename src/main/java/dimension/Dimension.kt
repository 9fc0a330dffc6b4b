package dimension

/**
 * A size along one axis, as CompatUtils.resolveFloatLimit reads it.
 */
interface Dimension<T>
