package app.dispatch;

/** Stateless singleton. */
public final class PlaceholderScreen extends WithdrawalScreenKt {

    /**
     * Single shared instance; the class adds no state of its own.
     */
    public static final PlaceholderScreen instance = new PlaceholderScreen();
}
