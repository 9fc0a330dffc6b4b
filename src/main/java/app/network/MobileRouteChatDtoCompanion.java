package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteChatDtoCompanion {

    /**
     * Returns MobileRouteChatDtoSerializer.INSTANCE, so every caller shares one serializer.
     */
    public final KSerializer<MobileRouteChatDto> serializer() {
        return MobileRouteChatDtoSerializer.INSTANCE;
    }
}
