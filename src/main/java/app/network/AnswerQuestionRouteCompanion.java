/*
 * Returns AnswerQuestionRouteSerializer.INSTANCE as the serializer for
 * MobileRouteAnswerQuestionDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class AnswerQuestionRouteCompanion {
    public final KSerializer<MobileRouteAnswerQuestionDto> serializer() {
        return AnswerQuestionRouteSerializer.INSTANCE;
    }
}
