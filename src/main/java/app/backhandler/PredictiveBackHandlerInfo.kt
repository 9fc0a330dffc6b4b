/*
 * Navigation event info that names a predictive back handler by its owner and composite key.
 */
package app.backhandler

import androidx.navigationevent.NavigationEventInfo

data class PredictiveBackHandlerInfo(
    @JvmField val owner: Any,
    @JvmField val compositeKey: Long,
) : NavigationEventInfo()
