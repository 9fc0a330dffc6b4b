/*
 * Returns the FeedQuestionDtoSerializer singleton as the FeedQuestionDto KSerializer.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class FeedQuestionDtoCompanion {
    public final KSerializer<FeedQuestionDto> serializer() {
        return FeedQuestionDtoSerializer.INSTANCE;
    }
}
