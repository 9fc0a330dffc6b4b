package l6

/** Kotlin's outlined hashCode step for a Long field: (hash + value.hashCode()) * multiplier. */
object l_2 {
    @JvmStatic
    fun g(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
