package app.auth;

import com.google.android.gms.common.internal.h0_2;

import java.util.Arrays;

import u6.e_2;

/**
 * Equality and hash both depend on token alone, so equal tokens always hash alike.
 */
public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) return false;
        AuthToken other = (AuthToken) obj;
        return h0_2.k(this.token, other.token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        // The string form shows the token value.
        e_2 toStringHelper = new e_2(this);
        toStringHelper.n(this.token, "token");
        return toStringHelper.toString();
    }
}
