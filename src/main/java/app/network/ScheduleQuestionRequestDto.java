/*
 * A request body carrying one required value, an expiry in seconds. It is built directly from a
 * long, or through the mask constructor, which rejects input lacking the field. equals and
 * hashCode compare only expirySeconds.
 */
package app.network;

import app.executor.RequestExecutor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ScheduleQuestionRequestDto {
    public static final ScheduleQuestionRequestDtoCompanion Companion = new ScheduleQuestionRequestDtoCompanion();
    public final long expirySeconds;

    /**
     * Bit 0 of the mask must be set. Example: mask 0 gives 0 & 1 = 0, which differs from 1, so a
     * missing-field exception naming this type's descriptor is thrown.
     */
    public ScheduleQuestionRequestDto(int i, long j) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ScheduleQuestionRequestDtoSerializer.INSTANCE.getDescriptor());
        }
        this.expirySeconds = j;
    }

    public ScheduleQuestionRequestDto(long j) {
        this.expirySeconds = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleQuestionRequestDto)) {
            return false;
        }
        return this.expirySeconds == ((ScheduleQuestionRequestDto) obj).expirySeconds;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.expirySeconds);
    }

    @Override
    public final String toString() {
        return RequestExecutor.buildLong("ScheduleQuestionRequestDto(expirySeconds=", ")", this.expirySeconds);
    }
}
