package app.network;

import ib.LazySerializer;
import kotlinx.serialization.KSerializer;

public final class VideoInviteRoleCompanion {

    public final KSerializer<VideoInviteRole> serializer() {
        // The cast assumes the delegate is a LazySerializer. Its getValue supplies the cached
        // serializer.
        KSerializer<VideoInviteRole> value = (KSerializer<VideoInviteRole>) ((LazySerializer) VideoInviteRole.$cachedSerializer$delegate).getValue();
        return value;
    }
}
