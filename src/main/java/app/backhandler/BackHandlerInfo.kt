package app.backhandler

/**
 * Data class, so two instances with the same owner and key are equal.
 */
data class BackHandlerInfo(
    @JvmField val owner: Any,
    @JvmField val compositeKey: Long,
) : a.a_2()
