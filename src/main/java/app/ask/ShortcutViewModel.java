/*
 * A view model holding a RateAnswerUiState flow that starts from a fixed value and is exposed
 * read-only. It has no handlers and ignores cache invalidation.
 */
package app.ask;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ShortcutViewModel extends app.coroutine.RefreshableViewModel {

    public final Map extras = MapsKt.emptyMap();

    /**
     * The arguments are positional. No method of this class changes the state afterwards.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new RateAnswerUiState(4, false, null, false));

    public final StateFlow stateFlowReadOnly = FlowKt.asStateFlow(uiState);

    @Override
    public final void invalidateCache(boolean refresh) {
    }

    @Override
    public final Map handlers() {
        return this.extras;
    }
}
