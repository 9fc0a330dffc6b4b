/*
 * Returns the MyQuestionsResponseDtoSerializer singleton as the KSerializer for
 * MyQuestionsResponseDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MyQuestionsResponseDtoCompanion {
    public final KSerializer<MyQuestionsResponseDto> serializer() {
        return MyQuestionsResponseDtoSerializer.INSTANCE;
    }
}
