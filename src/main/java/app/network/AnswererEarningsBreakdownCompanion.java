/*
 * Returns the shared AnswererEarningsBreakdownSerializer singleton as the KSerializer for
 * AnswererEarningsBreakdown.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class AnswererEarningsBreakdownCompanion {
    public final KSerializer<AnswererEarningsBreakdown> serializer() {
        return AnswererEarningsBreakdownSerializer.INSTANCE;
    }
}
