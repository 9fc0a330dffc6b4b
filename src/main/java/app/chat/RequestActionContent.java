package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.answer.tiers.StatusScreensKt;

/**
 * Composable lambda with two shapes chosen by variant, both drawing RequestActionCard (the card that
 * QaComposablesKt.RequestCard names too). Both ignore the incoming changed argument.
 */
public final class RequestActionContent implements Function2 {
    public final int variant;
    public final String header;
    public final String message;
    public final Modifier modifier;
    public final Function0 content;
    // Default-argument mask for variant 0, recomposition flags for variant 1.
    public final int flags;

    public RequestActionContent(int flags, String header, String message, Modifier modifier, Function0 content) {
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
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Variant 0 passes a fixed changed value, updateChangedFlags(55), and forwards flags as the
                    // default-argument mask.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(55);
                    StatusScreensKt.RequestActionCard(this.header, this.message, this.modifier, this.content, composer, changed, this.flags);
                    break;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Variant 1 sets bit 0 of its stored flags before passing them through updateChangedFlags.
                    StatusScreensKt.RequestActionCard(this.header, this.message, this.modifier, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The changed argument is not stored. Only flags is kept.
     */
    public RequestActionContent(String header, String message, Modifier modifier, Function0 content, int changed, int flags) {
        this.variant = 0;
        this.header = header;
        this.message = message;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }
}
