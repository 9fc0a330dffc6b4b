/*
 * Returns the KSerializer for VideoInviteRole by reading the Lazy stored in
 * VideoInviteRole.serializerLazy. The serializer is computed on the first request, and later
 * requests get the same value.
 */
package app.network;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class VideoInviteRoleCompanion {

    public final KSerializer<VideoInviteRole> serializer() {
        // The cast to KSerializer<VideoInviteRole> is unchecked, so a wrongly typed value would
        // only fail where it is used.
        KSerializer<VideoInviteRole> value = (KSerializer<VideoInviteRole>) ((Lazy) VideoInviteRole.serializerLazy).getValue();
        return value;
    }
}
