/*
 * A serializable request body holding one VideoInviteRole, with equality and hashing based only on
 * that role. The companion exposes its serializer, and childSerializers resolves the role's
 * serializer lazily on first use.
 */
package app.network;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateVideoInviteRequestDto {

    public static final CreateVideoInviteRequestDtoCompanion Companion = new CreateVideoInviteRequestDtoCompanion();

    /**
     * PUBLICATION mode lets several threads run the initializer at once, but all of them see the
     * first stored result; the one slot lines up with the single role field.
     */
    public static final kotlin.Lazy<kotlinx.serialization.KSerializer<?>>[] childSerializers = new kotlin.Lazy[]{kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> VideoInviteRole.Companion.serializer())};

    public final VideoInviteRole role;

    public CreateVideoInviteRequestDto(VideoInviteRole videoInviteRole) {
        this.role = videoInviteRole;
    }

    @Override
    public final String toString() {
        return "CreateVideoInviteRequestDto(role=" + this.role + ")";
    }

    @Override
    public final int hashCode() {
        return this.role.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateVideoInviteRequestDto)) {
            return false;
        }
        // Roles are compared by reference, which matches hashCode using only the role.
        return this.role == ((CreateVideoInviteRequestDto) obj).role;
    }

    // Used by the generated serializer; the role field is required.
    public CreateVideoInviteRequestDto(int i, VideoInviteRole videoInviteRole) {
        // Bit 0 of the mask marks the role as present. With mask 0, the missing-field exception is
        // thrown against required mask 1 before any field is set.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, CreateVideoInviteRequestDtoSerializer.INSTANCE.getDescriptor());
        }
        this.role = videoInviteRole;
    }
}
