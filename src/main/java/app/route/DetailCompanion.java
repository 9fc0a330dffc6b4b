package app.route;

import kotlinx.serialization.KSerializer;

public final class DetailCompanion {
    /**
     * Each call returns the same shared RateAnswerSerializer instance.
     */
    public final KSerializer<RateAnswer> serializer() {
        return RateAnswer.Companion.serializer();
    }
}
