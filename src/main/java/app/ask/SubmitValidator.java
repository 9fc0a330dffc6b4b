/*
 * Checks the ask form before submit. It does nothing while isLoading holds true, and otherwise
 * either writes one error message into errorMessage or sets submitted to true. The location check
 * comes first and applies only when requiresLocation is set, followed by the question length
 * check. At most one message is set per call.
 */
package app.ask;

public final class SubmitValidator implements kotlin.jvm.functions.Function0 {
    public final boolean requiresLocation;
    public final androidx.compose.runtime.MutableState isLoading;
    public final androidx.compose.runtime.MutableState locationConfirmed;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final androidx.compose.runtime.MutableState questionText;
    public final androidx.compose.runtime.MutableState submitted;

    public SubmitValidator(final boolean requiresLocation, final androidx.compose.runtime.MutableState mutableState, final androidx.compose.runtime.MutableState mutableState2, final androidx.compose.runtime.MutableState mutableState3, final androidx.compose.runtime.MutableState mutableState4, final androidx.compose.runtime.MutableState mutableState5) {
        this.requiresLocation = requiresLocation;
        this.isLoading = mutableState;
        this.locationConfirmed = mutableState2;
        this.errorMessage = mutableState3;
        this.questionText = mutableState4;
        this.submitted = mutableState5;
    }

    @Override
    public final Object invoke() {
        // isLoading must hold a Boolean; the cast unboxes it.
        if (!(boolean)this.isLoading.getValue()) {
            final boolean requiresLocation = this.requiresLocation;
            final androidx.compose.runtime.MutableState errorMessage = this.errorMessage;
            // With requiresLocation false, locationConfirmed is never read.
            if (requiresLocation && !(boolean)this.locationConfirmed.getValue()) {
                errorMessage.setValue("Submit failed: Confirm location above");
            }
            else if (((String)this.questionText.getValue()).length() < 10) {
                errorMessage.setValue("Please write a longer question.");
            }
            else {
                // errorMessage is not cleared here, so any earlier message keeps its value when
                // submit goes ahead.
                this.submitted.setValue(Boolean.TRUE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
