package app.answer.tiers;

import hc.t_2;

import ib.i0_2;

import m1.o_2;

import answers.ProfessionalBadges;

import app.i18n.I18n;

import app.ui.settings.b1_2;
import app.ui.settings.c1_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;

import b.k_2;

import x2.m0_2;

import y0.p_2;

/**
 * One class for three renderers of a captured int, chosen by kind: 0 the view count, 1 the
 * attachment label, any other value the empty-tier notice.
 */
public final class TierMessageLambda implements yb.e_2 {
    public final int kind;
    public final int capturedValue;

    public TierMessageLambda(int value, int kind) {
        this.kind = kind;
        this.capturedValue = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        i0_2 unit = i0_2.a;
        int value = this.capturedValue;
        switch (kind) {
            case 0:
                p_2 composer = (p_2) first;
                int changed = ((Number) second).intValue();
                // Each branch uses the same guard on bit 0 of changed and on whether bits 0-1
                // equal 2; when it fails, V is called and no text is emitted.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Singular only for exactly 1: 1 gives "1 person viewed your question", while
                    // 0 and 2 both use "people".
                    String string = value + " " + (value == 1 ? "person" : "people") + " viewed your question";
                    m0_2 textStyle = ((e9_2) composer.j(f9.a)).n;
                    long color = ((b1_2) composer.j(c1_2.a)).i;
                    o8_2.b(string, y.c_2.w(o_2.a, 12, 6), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                p_2 composer2 = (p_2) first;
                int changed2 = ((Number) second).intValue();
                if (composer2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    // The number passed is value + 1, so index 0 is shown with 1.
                    o8_2.b(k_2.j(value + 1, "Attachment "), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((e9_2) composer2.j(f9.a)).o, composer2, 0, 0, 131070);
                } else {
                    composer2.V();
                }
                return unit;
            default:
                p_2 composer3 = (p_2) first;
                int changed3 = ((Number) second).intValue();
                if (composer3.S(changed3 & 1, (changed3 & 3) != 2)) {
                    // A positive value names the level below it, looked up as value - 1.
                    if (value > 0) {
                        // Each branch opens with its own key and ends with p(false); keep the keys
                        // distinct and the pair balanced.
                        composer3.b0(537477640);
                        String levelLabel = ProfessionalBadges.labelForLevel(value - 1);
                        // When labelForLevel returns null, the generic phrase "a lower tier" goes
                        // into the placeholder.
                        String nextTierName = levelLabel == null ? "a lower tier" : levelLabel;
                        String body = I18n.get("answerer_selection", "empty_tier_body", "{next_tier_name} experts cost less to unlock and are available now. Searching everyone may match a pricier expert.");
                        // A translated body must keep the {next_tier_name} token for the tier name
                        // to appear.
                        o8_2.b(t_2.f0(body, "{next_tier_name}", nextTierName, false), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        composer3.p(false);
                    } else {
                        composer3.b0(537946980);
                        o8_2.b(I18n.get("answerer_selection", "empty_tier_body_lowest", "No one in this tier is free right now. Search everyone to find an available expert."), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                        composer3.p(false);
                    }
                } else {
                    composer3.V();
                }
                return unit;
        }
    }
}
