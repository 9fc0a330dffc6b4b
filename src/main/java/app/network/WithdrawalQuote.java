/*
 * A withdrawal quote made of four required long amounts named in paise: the requested sum, the
 * platform cut, the transfer fee and the net amount credited. The mask constructor rejects input
 * missing any of the four fields, and the plain constructor stores them as given. Nothing here
 * checks how the four amounts relate. equals compares all four in declaration order, and hashCode
 * and toString use the same order.
 */
package app.network;

import app.executor.RequestExecutor;
import app.helper.RequestHelper;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WithdrawalQuote {
    public static final WithdrawalQuoteCompanion Companion = new WithdrawalQuoteCompanion();
    public final long netCreditedPaise;
    public final long platformCutPaise;
    public final long requestedPaise;
    public final long transferFeePaise;

    /**
     * All four low mask bits (15) must be set, with bit 0 for requestedPaise through bit 3 for
     * netCreditedPaise. Example: mask 7 lacks netCreditedPaise, and 7 & 15 = 7, not 15, so the
     * missing-field exception is thrown.
     */
    public WithdrawalQuote(int i, long j, long j2, long j3, long j4) {
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, WithdrawalQuoteSerializer.INSTANCE.getDescriptor());
        }
        this.requestedPaise = j;
        this.platformCutPaise = j2;
        this.transferFeePaise = j3;
        this.netCreditedPaise = j4;
    }

    public WithdrawalQuote(long j, long j2, long j3, long j4) {
        this.requestedPaise = j;
        this.platformCutPaise = j2;
        this.transferFeePaise = j3;
        this.netCreditedPaise = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawalQuote)) {
            return false;
        }
        WithdrawalQuote withdrawalQuote = (WithdrawalQuote) obj;
        if (this.requestedPaise != withdrawalQuote.requestedPaise) {
            return false;
        }
        if (this.platformCutPaise != withdrawalQuote.platformCutPaise) {
            return false;
        }
        if (this.transferFeePaise != withdrawalQuote.transferFeePaise) {
            return false;
        }
        return this.netCreditedPaise == withdrawalQuote.netCreditedPaise;
    }

    @Override
    public final int hashCode() {
        // Combines requested, platform cut and transfer fee in turn with multiplier 31 using
        // RequestHelper.hashCombineLong, then adds the net hash.
        return Long.hashCode(this.netCreditedPaise) + RequestHelper.hashCombineLong(this.transferFeePaise, RequestHelper.hashCombineLong(this.platformCutPaise, Long.hashCode(this.requestedPaise) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Labels and values are appended in declaration order, ending with the closing
        // parenthesis.
        StringBuilder startFieldsLong = RequestExecutor.startFieldsLong("WithdrawalQuote(requestedPaise=", ", platformCutPaise=", this.requestedPaise);
        startFieldsLong.append(this.platformCutPaise);
        RequestExecutor.appendField(startFieldsLong, ", transferFeePaise=", this.transferFeePaise, ", netCreditedPaise=");
        return RequestHelper.finishLong(this.netCreditedPaise, ")", startFieldsLong);
    }
}
