/*
 * Returns the shared WalletDtoSerializer.INSTANCE as the KSerializer for WalletDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class WalletDtoCompanion {

    public final KSerializer<WalletDto> serializer() {
        return WalletDtoSerializer.INSTANCE;
    }
}
