/*
 * Holds one mutable token string, and equality, hash and printed form all depend on it alone, so
 * equal tokens, null included, give equal objects.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;


public final class AuthToken {
    /**
     * Changing the token changes hashCode, so do not change it while the object sits in a hash
     * set.
     */
    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) return false;
        AuthToken other = (AuthToken) obj;
        return Objects.equal(this.token, other.token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("token", this.token);
        return toStringHelper.toString();
    }
}
