/*
 * Returns the ScheduleQuestionRequestDtoSerializer singleton as the KSerializer for
 * ScheduleQuestionRequestDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ScheduleQuestionRequestDtoCompanion {
    public final KSerializer<ScheduleQuestionRequestDto> serializer() {
        return ScheduleQuestionRequestDtoSerializer.INSTANCE;
    }
}
