package app.chat;

import app.ui.settings.a3_2;
import app.ui.settings.b1_2;
import app.ui.settings.c1_2;

/**
 * Attach-button icon. Variant 0 draws the image icon and any other variant draws the video icon.
 * Both are tinted by enabled and loading.
 */
public final class AttachLabelContent implements yb.e_2 {
    public final int variant;
    public final boolean enabled;
    public final boolean loading;

    public AttachLabelContent(int variant, boolean enabled, boolean loading) {
        this.variant = variant;
        this.enabled = enabled;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    y0.p_2 composer = (y0.p_2) obj;
                    int changed = (Integer) obj2;
                    // Skips the body when bits 0 and 1 of changed equal 2 and the composer allows
                    // skipping. V() then keeps the earlier output.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        z1.f_2 photo = u6.f_2.w();
                        long tint;
                        // The full a colour is used only when enabled and not loading. Otherwise
                        // the q colour is drawn at 0.38 alpha.
                        if (this.enabled && !this.loading) {
                            // Each branch opens its group with its own key and closes it with
                            // p(false), so the two tints never share slots.
                            composer.b0(644282996);
                            tint = ((b1_2) composer.j(c1_2.a)).a;
                            composer.p(false);
                        } else {
                            composer.b0(644286752);
                            tint = t1.u_2.c(0.38F, ((b1_2) composer.j(c1_2.a)).q);
                            composer.p(false);
                        }
                        a3_2.a(48, 4, tint, "Attach image", null, composer, photo);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
            default:
                {
                    y0.p_2 composer = (y0.p_2) obj;
                    int changed = (Integer) obj2;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        z1.f_2 video = s0.c_2.p();
                        long tint;
                        if (this.enabled && !this.loading) {
                            composer.b0(-1630874243);
                            tint = ((b1_2) composer.j(c1_2.a)).a;
                            composer.p(false);
                        } else {
                            composer.b0(-1630870487);
                            tint = t1.u_2.c(0.38F, ((b1_2) composer.j(c1_2.a)).q);
                            composer.p(false);
                        }
                        a3_2.a(48, 4, tint, "Attach video", null, composer, video);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
        }
    }
}
