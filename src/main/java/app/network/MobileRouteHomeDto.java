/*
 * An immutable serializable holder for four home-feed settings: refresh interval, item cap and two
 * display flags. The no-arg constructor gives the defaults 30, 50, true and true. The mask
 * constructor keeps each passed value only when its bit is set. equals, hashCode and toString all
 * walk the fields in declaration order.
 */
package app.network;

import kotlinx.serialization.Serializable;
import app.helper.RequestHelper;
import app.ui2.ComposerUtils;

@Serializable
public final class MobileRouteHomeDto {

    /**
     * Defaults to 30; governed by mask bit 1.
     */
    public final int feedRefreshIntervalSeconds;

    /**
     * Defaults to 50; governed by mask bit 2.
     */
    public final int maxFeedItems;

    /**
     * Defaults to true; governed by mask bit 4.
     */
    public final boolean showTrending;

    /**
     * Defaults to true; governed by mask bit 8.
     */
    public final boolean showNearby;

    
    public MobileRouteHomeDto() {
        this.feedRefreshIntervalSeconds = 30;
        this.maxFeedItems = 50;
        this.showTrending = true;
        this.showNearby = true;
    }
    
    public static final MobileRouteHomeDtoCompanion Companion = new MobileRouteHomeDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MobileRouteHomeDto)) return false;
        MobileRouteHomeDto o = (MobileRouteHomeDto) other;
        // All four fields have to match. Two instances that differ only in showNearby are unequal.
        if (this.feedRefreshIntervalSeconds != o.feedRefreshIntervalSeconds) return false;
        if (this.maxFeedItems != o.maxFeedItems) return false;
        if (this.showTrending != o.showTrending) return false;
        return this.showNearby == o.showNearby;
    }

    @Override
    public int hashCode() {
        // The hash is built in field order. The first int is multiplied by 31, then the
        // ComposerUtils and RequestHelper helpers fold in maxFeedItems and showTrending with 31,
        // and finally Boolean.hashCode(showNearby) is added.
        int r = Integer.hashCode(this.feedRefreshIntervalSeconds) * 31;
        int combined = RequestHelper.hashWithBoolean(ComposerUtils.hashWithInt(this.maxFeedItems, r, 31), 31, this.showTrending);
        return Boolean.hashCode(this.showNearby) + combined;
    }

    @Override
    public String toString() {
        // With the defaults this reads "MobileRouteHomeDto(feedRefreshIntervalSeconds=30,
        // maxFeedItems=50, showTrending=true, showNearby=true)".
        return RequestHelper.builderOf("MobileRouteHomeDto(feedRefreshIntervalSeconds=", this.feedRefreshIntervalSeconds, ", maxFeedItems=", this.maxFeedItems, ", showTrending=")
                .append(this.showTrending).append(", showNearby=").append(this.showNearby).append(")").toString();
    }

    // Deserialization constructor: a clear bit in seenMask falls back to the field's default.
    public MobileRouteHomeDto(int seenMask, int feedRefreshIntervalSeconds, int maxFeedItems, boolean showTrending, boolean showNearby) {
        // Bits 1, 2, 4 and 8 map to the four fields in order. With seenMask 5, the refresh
        // interval and showTrending come from the arguments, while maxFeedItems falls back to 50
        // and showNearby to true.
        this.feedRefreshIntervalSeconds = (seenMask & 1) == 0 ? 30 : feedRefreshIntervalSeconds;
        if ((seenMask & 2) == 0) {
            this.maxFeedItems = 50;
        } else {
            this.maxFeedItems = maxFeedItems;
        }
        if ((seenMask & 4) == 0) {
            this.showTrending = true;
        } else {
            this.showTrending = showTrending;
        }
        if ((seenMask & 8) == 0) {
            this.showNearby = true;
            return;
        }
        this.showNearby = showNearby;
    }
}
