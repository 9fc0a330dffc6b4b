package app.ask;

/**
 * Draws placeholder bars while content loads. $kind 0 gives the larger card layout, and any other
 * value gives the two-line layout. Every bar combines shimmerColor with the current alphaState
 * value.
 */
public final class SkeletonContent implements yb.e_2 {
    public final int $kind;
    public final long shimmerColor;
    public final y0.o2 alphaState;

    public SkeletonContent(long j, r.d0_2 alphaAnimation, int i) {
        this.$kind = i;
        this.shimmerColor = j;
        this.alphaState = alphaAnimation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ib.i0_2 unit = ib.i0_2.a;
        m1.o_2 modifier = m1.o_2.a;
        y0.o2 alpha = this.alphaState;
        long color = this.shimmerColor;
        switch ($kind) {
            case 0: {
                y0.p_2 composer = (y0.p_2) obj;
                int changed = (Integer) obj2;
                // When this check fails, the composer's V() is called instead and nothing is
                // emitted for this pass.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    m1.r_2 fillWidth = y.q1_2.d(modifier, 1.0f);
                    y0.p2 spacingKey = app.info.TextStyleDefaults.largeStyle;
                    m1.r_2 padded = y.c_2.v(fillWidth, ((app.info.SpacingInfo) composer.j(spacingKey)).padding);
                    y.b_2 alignment = y.i.a;
                    y.r_2 columnPolicy = y.q_2.a(y.i.g(((app.info.SpacingInfo) composer.j(spacingKey)).spacing), m1.c_2.q, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    y0.h1_2 locals = composer.l();
                    m1.r_2 columnModifier = m1.a_2.c(padded, composer);
                    m2.h_2.h.getClass();
                    m2.f_2 nodeFactory = m2.g_2.b;
                    // Each node below follows one order: f0, then k(nodeFactory) when composer.S
                    // is set or p0 otherwise, then policy, locals, key hash and modifier. Keep
                    // that order when adding a node.
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    m2.e_2 setPolicy = m2.g_2.f;
                    y0.q_2.G(columnPolicy, composer, setPolicy);
                    m2.e_2 setLocals = m2.g_2.e;
                    y0.q_2.G(locals, composer, setLocals);
                    Integer keyHash = compositeKey;
                    m2.e_2 setKeyHash = m2.g_2.g;
                    y0.q_2.w(composer, keyHash, setKeyHash);
                    m2.d_2 applyKeyHash = m2.g_2.h;
                    y0.q_2.C(composer, applyKeyHash);
                    m2.e_2 setModifier = m2.g_2.d;
                    y0.q_2.G(columnModifier, composer, setModifier);
                    m1.r_2 rowFill = y.q1_2.d(modifier, 1.0f);
                    y.e_2 horizontalArrangement = y.i.f;
                    m1.i verticalAlignment = m1.c_2.n;
                    y.m1_2 rowPolicy = y.l1_2.a(horizontalArrangement, verticalAlignment, composer, 6);
                    int rowKey = Long.hashCode(composer.T);
                    y0.h1_2 rowLocals = composer.l();
                    m1.r_2 rowModifier = m1.a_2.c(rowFill, composer);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    y0.q_2.G(rowPolicy, composer, setPolicy);
                    y0.q_2.G(rowLocals, composer, setLocals);
                    r.g0_2.u(rowKey, composer, setKeyHash, composer, applyKeyHash);
                    y0.q_2.G(rowModifier, composer, setModifier);
                    // The header row has two 18-high bars, 90 and 70 wide. The p(true) after the
                    // second bar closes it.
                    m1.r_2 titleWidth = y.q1_2.n(modifier, 90);
                    float lineHeight = 18;
                    m1.r_2 titleLine = y.q1_2.f(titleWidth, lineHeight);
                    // alpha is read again for every bar, so all bars in one pass use the same
                    // current value.
                    long titleColor = t1.u_2.c(((Number) alpha.getValue()).floatValue(), color);
                    float cornerRadius = 4;
                    y.m_2.a(t.m_2.g(titleLine, titleColor, e0.e_2.a(cornerRadius)), composer, 0);
                    y.m_2.a(t.m_2.g(y.q1_2.f(y.q1_2.n(modifier, 70), lineHeight),
                            t1.u_2.c(((Number) alpha.getValue()).floatValue(), color), e0.e_2.a(cornerRadius)), composer, 0);
                    composer.p(true);
                    // The body lines take 90% and 60% of the width and are 16 high.
                    m1.r_2 bodyWidth = y.q1_2.d(modifier, 0.9f);
                    float bodyHeight = 16;
                    y.m_2.a(t.m_2.g(y.q1_2.f(bodyWidth, bodyHeight), t1.u_2.c(((Number) alpha.getValue()).floatValue(), color),
                            e0.e_2.a(cornerRadius)), composer, 0);
                    y.m_2.a(t.m_2.g(y.q1_2.f(y.q1_2.d(modifier, 0.6f), bodyHeight),
                            t1.u_2.c(((Number) alpha.getValue()).floatValue(), color), e0.e_2.a(cornerRadius)), composer, 0);
                    y.m1_2 bottomRowPolicy = y.l1_2.a(y.i.g(6), verticalAlignment, composer, 6);
                    int bottomRowKey = Long.hashCode(composer.T);
                    y0.h1_2 bottomRowLocals = composer.l();
                    m1.r_2 bottomRowModifier = m1.a_2.c(modifier, composer);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    y0.q_2.G(bottomRowPolicy, composer, setPolicy);
                    y0.q_2.G(bottomRowLocals, composer, setLocals);
                    r.g0_2.u(bottomRowKey, composer, setKeyHash, composer, applyKeyHash);
                    y0.q_2.G(bottomRowModifier, composer, setModifier);
                    // No p call in this branch closes this group. The x call below, with its three
                    // flags, ends it together with the bottom row and the outer column.
                    composer.b0(9445099);
                    // Three chips, each 50 wide and 20 high, are drawn at 0.6 of the current
                    // alpha. For example, alpha 0.5 gives 0.3, so they stay fainter than the lines
                    // above.
                    for (int i = 0; i < 3; i++) {
                        y.m_2.a(t.m_2.g(y.q1_2.f(y.q1_2.n(modifier, 50), 20),
                                t1.u_2.c(((Number) alpha.getValue()).floatValue() * 0.6f, color), e0.e_2.a(cornerRadius)), composer, 0);
                    }
                    r.g0_2.x(composer, false, true, true);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                y0.p_2 composer2 = (y0.p_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    // 20 is both the column padding and the height of each line.
                    float dimension = 20;
                    m1.r_2 padded2 = y.c_2.v(modifier, dimension);
                    y.r_2 columnPolicy2 = y.q_2.a(y.i.g(10), m1.c_2.q, composer2, 6);
                    int compositeKey2 = Long.hashCode(composer2.T);
                    y0.h1_2 locals2 = composer2.l();
                    m1.r_2 columnModifier2 = m1.a_2.c(padded2, composer2);
                    m2.h_2.h.getClass();
                    m2.f_2 nodeFactory2 = m2.g_2.b;
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(nodeFactory2);
                    } else {
                        composer2.p0();
                    }
                    y0.q_2.G(columnPolicy2, composer2, m2.g_2.f);
                    y0.q_2.G(locals2, composer2, m2.g_2.e);
                    y0.q_2.w(composer2, compositeKey2, m2.g_2.g);
                    y0.q_2.C(composer2, m2.g_2.h);
                    y0.q_2.G(columnModifier2, composer2, m2.g_2.d);
                    // The two lines are full width and then 70% of the width, with 10 between
                    // them.
                    m1.r_2 firstLine = y.q1_2.f(y.q1_2.d(modifier, 1.0f), dimension);
                    long lineColor = t1.u_2.c(((Number) alpha.getValue()).floatValue(), color);
                    float cornerRadius2 = 4;
                    y.m_2.a(t.m_2.g(firstLine, lineColor, e0.e_2.a(cornerRadius2)), composer2, 0);
                    y.m_2.a(t.m_2.g(y.q1_2.f(y.q1_2.d(modifier, 0.7f), dimension),
                            t1.u_2.c(((Number) alpha.getValue()).floatValue(), color), e0.e_2.a(cornerRadius2)), composer2, 0);
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return unit;
            }
        }
    }
}
