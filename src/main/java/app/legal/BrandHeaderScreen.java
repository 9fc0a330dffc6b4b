/*
 * Draws an animated brand splash: a background box holding a column with a logo image, a two-part
 * title row and a box with two stacked taglines, plus a small element placed by progressAlignment.
 * Four animated values (logo alpha, logo scale, content alpha, tagline progress) are kept in the
 * composer's slots and handed together to one CoroutineTask passed to q_2.g. The drawing reads
 * their current values back through d() to set the alphas of the logo, the title row, the tagline
 * box and each tagline. The class holds only static colors and this one composable method.
 */
package app.legal;

import b3.k_2;

import app.dispatch.CoroutineTask;

import ib.i0_2;

import k2.r0;

import m1.j_2;
import m1.o_2;
import m1.r_2;

import org.telnelia.get_info.R;

import app.ui2.g0_2;

import app.input2.m_2;

import t1.c0_2;

import app.ui.settings.o8_2;
import app.ui.settings.u5_2;

import y.i;
import y.l1_2;
import y.m1_2;
import y.q1_2;

import y0.h1_2;
import y0.l_2;
import y0.p_2;
import y0.q_2;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly and serves as a
 * holder.
 */
public abstract class BrandHeaderScreen {
    /**
     * By their use below: headerColor tints the bottom element, subtitleColor fills the
     * background, and accentColor colors both title parts and both taglines.
     */
    public static final long headerColor = c0_2.d(4278894524L);
    public static final long subtitleColor = c0_2.d(4279046423L);
    public static final long accentColor = c0_2.d(4293454573L);

    /**
     * changed carries the caller's change bits; it decides through S whether anything is drawn,
     * and it is captured again in the object attached to the restart group at the end.
     */
    public static final void BrandHeader(int changed, p_2 composer) {
        composer.d0(-984919192);
        if (composer.S(changed & 1, changed != 0)) {
            // Animated values for the logo, title and tagline, driven by a launched effect.
            Object logoAlphaValue = composer.P();
            // Each value below is created only when the slot read returns this empty marker,
            // otherwise the earlier instance is reused; the starting values are logo alpha 0, logo
            // scale 0.82, content alpha 0 and tagline progress 0.
            y0.e_2 empty = l_2.a;
            if (logoAlphaValue == empty) {
                logoAlphaValue = r.d_2.a(0.0F);
                composer.m0(logoAlphaValue);
            }
            r.c_2 logoAlpha = (r.c_2) logoAlphaValue;
            Object logoScaleValue = composer.P();
            if (logoScaleValue == empty) {
                logoScaleValue = r.d_2.a(0.82F);
                composer.m0(logoScaleValue);
            }
            r.c_2 logoScale = (r.c_2) logoScaleValue;
            Object contentAlphaValue = composer.P();
            if (contentAlphaValue == empty) {
                contentAlphaValue = r.d_2.a(0.0F);
                composer.m0(contentAlphaValue);
            }
            r.c_2 contentAlpha = (r.c_2) contentAlphaValue;
            Object taglineProgressValue = composer.P();
            if (taglineProgressValue == empty) {
                taglineProgressValue = r.d_2.a(0.0F);
                composer.m0(taglineProgressValue);
            }
            r.c_2 taglineProgress = (r.c_2) taglineProgressValue;
            // The non-short-circuit | runs all four h checks on every pass instead of stopping at
            // the first true one; any true result, or an empty slot, rebuilds the task.
            boolean stateChanged = composer.h(logoAlpha) | composer.h(logoScale) | composer.h(contentAlpha)
                    | composer.h(taglineProgress);
            Object effectValue = composer.P();
            if (stateChanged || effectValue == empty) {
                // The task receives contentAlpha and taglineProgress before logoAlpha and
                // logoScale, with selector 11; keep this order if the constructor changes.
                CoroutineTask task = new CoroutineTask(contentAlpha, taglineProgress, logoAlpha, logoScale, null, 11);
                composer.m0(task);
                effectValue = task;
            }
            yb.e_2 effect = (yb.e_2) effectValue;
            // The effect is keyed on the constant i0_2.a rather than on any of the four values.
            q_2.g(i0_2.a, composer, effect);
            // Outer box: background in subtitleColor, children placed by boxAlignment, which the
            // tagline box reuses further down.
            r_2 background = m_2.g(q1_2.c, subtitleColor, c0_2.b);
            j_2 boxAlignment = m1.c_2.e;
            r0 boxPolicy = y.m_2.d(boxAlignment, false);
            // Every container repeats this sequence: hash of composer.T, current locals,
            // materialized modifier, f0, then k(constructor) or p0 depending on composer.S, then
            // the policy, locals, hash, reuse and modifier setters; the inner containers pass the
            // hash and reuse setters through g0_2.u.
            int hashCode = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            r_2 boxModifier = m1.a_2.c(background, composer);
            m2.h_2.h.getClass();
            m2.f_2 constructor = m2.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            m2.e_2 setMeasurePolicy = m2.g_2.f;
            q_2.G(boxPolicy, composer, setMeasurePolicy);
            m2.e_2 setLocals = m2.g_2.e;
            q_2.G(locals, composer, setLocals);
            Integer hashKey = hashCode;
            m2.e_2 setHash = m2.g_2.g;
            q_2.w(composer, hashKey, setHash);
            m2.d_2 reuse = m2.g_2.h;
            q_2.C(composer, reuse);
            m2.e_2 setModifier = m2.g_2.d;
            q_2.G(boxModifier, composer, setModifier);
            m1.h_2 horizontalAlignment = m1.c_2.r;
            y.r_2 columnPolicy = y.q_2.a(i.e, horizontalAlignment, composer, 54);
            int hashCode1 = Long.hashCode(composer.T);
            h1_2 locals1 = composer.l();
            o_2 modifier = o_2.a;
            r_2 columnModifier = m1.a_2.c(modifier, composer);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            q_2.G(columnPolicy, composer, setMeasurePolicy);
            q_2.G(locals1, composer, setLocals);
            g0_2.u(hashCode1, composer, setHash, composer, reuse);
            q_2.G(columnModifier, composer, setModifier);
            // Logo image sized 178, with alpha from logoAlpha's current value; at the starting
            // value 0 it is fully transparent.
            m_2.c(s0.f_2.l(R.drawable.ic_brand_mark_reference, composer), null,
                    q1.h_2.a(q1_2.j(modifier, 178), ((Number) logoAlpha.d()).floatValue()), null, null, 0.0F, composer,
                    56, 120);
            // 18-unit gap between the logo and the title row.
            y.c_2.g(q1_2.f(modifier, 18), composer);
            // The title row and the tagline box both read contentAlpha, so they fade in and out
            // together.
            r_2 titleModifier = q1.h_2.a(modifier, ((Number) contentAlpha.d()).floatValue());
            m1.i verticalAlignment = m1.c_2.o;
            m1_2 rowPolicy = l1_2.a(i.a, verticalAlignment, composer, 48);
            int hashCode2 = Long.hashCode(composer.T);
            h1_2 locals2 = composer.l();
            r_2 rowModifier = m1.a_2.c(titleModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            q_2.G(rowPolicy, composer, setMeasurePolicy);
            q_2.G(locals2, composer, setLocals);
            g0_2.u(hashCode2, composer, setHash, composer, reuse);
            q_2.G(rowModifier, composer, setModifier);
            long titleSize = u6.f_2.C(42);
            k_2 titleWeight = k_2.c;
            long titleSpacing = u6.f_2.C(0);
            long textColor = BrandHeaderScreen.accentColor;
            // "Get " keeps its trailing space so the two parts don't run together; both parts use
            // size 42 and accentColor and differ only in weight, k_2.c against k_2.k.
            o8_2.b("Get ", null, textColor, titleSize, null, titleWeight, titleSpacing, null, 0L, 0, false, 0, 0, null,
                    composer, 102261126, 0, 261802);
            o8_2.b("Info", null, textColor, u6.f_2.C(42), null, k_2.k, u6.f_2.C(0), null, 0L, 0, false, 0, 0, null,
                    composer, 102261126, 0, 261802);
            // Four containers are opened (outer box, column, row, tagline box) and four p(true)
            // calls follow; keep them matched when a container is added or removed.
            composer.p(true);
            y.c_2.g(q1_2.f(modifier, 8), composer);
            // The tagline box has size 24 from q1_2.f, and both taglines are placed inside it at
            // the same boxAlignment.
            r_2 taglineModifier = q1.h_2.a(q1_2.f(modifier, 24), ((Number) contentAlpha.d()).floatValue());
            r0 taglinePolicy = y.m_2.d(boxAlignment, false);
            int hashCode3 = Long.hashCode(composer.T);
            h1_2 locals3 = composer.l();
            r_2 taglineBoxModifier = m1.a_2.c(taglineModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            q_2.G(taglinePolicy, composer, setMeasurePolicy);
            q_2.G(locals3, composer, setLocals);
            g0_2.u(hashCode3, composer, setHash, composer, reuse);
            q_2.G(taglineBoxModifier, composer, setModifier);
            // The two taglines crossfade as taglineProgress goes from 0 to 1.
            long taglineSize = u6.f_2.C(16);
            k_2 taglineWeight = k_2.d;
            long taglineSpacing = u6.f_2.C(0);
            // Worked example: at progress 0.25 this tagline has alpha 0.75 and the next one 0.25;
            // at 0 only this one is visible, at 1 only the next.
            o8_2.b("Hyperlocal Answers. Instantly.",
                    q1.h_2.a(modifier, 1.0F - ((Number) taglineProgress.d()).floatValue()), textColor, taglineSize,
                    null, taglineWeight, taglineSpacing, null, 0L, 0, false, 0, 0, null, composer, 102261126, 0,
                    261800);
            long localizedSize = u6.f_2.C(16);
            long localizedSpacing = u6.f_2.C(0);
            // The second tagline reuses taglineWeight and the same size 16 as the first.
            o8_2.b("\u0906\u0938-\u092a\u093e\u0938 \u0915\u0947 \u091c\u0935\u093e\u092c. \u0924\u0941\u0930\u0902\u0924.",
                    q1.h_2.a(modifier, ((Number) taglineProgress.d()).floatValue()), textColor, localizedSize, null,
                    taglineWeight, localizedSpacing, null, 0L, 0, false, 0, 0, null, composer, 102261126, 0, 261800);
            composer.p(true);
            composer.p(true);
            j_2 progressAlignment = m1.c_2.l;
            // Bottom element in headerColor, aligned by progressAlignment inside the outer box and
            // sized 20 after the padding from y.c_2.z.
            u5_2.a(q1_2.j(y.c_2.z(y.p_2.a.a(modifier, progressAlignment), 0.0F, 0.0F, 0.0F, 52, 7), 20),
                    BrandHeaderScreen.headerColor, 2, 0L, 0, 0.0F, composer, 432, 56);
            composer.p(true);
        } else {
            // Only V() runs here; none of the values, the task or the layout above are built.
            composer.V();
        }
        y0.m1_2 endRestartGroup = composer.t();
        // t() may return null, in which case nothing is attached; otherwise its d field gets an
        // a_2 built from changed with selector 28.
        if (endRestartGroup != null) {
            endRestartGroup.d = new io.ktor.http.cio.internals.a_2(changed, 28);
        }
    }
}
