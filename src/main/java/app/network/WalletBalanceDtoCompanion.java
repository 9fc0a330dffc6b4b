/*
 * Returns the shared WalletBalanceSerializer as the kotlinx serializer for WalletBalanceDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class WalletBalanceDtoCompanion {
    public final KSerializer<WalletBalanceDto> serializer() {
        return WalletBalanceSerializer.INSTANCE;
    }
}
