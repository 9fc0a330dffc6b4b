/*
 * Runs one of thirty branches chosen by kind, each using the two captured objects first and
 * second, cast to the types that branch needs. Branches update Compose state, persist a dismissed
 * flag to shared preferences, navigate, store callbacks into fields, forward to ktor and
 * kotlinx.serialization helpers, trim a list under a lock, search the groups and slots read from a
 * composer's table for a target object, and report HTTP/2 listener failures. Casts fail with
 * ClassCastException when kind and the captured objects don't match.
 */
package app.dispatch

import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import codeentry.CodeEntryState
import app.auth.otp.AuthFlow
import app.auth.otp.AuthUiState
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import ui.platform.l2_2
import ui.platform.n1_2
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.platform.Platform
import picker.OptionItem
import routes.RouteOptionsBuilder
import routes.RouteRequest
import app.route.WalletWithdraw
import y0.e2_2
import y0.w1_2

/**
 * kind is fixed at construction; first and second are kept as given, may be null, and are cast
 * only inside invoke.
 */
class Task2(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Builds a kind 12 task with state as first and popUpTo as second.
     */
    constructor(state: j5.k_2, popUpTo: j5.i, saveState: Boolean) : this(12, state, popUpTo)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val node = first as DialogHost?
                val hasFocus = second as MutableState<Boolean>
                // first may be null, in which case only the focus flag is cleared.
                hasFocus.value = false
                node?.events?.value = DialogDismissed
                return Unit
            }
            1 -> {
                val context = first as Context
                val visible = second as MutableState<Boolean>
                // visible changes at once, and apply commits the preference to memory immediately
                // while writing to disk in the background, so a later read of kyc_nudge_store in
                // this process already sees dismissed as true.
                visible.value = true
                context.getSharedPreferences("kyc_nudge_store", Context.MODE_PRIVATE).edit().putBoolean("dismissed", true).apply()
                return Unit
            }
            2 -> {
                val navigator = first as j5.y_2
                val step = second as WalletAction
                // second must be a WithdrawAction; any other WalletAction fails at this cast.
                val details = (step as WithdrawAction).details
                j5.y_2.c(navigator, WalletWithdraw(details.currency, details.amount))
                return Unit
            }
            3 -> return b0.s0_2(first as j1.f_2, jb.s_2.a, second as j1.c_2)
            4 -> {
                // Stores the lambda in a field instead of calling it; kind 5 does the same with a
                // two-argument function.
                val callback = first as c.h_2
                callback.c = second as () -> Unit
                return Unit
            }
            5 -> {
                (first as c.k_2).d = second as (Any?, Any?) -> Any?
                return Unit
            }
            // The callback receives only the option's value, not the OptionItem.
            6 -> {
                (first as (Any?) -> Unit).invoke((second as OptionItem).value)
                return Unit
            }
            7 -> {
                val value = first as TextFieldValue
                val state = second as MutableState<TextFieldValue>
                // The state is replaced only when selection or composition differ, so a change to
                // text alone is dropped: stored text "ab" with the cursor at 2 and a new "ax" with
                // the cursor at 2 leaves state unchanged.
                if (value.selection != state.value.selection || value.composition != state.value.composition) {
                    state.value = value
                }
                return Unit
            }
            8 -> return (first as hc.k_2).a(second as CharSequence)
            9 -> return OkHttpEngineKt.a(first as CoroutineContext, second as OutgoingContent)
            10 -> return Url.b(first as List<*>, second as Url)
            11 -> return WebSocketExtensionsConfig.b(first as WebSocketExtensionFactory<*, *>, second as (Any?) -> Unit)
            12 -> {
                val scopedTask = first as j5.k_2
                val completedItem = second as j5.i
                // Under the lock on scopedTask.a, b_3 is replaced by the items before the first
                // one equal to completedItem: [A, B, C, D] with C gives [A, B], and with no equal
                // item the whole list is copied.
                synchronized(scopedTask.a) {
                    val value = scopedTask.b_3.value as Iterable<*>
                    val destination = ArrayList<Any?>()
                    for (item in value) {
                        if (item == completedItem) {
                            break
                        }
                        destination.add(item)
                    }
                    scopedTask.b_3.value = destination
                }
                return Unit
            }
            // The lambda's result is written into the shared ref, so the caller reads it from
            // element after invoke returns.
            13 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                return Unit
            }
            14 -> {
                val operator = first
                val factory = second as () -> k2.w_2
                val store = (operator as m0.d_2).A(factory())
                val context = fc.a0_2.O(store)
                return j3.j_2(context)
            }
            15 -> {
                val reader = first as i0.d_2
                val modifier = second as i0.g_2
                // The modifier is handed to the function stored in reader.d.
                reader.d.invoke(modifier)
                return Unit
            }
            16 -> {
                k0.r_2.a(first as Context, second as TextClassification)
                return Unit
            }
            17 -> {
                (first as k5.p_2).e(second as j5.i, false)
                return Unit
            }
            18 -> {
                val navigator = first as j5.y_2
                navigator.b((second as RouteRequest).route, RouteOptionsBuilder(navigator, 1))
                return Unit
            }
            // Kinds 19 to 23 only forward to kotlinx.serialization helpers, and the argument order
            // differs: 19 and 21 pass the name first, 20 passes the serializer first.
            19 -> return SealedClassSerializer.c(first as String, second as SealedClassSerializer<*>)
            20 -> return EnumSerializer.a(first as EnumSerializer<*>, second as String)
            21 -> return ObjectSerializer.b(first as String, second as ObjectSerializer<*>)
            22 -> return JsonNamesMapKt.a(first as SerialDescriptor, second as Json)
            23 -> return JsonNamesMapKt.b(first as SerialDescriptor, second as JsonNamingStrategy)
            24 -> {
                val source = first as l1.d_2
                val target = second
                val composer = source.a
                val table = composer.c
                // The reader is closed in finally, so a throw during the search still releases it;
                // the trace below opens and closes its own reader.
                val reader = table.f()
                var location: l1.i? = null
                try {
                    // Find the group whose key, or the slot whose value, is the target (directly or wrapped).
                    var group = 0
                    // Groups are scanned in index order and the first match wins; a group's key is
                    // checked, when reader.l allows, before its slots, comparing by identity and
                    // also through a w1_2's a field, and a key match records a null slot.
                    search@ while (group < table.b) {
                        if (reader.l(group)) {
                            val key = reader.n(group)
                            if (key === target || (key as? w1_2)?.a === target) {
                                location = l1.i(group, null)
                                break
                            }
                        }
                        val groups = reader.b
                        val slotStart = e2_2.c(groups, group)
                        val next = group + 1
                        // A group's slots run from slotStart up to the next group's entry
                        // groups[next * 5 + 4], or reader.e when next is not below reader.c; for
                        // group 2 that entry is groups[19].
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === target || (value as? w1_2)?.a === target) {
                                location = l1.i(group, slot)
                                // Leaving both loops at once keeps later groups from overwriting
                                // location.
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.c()
                }
                val frames = if (location != null) {
                    val groupIndex = location.a
                    val slotIndex = location.b
                    val traceReader = table.f()
                    val trace = try {
                        a9.h_2.G(traceReader, groupIndex, slotIndex)
                    } finally {
                        traceReader.c()
                    }
                    // The trace from a9.h_2.G is followed by composer.I(); with no match, l1.a_2
                    // gets an empty list.
                    trace + composer.I()
                } else {
                    emptyList()
                }
                return l1.a_2(frames)
            }
            25 -> {
                val viewModel = first as AuthFlow
                val state = (second as MutableState<*>).value as AuthUiState
                // The secret comes from the state current at this call and goes into
                // SubmitSecretTask, which is passed to kc.g0_2.A with v0_2.h(viewModel).
                kc.g0_2.A(androidx.lifecycle.v0_2.h(viewModel), null, null, SubmitSecretTask(state.secret, viewModel, null), 3)
                return Unit
            }
            26 -> {
                // second may be null, and then only r1.u_2.a runs; a non-null second must be an
                // n1_2.
                r1.u_2.a(first as r1.u_2)
                (second as l2_2?)?.let { (it as n1_2).b() }
                return Unit
            }
            27 -> {
                val halo = first as CodeEntryState
                val expand = second as () -> Unit
                // expand runs only when remainingMillis is exactly 0L; any other value leaves it
                // uncalled.
                if (halo.remainingMillis == 0L) {
                    expand.invoke()
                }
                return Unit
            }
            // content runs after h(40) has been called on second.
            28 -> {
                val content = first as () -> Unit
                (second as y0.z0_2).h(40)
                content.invoke()
                return Unit
            }
            else -> {
                // Any kind from 29 up, or negative, lands here. An IOException from connection.a.c
                // is logged through Platform with connection.c in the message, then stream.e is
                // called with PROTOCOL_ERROR, and an IOException from that call is swallowed, so
                // IOExceptions never leave this branch.
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                try {
                    connection.a.c(stream)
                    return Unit
                } catch (exception: IOException) {
                    Platform.b_3.j(
                        4,
                        "Http2Connection.Listener failure for " + connection.c,
                        exception,
                    )
                    try {
                        stream.e(ErrorCode.PROTOCOL_ERROR, exception)
                        return Unit
                    } catch (ignored: IOException) {
                        return Unit
                    }
                }
            }
        }
    }
}
