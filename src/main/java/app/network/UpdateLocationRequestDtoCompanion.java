/*
 * Obtains the UpdateLocationRequestDto serializer from the static Companion declared on that
 * class.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class UpdateLocationRequestDtoCompanion {
    public final KSerializer<UpdateLocationRequestDto> serializer() {
        return UpdateLocationRequestDto.Companion.serializer();
    }
}
