/*
 * Returns the shared MobileRouteSettingsDtoSerializer as the kotlinx serializer for
 * MobileRouteSettingsDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteSettingsDtoCompanion {
    public final KSerializer<MobileRouteSettingsDto> serializer() {
        return MobileRouteSettingsDtoSerializer.INSTANCE;
    }
}
