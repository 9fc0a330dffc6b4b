/*
 * Single shared AskState value, reached through INSTANCE.
 */
package ask;

public final class Loading extends AskState {
    public static final Loading INSTANCE = new Loading();
}
