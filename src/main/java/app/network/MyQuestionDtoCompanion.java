/*
 * Obtains the MyQuestionDto serializer from the Companion on MyQuestionDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MyQuestionDtoCompanion {
    public final KSerializer<MyQuestionDto> serializer() {
        return MyQuestionDto.Companion.serializer();
    }
}
