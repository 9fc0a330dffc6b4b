package app.coroutine

import java.util.concurrent.CancellationException

/**
 * Cancels a running job when a newer one replaces it.
 */
class JobReplacedException : CancellationException("Job was replaced by a newer one")
