package app.functions;

/**
 * Callback that takes one argument and returns a result object.
 */
public interface Function1 extends ib.f_2 {
    Object invoke(Object p1);
}
