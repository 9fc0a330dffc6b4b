/*
 * Gives callers the shared kotlinx serializer instance for AcceptAnswerResultDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ChoiceDtoCompanion {
    public final KSerializer<AcceptAnswerResultDto> serializer() {
        return AcceptAnswerResultDtoSerializer.INSTANCE;
    }
}
