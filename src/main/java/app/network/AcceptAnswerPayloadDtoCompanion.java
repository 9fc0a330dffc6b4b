/*
 * Hands out AcceptAnswerPayloadDtoSerializer.INSTANCE as the serializer for
 * AcceptAnswerPayloadDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class AcceptAnswerPayloadDtoCompanion {
    public final KSerializer<AcceptAnswerPayloadDto> serializer() {
        return AcceptAnswerPayloadDtoSerializer.INSTANCE;
    }
}
