/*
 * ViewModel exposing an AskState stream that starts at Idle. Each cache invalidation launches a
 * TaskLambda in viewModelScope, so the work is cancelled when the ViewModel is cleared.
 */
package ask;

import java.util.Map;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.RefreshableViewModel;

import kotlin.collections.MapsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.task.TaskLambda;

public final class RatingViewModel extends RefreshableViewModel {
    /**
     * The handler map is empty and never replaced, so handlers() always returns an empty map.
     */
    public final Map handlers = MapsKt.emptyMap();

    public final MutableStateFlow<AskState> state;

    public final StateFlow<AskState> readOnlyState;

    public RatingViewModel() {
        state = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        // asStateFlow gives observers a view they cannot cast back to emit values.
        readOnlyState = FlowKt.asStateFlow(state);
    }

    @Override
    public final Map handlers() {
        return handlers;
    }

    @Override
    public final void invalidateCache(boolean force) {
        // The force flag is ignored; every call launches a new task, even while an earlier one is
        // still running.
        startTask();
    }

    public final void startTask() {
        // The default start runs the task as soon as the scope's dispatcher allows.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskLambda (
                this, null, 26
        ));
    }
}
