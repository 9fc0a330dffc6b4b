/*
 * Returns the KycSubmitRequestSerializer singleton as the KSerializer for KycSubmitRequest.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class KycSubmitRequestCompanion {
    public final KSerializer<KycSubmitRequest> serializer() {
        return KycSubmitRequestSerializer.INSTANCE;
    }
}
