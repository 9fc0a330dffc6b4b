package app.ask;

/**
 * Runs the checks in order and stops at the first failure: location confirmation when required,
 * then a minimum length. Nothing happens while isLoading is true.
 */
public final class SubmitValidator implements yb.a_2 {
    public final boolean requiresLocation;
    public final y0.t0 isLoading;
    public final y0.t0 locationConfirmed;
    public final y0.t0 errorMessage;
    public final y0.t0 questionText;
    public final y0.t0 submitted;

    public SubmitValidator(final boolean requiresLocation, final y0.t0 mutableState, final y0.t0 mutableState2, final y0.t0 mutableState3, final y0.t0 mutableState4, final y0.t0 mutableState5) {
        this.requiresLocation = requiresLocation;
        this.isLoading = mutableState;
        this.locationConfirmed = mutableState2;
        this.errorMessage = mutableState3;
        this.questionText = mutableState4;
        this.submitted = mutableState5;
    }

    @Override
    public final Object invoke() {
        if (!(boolean)this.isLoading.getValue()) {
            final boolean requiresLocation = this.requiresLocation;
            final y0.t0 errorMessage = this.errorMessage;
            if (requiresLocation && !(boolean)this.locationConfirmed.getValue()) {
                errorMessage.setValue((Object)"Submit failed: Confirm location above");
            }
            else if (((String)this.questionText.getValue()).length() < 10) {
                errorMessage.setValue((Object)"Please write a longer question.");
            }
            else {
                final Boolean t = Boolean.TRUE;
                // Only submitted is set on success; errorMessage keeps any earlier text.
                this.submitted.setValue((Object)t);
            }
        }
        return ib.i0_2.a;
    }
}
