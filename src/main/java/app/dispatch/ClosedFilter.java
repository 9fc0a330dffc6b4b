/*
 * Singleton subclass of BaseFilter, shared through its INSTANCE field.
 */
package app.dispatch;

public final class ClosedFilter extends BaseFilter {
    public static final ClosedFilter INSTANCE = new ClosedFilter();
}
