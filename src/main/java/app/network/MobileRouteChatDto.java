/*
 * An immutable serializable holder for two chat settings. The no-arg constructor gives
 * maxMessageLength 1000 and readReceiptsEnabled true. The mask constructor applies those same
 * defaults to each field whose bit is clear.
 */
package app.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class MobileRouteChatDto {

    /**
     * Defaults to 1000; governed by mask bit 1.
     */
    public final int maxMessageLength;

    /**
     * Defaults to true; governed by mask bit 2.
     */
    public final boolean readReceiptsEnabled;

    
    public MobileRouteChatDto() {
        this.maxMessageLength = 1000;
        this.readReceiptsEnabled = true;
    }
    
    public static final MobileRouteChatDtoCompanion Companion = new MobileRouteChatDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MobileRouteChatDto)) return false;
        MobileRouteChatDto o = (MobileRouteChatDto) other;
        if (this.maxMessageLength != o.maxMessageLength) return false;
        return this.readReceiptsEnabled == o.readReceiptsEnabled;
    }

    @Override
    public int hashCode() {
        // For the defaults: 1000 * 31 + Boolean.hashCode(true), which is 1231, gives 32231.
        int r = Integer.hashCode(this.maxMessageLength);
        r = r * 31 + Boolean.hashCode(this.readReceiptsEnabled);
        return r;
    }

    @Override
    public String toString() {
        // With the defaults this reads "MobileRouteChatDto(maxMessageLength=1000,
        // readReceiptsEnabled=true)".
        return "MobileRouteChatDto(maxMessageLength=" + this.maxMessageLength + ", readReceiptsEnabled=" + this.readReceiptsEnabled + ")";
    }

    // Deserialization constructor: a clear bit in seenMask falls back to the field's default.
    public MobileRouteChatDto(int seenMask, int maxMessageLength, boolean readReceiptsEnabled) {
        // Example with seenMask 1: maxMessageLength takes the argument, but readReceiptsEnabled
        // ends up true even if false was passed, because bit 2 is clear.
        this.maxMessageLength = (seenMask & 1) == 0 ? 1000 : maxMessageLength;
        if ((seenMask & 2) == 0) {
            this.readReceiptsEnabled = true;
            return;
        }
        this.readReceiptsEnabled = readReceiptsEnabled;
    }
}
