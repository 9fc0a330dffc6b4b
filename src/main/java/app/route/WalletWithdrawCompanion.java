/*
 * Hands out the shared WalletWithdrawSerializer instance for WalletWithdraw.
 */
package app.route;

import kotlinx.serialization.KSerializer;

public final class WalletWithdrawCompanion {
    public final KSerializer<WalletWithdraw> serializer() {
        return WalletWithdrawSerializer.INSTANCE;
    }
}
