/*
 * Gives callers the one shared kotlinx serializer instance used for CreatedQuestionDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MediaDtoCompanion {
    public final KSerializer<CreatedQuestionDto> serializer() {
        // Returns CreatedQuestionDtoSerializer, typed for CreatedQuestionDto.
        return CreatedQuestionDtoSerializer.INSTANCE;
    }
}
