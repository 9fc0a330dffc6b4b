/*
 * Navigation route that carries a withdrawable amount in paise and whether payout details exist,
 * with value equality and hashing over both fields.
 */
package app.route;

import kotlinx.serialization.Serializable;

@Serializable
public final class WalletWithdraw implements AppRoute {
    /**
     * Shared companion that hands out this route's serializer.
     */
    public static final WalletWithdrawCompanion Companion = new WalletWithdrawCompanion();
    public final long withdrawablePaise;
    public final boolean hasPayoutDetails;

    /**
     * In the mask form, bit 1 keeps the given amount and otherwise uses 0, and bit 2 keeps
     * hasDetails and otherwise uses false. Example: mask 1, amount 500 and true give amount 500
     * with hasPayoutDetails false.
     */
    public WalletWithdraw(int mask, long withdrawablePaise, boolean hasDetails) {
        boolean applyMask;

        if ((mask & 1) == 0) {
            applyMask = false;
        } else {
            applyMask = true;
        }

        if (applyMask) {
            withdrawablePaise = withdrawablePaise;
        } else {
            withdrawablePaise = 0L;
        }

        this.withdrawablePaise = withdrawablePaise;

        if ((mask & 2) == 0) {
            this.hasPayoutDetails = false;
        } else {
            this.hasPayoutDetails = hasDetails;
        }
    }

    public WalletWithdraw(long withdrawablePaise, boolean hasPayoutDetails) {
        this.withdrawablePaise = withdrawablePaise;
        this.hasPayoutDetails = hasPayoutDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WalletWithdraw)){
            return false;
        }

        WalletWithdraw it = (WalletWithdraw) other;

        // Two routes are equal only when both the amount and the flag match.
        if (this.withdrawablePaise != it.withdrawablePaise) {
            return false;
        }

        if (this.hasPayoutDetails != it.hasPayoutDetails) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Combines the field hashes with multiplier 31; an amount of 500 with false gives 500*31 +
        // 1237 = 16737.
        return Boolean.hashCode(this.hasPayoutDetails) + Long.hashCode(this.withdrawablePaise) * 31;
    }

    @Override
    public String toString() {
        return "WalletWithdraw(withdrawablePaise=" + this.withdrawablePaise + ", hasPayoutDetails=" + this.hasPayoutDetails + ')';
    }

}
