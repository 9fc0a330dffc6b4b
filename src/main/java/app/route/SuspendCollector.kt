/*
 * Suspend helpers that collect the backend session and profile flows into SessionEventCollector
 * instances bound to one NavHostController.
 */
package app.route

import androidx.navigation.NavHostController
import app.network.BackendApi

internal suspend fun collectSessionEvents(owner: NavHostController){
    BackendApi.sessionEventFlow.collect(SessionEventCollector(owner, 0))
}

internal suspend fun collectProfileEvents(owner: NavHostController){
    BackendApi.profileFlow.collect(SessionEventCollector(owner, 1))
}
