package app.dispatch;

/**
 * Stateless singleton whose only member is the shared INSTANCE.
 */
public final class TertiaryAction {
    public static final TertiaryAction INSTANCE = new TertiaryAction();
}
