package app.feed

class TintedBackground(
    private val editMode: Boolean,
    private val content: g1.g_2,
) : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val headerScope = scope as a0.c_2
        val itemIndex = index as Int
        val composer = composer as y0.p_2
        val changed = changed as Int

        // Same rule as the header: bit 128 set with bit 1 clear means nothing is emitted.
        if (!composer.S(changed and 1, (changed and 129) != 128)) {
            composer.V()
            return
        }

        // editMode chooses between the two background colors, and the modifier fills the full
        // width.
        val backgroundColor = t1.c0_2.d(if (editMode) 0xFF1E293BL else 0xFFF8FAFCL)
        val backgroundMod = t.m_2.g(
            y.q1_2.d(m1.o_2.a, 1.0f),
            backgroundColor,
            t1.c0_2.b
        )

        val boxPolicy = y.m_2.d(m1.c_2.a, false)

        val hash = composer.T.hashCode()
        val locals = composer.l()

        val newModifier = m1.a_2.c(backgroundMod, composer)

        val nodeFactory = m2.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        y0.q_2.G(boxPolicy, composer, m2.g_2.f)
        y0.q_2.G(locals, composer, m2.g_2.e)
        y0.q_2.w(composer, hash, m2.g_2.g)
        y0.q_2.C(composer, m2.g_2.h)
        y0.q_2.G(newModifier, composer, m2.g_2.d)

        // content is placed last, after the policy, locals, hash and modifier steps.
        r.g0_2.s(0, content, composer, true)
    }
}
