package a0

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import androidx.compose.foundation.lazy.LazyListState

// Several small callbacks share this class; [a] picks the callback and [b] is the number it captured.
class a0_2(@JvmField val b: Int, @JvmField val a: Int) : (Any?) -> Any? {

    // The state is not kept; only the number is.
    @Suppress("UNUSED_PARAMETER")
    constructor(state: LazyListState, b: Int) : this(b, 0)

    /**
     * Field a selects the branch; the secondary constructor always selects branch 0, the lazy
     * list's own.
     */
    override fun invoke(p: Any?): Any? = when (a) {
        // 0 was the lazy list's snapshot refresh and 1 ktor's deflate-frame check, library lambdas
        // merged into this class; the libraries run their own, and no caller passes them.
        0, 1 -> kotlin.Unit
        else -> {
            // Asks only for the first page of unread items, with b as the page size.
            val builder = p as HttpRequestBuilder
            builder.parameter("unread_only", true)
            builder.parameter("page", 1)
            builder.parameter("per_page", b)
            kotlin.Unit
        }
    }
}
