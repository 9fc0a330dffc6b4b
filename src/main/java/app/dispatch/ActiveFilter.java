/*
 * Singleton subclass of BaseFilter, shared through its INSTANCE field.
 */
package app.dispatch;

public final class ActiveFilter extends BaseFilter {
    public static final ActiveFilter INSTANCE = new ActiveFilter();
}
