/*
 * Immutable record that holds a result together with optional cancellation handler, cancellation
 * callback, idempotent resume token and cancellation cause.
 */
package app.async

import kotlin.coroutines.CoroutineContext

internal data class CompletedContinuation(
    @JvmField
    val result: Any?,
    @JvmField
    public val cancelHandler: CancelHandler? = null,
    @JvmField
    val onCancellation: ((cause: Throwable, result: Any?, context: CoroutineContext) -> Unit)? = null,
    @JvmField
    val idempotentResume: Any? = null,
    @JvmField
    val cancelCause: Throwable? = null
) {
}
