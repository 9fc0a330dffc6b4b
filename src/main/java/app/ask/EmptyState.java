/*
 * Field-less LocationState variant with one shared static instance.
 */
package app.ask;

public final class EmptyState extends LocationState {
    public static final EmptyState INSTANCE_HOLDER = new EmptyState();
}
