/*
 * Forwards to SduiDataResponse.Companion.serializer() so callers reach that serializer here.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class SduiDataResponseCompanion {
    public final KSerializer<SduiDataResponse> serializer() {
        return SduiDataResponse.Companion.serializer();
    }
}
