package app.dispatch;

/**
 * Stateless singleton whose only member is the shared INSTANCE.
 */
public final class PrimaryAction {
    public static final PrimaryAction INSTANCE = new PrimaryAction();
}
