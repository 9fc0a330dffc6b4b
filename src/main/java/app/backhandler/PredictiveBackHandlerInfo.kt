package app.backhandler

/**
 * Data class, so equality depends only on owner and compositeKey.
 */
data class PredictiveBackHandlerInfo(
    @JvmField val owner: Any,
    @JvmField val compositeKey: Long,
) : a.a_2()
