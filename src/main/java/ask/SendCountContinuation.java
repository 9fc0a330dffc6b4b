/*
 * Continuation for AnswerCountViewModel.sendCount that stores the resume value and restarts that
 * call with itself.
 */
package ask;

import app.ask.AnswerCountViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnswerCountViewModel viewModel;

    public SendCountContinuation(AnswerCountViewModel answerCountViewModel, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.viewModel = answerCountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so sendCount continues from this continuation's saved
        // label; the count 0 passed here is a literal, not a stored value.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.sendCount(0, this);
    }
}
