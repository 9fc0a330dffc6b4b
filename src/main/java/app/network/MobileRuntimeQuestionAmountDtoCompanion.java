/*
 * Returns the single MobileRuntimeQuestionAmountDtoSerializer.INSTANCE whenever a KSerializer for
 * MobileRuntimeQuestionAmountDto is requested.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileRuntimeQuestionAmountDtoCompanion {

    public final KSerializer<MobileRuntimeQuestionAmountDto> serializer() {
        return MobileRuntimeQuestionAmountDtoSerializer.INSTANCE;
    }
}
