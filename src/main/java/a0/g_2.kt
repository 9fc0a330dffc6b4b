/*
 * Runs one of many small callbacks chosen by the code in a, each casting the captured object b and
 * the argument p to the types that branch needs. About half of the branches hand b and p to a
 * library function and return its result, many with p as a Throwable. The rest hold local logic:
 * rebuilding a navigation entry, formatting an edit-command line, splitting a scroll delta into
 * the consumed part and the rest, clamping an offset, and launching view-model work. No branch
 * reads another's data, and the extra constructor argument is dropped, so a and b are the only
 * state a callback keeps.
 */
package a0

// Several small callbacks share this class; [a] picks the callback and [b] is the object it captured.
class g_2(@JvmField val a: Int, @JvmField val b: Any?, @Suppress("UNUSED_PARAMETER") extra: Any?) : (Any?) -> Any? {

    /**
     * Takes the object first and the code second, and passes null for the unused third argument.
     */
    constructor(b: Any?, a: Int) : this(a, b, null)

    /**
     * A code with no branch falls to the last case, which turns p into a string and writes "(this
     * Collection)" when p is the captured object itself.
     */
    override fun invoke(p: Any?): Any? = when (a) {
        // Like the other library branches, this passes the captured object and the Throwable
        // straight through and returns whatever the call returns.
        15 -> io.ktor.client.HttpClientKt.a(b as io.ktor.client.engine.HttpClientEngine, p as Throwable)
        28 -> {
            val navigator = this.b as j5.j0_2
            val entry = p as j5.i
            val savedState = entry.l
            val destination = entry.b
            // An entry with no destination gives null, and nothing is called on the navigator or
            // the saved state.
            if (destination == null) {
                null
            } else {
                savedState.a()
                val navigated = navigator.c(destination)
                // A null result from c gives null. A result identical to the destination returns
                // the entry unchanged. Any other result builds a new entry from it and the saved
                // state's a().
                if (navigated == null) {
                    null
                } else if (navigated == destination) {
                    entry
                } else {
                    navigator.b().b(navigated, navigated.a(savedState.a()))
                }
            }
        }
        6 -> {
            val resolver = this.b as b3.e_2
            val request = p as b3.s_2
            // The request is copied with its first field set to null and the other four kept, and
            // only field a of the resolver's result is returned.
            resolver.a(
                b3.s_2(
                    null,
                    request.b,
                    request.c,
                    request.d,
                    request.e
                )
            ).a
        }
        0 -> {
            // The cast makes any argument that is not an Int throw ClassCastException, and the
            // captured object is returned whatever the number.
            p as Int
            b
        }
        11 -> (this.b as f0_2).invoke()
        25 -> io.ktor.util.cio.FileChannelsKt.a(b as ib.r_2, p as Throwable)
        22 -> io.ktor.http.cio.CIOHeaders.a(b as io.ktor.http.cio.CIOHeaders, p as Int)
        8 -> {
            val current = this.b as c3.i
            val command = p as c3.i
            // The current command gets the " > " marker and every other command gets three spaces,
            // so the lines stay aligned.
            java.lang.StringBuilder().append(if (current === command) " > " else "   ").append(
                when (command) {
                    is c3.a_2 ->
                        l6.l_2.s(
                            java.lang.StringBuilder("CommitTextCommand(text.length=")
                                .append(command.a.b.length)
                                .append(", newCursorPosition="),
                            command.b,
                            ')'
                        )
                    is c3.a0_2 ->
                        l6.l_2.s(
                            java.lang.StringBuilder("SetComposingTextCommand(text.length=")
                                .append(command.a.b.length)
                                .append(", newCursorPosition="),
                            command.b,
                            ')'
                        )
                    is c3.z_2 -> command.toString()
                    is c3.g_2 -> command.toString()
                    is c3.h_2 -> command.toString()
                    is c3.b0_2 -> command.toString()
                    is c3.k_2 -> "FinishComposingTextCommand()"
                    is c3.f_2 -> "DeleteAllCommand()"
                    else -> {
                        val name = command::class.simpleName
                        "Unknown EditCommand: ${name ?: "{anonymous EditCommand}"}"
                    }
                }
            ).toString()
        }
        1 -> {
            val state = this.b as e0_2
            // The delta is negated here and negated again on return. If the whole delta is taken,
            // the caller gets its own value back, and if d() or c() refuses its direction, it gets
            // zero.
            var delta = -(p as Float)
            if ((delta < 0.0f && !state.d()) || (delta > 0.0f && !state.c())) {
                delta = 0.0f
            } else {
                if (!(java.lang.Math.abs(state.h) <= 0.5f)) {
                    x.a_2.c("entered drag with non-zero pending scroll")
                }
                state.d = true
                state.h += delta
                // Work happens only once the accumulated h exceeds 0.5, and it is rounded first.
                // For example, 2.6 becomes 3.
                if (java.lang.Math.abs(state.h) > 0.5f) {
                    val pending = state.h
                    val rounded = java.lang.Math.round(pending)
                    var result: v_2? = (state.f.value as v_2).a(rounded, !state.b)
                    if (result != null) {
                        // When c is set, it must also accept the rounded amount. If it returns
                        // null, the result from f is discarded, and otherwise it replaces c.
                        val approach = state.c
                        if (approach != null) {
                            val approachResult = approach.a(rounded, true)
                            if (approachResult != null) {
                                state.c = approachResult
                            } else {
                                result = null
                            }
                        }
                    }
                    if (result != null) {
                        state.f(result, state.b, true)
                        state.v.value = kotlin.Unit
                        state.h(pending - state.h, result)
                    } else {
                        state.k?.k()
                        state.h(pending - state.h, state.g())
                    }
                }
                // A remainder above 0.5 is treated as not consumed. If delta is -10 and h stays at
                // -3, delta becomes -7, h is reset, and 7 is returned.
                if (!(java.lang.Math.abs(state.h) <= 0.5f)) {
                    delta -= state.h
                    state.h = 0.0f
                }
            }
            -delta
        }
        23 -> io.ktor.http.cio.MultipartEvent.MultipartPart.a(b as io.ktor.http.cio.MultipartEvent.MultipartPart, p as Throwable)
        13 -> io.ktor.client.HttpClient.j(b as io.ktor.client.HttpClient, p as Throwable)
        19 -> io.ktor.client.plugins.sse.DefaultClientSSESession.a(b as io.ktor.client.plugins.sse.DefaultClientSSESession, p as Throwable)
        7 -> {
            val cache = this.b as b7.d_2
            cache.o = true
            kotlin.Unit
        }
        17 -> io.ktor.client.plugins.auth.providers.BasicAuthConfig.a(b as io.ktor.client.plugins.auth.providers.BasicAuthConfig, p as io.ktor.client.request.HttpRequestBuilder)
        // This gives true when b is null or when c returns null.
        5 -> (this.b as j1.f_2?)?.c(p) ?: true
        2 -> {
            val viewModel = this.b as viewmodel.PanViewModel?
            val pan = p as String
            // With a null view model, nothing is launched, but Unit is still returned.
            if (viewModel != null) {
                kc.g0_2.A(androidx.lifecycle.v0_2.h(viewModel), null, null, viewmodel.PanViewModelCoroutine(viewModel, pan, null, 0), 3)
            }
            kotlin.Unit
        }
        9 -> {
            val manager = this.b as q0.n_2
            (p as u2.a0_2).a(
                q0.q0_2.c,
                q0.p0_2(
                    f0.i0_2.Cursor,
                    manager.a(),
                    q0.o0_2.Middle,
                    true
                )
            )
            kotlin.Unit
        }
        21 -> io.ktor.http.MimesKt.a(b as io.ktor.http.ContentType, p as String)
        20 -> io.ktor.http.CodecsKt.b(b as StringBuilder, p as Byte)
        27 -> (this.b as j1.d_2).c?.c(p) ?: true
        14 -> io.ktor.client.HttpClientConfig.e(b as io.ktor.client.plugins.HttpClientPlugin<*, *>, p as io.ktor.client.HttpClient)
        10 -> {
            val position = this.b as f0.q1_2
            var floatValue = p as Float
            val offset = position.a
            val newOffset = offset.g() + floatValue
            val maximum = position.b
            // The step is cut so the offset stays between 0 and the maximum. With offset 80,
            // maximum 100 and p 30, the step becomes 20, the offset becomes 100, and 20 is
            // returned. With p -100, the step becomes -80 and the offset becomes 0.
            if (newOffset > maximum.g()) {
                floatValue = maximum.g() - offset.g()
            } else if (newOffset < 0.0f) {
                floatValue = -offset.g()
            }
            offset.h(offset.g() + floatValue)
            floatValue
        }
        16 -> io.ktor.client.engine.okhttp.OkHttpEngine.t(b as okhttp3.ResponseBody, p as Throwable)
        12 -> (this.b as d1.l_2).b(p as Int)
        3 -> b0.w_2(this.b as b0.x_2, 0)
        18 -> io.ktor.client.plugins.auth.providers.DigestAuthProvider.a(b as io.ktor.http.auth.HttpAuthHeader.Parameterized, p as io.ktor.http.HeadersBuilder)
        4 -> b0.w_2(this.b as b0.e0_2, 2)
        26 -> io.ktor.websocket.PingPongKt.a(b as kc.m1_2, p as Throwable)
        24 -> io.ktor.network.sockets.SocketBase.j(b as io.ktor.network.sockets.SocketBase, p as Throwable)
        else -> if (p === b) "(this Collection)" else java.lang.String.valueOf(p)
    }
}
