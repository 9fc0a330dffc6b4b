/*
 * Gives callers the shared kotlinx serializer instance for MobileRouteServiceCheckDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class SettingsDtoCompanion {
    public final KSerializer<MobileRouteServiceCheckDto> serializer() {
        return MobileRouteServiceCheckDtoSerializer.INSTANCE;
    }
}
