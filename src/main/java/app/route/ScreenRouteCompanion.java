package app.route;

import kotlinx.serialization.KSerializer;

public final class ScreenRouteCompanion {
    /**
     * Returns the shared QuestionHistorySerializer instance rather than a new serializer per call.
     */
    public final KSerializer<QuestionHistory> serializer() {
        return QuestionHistorySerializer.INSTANCE;
    }
}
