/*
 * Obtains the KSerializer for QuestionCandidatesResponseDto from the static Companion declared on
 * that class.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class QuestionCandidatesResponseDtoCompanion {
    public final KSerializer<QuestionCandidatesResponseDto> serializer() {
        return QuestionCandidatesResponseDto.Companion.serializer();
    }
}
