/*
 * A value type holding a tier number. Equality, hash and string form depend only on that tier.
 */
package app.ask;

public final class EmptyTierDialogState {
    public final int tier;

    public EmptyTierDialogState(int tier) {
        this.tier = tier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Rejects null and other types before the cast.
        if (!(other instanceof EmptyTierDialogState)) return false;
        EmptyTierDialogState that = (EmptyTierDialogState) other;
        return this.tier == that.tier;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, so equal tiers hash alike.
        return Integer.hashCode(tier);
    }

    @Override
    public final String toString() {
        return "EmptyTierDialogState(tier=" + tier + ")";
    }
}
