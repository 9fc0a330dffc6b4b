/*
 * Returns the shared HomeUiPropsDtoSerializer.INSTANCE as the KSerializer for HomeUiPropsDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class HomeUiPropsDtoCompanion {

    public final KSerializer<HomeUiPropsDto> serializer() {
        return HomeUiPropsDtoSerializer.INSTANCE;
    }
}
