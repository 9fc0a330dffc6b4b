/*
 * Obtains the MobileLanguageConfigDto serializer from the static Companion declared on
 * MobileLanguageConfigDto.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class MobileLanguageConfigDtoCompanion {
    public final KSerializer<MobileLanguageConfigDto> serializer() {
        return MobileLanguageConfigDto.Companion.serializer();
    }
}
