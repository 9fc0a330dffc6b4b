package ask;

import java.util.Map;

import app.coroutine.RefreshableViewModel;

import app.task.TaskLambda;

public final class RatingViewModel extends RefreshableViewModel {
    public final jb.s_2 handlers = jb.s_2.a;

    public final nc.d1_2 state;

    public final nc.p0_2 readOnlyState;

    public RatingViewModel() {
        state = nc.u0_2.c(Idle.INSTANCE);
        readOnlyState = new nc.p0_2(state);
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
        kc.g0_2.A(androidx.lifecycle.v0_2.h(this), null, null, new TaskLambda (
                this, null, 26
        ), 3);
    }
}
