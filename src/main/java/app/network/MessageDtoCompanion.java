/*
 * Gives callers the shared kotlinx serializer instance for MobileRouteAskQuestionDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MessageDtoCompanion {
    public final KSerializer<MobileRouteAskQuestionDto> serializer() {
        return MobileRouteAskQuestionDtoSerializer.INSTANCE;
    }
}
