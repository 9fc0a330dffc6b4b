/*
 * Exposes serializer() for MobileRouteSubscriptionDto by answering through the Companion field
 * that MobileRouteSubscriptionDto holds.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteSubscriptionDtoCompanion {

    public final KSerializer<MobileRouteSubscriptionDto> serializer() {
        return MobileRouteSubscriptionDto.Companion.serializer();
    }
}
