package app.profile;

import app.i18n.I18n;

import ib.i0_2;

import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;

import x2.m0_2;

import y0.h1_2;

import app.functions.e_2;

/**
 * Kind 0 draws a column with the "your stats" header above ProfileContent. Kind 1 draws
 * ProfileContent alone, with no column or header.
 */
public final class ProfileStatsContent implements e_2 {
    public final int kind;
    public final ProfileData banner;

    /**
     * This overload always gives kind 1, whatever value i has.
     */
    public ProfileStatsContent(ProfileData profileData, int i) {
        this.kind = 1;
        this.banner = profileData;
    }

    public ProfileStatsContent(ProfileData profileData) {
        this.kind = 0;
        this.banner = profileData;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object arg1, java.lang.Object arg2) {
        switch (this.kind) {
            case 0:
                y0.p_2 composer = (y0.p_2) arg1;
                int changed = (Integer) arg2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Column with the stats header above the profile content.
                    y.r_2 measurePolicyColumn = y.q_2.a(y.i.g(16), m1.c_2.q, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    h1_2 compositionLocals = composer.l();
                    m1.r_2 materializedModifier = m1.a_2.c(m1.o_2.a, composer);
                    m2.h_2.h.getClass();
                    m2.f_2 nodeConstructor = m2.g_2.b;
                    // The node opened by f0 is closed by composer.p(true) after ProfileContent.
                    // Both must stay inside the S check.
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.p0();
                    }
                    y0.q_2.G(measurePolicyColumn, composer, m2.g_2.f);
                    y0.q_2.G(compositionLocals, composer, m2.g_2.e);
                    y0.q_2.w(composer, compositeKeyHash, m2.g_2.g);
                    y0.q_2.C(composer, m2.g_2.h);
                    y0.q_2.G(materializedModifier, composer, m2.g_2.d);
                    // The header text comes from the I18n key, so changing the key changes the
                    // shown text.
                    String strTranslate = I18n.translate("profile.view.your_stats");
                    m0_2 textStyle = ((e9_2) composer.j(f9.a)).h;
                    b3.k_2 weight = b3.k_2.k;
                    o8_2.b(
                            strTranslate,
                            null,
                            ((b1_2) composer.j(c1_2.a)).q,
                            0L,
                            null,
                            weight,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            1572864,
                            0,
                            131002
                    );
                    // Inside the column ProfileContent gets 0 as its flags. Kind 1 passes q_2.J(1)
                    // instead.
                    ProfileScreensKt.ProfileContent(this.banner, composer, 0);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return i0_2.a;
            default:
                y0.p_2 composer2 = (y0.p_2) arg1;
                ((Integer) arg2).getClass();
                // Always q_2.J(1), a constant. Nothing stored is folded in, and arg2 is only cast.
                int updatedFlags = y0.q_2.J(1);
                ProfileScreensKt.ProfileContent(this.banner, composer2, updatedFlags);
                return i0_2.a;
        }
    }
}
