/*
 * Builds shared UI pieces as functions that take a composer and a changed bit mask. sectionHeader
 * and infoRow each lay out a box holding a column of texts, and sectionHeader also puts a
 * sparkline mesh behind its texts. questionCard hands a content lambda to premiumSurface, and
 * cutCornerContent clips its content with CutCornerShape. Every function first folds argument
 * checks into a dirty mask, does its layout only when composer.S approves, and otherwise calls
 * composer.V. Each then sets on composer.t()'s scope a lambda that calls it again with bit 0 of
 * changed set.
 */
package app.rewards

import b0.t0
import b3.k_2
import app.compose.lambdas.g1_2
import feedback.PressFeedback
import g1.g_2
import app.lambda.l_2
import m1.o_2
import m1.r_2
import ui.platform.j0_2
import q1.h_2
import app.ui2.g0_2
import app.ui2.q0_2
import app.ui2.x_2
import t1.c0_2
import t1.u_2
import theme.AppElevation
import theme.AppShapes
import theme.AppSpacing
import theme.ThemeLocals
import app.ui.settings.b1_2
import app.ui.settings.c1_2
import app.ui.settings.e9_2
import app.ui.settings.f8_2
import app.ui.settings.f9
import app.ui.settings.o8_2
import x2.m0_2
import y.i
import y.m_2
import y.q1_2
import y0.p_2
import y0.q_2

/**
 * Shared UI components.
 */
object AppComponents {

    @JvmField
    val defaultStyle = g_2(t.r1_2(9), false, 1879252276)

    /**
     * Draws a box clipped to the theme's cardShape, with a sparkline mesh and then a padded column
     * holding title and subtitle in one fixed color. title fills dirty bits 1–3 and subtitle fills
     * bits 4–6, and modifier's slot at bits 7–9 is never probed.
     */
    @JvmStatic
    fun sectionHeader(title: String?, subtitle: String, modifier: r_2?, composer: p_2, changed: Int) {
        composer.d0(243045499)
        // A slot is probed only when the caller left both of its bits (6) clear. With changed = 0
        // and composer.f(title) true the result is 4; with changed = 4 it stays 4 and f is not
        // called.
        val titleDirty = if (changed and 6 == 0) {
            changed or (if (composer.f(title)) 4 else 2)
        } else {
            changed
        }
        val dirty = if (changed and 0x30 == 0) titleDirty or (if (composer.f(subtitle)) 32 else 16) else titleDirty
        // 0x93 keeps bit 0 and the low bit of each of the three slots, and it equals 146
        // (2+16+128) only when bit 0 is clear and every slot holds its "false" code. Example:
        // title 4 and subtitle 16 give dirty 20, and 20 and 0x93 is 16, not 146, so the second
        // argument is true.
        if (composer.S(dirty and 1, dirty and 0x93 != 146)) {
            // The subtitle derives its color from this one through u_2.c with 0.75f.
            val textColor = c0_2.d(4280232247L)
            val boxModifier = h_2.b(
                q1_2.f(q1_2.d(modifier, 1.0f), 240f),
                (composer.j(ThemeLocals.LocalShapes) as AppShapes).cardShape
            )
            val boxPolicy = m_2.d(m1.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = m1.a_2.c(boxModifier, composer)
            val nodeConstructor = m2.g_2.b
            // The same sequence is repeated before every box and column in this object: capture
            // the policy, key hash, locals and materialized modifier, call f0, take
            // k(nodeConstructor) or p0() by composer.S, then apply the setters in this order.
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = m2.g_2.f
            q_2.G(boxPolicy, composer, setMeasurePolicy)
            val setLocals = m2.g_2.e
            q_2.G(boxLocals, composer, setLocals)
            val setKeyHash = m2.g_2.g
            q_2.w(composer, boxKeyHash, setKeyHash)
            val applyKeyHash = m2.g_2.h
            q_2.C(composer, applyKeyHash)
            val setModifier = m2.g_2.d
            q_2.G(boxMaterialized, composer, setModifier)

            // Animated mesh background behind the texts
            val colors = arrayOfNulls<u_2>(3)
            // Three stops: scheme field a, scheme field f, then a again through u_2.c with 0.85f.
            // Field f also becomes the sparkline's fill color.
            val colorScheme = c1_2.a
            val meshColor = (composer.j(colorScheme) as b1_2).f
            val firstColor = (composer.j(colorScheme) as b1_2).a
            colors[0] = u_2(firstColor)
            val secondColor = (composer.j(colorScheme) as b1_2).f
            colors[1] = u_2(secondColor)
            val fadedColor = u_2.c(0.85f, (composer.j(colorScheme) as b1_2).a)
            colors[2] = u_2(fadedColor)
            // changed 0 and defaults 1 send sparkline down its default-modifier path, so it draws
            // with o_2.a.
            sparkline(null, meshColor, l_2.i(colors), composer, 0, 1)

            val fillMaxSize = q1_2.c
            val spacingLocal = ThemeLocals.LocalSpacing
            val columnModifier = y.c_2.v(fillMaxSize, (composer.j(spacingLocal) as AppSpacing).large)
            val horizontalAlignment = m1.c_2.r
            // The final argument is 54 here, while infoRow passes 0 for its column.
            val columnPolicy = y.q_2.a(i.e, horizontalAlignment, composer, 54)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = m1.a_2.c(columnModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            q_2.G(columnPolicy, composer, setMeasurePolicy)
            q_2.G(columnLocals, composer, setLocals)
            // g0_2.u takes the key hash and both of its setters in one call, where the box above
            // used q_2.w and q_2.C separately.
            g0_2.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            q_2.G(columnMaterialized, composer, setModifier)

            val typography = f9.a
            val titleStyle = m0_2.a(
                (composer.j(typography) as e9_2).c, 0L, 0L, k_2.k, null, u6.f_2.B(-0.5), 0L, null, 16777083
            )
            // dirty and 0xe forwards title's slot bits to the text call, OR-ed with 0x180.
            o8_2.b(
                title, null, textColor, 0L, null, null, 0L, i3.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer,
                dirty and 0xe or 0x180, 0, 130042
            )
            val titleGap = (composer.j(spacingLocal) as AppSpacing).small
            y.c_2.g(q1_2.f(o_2.a, titleGap), composer)
            val subtitleStyle = (composer.j(typography) as e9_2).j
            // dirty shr 3 and 0xe moves subtitle's slot from bits 4–6 down to bits 1–3. For
            // example, 32 shr 3 is 4.
            o8_2.b(
                subtitle, null, u_2.c(0.75f, textColor), 0L, null, null, 0L, i3.k_2(3), 0L, 0, false, 0, 0,
                subtitleStyle, composer, dirty shr 3 and 0xe or 0x180, 0, 130042
            )
            // One p(true) for each f0 block opened in this branch.
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }

        // On the new call, changed or 1 puts bit 0 inside the 0x93 mask, so the check above can no
        // longer equal 146.
        val scope = composer.t()
        if (scope != null) {
            // Re-runs this function when the scope recomposes.
            scope.d = { nextComposer: Any?, _: Any? ->
                sectionHeader(title, subtitle, modifier, nextComposer as p_2, changed or 1)
            }
        }
    }

    /**
     * Draws a chip-shaped box tinted from accentColor, holding a padded column: the label in
     * uppercase, a tiny spacer, the detail, then the status in accentColor.
     */
    @JvmStatic
    fun infoRow(
        label: String?,
        detail: String?,
        status: String?,
        accentColor: Long,
        modifier: r_2?,
        composer: p_2,
        changed: Int
    ) {
        composer.d0(-1374356659)
        // All five value arguments are probed every time, and their codes are OR-ed onto changed,
        // each three bits apart: label 4/2, detail 32/16, status 256/128, accentColor 2048/1024
        // through composer.e, modifier 16384/8192.
        val dirty = changed or (if (composer.f(label)) 4 else 2) or (if (composer.f(detail)) 32 else 16) or
            (if (composer.f(status)) 256 else 128) or (if (composer.e(accentColor)) 2048 else 1024) or
            (if (composer.f(modifier)) 16384 else 8192)

        // 0x2493 covers bit 0 and the low bit of five slots, and 9362 (2+16+128+1024+8192) is the
        // pattern when nothing changed. If only status changed, bit 128 is clear, the masked value
        // is 9234, and the argument is true.
        if (composer.S(dirty and 1, dirty and 0x2493 != 9362)) {
            val shapesLocal = ThemeLocals.LocalShapes
            // The fill comes from accentColor through u_2.c with 0.05f, and t.m_2.h then adds 0.5f
            // and a 0.15f-derived color on the same chipShape.
            val boxModifier = t.m_2.h(
                t.m_2.g(
                    h_2.b(modifier, (composer.j(shapesLocal) as AppShapes).chipShape),
                    u_2.c(0.05f, accentColor),
                    c0_2.b
                ),
                0.5f,
                u_2.c(0.15f, accentColor),
                (composer.j(shapesLocal) as AppShapes).chipShape
            )
            val boxPolicy = m_2.d(m1.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = m1.a_2.c(boxModifier, composer)
            val nodeConstructor = m2.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = m2.g_2.f
            q_2.G(boxPolicy, composer, setMeasurePolicy)
            val setLocals = m2.g_2.e
            q_2.G(boxLocals, composer, setLocals)
            val setKeyHash = m2.g_2.g
            q_2.w(composer, boxKeyHash, setKeyHash)
            val applyKeyHash = m2.g_2.h
            q_2.C(composer, applyKeyHash)
            val setModifier = m2.g_2.d
            q_2.G(boxMaterialized, composer, setModifier)

            val spacingLocal = ThemeLocals.LocalSpacing
            val columnPadding = (composer.j(spacingLocal) as AppSpacing).medium
            val baseModifier = o_2.a
            val columnModifier = y.c_2.v(baseModifier, columnPadding)
            val columnPolicy = y.q_2.a(i.c, m1.c_2.q, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = m1.a_2.c(columnModifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            q_2.G(columnPolicy, composer, setMeasurePolicy)
            q_2.G(columnLocals, composer, setLocals)
            g0_2.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            q_2.G(columnMaterialized, composer, setModifier)

            // A null label ends in a NullPointerException here, while detail and status are passed
            // on as they are.
            val upperLabel = label!!.uppercase()
            val typography = f9.a
            val labelStyle = (composer.j(typography) as e9_2).o
            val colorScheme = c1_2.a
            o8_2.b(
                upperLabel, null, u_2.c(0.5f, (composer.j(colorScheme) as b1_2).q), 0L, null, k_2.l,
                u6.f_2.C(1), null, 0L, 0, false, 0, 0, labelStyle, composer, 102236160, 0, 130746
            )
            y.c_2.g(q1_2.f(baseModifier, (composer.j(spacingLocal) as AppSpacing).tiny), composer)
            val detailStyle = m0_2.a(
                (composer.j(typography) as e9_2).e, 0L, 0L, k_2.m, null, u6.f_2.C(-1), 0L, null, 16777083
            )
            val detailColor = (composer.j(colorScheme) as b1_2).q
            // shifted serves two slots. shifted and 0xe is detail's slot, and shifted and 0x380
            // moves accentColor's slot (bits 10–12) to bits 7–9. For example, 2048 becomes 256.
            val shifted = dirty shr 3
            o8_2.b(
                detail, null, detailColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer,
                shifted and 0xe, 0, 131066
            )
            val statusStyle = (composer.j(typography) as e9_2).l
            // dirty shr 6 and 0xe brings status's slot to bits 1–3, next to the moved accentColor
            // slot and the 0x180000 flag.
            o8_2.b(
                status, null, accentColor, 0L, null, k_2.k, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer,
                (dirty shr 6 and 0xe) or 0x180000 or (shifted and 0x380), 0, 131002
            )
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }

        val scope = composer.t()
        if (scope != null) {
            // Re-runs this function when the scope recomposes.
            scope.d = { nextComposer: Any?, _: Any? ->
                infoRow(label, detail, status, accentColor, modifier, nextComposer as p_2, changed or 1)
            }
        }
    }

    /**
     * Fills a box with color and draws colors in a blurred full-size layer, whose draw block takes
     * two animated values, x1 and y1. Each of them runs between 0.0f and 1.0f in Reverse repeat
     * mode. Bit 0 of defaults marks modifier as omitted.
     */
    @JvmStatic
    fun sparkline(modifier: r_2?, color: Long, colors: List<*>, composer: p_2, changed: Int, defaults: Int) {
        composer.d0(-87846767)
        // With that bit set, the modifier slot is marked 6 and not probed. The default o_2.a is
        // put in only inside the S branch.
        val modifierDefault = defaults and 1
        val modifierDirty: Int
        var resolvedModifier: r_2?
        if (modifierDefault != 0) {
            modifierDirty = changed or 6
            resolvedModifier = modifier
        } else if (changed and 6 == 0) {
            resolvedModifier = modifier
            modifierDirty = changed or (if (composer.f(modifier)) 4 else 2)
        } else {
            resolvedModifier = modifier
            modifierDirty = changed
        }
        // colors is probed through composer.h whatever changed already carries in its slot.
        val dirty = (if (changed and 0x30 == 0) modifierDirty or (if (composer.e(color)) 32 else 16) else modifierDirty) or
            (if (composer.h(colors)) 256 else 128)

        if (composer.S(dirty and 1, dirty and 0x93 != 146)) {
            composer.X()
            // When bit 0 of changed is set and composer.B() is false, V runs and resolvedModifier
            // keeps the value passed in, so the default is skipped.
            if (changed and 1 != 0 && !composer.B()) {
                composer.V()
            } else if (modifierDefault != 0) {
                resolvedModifier = o_2.a
            }
            composer.q()

            // Two endlessly reversing offsets that move the mesh
            val transition = r.d_2.l("mesh", composer, 0)
            // x uses 12000 with x_2.b and y uses 10000 with x_2.a, and both pass 29112 and the
            // labels "x1" and "y1".
            val xSpec = r.d_2.n(12000, 0, x_2.b, 2)
            val repeatMode = q0_2.Reverse
            val x1 = r.d_2.e(transition, 0.0f, 1.0f, r.d_2.k(xSpec, repeatMode, 4), "x1", composer, 29112, 0)
            val y1 = r.d_2.e(
                transition, 0.0f, 1.0f, r.d_2.k(r.d_2.n(10000, 0, x_2.a, 2), repeatMode, 4), "y1", composer, 29112, 0
            )

            // Same fill call that infoRow uses, here with the plain color.
            val boxModifier = t.m_2.g(resolvedModifier, color, c0_2.b)
            val boxPolicy = m_2.d(m1.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = m1.a_2.c(boxModifier, composer)
            val nodeConstructor = m2.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            q_2.G(boxPolicy, composer, m2.g_2.f)
            q_2.G(boxLocals, composer, m2.g_2.e)
            q_2.w(composer, boxKeyHash, m2.g_2.g)
            q_2.C(composer, m2.g_2.h)
            q_2.G(boxMaterialized, composer, m2.g_2.d)

            val fillMaxSize = q1_2.c
            val blurRadius = 80f
            val zero = 0f
            if (j3.f_2.a(blurRadius, zero) > 0) {
                j3.f_2.a(blurRadius, zero)
            }
            // 80f is used for both axes of q1.a_2.
            val blurred = c0_2.o(fillMaxSize, q1.a_2(blurRadius, blurRadius, 0, true))

            // The draw block is rebuilt when colors, x1 or y1 changed, or when P() returns
            // y0.l_2.a. Otherwise the block stored by m0 on an earlier pass is reused.
            val invalid = composer.h(colors) or composer.f(x1) or composer.f(y1)
            var drawBlock = composer.P()
            if (invalid || drawBlock == y0.l_2.a) {
                drawBlock = a0.u_2(colors, x1, y1, 16)
                composer.m0(drawBlock)
            }
            // P() returns Any?, so the draw block has to be cast to a one-argument function.
            @Suppress("UNCHECKED_CAST")
            t.m_2.b(blurred, drawBlock as Function1<Any?, Unit>, composer, 6)
            composer.p(true)
        } else {
            composer.V()
        }

        // The new call passes resolvedModifier, so once the default branch has run it gets o_2.a
        // but keeps the same defaults.
        val scope = composer.t()
        if (scope != null) {
            // Re-runs this function when the scope recomposes.
            scope.d = { nextComposer: Any?, _: Any? ->
                sparkline(resolvedModifier, color, colors, nextComposer as p_2, changed or 1, defaults)
            }
        }
    }

    /**
     * Puts every card field into a g1_2 lambda under key -1023902430 and draws it inside
     * premiumSurface. Only onClick and the modifier go to the surface directly.
     */
    @JvmStatic
    fun questionCard(
        userName: String,
        timeAgo: String,
        question: String,
        location: String,
        reward: Int,
        highlighted: Boolean,
        answered: Boolean,
        files: Int?,
        label: String?,
        onClick: () -> Unit,
        onAnswerClick: () -> Unit,
        modifier: r_2?,
        composer: p_2,
        changed: Int
    ) {
        composer.d0(-238492686)
        val userDirty = changed or (if (composer.f(userName)) 4 else 2)
        // The slots run from userName at bits 1–3 to onClick at bits 28–30. label's slot (bits
        // 25–27) is neither probed nor set, and onAnswerClick and modifier go on into dirty1 with
        // 4/2 and 32/16.
        val dirty = userDirty or (if (composer.f(timeAgo)) 32 else 16) or (if (composer.f(question)) 256 else 128) or
            (if (composer.f(location)) 2048 else 1024) or (if (composer.d(reward)) 16384 else 8192) or
            (if (composer.g(highlighted)) 131072 else 65536) or (if (composer.g(answered)) 1048576 else 524288) or
            (if (composer.f(files)) 8388608 else 4194304) or (if (composer.h(onClick)) 536870912 else 268435456)
        val dirty1 = (if (!composer.h(onAnswerClick)) 2 else 4) or (if (composer.f(modifier)) 32 else 16)

        // 273228946 is the sum of the "false" codes of the nine probed slots under 0x10492493, and
        // dirty1 and 0x13 equals 18 only when onAnswerClick and modifier both report false. Either
        // side differing makes the argument true.
        if (composer.S(dirty and 1, dirty and 0x10492493 != 273228946 || dirty1 and 0x13 != 18)) {
            // dirty shr 24 and 0x70 moves onClick's slot from bits 28–30 to bits 4–6, where
            // premiumSurface keeps onClick. 0x180 fills its content slot, so premiumSurface does
            // not probe the lambda.
            premiumSurface(
                q1_2.d(modifier, 1.0f),
                onClick,
                g1.m_2.c(
                    -1023902430,
                    g1_2(question, files, answered, highlighted, userName, timeAgo, location, reward, onAnswerClick),
                    composer
                ),
                composer,
                dirty shr 24 and 0x70 or 0x180,
                0
            )
        } else {
            composer.V()
        }

        val scope = composer.t()
        if (scope != null) {
            // Re-runs this function when the scope recomposes.
            scope.d = { nextComposer: Any?, _: Any? ->
                questionCard(
                    userName, timeAgo, question, location, reward, highlighted, answered, files, label, onClick,
                    onAnswerClick, modifier, nextComposer as p_2, changed or 1
                )
            }
        }
    }

    /**
     * Clips modifier to cardShape and makes it clickable through t.m_2.k only when there is an
     * action. It adds PressFeedback on the same interaction source and draws f8_2.a with card
     * colors, elevation, a 1f border and the wrapped content.
     */
    @JvmStatic
    fun premiumSurface(
        modifier: r_2?,
        onClick: (() -> Unit)?,
        content: g_2,
        composer: p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(33259088)
        var dirty = if (changed and 6 == 0) {
            (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // Bit 1 of defaults (value 2) marks onClick as omitted. Its slot is then set to 0x30, and
        // inside the S branch action becomes null whatever was passed.
        val onClickDefault = defaults and 2
        var action: (() -> Unit)?
        if (onClickDefault != 0) {
            dirty = dirty or 0x30
            action = onClick
        } else if (changed and 0x30 == 0) {
            action = onClick
            dirty = dirty or (if (composer.h(onClick)) 32 else 16)
        } else {
            action = onClick
        }
        // content is probed only when the caller left its slot (0x180) empty.
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.h(content)) 256 else 128)
        }
        val clickableDefault = false

        if (composer.S(dirty and 1, dirty and 0x93 != 146)) {
            if (onClickDefault != 0) {
                action = null
            }
            val remembered = composer.P()
            // When P() returns y0.l_2.a, g0_2.r(composer) supplies the interaction source.
            val interactionSource = (if (remembered == y0.l_2.a) g0_2.r(composer) else remembered) as w.l_2
            val tagged = j0_2.r(modifier, "premium_surface")
            val shapesLocal = ThemeLocals.LocalShapes
            val clipped = h_2.b(tagged, (composer.j(shapesLocal) as AppShapes).cardShape)
            // Without an action the modifier stays unclickable, and clickableDefault (false) is
            // passed as the third argument.
            val pressed = PressFeedback.pressFeedback(
                if (action != null) t.m_2.k(clipped, interactionSource, null, false, null, action, 28) else clipped,
                interactionSource,
                if (action != null) true else clickableDefault
            )
            val colorScheme = c1_2.a
            val containerColor = u_2.c(0.7f, (composer.j(colorScheme) as b1_2).p)
            val contentColor = (composer.j(colorScheme) as b1_2).q
            // The content is wrapped in t0(content, 2, 0) under key 204419669. 12582912 and 32 are
            // the final two arguments.
            f8_2.a(
                pressed,
                (composer.j(shapesLocal) as AppShapes).cardShape,
                containerColor,
                contentColor,
                (composer.j(ThemeLocals.LocalElevation) as AppElevation).cardElevation,
                0.0f,
                t.m_2.a(1f, u_2.c(0.4f, (composer.j(colorScheme) as b1_2).B)),
                g1.m_2.c(204419669, t0(content, 2, 0.toByte()), composer),
                composer,
                12582912,
                32
            )
        } else {
            composer.V()
        }

        // The new call passes action, which is null when onClick was defaulted.
        val scope = composer.t()
        if (scope != null) {
            // Re-runs this function when the scope recomposes.
            scope.d = { nextComposer: Any?, _: Any? ->
                premiumSurface(modifier, action, content, nextComposer as p_2, changed or 1, defaults)
            }
        }
    }

    /**
     * Clips modifier with CutCornerShape(size), lays out a box with the shared setup, and calls
     * content with y.p_2.a and 54.
     */
    @JvmStatic
    fun cutCornerContent(modifier: r_2?, size: Float, content: g_2, composer: p_2, changed: Int) {
        composer.d0(268999627)
        // Only modifier is probed. The slots for size and content come from changed alone, and the
        // 0x93 check below covers all three slots.
        val dirty = if (changed and 6 == 0) {
            (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.S(dirty and 1, dirty and 0x93 != 146)) {
            val clipped = h_2.b(modifier, CutCornerShape(size))
            val boxPolicy = m_2.d(m1.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = m1.a_2.c(clipped, composer)
            val nodeConstructor = m2.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.p0()
            }
            q_2.G(boxPolicy, composer, m2.g_2.f)
            q_2.G(boxLocals, composer, m2.g_2.e)
            q_2.w(composer, boxKeyHash, m2.g_2.g)
            q_2.C(composer, m2.g_2.h)
            q_2.G(boxMaterialized, composer, m2.g_2.d)
            content.invoke(y.p_2.a, composer, 54)
            composer.p(true)
        } else {
            composer.V()
        }

        val scope = composer.t()
        if (scope != null) {
            // Re-runs this function when the scope recomposes.
            scope.d = { nextComposer: Any?, _: Any? ->
                cutCornerContent(modifier, size, content, nextComposer as p_2, changed or 1)
            }
        }
    }
}
