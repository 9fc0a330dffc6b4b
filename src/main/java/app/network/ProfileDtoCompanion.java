/*
 * Gives callers the shared kotlinx serializer instance for MobileRuntimeFeaturesDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class ProfileDtoCompanion {
    public final KSerializer<MobileRuntimeFeaturesDto> serializer() {
        return MobileRuntimeFeaturesDtoSerializer.INSTANCE;
    }
}
