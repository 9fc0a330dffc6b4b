/*
 * Holds two state flows seeded with ConfirmedFilter and PendingFilter, each also exposed
 * read-only, plus a refreshing flag, and starts a load as soon as it is built. The constructor,
 * loadWallet and invalidateCache all lead to the same step: a coroutine launched in the view
 * model's scope that runs a SuspendBlock bound to this instance. handlers returns a map that stays
 * empty.
 */
package app.dispatch;

import app.coroutine.RefreshableViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FilterViewModel extends RefreshableViewModel {
    public final Map contents;
    public final StateFlow confirmedFlow;
    public final MutableStateFlow confirmedState;
    public final StateFlow pendingFlow;
    public final MutableStateFlow pendingState;
    /**
     * Written only by setRefreshing; nothing in this class reads it.
     */
    public final MutableStateFlow refreshingState = StateFlowKt.MutableStateFlow(false);

    public FilterViewModel() {
        this.contents = MapsKt.emptyMap();
        // A StateFlow needs a starting value, so observers get ConfirmedFilter until something
        // sets another.
        MutableStateFlow createStateFlow = StateFlowKt.MutableStateFlow(ConfirmedFilter.INSTANCE);
        this.confirmedState = createStateFlow;
        this.confirmedFlow = FlowKt.asStateFlow(createStateFlow);
        MutableStateFlow createStateFlow2 = StateFlowKt.MutableStateFlow(PendingFilter.INSTANCE);
        this.pendingState = createStateFlow2;
        this.pendingFlow = FlowKt.asStateFlow(createStateFlow2);
        // Comes last so every field is assigned before the launched block can reach this instance.
        invalidateCache(false);
    }

    /** The wallet state: ConfirmedFilter while loading, then SuccessState or ErrorResult. */
    public final StateFlow getUiState() {
        return this.confirmedFlow;
    }

    public final void loadWallet() {
        invalidateCache(false);
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshingState.setValue(refreshing);
    }

    @Override // app.coroutine.RefreshableViewModel
    public final Map handlers() {
        return this.contents;
    }

    @Override // app.coroutine.RefreshableViewModel
    public final void invalidateCache(boolean z) {
        // launch the refresh in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(this, null, 1));
    }
}
