package app.route;

import kotlinx.serialization.KSerializer;

public final class LoadingCompanion {
    /**
     * Each call returns the same shared serializer generated for AnswerQuestion.
     */
    public final KSerializer<AnswerQuestion> serializer() {
        return AnswerQuestion.Companion.serializer();
    }
}
