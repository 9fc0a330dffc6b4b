/*
 * Returns the MobileRouteNotificationsDtoSerializer singleton as the KSerializer for
 * MobileRouteNotificationsDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteNotificationsDtoCompanion {
    public final KSerializer<MobileRouteNotificationsDto> serializer() {
        return MobileRouteNotificationsDtoSerializer.INSTANCE;
    }
}
