/*
 * Gives callers the one shared kotlinx serializer instance for MobileRouteAnswererSelectionDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRouteAnswererSelectionDtoCompanion {
    public final KSerializer<MobileRouteAnswererSelectionDto> serializer() {
        return MobileRouteAnswererSelectionDtoSerializer.INSTANCE;
    }
}
