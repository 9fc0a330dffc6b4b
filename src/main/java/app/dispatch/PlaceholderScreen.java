/*
 * Exposes one shared instance through its static field, and has no other members.
 */
package app.dispatch;

/** Stateless singleton. */
public final class PlaceholderScreen {

    public static final PlaceholderScreen instance = new PlaceholderScreen();
}
