package app.dispatch;

import app.info.SpacingInfo;
import app.info.TextStyleDefaults;
import app.ui.settings.a3_2;
import app.ui.settings.e9_2;
import app.ui.settings.f9;
import app.ui.settings.o8_2;
import y.q1_2;
import y0.p2;

/**
 * One class serves three different contents, where variant selects the content and value is used
 * differently by each.
 */
public final class ActionSheetContent implements yb.e_2 {
    public final int variant;
    public final long value;

    public ActionSheetContent(int i, long j) {
        this.variant = i;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        // Variants 0 and 1 are matched exactly, and any other variant falls through to the default
        // branch.
        switch (this.variant) {
            case 0:
                y0.p_2 composer = (y0.p_2) obj;
                intValue = ((Integer) obj2).intValue();
                // Every branch tests the changed flags the same way and calls V() when the check
                // fails.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // Here value is an amount, formatted through formatRupees into the label text.
                    o8_2.b("Withdraw all (" + WithdrawalScreenKt.formatRupees(this.value) + ")", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return ib.i0_2.a;
            case 1:
                y0.p_2 composer2 = (y0.p_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Here value is passed straight to a3_2.a as its third argument.
                    long j = this.value;
                    z1.f_2 icon = u6.f_2.t();
                    a3_2.a(432, 0, j, "Dismiss", q1_2.j(m1.o_2.a, 16), composer2, icon);
                } else {
                    composer2.V();
                }
                return ib.i0_2.a;
            default:
                y0.p_2 composer3 = (y0.p_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer3.S(intValue & 1, (intValue & 3) != 2)) {
                    p2 local = TextStyleDefaults.largeStyle;
                    float f = ((SpacingInfo) composer3.j(local)).small;
                    float f2 = ((SpacingInfo) composer3.j(local)).extraSmall;
                    m1.r_2 modifierPadding = y.c_2.w(m1.o_2.a, f, f2);
                    x2.m0_2 localTextStyle = ((e9_2) composer3.j(f9.a)).o;
                    // Here value fills the third argument, which variant 0 leaves as 0L.
                    o8_2.b("Be first", modifierPadding, this.value, 0L, null, b3.k_2.k, 0L, null, 0L, 0, false, 0, 0, localTextStyle, composer3, 1573254, 0, 131000);
                } else {
                    composer3.V();
                }
                return ib.i0_2.a;
        }
    }
}
