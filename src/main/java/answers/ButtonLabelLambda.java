/*
 * Composable content lambda that emits a bold, padded, large-label text whose color is built from
 * $contentAlpha and a fixed base color. The variant picks the text and the base color. Both
 * branches otherwise pass identical arguments, so a change to padding, style, weight or flags must
 * be made in both. When the composer reports nothing to do, the body is skipped.
 */
package answers;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.settings.o8_2;

public final class ButtonLabelLambda implements Function2 {
    // 0 draws the "NOPE" label, any other value the "SELECT" label
    public final int variant;
    /**
     * Captured once at construction and combined with the branch's base color on every invocation.
     */
    public final float $contentAlpha;

    public ButtonLabelLambda(int variant, float contentAlpha) {
        this.variant = variant;
        this.$contentAlpha = contentAlpha;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // The low two bits equal 2 only when the caller reports no change; bit 0 is passed
                // as the flag that can still force the body to run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier padded = y.c_2.w(Modifier.Companion, 12, 6);
                    TextStyle buttonStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    FontWeight weight = FontWeight.Companion.getBold();
                    // Fixed base color for the NOPE label, as a packed ARGB long.
                    long baseColor = ColorKt.Color(0xFFFF0000L);
                    o8_2.b("NOPE", padded, t1.u_2.c(this.$contentAlpha, baseColor), 0L, null, weight, TextUnitKt.getSp(2), null, 0L, 0, false, 0, 0,
                            buttonStyle, composer, 102236214, 0, 130744);
                } else {
                    // Skipping moves the composer past this group's recorded content instead of
                    // emitting it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier padded = y.c_2.w(Modifier.Companion, 12, 6);
                    TextStyle buttonStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    FontWeight weight = FontWeight.Companion.getBold();
                    // Fixed base color for the SELECT label, as a packed ARGB long.
                    long selectColor = ColorKt.Color(4281236786L);
                    o8_2.b("SELECT", padded, t1.u_2.c(this.$contentAlpha, selectColor), 0L, null, weight, TextUnitKt.getSp(2), null, 0L, 0, false, 0, 0,
                            buttonStyle, composer, 102236214, 0, 130744);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
