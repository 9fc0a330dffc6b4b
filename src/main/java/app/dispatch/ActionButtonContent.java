/*
 * Stores every argument of one WithdrawalSummary call so the call can be repeated later as a
 * two-argument function. invoke casts its first argument to a Composer, ignores the value of the
 * second, and passes the stored fields on unchanged along with recomputed changed flags.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final long amount;
    public final WalletWithdrawUiState uiState;
    public final Function1 onChange;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Modifier modifier;
    /**
     * The caller's changed flags, kept exactly as received; each invoke re-encodes them and does
     * not store the result.
     */
    public final int changed;

    public ActionButtonContent(long j, WalletWithdrawUiState walletWithdrawUiState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Modifier modifier2, int i) {
        this.amount = j;
        this.uiState = walletWithdrawUiState;
        this.onChange = function1;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.onTertiary = function03;
        this.modifier = modifier2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The expression changed | 1 sets the low bit before updateChangedFlags, so for example 4 becomes 5.
        WithdrawalScreenKt.WithdrawalSummary(this.amount, this.uiState, this.onChange, this.onPrimary, this.onSecondary, this.onTertiary, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
