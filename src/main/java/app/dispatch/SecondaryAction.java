package app.dispatch;

/**
 * Stateless singleton whose only member is the shared INSTANCE.
 */
public final class SecondaryAction {
    public static final SecondaryAction INSTANCE = new SecondaryAction();
}
