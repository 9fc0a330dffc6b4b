/*
 * Dispatches on kind to one of thirteen bodies, each taking a composer and a numeric flags
 * argument and returning Unit; target and payload are the two captured values, and their types
 * vary by branch and are cast on each call. Branches 0 to 2 skip their work through composer.V()
 * when the low two bits of flags equal 2 and composer.E() is true. The later branches run only
 * when composer.S(flags and 1, (flags and 3) != 2) returns true, and call V() otherwise. Branches
 * 3, 7, 8, 9 and 10 build a node with one shared sequence: measure policy, f0, k or p0, the y0.q_2
 * writes, then the content. Lambdas that would otherwise be recreated on each pass, in branches 6,
 * 8, 9 and 10, are stored with composer.m0 and read back with composer.P().
 */
package app.navigation

import android.graphics.Bitmap
import callbacks.ActionLambda
import images.ImageComposables
import images.ImageEntry
import model.SelectableOption

// Group of composable lambdas; [kind] selects which body runs.
class NavigationContentLambda : (Any?, Any?) -> Any? {
    /**
     * Values 0 to 11 have their own bodies; any other value, including negatives, runs the final
     * else body.
     */
    val kind: Int
    /**
     * Its type depends on kind, for example a k5.o_2 for kind 0, a y0.o2 for kind 6 and a String
     * for kind 10.
     */
    val target: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Used only for kind 2, with the scope in target and the entry in payload, the reverse of the
     * parameter order; branch 2 casts them that way.
     */
    constructor(entry: j5.i, scope: q.l_2) {
        this.kind = 2
        this.payload = entry
        this.target = scope
    }

    /**
     * composerArg must be a y0.p_2 and flagsArg a Number in every branch, or the cast throws
     * before any body runs.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        when (this.kind) {
            // Forwards the payload entry to the k lambda held by target, with 0 as the last
            // argument.
            0 -> {
                val composer = composerArg as y0.p_2
                if (((flagsArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    (target as k5.o_2).k.invoke(payload as j5.i, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as y0.p_2
                if (((flagsArg as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // Delegates to a9.h_2.d with target and payload passed through unchanged.
                    a9.h_2.d(target as j1.c_2, payload as g1.g_2, composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                val entry = payload as j5.i
                if ((flags and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // The lambda comes from the entry's own destination b, so each entry renders
                    // through the f of the destination it carries and receives the scope from
                    // target.
                    val destination = entry.b
                    (destination as k5.h_2).f.invoke(target as q.l_2, entry, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Width and height come from v0.z_2.c and v0.z_2.d, and y.c_2.u combines them
                    // with the y.f1_2 held in target.
                    val width = v0.z_2.c
                    val height = v0.z_2.d
                    val modifier = y.c_2.u(y.q1_2.a(m1.o_2.a, width, height), target as y.f1_2)
                    val arrangement = y.i.e
                    val verticalAlignment = m1.c_2.o
                    val content = payload as (Any?, Any?, Any?) -> Any?
                    val measurePolicy = y.l1_2.a(arrangement, verticalAlignment, composer, 54)
                    // The hash of composer.T is taken before f0 opens the node, and r.g0_2.t
                    // writes it only when composer.S is true or the value from composer.P()
                    // differs, so an unchanged hash is not written again.
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = m1.a_2.c(modifier, composer)
                    val nodeFactory = m2.g_2.b
                    composer.f0()
                    // composer.S chooses between creating the node from nodeFactory with k and
                    // calling p0; exactly one of the two runs on each pass.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(measurePolicy, composer, m2.g_2.f)
                    y0.q_2.G(localMap, composer, m2.g_2.e)
                    val setCompositeKeyHash = m2.g_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        r.g0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    y0.q_2.G(materializedModifier, composer, m2.g_2.d)
                    // The payload content runs with y.o1_2.a as its first argument only after all
                    // node values are written, and before p(true) closes what f0 opened.
                    content.invoke(y.o1_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Passes the b field of the v0.f3_2 in target, x0.b0_2.k and the payload
                    // content to v0.k3_2.c.
                    v0.k3_2.c((target as v0.f3_2).b, x0.b0_2.k, payload as g1.g_2, composer, 48)
                } else {
                    composer.V()
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Passes the j field of the v0.e9_2 in target, together with the payload
                    // content, to v0.o8_2.a.
                    v0.o8_2.a((target as v0.e9_2).j, payload as g1.g_2, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                val indicatorState = target as y0.o2
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val modifier = k2.z_2.l(m1.o_2.a, "indicator")
                    val stateChanged = composer.f(indicatorState)
                    var layerBlock = composer.P()
                    // The block from nd.c_2 captures indicatorState, so it is rebuilt when
                    // composer.f reports that state changed or when P() still returns y0.l_2.a;
                    // otherwise the stored block is reused.
                    if (stateChanged || layerBlock === y0.l_2.a) {
                        layerBlock = nd.c_2(indicatorState, 2)
                        composer.m0(layerBlock)
                    }
                    // t.m_2.g combines the layer modifier, the c field of the v0.x4_2 in payload
                    // and v0.k6_2.a(x0.f0_2.c), and its result goes to y.m_2.a.
                    y.m_2.a(
                        t.m_2.g(
                            t1.c0_2.o(modifier, layerBlock as (Any?) -> Any?),
                            (payload as v0.x4_2).c,
                            v0.k6_2.a(x0.f0_2.c, composer)
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            7 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val content = target as g1.g_2
                    val scope = payload as v0.d6_2
                    // Same node sequence as kind 3, but with this policy and the plain m1.o_2.a
                    // modifier; the content receives the v0.d6_2 from payload.
                    val measurePolicy = y.m_2.d(m1.c_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = m1.a_2.c(m1.o_2.a, composer)
                    val nodeFactory = m2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(measurePolicy, composer, m2.g_2.f)
                    y0.q_2.G(localMap, composer, m2.g_2.e)
                    val setCompositeKeyHash = m2.g_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        r.g0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    y0.q_2.G(materializedModifier, composer, m2.g_2.d)
                    content.invoke(scope, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val sizeState = target as y0.t0
                    var onPositioned = composer.P()
                    // Stored only when the slot read by P() holds y0.l_2.a, with no change check,
                    // so the callback keeps the sizeState captured on that first pass.
                    if (onPositioned === y0.l_2.a) {
                        onPositioned = f0.i1_2(sizeState, 13)
                        composer.m0(onPositioned)
                    }
                    val positionedCallback = onPositioned as (Any?) -> Any?
                    val modifier = k2.z_2.m(m1.o_2.a, positionedCallback)
                    val content = payload as g1.g_2
                    val measurePolicy = y.m_2.d(m1.c_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = m1.a_2.c(modifier, composer)
                    val nodeFactory = m2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(measurePolicy, composer, m2.g_2.f)
                    y0.q_2.G(localMap, composer, m2.g_2.e)
                    val setCompositeKeyHash = m2.g_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        r.g0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    y0.q_2.G(materializedModifier, composer, m2.g_2.d)
                    // r.g0_2.s takes the payload content and true at the point where the other
                    // node branches call the content and then composer.p(true).
                    r.g0_2.s(0, content, composer, true)
                } else {
                    composer.V()
                }
                return Unit
            }
            9 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // spacing feeds three places: y.c_2.v for the outer modifier, e0.e_2.a beside
                    // the bitmap and y.q1_2.n for the gap before the title, so changing it changes
                    // all three.
                    val spacing = 8f
                    val modifierCompanion = m1.o_2.a
                    val modifier = y.c_2.v(modifierCompanion, spacing)
                    val verticalAlignment = m1.c_2.o
                    val item = target as ImageEntry
                    val onAction = payload as (Any?) -> Any?
                    val measurePolicy = y.l1_2.a(y.i.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = m1.a_2.c(modifier, composer)
                    val nodeFactory = m2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(measurePolicy, composer, m2.g_2.f)
                    y0.q_2.G(localMap, composer, m2.g_2.e)
                    // This branch writes the hash with y0.q_2.w and adds a y0.q_2.C call with
                    // m2.g_2.h, in place of the conditional r.g0_2.t used by the other node
                    // branches.
                    y0.q_2.w(composer, compositeKeyHash, m2.g_2.g)
                    y0.q_2.C(composer, m2.g_2.h)
                    y0.q_2.G(materializedModifier, composer, m2.g_2.d)
                    // Shows the bitmap when present, otherwise a placeholder icon.
                    if (item.bitmap != null) {
                        // Each alternative opens with b0 and its own constant and closes with
                        // p(false), so the bitmap and icon paths stay in separate sections.
                        composer.b0(257505469)
                        val bitmap: Bitmap = item.bitmap
                        t.m_2.d(
                            t1.g_2(bitmap),
                            null,
                            q1.h_2.b(y.q1_2.j(modifierCompanion, 36f), e0.e_2.a(spacing)),
                            null,
                            composer,
                            48,
                            248
                        )
                        composer.p(false)
                    } else {
                        composer.b0(257957759)
                        val icon = u6.f_2.w()
                        // The icon from u6.f_2.w() is drawn with the a field of the v0.b1_2 read
                        // through composer.j(v0.c1_2.a).
                        v0.a3_2.a(48, 4, (composer.j(v0.c1_2.a) as v0.b1_2).a, null, null, composer, icon)
                        composer.p(false)
                    }
                    y.c_2.g(y.q1_2.n(modifierCompanion, spacing), composer)
                    // The title text uses the n field of the v0.e9_2 read through
                    // composer.j(v0.f9.a), and every other argument is a fixed value.
                    v0.o8_2.b(
                        item.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(v0.f9.a) as v0.e9_2).n, composer,
                        0, 0, 131070
                    )
                    // Non-short-circuit or makes both composer.f and composer.h run on every pass.
                    val callbacksChanged = composer.f(onAction) or composer.h(item)
                    var onClick = composer.P()
                    if (callbacksChanged || onClick === y0.l_2.a) {
                        // The click action is an ActionLambda of kind 5 holding onAction and item,
                        // rebuilt only when either one changed or the slot holds y0.l_2.a.
                        onClick = ActionLambda(5, onAction, item)
                        composer.m0(onClick)
                    }
                    v0.t_2.f(
                        onClick as () -> Any?,
                        y.q1_2.j(modifierCompanion, 24f),
                        false,
                        null,
                        null,
                        ImageComposables.iconButtonContent,
                        composer,
                        1572912,
                        60
                    )
                    // Closes the node opened by f0 above, after the button has been emitted.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            10 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                val description = target as String
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val descriptionChanged = composer.f(description)
                    var semanticsBlock = composer.P()
                    if (descriptionChanged || semanticsBlock === y0.l_2.a) {
                        // The block from hc.u_2 captures description, so a changed description
                        // rebuilds it and an unchanged one reuses the stored block.
                        semanticsBlock = hc.u_2(description, 12)
                        composer.m0(semanticsBlock)
                    }
                    // u2.q_2.a applies this block to m1.o_2.a with false, and the resulting node
                    // wraps the payload content with the same policy as kind 7.
                    val properties = semanticsBlock as (Any?) -> Any?
                    val modifier = u2.q_2.a(m1.o_2.a, false, properties)
                    val content = payload as g1.g_2
                    val measurePolicy = y.m_2.d(m1.c_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = m1.a_2.c(modifier, composer)
                    val nodeFactory = m2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    y0.q_2.G(measurePolicy, composer, m2.g_2.f)
                    y0.q_2.G(localMap, composer, m2.g_2.e)
                    val setCompositeKeyHash = m2.g_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        r.g0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    y0.q_2.G(materializedModifier, composer, m2.g_2.d)
                    r.g0_2.s(0, content, composer, true)
                } else {
                    composer.V()
                }
                return Unit
            }
            // target is the three-argument content and payload is the w0.w0_2 passed into it, with
            // 6 as the last argument.
            11 -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    (target as (Any?, Any?, Any?) -> Any?).invoke(payload as w0.w0_2, composer, 6)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as y0.p_2
                val flags = (flagsArg as Number).toInt()
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Marks the option that matches the current selection.
                    if ((payload as y0.t0).value as String? == (target as SelectableOption).id) {
                        composer.b0(-1088182754)
                        val icon = l6.b0_2.q()
                        v0.a3_2.a(48, 4, (composer.j(v0.c1_2.a) as v0.b1_2).a, null, null, composer, icon)
                    } else {
                        // The non-matching path still opens a b0 section with its own constant, so
                        // the single p(false) below always has one section to close.
                        composer.b0(610396141)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
