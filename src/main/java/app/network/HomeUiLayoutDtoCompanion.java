/*
 * Gives the shared HomeUiLayoutDtoSerializer as HomeUiLayoutDto's kotlinx serializer.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class HomeUiLayoutDtoCompanion {
    public final KSerializer<HomeUiLayoutDto> serializer() {
        return HomeUiLayoutDtoSerializer.INSTANCE;
    }
}
