/*
 * Returns the WithdrawalQuoteSerializer singleton as the WithdrawalQuote KSerializer.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class WithdrawalQuoteCompanion {
    public final KSerializer<WithdrawalQuote> serializer() {
        return WithdrawalQuoteSerializer.INSTANCE;
    }
}
