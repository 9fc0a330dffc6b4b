/*
 * A serializable response holding an emptyTier boolean and a notifiedCount int. Instances are
 * built only through the mask constructor, where absent fields fall back to false and 0, and
 * equality and hashing use both fields.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class RetargetTierResponseDto {

    public static final RetargetTierResponseDtoCompanion Companion = new RetargetTierResponseDtoCompanion();
    public final boolean emptyTier;
    public final int notifiedCount;

    @Override
    public final String toString() {
        return "RetargetTierResponseDto(emptyTier=" + this.emptyTier + ", notifiedCount=" + this.notifiedCount + ")";
    }

    @Override
    public final int hashCode() {
        // Hashes emptyTier first, multiplies by 31, then adds the count's hash.
        return (Boolean.hashCode(this.emptyTier) * 31) + Integer.hashCode(this.notifiedCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetargetTierResponseDto)) {
            return false;
        }
        RetargetTierResponseDto retargetTierResponseDto = (RetargetTierResponseDto) obj;
        return this.emptyTier == retargetTierResponseDto.emptyTier && this.notifiedCount == retargetTierResponseDto.notifiedCount;
    }

    // Used by the generated serializer: each bit of the mask marks a field that was present.
    public RetargetTierResponseDto(int i, int i2, boolean z) {
        // The parameter order (count i2, then flag z) differs from the bit order: bit 0 is
        // emptyTier and bit 1 is notifiedCount. Mask 2 gives emptyTier false and notifiedCount i2.
        if ((i & 1) == 0) {
            this.emptyTier = false;
        } else {
            this.emptyTier = z;
        }
        if ((i & 2) == 0) {
            this.notifiedCount = 0;
        } else {
            this.notifiedCount = i2;
        }
    }
}
