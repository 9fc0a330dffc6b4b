/*
 * Runs one of five actions on an AnswererSelectionViewModel, chosen by $kind. Kinds 0 and 2
 * rewrite the ui state by compare-and-set, using copy helpers that each null one field. Kind 1
 * reloads the question when an id is present. Kind 3 hides an answer one tier below the open
 * dialog's tier. Any other kind calls hideAnswer(null).
 */
package app.ask;

public final class DialogActions implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int $kind;
    public final AnswererSelectionViewModel holder;

    public DialogActions(AnswererSelectionViewModel viewModel, int i) {
        this.$kind = i;
        this.holder = viewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch ($kind) {
            case 0: {
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.holder.uiState;
                Object value;
                // Kind 0 closes the empty-tier dialog; retries until the state is swapped without a
                // concurrent change.
                while (!uiState.compareAndSet(value = uiState.getValue(), closeTierDialog((AnswererSelectionUiState) value))) {}
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                AnswererSelectionViewModel viewModel = this.holder;
                // With a null questionId, kind 1 does nothing.
                String str = viewModel.questionId;
                if (str != null) {
                    viewModel.loadQuestion(str);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                kotlinx.coroutines.flow.MutableStateFlow uiState2 = this.holder.uiState;
                Object value2;
                // The same retry loop as kind 0; kind 2 clears the soft selection.
                while (!uiState2.compareAndSet(value2 = uiState2.getValue(), clearSoftSelection((AnswererSelectionUiState) value2))) {}
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                AnswererSelectionViewModel viewModel2 = this.holder;
                // The state is read once here, not through compare-and-set. With no dialog open,
                // kind 3 does nothing.
                EmptyTierDialogState tierDialogState = ((AnswererSelectionUiState) viewModel2.uiState.getValue()).emptyTierDialog;
                if (tierDialogState != null) {
                    // The tier drops by one but never below zero: tier 3 gives 2, and tier 0 gives
                    // 0.
                    viewModel2.hideAnswer(Integer.valueOf(Math.max(0, tierDialogState.tier - 1)));
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 3 ends up here.
            default:
                this.holder.hideAnswer(null);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Copies every field but sets emptyTierDialog to null. The arguments are positional, so their
     * order must match copy.
     */
    private static AnswererSelectionUiState closeTierDialog(AnswererSelectionUiState s) {
        return s.copy(s.state, s.selectedUserId, s.stillSearching, s.softSelectedUserId, s.scheduleSuccess, s.scheduleError,
                s.questionViews, null, s.retargetInFlight, s.retargetError, s.error);
    }

    /**
     * Makes the same copy, but with softSelectedUserId set to null and emptyTierDialog kept.
     */
    private static AnswererSelectionUiState clearSoftSelection(AnswererSelectionUiState s) {
        return s.copy(s.state, s.selectedUserId, s.stillSearching, null, s.scheduleSuccess, s.scheduleError,
                s.questionViews, s.emptyTierDialog, s.retargetInFlight, s.retargetError, s.error);
    }
}
