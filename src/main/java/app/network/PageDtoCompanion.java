/*
 * Gives callers the shared kotlinx serializer instance for HomeUiActionDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class PageDtoCompanion {
    public final KSerializer<HomeUiActionDto> serializer() {
        return HomeUiActionDtoSerializer.INSTANCE;
    }
}
