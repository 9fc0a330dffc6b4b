/*
 * Singleton BaseStatusFilter; FilterViewModel uses it to seed confirmedState.
 */
package app.dispatch;

public final class ConfirmedFilter extends BaseStatusFilter {
    public static final ConfirmedFilter INSTANCE = new ConfirmedFilter();
}
