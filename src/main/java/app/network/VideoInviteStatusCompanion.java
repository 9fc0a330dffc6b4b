/*
 * Unwraps the Lazy held in VideoInviteStatus.lazySerializer; the first getValue call builds the
 * serializer.
 */
package app.network;

import kotlinx.serialization.KSerializer;

public final class VideoInviteStatusCompanion {
    public final KSerializer<VideoInviteStatus> serializer() {
        return (KSerializer) ((kotlin.Lazy) VideoInviteStatus.lazySerializer).getValue();
    }
}
