package app.config

import kotlinx.serialization.Serializable

/** searchTimeoutSeconds may be left out of the input and then stays 300. */
@Serializable
data class MobileRouteAnswererSelectionConfig(
    val searchTimeoutSeconds: Int = 300,
) {
    /** Called by [MobileRouteAnswererSelectionConfigSerializer]: an unread element keeps its default. */
    constructor(seen: Int, searchTimeoutSeconds: Int) : this(if (seen and 1 == 0) 300 else searchTimeoutSeconds)

    /** How often RefreshLoop reloads the candidates: the config carries no value of its own for it, so the search timeout's. */
    val refreshIntervalSeconds: Long get() = searchTimeoutSeconds.toLong()
}
