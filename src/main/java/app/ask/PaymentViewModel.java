package app.ask;

import java.util.Map;

import androidx.lifecycle.ViewModelKt;

import app.config.AppLocale;
import app.network.UserPreferencesDto;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The answer-question screen's view model: its state, and the user's free-for-chat flag from the preferences. */
public final class PaymentViewModel extends app.coroutine.RefreshableViewModel {

    public final Map extras = MapsKt.emptyMap();

    public final MutableStateFlow<AnswerQuestionUiState> mutableState = StateFlowKt.MutableStateFlow(new AnswerQuestionUiState(null, false, "", false, null, 0L, SetsKt.emptySet(), false, false, null, false,
            false, false, null, 0L));

    public final StateFlow<AnswerQuestionUiState> stateFlowReadOnly = FlowKt.asStateFlow(mutableState);

    public final StateFlow<Boolean> loadingFlow;

    public PaymentViewModel() {
        Boolean isDark = AppLocale.INSTANCE.current().getFreeForChat();
        // A null freeForChat counts as free, so the flag starts true.
        MutableStateFlow<Boolean> isDarkThemeFlow = StateFlowKt.MutableStateFlow(isDark != null ? isDark.booleanValue() : true);
        StateFlow<UserPreferencesDto> isDarkThemeStateFlow = AppLocale.INSTANCE.getPreferencesFlow();
        // Each saved preference is copied into isDarkThemeFlow, a null value again counting as free.
        Function2<UserPreferencesDto, Object, Object> launchedEffectBlock = (preferences, continuation) -> {
            Boolean freeForChat = preferences.getFreeForChat();
            isDarkThemeFlow.setValue(freeForChat != null ? freeForChat : Boolean.TRUE);
            return kotlin.Unit.INSTANCE;
        };
        // The launched block is built from the preferences and isDarkThemeFlow. It and loadingFlow
        // share that one isDarkThemeFlow instance.
        FlowKt.launchIn(FlowKt.onEach(isDarkThemeStateFlow, (Function2) launchedEffectBlock), ViewModelKt.getViewModelScope(this));
        // loadingFlow is a read-only view of the free-for-chat flag, not of any loading state.
        this.loadingFlow = FlowKt.asStateFlow(isDarkThemeFlow);
    }

    @Override
    public final void invalidateCache(boolean refresh) {
    }

    @Override
    public final Map handlers() {
        return this.extras;
    }
}
