/*
 * Obtains the WithdrawalResult serializer from the static Companion declared on WithdrawalResult.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class WithdrawalResultCompanion {
    public final KSerializer<WithdrawalResult> serializer() {
        return WithdrawalResult.Companion.serializer();
    }
}
