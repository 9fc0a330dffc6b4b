/*
 * Exposes one shared instance through its static field, and has no other members.
 */
package app.dispatch;

/** Stateless singleton. */
public final class EmptyStateScreen {

    public static final EmptyStateScreen instance = new EmptyStateScreen();
}
