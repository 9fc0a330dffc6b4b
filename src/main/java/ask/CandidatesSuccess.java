/*
 * AskState result wrapping a raw candidate list; equality, hash and text are all delegated to that
 * list.
 */
package ask;

import java.util.ArrayList;

public final class CandidatesSuccess extends AskState {
    public final ArrayList candidates;

    public CandidatesSuccess(ArrayList candidates) {
        // The reference is stored as given, so later changes to the list change equality and hash.
        this.candidates = candidates;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CandidatesSuccess) {
                CandidatesSuccess success = (CandidatesSuccess) other;
                if (this.candidates.equals(success.candidates)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null list makes this and equals throw NullPointerException.
        return candidates.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(candidates=" + this.candidates + ")";
    }
}
