package app.menu

import app.network.AttachmentPaths
import app.network.BackendApi
import app.network.routePath
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException

/** Suspending tasks; [kind] selects which one [invoke] runs with [receiver] and [argument]. */
class ViewActionCoroutine(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) {

    /**
     * For kinds that use no receiver.
     */
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    suspend operator fun invoke(): Any? =
        when (kind) {
            2 -> downloadAttachment(argument as String)
            // The others were library suspend lambdas merged into this class: compose foundation's
            // text toolbar (showing the floating action mode until its session closes, and holding
            // the active request), WorkManager's worker run, a flow operator's pending emit and a
            // pointer-input node's launch. The libraries run their own, and no caller passes them.
            else -> Unit
        }

    /** Downloads the attachment for [key]; a failed response is reported with its status and body text. */
    private suspend fun downloadAttachment(key: String): ByteArray {
        val response = BackendApi.client.get(BackendApi.buildUrl(routePath(AttachmentPaths.downloadPath), true)) {
            parameter("key", key)
            timeout { requestTimeoutMillis = BackendApi.REQUEST_TIMEOUT_MS }
        }
        if (response.status.isSuccess()) {
            return response.body()
        }
        // If the body cannot be read, the error text is empty but the status is still reported.
        val errorText = runCatching { response.bodyAsText() }.getOrDefault("")
        throw IOException("GET attachment failed (${response.status.value}): $errorText")
    }
}
