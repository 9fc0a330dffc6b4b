package app.ask;

public final class DialogActions implements yb.a_2 {
    public final int $kind;
    public final AnswererSelectionViewModel holder;

    public DialogActions(AnswererSelectionViewModel viewModel, int i) {
        this.$kind = i;
        this.holder = viewModel;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0: {
                nc.d1_2 uiState = this.holder.uiState;
                Object value;
                // retries until the state is swapped without a concurrent change
                while (!uiState.i(value = uiState.getValue(),
                        AnswererSelectionUiState.copy$default((AnswererSelectionUiState) value, null, null, null, null, 0, null, false, null, 895))) {}
                return ib.i0_2.a;
            }
            case 1: {
                AnswererSelectionViewModel viewModel = this.holder;
                String str = viewModel.questionId;
                // Reloads only when questionId is set. With none, the action does nothing.
                if (str != null) {
                    viewModel.loadQuestion(str);
                }
                return ib.i0_2.a;
            }
            case 2: {
                nc.d1_2 uiState2 = this.holder.uiState;
                Object value2;
                // This is the same retry loop as kind 0, with a different copy mask.
                while (!uiState2.i(value2 = uiState2.getValue(),
                        AnswererSelectionUiState.copy$default((AnswererSelectionUiState) value2, null, null, null, null, 0, null, false, null, 1015))) {}
                return ib.i0_2.a;
            }
            case 3: {
                AnswererSelectionViewModel viewModel2 = this.holder;
                EmptyTierDialogState tierDialogState = ((AnswererSelectionUiState) viewModel2.uiState.getValue()).emptyTierDialog;
                // Nothing happens without an open tier dialog. Otherwise the tier one below is
                // passed, floored at 0: tier 3 gives 2, and tier 0 or 1 gives 0.
                if (tierDialogState != null) {
                    viewModel2.hideAnswer(Integer.valueOf(Math.max(0, tierDialogState.tier - 1)));
                }
                return ib.i0_2.a;
            }
            default:
                // Other kinds call hideAnswer with null instead of a tier.
                this.holder.hideAnswer(null);
                return ib.i0_2.a;
        }
    }
}
