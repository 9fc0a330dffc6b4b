/*
 * A Compose callback that, when run with a Composer, re-calls one of two screen composables using
 * arguments saved at construction. Kind 0 calls WalletScreens.LabeledValueRow with firstSlot as a
 * Modifier and secondSlot as the content lambda. Any other kind calls ErrorScreen with both slots
 * as no-argument actions. The second invoke argument is never read.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.answer.tiers.StatusScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/** Re-invokes a captured screen composable with its saved arguments. */
public final class DelegatingScreen implements Function2 {
    public final int kind;
    public final String title;
    public final String text;
    public final String detail;
    /**
     * Cast by kind at invoke time: a Modifier for kind 0 and a Function0 for every other kind, so
     * a wrong type throws ClassCastException only when invoked.
     */
    public final Object firstSlot;
    public final FunctionBase secondSlot;
    public final int changed;
    /**
     * Passed through unchanged as the last argument of either composable.
     */
    public final int defaults;

    public DelegatingScreen(String title, String text, String detail,
                Object firstSlot, FunctionBase secondSlot, int changed, int defaults, int kind) {
        this.kind = kind;
        this.title = title;
        this.text = text;
        this.detail = detail;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object anotherValue, Object anotherValue2) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) firstSlot;
                Function2 content = (Function2) secondSlot;
                Composer composer = (Composer) anotherValue;
                // Sets the low bit of the saved mask before forwarding it; for example, changed =
                // 4 becomes 5 before updateChangedFlags runs.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WalletScreens.INSTANCE.LabeledValueRow(title, text, detail, modifier, content, composer, flags, defaults);
                break;
            }
            default: {
                Function0 primaryAction = (Function0) firstSlot;
                Function0 secondaryAction = (Function0) secondSlot;
                Composer composer = (Composer) anotherValue;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                StatusScreensKt.ErrorScreen(title, text, detail, primaryAction, secondaryAction, composer, flags, defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
