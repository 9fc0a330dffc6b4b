/*
 * Returns UploadAttachmentResponseDtoSerializer.INSTANCE as the serializer for
 * UploadAttachmentResponseDto values.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class UploadAttachmentResponseDtoCompanion {
    public final KSerializer<UploadAttachmentResponseDto> serializer() {
        return UploadAttachmentResponseDtoSerializer.INSTANCE;
    }
}
