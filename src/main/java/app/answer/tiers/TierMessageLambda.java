/*
 * Emits one of three short texts built from a captured integer, chosen by kind. Kind 0 gives a
 * view count, kind 1 a one-based attachment number, and any other kind a localized empty-tier
 * message that names the next lower tier when there is one. Every branch casts the first argument
 * to a Composer, reads the second as change flags and returns Unit. The text goes to o8_2.b
 * together with a style read from the composition's typography.
 */
package app.answer.tiers;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.text.StringsKt;

import answers.ProfessionalBadges;

import app.i18n.I18n;

import app.ui.settings.AppColors;
import app.ui.settings.AppColorsKey;
import app.ui.settings.o8_2;

public final class TierMessageLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int capturedValue;

    /**
     * Arguments arrive as value then kind, the reverse of the field order.
     */
    public TierMessageLambda(int value, int kind) {
        this.kind = kind;
        this.capturedValue = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int value = this.capturedValue;
        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // Each branch uses the same guard on bit 0 of changed and on whether bits 0-1
                // equal 2; when it fails, skipToGroupEnd is called and no text is emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only a value of exactly 1 takes the singular noun: 1 gives "1 person viewed
                    // your question", while 0 gives "0 people viewed your question" and 3 gives "3
                    // people viewed your question".
                    String string = value + " " + (value == 1 ? "person" : "people") + " viewed your question";
                    // Style and color are read from composition locals on each run: labelMedium
                    // from the local typography and onSecondaryContainer from AppColorsKey.local.
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    long color = ((AppColors) composer.consume(AppColorsKey.local)).onSecondaryContainer;
                    o8_2.b(string, y.c_2.w(Modifier.Companion, 12, 6), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) first;
                int changed2 = ((Number) second).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The captured value is treated as zero-based, so 0 shows "Attachment 1"; the
                    // style is labelSmall.
                    o8_2.b("Attachment " + (value + 1), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelSmall(), composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Any kind other than 0 and 1 takes this branch, where the captured value is used as a
            // tier level.
            default:
                Composer composer3 = (Composer) first;
                int changed3 = ((Number) second).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    if (value > 0) {
                        // Each branch opens with its own key and ends with endReplaceGroup; keep the keys
                        // distinct and the pair balanced.
                        composer3.startReplaceGroup(537477640);
                        // The badge label comes from one level below value, so value 2 asks for
                        // level 1.
                        String levelLabel = ProfessionalBadges.labelForLevel(value - 1);
                        String nextTierName = levelLabel == null ? "a lower tier" : levelLabel;
                        // The lookup takes a section, a key and the English fallback text.
                        String body = I18n.INSTANCE.lookup("answerer_selection", "empty_tier_body", "{next_tier_name} experts cost less to unlock and are available now. Searching everyone may match a pricier expert.");
                        // Every occurrence of the placeholder is replaced with ignoreCase false,
                        // so a differently cased placeholder stays as it is.
                        o8_2.b(StringsKt.replace(body, "{next_tier_name}", nextTierName, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        composer3.endReplaceGroup();
                    } else {
                        // A value of 0 or below means there is no lower tier, so the lowest-tier
                        // text is shown and it has no placeholder.
                        composer3.startReplaceGroup(537946980);
                        o8_2.b(I18n.INSTANCE.lookup("answerer_selection", "empty_tier_body_lowest", "No one in this tier is free right now. Search everyone to find an available expert."), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
