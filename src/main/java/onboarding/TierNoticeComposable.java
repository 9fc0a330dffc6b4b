/*
 * A Function2 that passes a tag's name to o8_2.b, with a font weight chosen from the availability
 * flag captured at construction. The first argument is cast to a Composer, and the second is read
 * as change flags that decide whether anything is emitted.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import app.network.TagItemDto;

import app.ui.settings.o8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierNoticeComposable implements Function2<Object, Object, Object> {
    public final boolean isAvailable;
    public final TagItemDto tier;

    /**
     * Arguments come as tier then availability, the reverse of the field order.
     */
    public TierNoticeComposable(TagItemDto tier, boolean available) {
        this.tier = tier;
        this.isAvailable = available;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The flags come from the caller; the guard looks only at bit 0 and at whether bits 0-1
        // equal 2.
        int changed = ((Number) changedObject).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The weight is bold when the tier is available and normal when it is not; the
            // text is always the tier's name.
            o8_2.b(this.tier.getName(), null, 0L, 0L, null, this.isAvailable ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262078);
        } else {
            // When the guard fails, skipToGroupEnd is called instead and no name is emitted; Unit
            // is still returned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
