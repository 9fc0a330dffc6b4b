/*
 * Single shared AskState value; RatingViewModel's state flow starts here.
 */
package ask;

public final class Idle extends AskState {
    public static final Idle INSTANCE = new Idle();
}
