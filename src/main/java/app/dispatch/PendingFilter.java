package app.dispatch;

/**
 * Singleton BaseFilter; FilterViewModel uses it to seed pendingState.
 */
public final class PendingFilter extends BaseFilter {
    public static final PendingFilter INSTANCE = new PendingFilter();
}
