package app.functions;

/**
 * Callback that takes no arguments and returns a result object.
 */
public interface Function0 extends kotlin.Function<Object> {
    Object invoke();
}
