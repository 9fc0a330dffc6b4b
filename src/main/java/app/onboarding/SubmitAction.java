/*
 * Packs two zero-argument actions into one class, chosen by kind. Kind 0 submits the phone number
 * through PhoneLoginScreen.submitPhone, with the target cast to SnackbarHostState. Any other kind
 * resets the first state to an empty string, sets the second state's flag to false through
 * AttachmentScreenKt.setFlag and sets the third state to null. It then launches a TaskLambda built
 * from the target in the scope.
 */
package app.onboarding;

import app.ask.AttachmentScreenKt;

import kotlinx.coroutines.CoroutineScope;
import app.async.CoroutineScopeUtils;

import kotlin.Unit;

import app.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.task.TaskLambda;

import androidx.compose.material3.SnackbarHostState;

public final class SubmitAction implements Function0 {
    // Selects which of the two merged actions this instance runs
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final Object target;

    public SubmitAction(CoroutineScope scope, MutableState firstState, MutableState secondState, MutableState thirdState, Object target, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    SnackbarHostState snackbarHostState = (SnackbarHostState) this.target;
                    // For kind 0 the states must be passed as status, phone number and error
                    // message, because submitPhone reads them in that order.
                    PhoneLoginScreen.submitPhone(this.scope, this.firstState, this.secondState, this.thirdState, snackbarHostState);
                    break;
                }
            default:
                {
                    Object session = this.target;
                    this.firstState.setValue("");
                    AttachmentScreenKt.setFlag(this.secondState, false);
                    this.thirdState.setValue(null);
                    TaskLambda taskLambda = new TaskLambda(session, null, 25);
                    CoroutineScopeUtils.launch(this.scope, null, null, taskLambda, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
