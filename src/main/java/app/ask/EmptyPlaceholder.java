package app.ask;

/**
 * Stateless singleton LocationState; reuse INSTANCE_HOLDER instead of creating new ones.
 */
public final class EmptyPlaceholder extends LocationState {
    public static final EmptyPlaceholder INSTANCE_HOLDER = new EmptyPlaceholder();
}
