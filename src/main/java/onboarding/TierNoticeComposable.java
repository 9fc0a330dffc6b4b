package onboarding;

import ib.i0_2;

import app.network.TagItemDto;

import app.ui.settings.o8_2;

import y0.p_2;

import b3.k_2;

public final class TierNoticeComposable implements yb.e_2 {
    public final boolean isAvailable;
    public final TagItemDto tier;

    public TierNoticeComposable(TagItemDto tier, boolean available) {
        this.tier = tier;
        this.isAvailable = available;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            // The style argument is k_2.k when the tier is available and k_2.d when it is not; the
            // text is always the tier's name.
            o8_2.b(this.tier.name, null, 0L, 0L, null, this.isAvailable ? k_2.k : k_2.d, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262078);
        } else {
            composer.V();
        }
        return i0_2.a;
    }
}
