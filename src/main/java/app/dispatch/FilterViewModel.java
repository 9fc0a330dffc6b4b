package app.dispatch;

import app.coroutine.RefreshableViewModel;
import java.util.Map;

public final class FilterViewModel extends RefreshableViewModel {
    public final jb.s_2 contents;
    public final nc.p0_2 confirmedFlow;
    public final nc.d1_2 confirmedState;
    public final nc.p0_2 pendingFlow;
    public final nc.d1_2 pendingState;

    public FilterViewModel() {
        this.contents = jb.s_2.a;
        // Confirmed starts as the initial value, and confirmedFlow is built from this same state
        // object.
        nc.d1_2 createStateFlow = nc.u0_2.c(ConfirmedFilter.INSTANCE);
        this.confirmedState = createStateFlow;
        this.confirmedFlow = new nc.p0_2(createStateFlow);
        nc.d1_2 createStateFlow2 = nc.u0_2.c(PendingFilter.INSTANCE);
        this.pendingState = createStateFlow2;
        this.pendingFlow = new nc.p0_2(createStateFlow2);
        // Called last so the first refresh runs only after every field is assigned.
        invalidateCache(false);
    }

    @Override // app.coroutine.RefreshableViewModel
    public final Map handlers() {
        return this.contents;
    }

    @Override // app.coroutine.RefreshableViewModel
    public final void invalidateCache(boolean z) {
        // launch the refresh in the view model's scope
        kc.g0_2.A(androidx.lifecycle.v0_2.h(this), null, null, new SuspendBlock(this, null, 1), 3);
    }
}
