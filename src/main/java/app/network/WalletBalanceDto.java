/*
 * Holds a wallet snapshot for kotlinx serialization: three long amounts (balance, locked and
 * withdrawable) and a KYC flag. The decoder calls the bitmask constructor, which needs all four
 * fields present. equals compares all four fields, hashCode mixes them in declaration order, and
 * toString lists them in that same order.
 */
package app.network;

import app.network.errors.ApiErrors;
import app.network.http.HttpRequests;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletBalanceDto {
    public static final WalletBalanceDtoCompanion Companion;
    /**
     * The balance, locked and withdrawable amounts are stored as given; nothing here checks that
     * they add up or that they are not negative.
     */
    public final long balancePaise;
    public final boolean isKycComplete;
    public final long lockedPaise;
    public final long withdrawablePaise;

    static {
        Companion = new WalletBalanceDtoCompanion();
    }

    public WalletBalanceDto(int seen, long balancePaise, long lockedPaise, long withdrawablePaise, boolean isKycComplete) {
        super();
        // Mask 15 covers bits 0 to 3, one for each field, so all four are required. For example,
        // seen 7 gives 7 & 15 = 7, which is not 15, so the call throws and names the missing
        // field; seen 15 passes.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, WalletBalanceSerializer.INSTANCE.getDescriptor());
        }
        this.balancePaise = balancePaise;
        this.lockedPaise = lockedPaise;
        this.withdrawablePaise = withdrawablePaise;
        this.isKycComplete = isKycComplete;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletBalanceDto)) {
            return false;
        }
        WalletBalanceDto other = (WalletBalanceDto) o;
        // The fields are compared in declaration order and the method returns at the first one
        // that differs.
        if (this.balancePaise != other.balancePaise) {
            return false;
        }
        if (this.lockedPaise != other.lockedPaise) {
            return false;
        }
        if (this.withdrawablePaise != other.withdrawablePaise) {
            return false;
        }
        if (this.isKycComplete != other.isKycComplete) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the inside out: Long.hashCode(balancePaise) times 31 goes in
        // first with lockedPaise, that result goes in with withdrawablePaise, and the flag's hash
        // is added last. Changing this order changes the hash values.
        return Boolean.hashCode(this.isKycComplete) + ApiErrors.hashCombine(this.withdrawablePaise, ApiErrors.hashCombine(this.lockedPaise, Long.hashCode(this.balancePaise) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The builder starts with "WalletBalance(balancePaise=", the balance and ", lockedPaise=";
        // the text starts with WalletBalance, not the full class name.
        StringBuilder builder = HttpRequests.startBuilder("WalletBalance(balancePaise=", ", lockedPaise=", this.balancePaise);
        builder.append(this.lockedPaise);
        // This adds the withdrawable amount between its own label and the ", isKycComplete="
        // label, so the flag appended next comes last, before the closing bracket.
        HttpRequests.appendPair(builder, ", withdrawablePaise=", this.withdrawablePaise, ", isKycComplete=");
        builder.append(this.isKycComplete);
        builder.append(")");
        return builder.toString();
    }
}
