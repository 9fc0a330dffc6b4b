/*
 * Value object holding a question text and a flow state; its only constructor always sets an empty
 * text and UnitValue.INSTANCE. Equality and hashing depend on questionText and flowState alone,
 * while a radius of 1.5 and the other location and attachment values appear only as fixed
 * constants in the hash and the printed text.
 */
package ask;

import app.ask.UnitValue;

import app.helper.RequestHelper;

public final class AskQuestionUiState {
    public final String questionText;
    public final UnitValue flowState;

    public AskQuestionUiState() {
        this.questionText = "";
        this.flowState = UnitValue.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AskQuestionUiState) {
            AskQuestionUiState askQuestionUiState = (AskQuestionUiState) other;
            if (this.questionText.equals(askQuestionUiState.questionText)) {
                // Both sides are the same constant, so this check always passes and only flowState
                // decides the result.
                if (Float.compare(1.5f, 1.5f) == 0) {
                    return this.flowState.equals(askQuestionUiState.flowState);
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant 1.5 and false go into the hash for every instance, so equal objects still
        // hash alike.
        int hashCode = RequestHelper.hashWithBoolean(RequestHelper.seed(1.5f, this.questionText.hashCode() * 31, 961), 31, false);
        int combined = (this.flowState.hashCode() + hashCode) * 31;
        return Integer.hashCode(0) + combined;
    }

    @Override
    public final String toString() {
        // Radius, location, selection flag and attachment count are printed as fixed literals, not
        // read from fields.
        return "AskQuestionUiState(questionText=" + this.questionText + ", radius=1.5, selectedLocation=null, hasUserSelectedLocation=false, flowState=" + this.flowState + ", attachmentCount=0)";
    }
}
