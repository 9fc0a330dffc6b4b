/*
 * Obtains the WithdrawalRequest serializer from the static Companion declared on
 * WithdrawalRequest.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class WithdrawalRequestCompanion {
    public final KSerializer<WithdrawalRequest> serializer() {
        return WithdrawalRequest.Companion.serializer();
    }
}
