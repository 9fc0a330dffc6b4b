/*
 * Returns the shared QuestionCandidateDtoSerializer.INSTANCE as the KSerializer for
 * QuestionCandidateDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class QuestionCandidateDtoCompanion {

    public final KSerializer<QuestionCandidateDto> serializer() {
        return QuestionCandidateDtoSerializer.INSTANCE;
    }
}
