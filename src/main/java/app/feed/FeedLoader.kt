/*
 * Suspending job that waits 500 ms and then sends retryCount through BackendApi.reportRetry; the
 * scope argument is unused.
 */
package app.feed

import app.network.BackendApi
import app.network.RateLimitedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRetryReport(
    private val retryCount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable and sits outside runCatching, so cancelling the caller within 500
        // ms means no report is sent.
        delay(500L)
        // Failures of the report are ignored.
        runCatching {
            BackendApi.reportRetry(retryCount = retryCount)
        }
    }
}
