/*
 * A withdrawal request body holding one required amount, named in paise, as a long. The mask
 * constructor throws when that field was absent. equals and hashCode depend on the amount alone,
 * and toString prints it inside the class label.
 */
package app.network;

import app.executor.RequestExecutor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WithdrawalRequest {
    public static final WithdrawalRequestCompanion Companion = new WithdrawalRequestCompanion();
    public final long amountPaise;

    /**
     * Bit 0 must be set. Example: mask 0 gives 0 & 1 = 0, which is not 1, so
     * throwMissingFieldException reports amountPaise as missing.
     */
    public WithdrawalRequest(int i, long j) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, WithdrawalRequestSerializer.INSTANCE.getDescriptor());
        }
        this.amountPaise = j;
    }

    public WithdrawalRequest(long j) {
        this.amountPaise = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawalRequest)) {
            return false;
        }
        return this.amountPaise == ((WithdrawalRequest) obj).amountPaise;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.amountPaise);
    }

    @Override
    public final String toString() {
        return RequestExecutor.buildLong("WithdrawalRequest(amountPaise=", ")", this.amountPaise);
    }
}
