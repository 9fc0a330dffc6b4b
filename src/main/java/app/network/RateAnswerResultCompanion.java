/*
 * Returns the shared RateAnswerResultSerializer as the kotlinx serializer for RateAnswerResultDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class RateAnswerResultCompanion {
    public final KSerializer<RateAnswerResultDto> serializer() {
        return RateAnswerResultSerializer.INSTANCE;
    }
}
