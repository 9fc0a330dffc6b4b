/*
 * Three small composable bodies packed into one two-argument function, chosen by variant: a
 * "Withdraw all" label built from formatRupees, a "Dismiss" call with the filled Close icon, and a
 * bold "Be first" call whose padding and typography come from composition locals. invoke expects a
 * Composer and an Integer of changed flags, and returns Unit from every branch.
 */
package app.dispatch;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.info.SpacingInfo;
import app.info.TextStyleDefaults;
import app.ui.settings.a3_2;
import app.ui.settings.o8_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import y.c_2;
import y.q1_2;

public final class ActionSheetContent implements Function2 {
    /**
     * 0 and 1 each pick their own branch; any other number, negative included, falls to the
     * default branch.
     */
    public final int variant;
    /**
     * Formatted with formatRupees in case 0, and passed on as a raw long in the other two
     * branches.
     */
    public final long value;

    public ActionSheetContent(int i, long j) {
        this.variant = i;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Every branch tests the changed flags the same way and calls skipToGroupEnd() when the check
                // fails.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The label is rebuilt on each execution, but value is final, so a different
                    // amount needs a new instance of this class.
                    o8_2.b("Withdraw all (" + WithdrawalScreenKt.formatRupees(this.value) + ")", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    long j = this.value;
                    ImageVector icon = CloseKt.getClose(Icons.Filled.INSTANCE);
                    a3_2.a(432, 0, j, "Dismiss", q1_2.j(Modifier.Companion, 16), composer2, icon);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProvidableCompositionLocal<SpacingInfo> local = TextStyleDefaults.largeStyle;
                    // Both paddings come from the same SpacingInfo read through
                    // TextStyleDefaults.largeStyle; small goes to c_2.w first and extraSmall
                    // second.
                    float f = composer3.consume(local).small;
                    float f2 = composer3.consume(local).extraSmall;
                    Modifier modifierPadding = c_2.w(Modifier.Companion, f, f2);
                    TextStyle localTextStyle = composer3.consume(TypographyKt.getLocalTypography()).getLabelSmall();
                    // Passes the bold weight and the typography's labelSmall style along with the
                    // padded modifier and the value.
                    o8_2.b("Be first", modifierPadding, this.value, 0L, null, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, localTextStyle, composer3, 1573254, 0, 131000);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
