package app.ask;

/**
 * Stateless singleton LocationState; reuse INSTANCE instead of creating new ones.
 */
public final class EmptyPlaceholder extends LocationState {
    public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();
}
