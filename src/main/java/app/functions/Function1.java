package app.functions;

/**
 * Callback that takes one argument and returns a result object.
 */
public interface Function1 extends kotlin.Function<Object> {
    Object invoke(Object p1);
}
