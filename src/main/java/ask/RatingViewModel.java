package ask;

import java.util.Map;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.RefreshableViewModel;

import kotlin.collections.EmptyMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.task.TaskLambda;

public final class RatingViewModel extends RefreshableViewModel {
    public final EmptyMap handlers = EmptyMap.INSTANCE;

    public final MutableStateFlow state;

    public final StateFlow readOnlyState;

    public RatingViewModel() {
        state = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        readOnlyState = FlowKt.asStateFlow(state);
    }

    @Override
    public final Map handlers() {
        return handlers;
    }

    @Override
    public final void invalidateCache(boolean force) {
        // force is ignored; every invalidation starts the task again.
        startTask();
    }

    public final void startTask() {
        // Each call launches another task; earlier ones are not cancelled here.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new TaskLambda (
                this, null, 26
        ), 3, null);
    }
}
