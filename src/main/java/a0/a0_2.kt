package a0

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketDeflateExtension

// Several small callbacks share this class; [a] picks the callback and [b] is the number it captured.
class a0_2(@JvmField val b: Int, @JvmField val a: Int) : (Any?) -> Any? {

    // The state is not kept; only the number is.
    @Suppress("UNUSED_PARAMETER")
    constructor(state: e0_2, b: Int) : this(b, 0)

    /**
     * Field a selects the branch; the secondary constructor always selects branch 0, which
     * refreshes the current snapshot and ignores the scope value.
     */
    override fun invoke(p: Any?): Any? = when (a) {
        1 -> WebSocketDeflateExtension.Config.d(b, p as Frame)
        0 -> {
            val scope = p as b0.h0_2
            val snapshot = k1.p_2.e()
            val observer = snapshot?.e()
            k1.p_2.k(snapshot, k1.p_2.h(snapshot), observer)
            scope.javaClass
            kotlin.Unit
        }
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
