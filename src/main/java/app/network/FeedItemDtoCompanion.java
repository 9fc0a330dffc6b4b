/*
 * Obtains the FeedItemDto serializer from the Companion declared on FeedItemDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class FeedItemDtoCompanion {
    public final KSerializer<FeedItemDto> serializer() {
        return FeedItemDto.Companion.serializer();
    }
}
