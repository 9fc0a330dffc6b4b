/*
 * Field-less LocationState variant with one shared static instance, INSTANCE_HOLDER.
 */
package app.ask;

public final class ReadyState extends LocationState {
    public static final ReadyState INSTANCE_HOLDER = new ReadyState();
}
