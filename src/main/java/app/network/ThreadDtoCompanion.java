/*
 * Gives callers the shared kotlinx serializer instance for RateAnswerRequestDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ThreadDtoCompanion {
    public final KSerializer<RateAnswerRequestDto> serializer() {
        return RateAnswerRequestDtoSerializer.INSTANCE;
    }
}
