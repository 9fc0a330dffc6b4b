/*
 * Hands out the single shared AnswerAcceptanceSettlementSerializer as the kotlinx serializer for
 * AnswerAcceptanceSettlementDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class AnswerAcceptanceSettlementCompanion {
    public final KSerializer<AnswerAcceptanceSettlementDto> serializer() {
        return AnswerAcceptanceSettlementSerializer.INSTANCE;
    }
}
