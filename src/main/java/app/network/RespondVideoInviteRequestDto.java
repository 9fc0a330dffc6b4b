/*
 * A request body answering a video invite. It pairs the caller's VideoInviteRole with a Decision
 * stored as action, and both fields are required. The enum serializers for the two fields are
 * created lazily and listed in field order. equals compares enum identity, and hashCode and
 * toString use both fields.
 */
package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RespondVideoInviteRequestDto {
    public static final RespondVideoInviteRequestDtoCompanion Companion = new RespondVideoInviteRequestDtoCompanion();
    /**
     * Index 0 holds the role serializer and index 1 the action serializer, matching field order.
     */
    public static final Lazy<kotlinx.serialization.KSerializer<?>>[] childSerializers;
    public final VideoInviteRole role;
    public final Decision action;

    static {
        // With PUBLICATION, racing threads may each build a serializer, but every caller sees the
        // first value stored.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{LazyKt.lazy(lazyThreadSafetyMode, () -> VideoInviteRole.Companion.serializer()), LazyKt.lazy(lazyThreadSafetyMode, () -> Decision.Companion.serializer())};
    }

    public RespondVideoInviteRequestDto(int i, VideoInviteRole role, Decision decision) {
        // Both low mask bits must be set. Example: mask 1 leaves bit 1 for action clear, so 1 & 3
        // = 1, not 3, and throwMissingFieldException reports the gap against the serializer's
        // descriptor.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, RespondVideoInviteRequestDtoSerializer.INSTANCE.getDescriptor());
        }
        this.role = role;
        this.action = decision;
    }

    public RespondVideoInviteRequestDto(VideoInviteRole role, Decision decision) {
        this.role = role;
        this.action = decision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RespondVideoInviteRequestDto)) {
            return false;
        }
        RespondVideoInviteRequestDto respondVideoInviteRequestDto = (RespondVideoInviteRequestDto) obj;
        if (this.role != respondVideoInviteRequestDto.role) {
            return false;
        }
        return this.action == respondVideoInviteRequestDto.action;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is the identity hash, so this value can differ between process runs but is
        // stable within one.
        return this.action.hashCode() + (this.role.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RespondVideoInviteRequestDto(role=" + this.role + ", action=" + this.action + ")";
    }
}
