package app.route

import app.navigation.Navigator
import app.network.BackendApi

/**
 * Both flows use the same collector class, told apart only by the second argument.
 */
internal suspend fun collectSessionEvents(owner: Navigator){
    BackendApi.sessionEventFlow.collect(SessionEventCollector(owner, 0))
}

internal suspend fun collectProfileEvents(owner: Navigator){
    BackendApi.profileFlow.collect(SessionEventCollector(owner, 1))
}
