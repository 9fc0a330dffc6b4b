package app.route;

import kotlinx.serialization.KSerializer;

public final class DetailCompanion {
    /**
     * Each call returns the same shared serializer generated for RateAnswer.
     */
    public final KSerializer<RateAnswer> serializer() {
        return RateAnswer.Companion.serializer();
    }
}
