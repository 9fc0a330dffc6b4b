/*
 * Gives callers the shared kotlinx serializer instance for TagItemDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class InviteDtoCompanion {
    public final KSerializer<TagItemDto> serializer() {
        return TagItemDtoSerializer.INSTANCE;
    }
}
