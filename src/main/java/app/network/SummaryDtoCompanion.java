/*
 * Gives callers the shared kotlinx serializer instance for HomeUiComponentDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class SummaryDtoCompanion {
    public final KSerializer<HomeUiComponentDto> serializer() {
        return HomeUiComponentDtoSerializer.INSTANCE;
    }
}
