/*
 * Runs one of three suspend blocks, and each public constructor fixes index 0, 1 or 2 and decides
 * what appearance and palette hold. Block 0 feeds a positive offsetDp to the transition state's y
 * and, at zero, may call r.o0_2.a with a new r.t0. Block 1 loops while its scope is active, and
 * block 2 passes offsetDp and spec to the animatable inside TimeoutConfig2.
 */
package app.navigation

import app.ui.TimeoutConfig2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// One effect class for three launched blocks; index picks which one runs.
public final class SelectItemEffect private constructor(
    public final val index: Int,
    public final val offsetDp: Float,
    public final val appearance: Any?,
    public final val palette: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * For index 0, appearance is the transition state and palette is the entry.
     */
    public constructor(offsetDp: Float, transitionState: r.y0_2, entry: j5.i) : this(0, offsetDp, transitionState, entry)

    public constructor(transition: r.r1_2) : this(1, 0.0f, null, transition)

    public constructor(target: TimeoutConfig2, offsetDp: Float, spec: r.j_2) : this(2, offsetDp, target, spec)

    override suspend fun invoke(p1: CoroutineScope) {
        when (index) {
            0 -> {
                val transitionState = appearance as r.y0_2
                // A negative offsetDp matches neither check, so block 0 then does nothing.
                if (offsetDp > 0.0f) {
                    transitionState.y(offsetDp, transitionState.b.value)
                }
                // Back at zero: snap to the entry unless it is already both current and target.
                if (offsetDp == 0.0f) {
                    val entry = palette as j5.i
                    val transition = transitionState.e
                    if (!(transition == null ||
                            transitionState.c.value == entry && transitionState.b.value == entry)
                    ) {
                        r.o0_2.a(transitionState.o, r.t0(transitionState, entry, transition, null))
                    }
                }
            }
            1 -> {
                // The scale is read once before the loop, so every frame uses the same value.
                val durationScale = r.d_2.j(p1.coroutineContext)
                // Drive the transition frame by frame while the scope is alive.
                while (p1.isActive) {
                    val frame = pd.h_2(palette as r.r1_2, durationScale, 1)
                    y0.q_2.v(coroutineContext).a(frame)
                }
            }
            else -> {
                // The cast throws if the TimeoutConfig2's animation is not an r.c_2.
                val animatable = (appearance as TimeoutConfig2).animation as r.c_2
                animatable.c(offsetDp, palette as r.j_2)
            }
        }
    }
}
