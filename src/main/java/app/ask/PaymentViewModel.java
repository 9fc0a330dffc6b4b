package app.ask;

import java.util.Map;

public final class PaymentViewModel extends app.coroutine.RefreshableViewModel {

    public final jb.s_2 extras = jb.s_2.a;

    public final nc.d1_2 mutableState = nc.u0_2.c(new PaymentUiState(null, false, "", false, null, 0L, jb.t_2.a, false, false, null, false,
            false, false));

    public final nc.p0_2 stateFlowReadOnly = new nc.p0_2(mutableState);

    public final nc.p0_2 loadingFlow;

    public PaymentViewModel() {
        Boolean isDark = app.config.AppLocale.getInstance().darkTheme;
        // A null darkTheme counts as dark, so the flag starts true.
        nc.d1_2 isDarkThemeFlow = nc.u0_2.c(isDark != null ? isDark.booleanValue() : true);
        nc.p0_2 isDarkThemeStateFlow = app.config.AppLocale.darkThemeState;
        androidx.lifecycle.r_2 launchedEffectBlock = new androidx.lifecycle.r_2(isDarkThemeFlow, null, 17);
        nc.w_2 launchEffectFlow = new nc.w_2(isDarkThemeStateFlow, launchedEffectBlock, 1);
        // The launched block is built from darkThemeState and isDarkThemeFlow. It and loadingFlow
        // share that one isDarkThemeFlow instance.
        kc.g0_2.A(androidx.lifecycle.v0_2.h(this), null, null, new a0.d0_2(launchEffectFlow, null, 10), 3);
        // loadingFlow is a read-only view of the theme flag, not of any loading state.
        this.loadingFlow = new nc.p0_2(isDarkThemeFlow);
    }

    @Override
    public final void invalidateCache(boolean refresh) {
    }

    @Override
    public final Map handlers() {
        return this.extras;
    }
}
