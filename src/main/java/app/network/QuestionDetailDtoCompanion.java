/*
 * Obtains the QuestionDetailDto serializer from the static Companion on QuestionDetailDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class QuestionDetailDtoCompanion {
    public final KSerializer<QuestionDetailDto> serializer() {
        return QuestionDetailDto.Companion.serializer();
    }
}
