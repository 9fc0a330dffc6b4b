/*
 * Holds the tag-selection settings: whether selection is required and the minimum and maximum tag
 * counts. They default to true, 3 and 10 when built with no arguments or when the mask marks a
 * field absent. equals compares all three fields, and hashCode and toString use the same three.
 * Nothing here checks that minTagsSelected is at most maxTagsSelected.
 */
package app.network;

import app.ui2.ComposerUtils;
import kotlinx.serialization.Serializable;

@Serializable
public final class MobileRouteTagSelectionDto {
    public static final MobileRouteTagSelectionDtoCompanion Companion = new MobileRouteTagSelectionDtoCompanion();
    public final int maxTagsSelected;
    public final int minTagsSelected;
    public final boolean tagSelectionRequired;

    public MobileRouteTagSelectionDto() {
        this.tagSelectionRequired = true;
        this.minTagsSelected = 3;
        this.maxTagsSelected = 10;
    }

    /**
     * Mask bit 0 covers tagSelectionRequired, bit 1 minTagsSelected and bit 2 maxTagsSelected;
     * each clear bit keeps its default. Example: mask 6 with i2 = 1 and i3 = 5 gives required
     * true, min 1 and max 5.
     */
    public MobileRouteTagSelectionDto(int i, int i2, int i3, boolean z) {
        if ((i & 1) == 0) {
            this.tagSelectionRequired = true;
        } else {
            this.tagSelectionRequired = z;
        }
        if ((i & 2) == 0) {
            this.minTagsSelected = 3;
        } else {
            this.minTagsSelected = i2;
        }
        if ((i & 4) == 0) {
            this.maxTagsSelected = 10;
        } else {
            this.maxTagsSelected = i3;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileRouteTagSelectionDto)) {
            return false;
        }
        MobileRouteTagSelectionDto mobileRouteTagSelectionDto = (MobileRouteTagSelectionDto) obj;
        if (this.tagSelectionRequired != mobileRouteTagSelectionDto.tagSelectionRequired) {
            return false;
        }
        if (this.minTagsSelected != mobileRouteTagSelectionDto.minTagsSelected) {
            return false;
        }
        return this.maxTagsSelected == mobileRouteTagSelectionDto.maxTagsSelected;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order required, min, max, using ComposerUtils.hashCombine
        // with multiplier 31, then adds the max hash.
        return Integer.hashCode(this.maxTagsSelected) + ComposerUtils.hashCombine(this.minTagsSelected, Boolean.hashCode(this.tagSelectionRequired) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MobileRouteTagSelectionDto(tagSelectionRequired=");
        sb.append(this.tagSelectionRequired);
        sb.append(", minTagsSelected=");
        sb.append(this.minTagsSelected);
        sb.append(", maxTagsSelected=");
        // ComposerUtils.finishInt appends maxTagsSelected and the closing parenthesis to the
        // builder.
        return ComposerUtils.finishInt(this.maxTagsSelected, ")", sb);
    }
}
