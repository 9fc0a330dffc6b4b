package app.functions;

import y0.p_2;

/**
 * Seven-argument callback; the second argument is Boolean and the last Integer.
 */
public interface Function7 extends ib.f_2 {
    Object invoke(Object p1, Boolean p2, Object p3, Object p4, Object p5, p_2 p6, Integer p7);
}
