/*
 * Incomplete state that has no handler list and holds only whether it is active.
 */
package app.async;

import app.ui2.ComposerUtils;

public final class EmptyState implements Incomplete {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final ActiveSentinel getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        // Builds the text from Empty{, then Active or New depending on the flag, then a closing
        // brace.
        return ComposerUtils.appendToken(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
