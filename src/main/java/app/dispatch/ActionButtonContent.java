package app.dispatch;

/**
 * Captures the WithdrawalSummary arguments so the call can be replayed with a composer.
 */
public final class ActionButtonContent implements yb.e_2 {
    public final long amount;
    public final WalletWithdrawUiState uiState;
    public final yb.c_2 onChange;
    public final yb.a_2 onPrimary;
    public final yb.a_2 onSecondary;
    public final yb.a_2 onTertiary;
    public final m1.r_2 modifier;
    public final int changed;

    public ActionButtonContent(long j, WalletWithdrawUiState walletWithdrawUiState, yb.c_2 function1, yb.a_2 function0, yb.a_2 function02, yb.a_2 function03, m1.r_2 modifier2, int i) {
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
        // The expression changed | 1 sets the low bit before y0.q_2.J, so for example 4 becomes 5.
        WithdrawalScreenKt.WithdrawalSummary(this.amount, this.uiState, this.onChange, this.onPrimary, this.onSecondary, this.onTertiary, this.modifier, (y0.p_2) obj, y0.q_2.J(this.changed | 1));
        return ib.i0_2.a;
    }
}
