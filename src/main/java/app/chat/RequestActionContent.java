package app.chat;

import app.answer.tiers.StatusScreensKt;

/**
 * Composable lambda with two shapes chosen by variant. Variant 0 draws RequestCard and any other
 * variant draws RequestActionCard. Both ignore the incoming changed argument.
 */
public final class RequestActionContent implements yb.e_2 {
    public final int variant;
    public final String header;
    public final String message;
    public final m1.r_2 modifier;
    public final yb.a_2 content;
    // Default-argument mask for variant 0, recomposition flags for variant 1.
    public final int flags;

    public RequestActionContent(int flags, String header, String message, m1.r_2 modifier, yb.a_2 content) {
        this.variant = 1;
        this.header = header;
        this.message = message;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    y0.p_2 composer = (y0.p_2) obj;
                    ((Integer) obj2).intValue();
                    // Variant 0 passes a fixed changed value, J(55), and forwards flags as the
                    // default-argument mask.
                    int changed = y0.q_2.J(55);
                    QaComposablesKt.RequestCard(this.header, this.message, this.modifier, this.content, composer, changed, this.flags);
                    break;
                }
            default:
                {
                    y0.p_2 composer2 = (y0.p_2) obj;
                    ((Integer) obj2).intValue();
                    // Variant 1 sets bit 0 of its stored flags before passing them through J.
                    StatusScreensKt.RequestActionCard(y0.q_2.J(this.flags | 1), this.header, this.message, this.modifier, composer2, this.content);
                    break;
                }
        }
        return ib.i0_2.a;
    }

    /**
     * The changed argument is not stored. Only flags is kept.
     */
    public RequestActionContent(String header, String message, m1.r_2 modifier, yb.a_2 content, int changed, int flags) {
        this.variant = 0;
        this.header = header;
        this.message = message;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }
}
