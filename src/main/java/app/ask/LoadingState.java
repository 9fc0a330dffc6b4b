/*
 * Field-less LocationState variant; ComposeBody kind 0 shows a spinner for it.
 */
package app.ask;

public final class LoadingState extends LocationState {
    public static final LoadingState INSTANCE_HOLDER = new LoadingState();
}
