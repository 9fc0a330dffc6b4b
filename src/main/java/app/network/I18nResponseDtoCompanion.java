/*
 * Returns the I18nResponseDtoSerializer singleton as the I18nResponseDto KSerializer.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class I18nResponseDtoCompanion {
    public final KSerializer<I18nResponseDto> serializer() {
        return I18nResponseDtoSerializer.INSTANCE;
    }
}
