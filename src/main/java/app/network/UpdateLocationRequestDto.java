/*
 * A request body with a required latitude and longitude as doubles. Both constructors store the
 * values unchanged; the mask one first checks that both fields were present. Equality uses
 * Double.compare, so it works on exact bit-level values rather than a tolerance.
 */
package app.network;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UpdateLocationRequestDto {
    public static final UpdateLocationRequestDtoCompanion Companion = new UpdateLocationRequestDtoCompanion();
    public final double lat;
    public final double lng;

    /**
     * The mask comes last here. Both bits 0 and 1 must be set: mask 2 gives 2 & 3 = 2, not 3, so
     * the missing-field exception is thrown.
     */
    public UpdateLocationRequestDto(double d, double d2, int i) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, UpdateLocationRequestSerializer.INSTANCE.getDescriptor());
        }
        this.lat = d;
        this.lng = d2;
    }

    public UpdateLocationRequestDto(double d, double d2) {
        this.lat = d;
        this.lng = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateLocationRequestDto)) {
            return false;
        }
        UpdateLocationRequestDto updateLocationRequestDto = (UpdateLocationRequestDto) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.lat, updateLocationRequestDto.lat) != 0) {
            return false;
        }
        return Double.compare(this.lng, updateLocationRequestDto.lng) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.lng) + (Double.hashCode(this.lat) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateLocationRequestDto(lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(")");
        return sb.toString();
    }
}
