/*
 * Holds one shared INSTANCE of a QaComposablesKt subclass that adds no members of its own.
 */
package app.chat;

public final class PlaceholderState extends QaComposablesKt {
    public static final PlaceholderState INSTANCE = new PlaceholderState();
}
