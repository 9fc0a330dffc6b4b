package app.async

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context key that stands for a base key and casts matching elements with [elementCast].
 * A key built on another [ContextKey] shares that key's [rootKey].
 */
public class ContextKey<E : CoroutineContext.Element>(
    baseKey: CoroutineContext.Key<*>,
    @JvmField
    public val elementCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Chaining collapses to the first non-ContextKey base, so a key on a key on C reports C.
     */
    @JvmField
    public val rootKey: CoroutineContext.Key<*> =
        if (baseKey is ContextKey<*>) baseKey.rootKey else baseKey
}
