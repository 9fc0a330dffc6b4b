/*
 * Holds the feed page size for kotlinx serialization, with a default of 5. The decoder calls the
 * bitmask constructor: if bit 0 of seen is clear, pageSize becomes 5, and otherwise the decoded
 * value is kept. The no-argument constructor also gives 5. equals, hashCode and toString use only
 * pageSize.
 */
package app.network;

import kotlinx.serialization.Serializable;
import app.ui2.ComposerUtils;

@Serializable
public final class MobileRuntimeFeedDto {
    public static final MobileRuntimeFeedDtoCompanion Companion;
    public final int pageSize;

    static {
        Companion = new MobileRuntimeFeedDtoCompanion();
    }

    public MobileRuntimeFeedDto(int seen, int pageSize) {
        super();
        int pageSize2;
        // For example, seen 0 with pageSize 20 stores 5, and seen 1 with 20 stores 20; a decoded
        // value is not checked, so 0 or a negative number is kept as it is.
        if ((seen & 1) == 0) {
            pageSize2 = 5;
        } else {
            pageSize2 = pageSize;
        }
        this.pageSize = pageSize2;
    }

    public MobileRuntimeFeedDto() {
        super();
        this.pageSize = 5;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MobileRuntimeFeedDto)) {
            return false;
        }
        MobileRuntimeFeedDto other = (MobileRuntimeFeedDto) o;
        if (this.pageSize != other.pageSize) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pageSize);
    }

    @Override
    public final String toString() {
        // Builds a text such as "MobileRuntimeFeedDto(pageSize=5)" from the prefix, the value and
        // the closing bracket.
        return ComposerUtils.wrapValue(this.pageSize, "MobileRuntimeFeedDto(pageSize=", ")");
    }
}
