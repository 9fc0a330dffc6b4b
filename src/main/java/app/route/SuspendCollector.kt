package app.route

import app.navigation.Navigator
import app.network.ApiClient

/**
 * Both flows use the same collector class, told apart only by the second argument.
 */
internal suspend fun collectSessionEvents(owner: Navigator){
    ApiClient.sessionEventFlow.collect(SessionEventCollector(owner, 0))
}

internal suspend fun collectProfileEvents(owner: Navigator){
    ApiClient.profileFlow.collect(SessionEventCollector(owner, 1))
}
