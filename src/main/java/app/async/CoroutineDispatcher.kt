package app.async

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class to be extended by all dispatchers, registered under the [ContinuationInterceptor] key.
 * It is a [CoroutineContext.Element] by itself.
 */
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * Lets get and minusKey match dispatchers through the ContinuationInterceptor root.
     */
    public companion object {
        @JvmField
        public val Key: ContextKey<CoroutineDispatcher> =
            ContextKey(ContinuationInterceptor) { it as? CoroutineDispatcher }
    }

    /**
     * Hands [block] over through the shared dispatch helper.
     */
    public open fun dispatchDeferred(context: CoroutineContext, block: Runnable) {
        pc.b_2.k(this, context, block)
    }

    /**
     * Returns `true` if the execution of the coroutine should be performed with [dispatch] method.
     * Only an [ImmediateDispatcher] returns `false`.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is ImmediateDispatcher

    /**
     * Creates the view of the current dispatcher that limits the parallelism to the given [parallelism] value.
     */
    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        pc.b_2.c(parallelism)
        return pc.h_2(this, parallelism)
    }

    /**
     * Dispatches execution of a runnable [block] in the given [context].
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    public final override fun <E : Element> get(key: Key<E>): E? {
        if (key is ContextKey<*>) {
            @Suppress("UNCHECKED_CAST")
            key as ContextKey<E>
            // Matches the exact key or any ContextKey rooted at this key, but elementCast still
            // decides and returns null when this dispatcher is not the wanted subtype.
            if (this.key === key || key.rootKey === this.key) {
                val result = key.elementCast(this)
                return result
            }
        } else {
            // A plain key matches only ContinuationInterceptor itself, with no cast check.
            if (ContinuationInterceptor === key)
                @Suppress("UNCHECKED_CAST")
                return this as E
        }
        return null
    }

    public final override fun minusKey(key: Key<*>): CoroutineContext {
        when (key) {
            is ContextKey<*> -> {
                // Removal needs elementCast to accept this, so a key for another dispatcher
                // subtype leaves the context unchanged.
                return if ((this.key === key || key.rootKey === this.key) && key.elementCast(this) != null)
                    EmptyCoroutineContext else this
            }
            else -> {
                return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
            }
        }
    }

    override fun toString(): String = "$classSimpleName@$hexAddress"
}
