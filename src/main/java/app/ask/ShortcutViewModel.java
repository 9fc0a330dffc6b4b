package app.ask;

import java.util.Map;

public final class ShortcutViewModel extends app.coroutine.RefreshableViewModel {

    public final jb.s_2 extras = jb.s_2.a;

    public final nc.d1_2 mutableState = nc.u0_2.c(new ShortcutUiState(null, 4, false, false));

    public final nc.p0_2 stateFlowReadOnly = new nc.p0_2(mutableState);

    /**
     * The call does nothing and refresh is ignored.
     */
    @Override
    public final void invalidateCache(boolean refresh) {
    }

    /**
     * Always returns the same extras object.
     */
    @Override
    public final Map handlers() {
        return this.extras;
    }
}
