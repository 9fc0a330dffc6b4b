package sizing

/**
 * How an unfixed dimension is sized: wrap its content or match its parent.
 */
enum class SizeMode {
    WRAP,
    MATCH,
}
