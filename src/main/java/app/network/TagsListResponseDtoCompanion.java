/*
 * Returns the shared TagsListResponseDtoSerializer as the kotlinx serializer for
 * TagsListResponseDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class TagsListResponseDtoCompanion {
    public final KSerializer<TagsListResponseDto> serializer() {
        return TagsListResponseDtoSerializer.INSTANCE;
    }
}
