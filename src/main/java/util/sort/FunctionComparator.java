package util.sort;

import java.util.Comparator;

import u6.f_2;

import app.functions.c_2;
import app.functions.e_2;

/**
 * mode decides how target is cast, so a mismatched pair fails with ClassCastException on the first
 * comparison, not at construction.
 */
public final class FunctionComparator implements Comparator {
    public final Object target;
    public final int mode;
    public FunctionComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    // Mode 0 compares by each selector in turn; the other modes delegate to a two-argument function.
    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                c_2[] ks = (c_2[]) target;
                int r = 0;
                for (c_2 s : ks) {
                    // A tie moves on to the next selector; with an empty selector array every pair
                    // compares as 0.
                    r = f_2.m((Comparable)(s.invoke(o1)), (Comparable)(s.invoke(o2)));
                    if (r != 0) {
                        break;
                    }
                }
                return r;
            case 1:
                return ((Number) ((ae.c_2) target).invoke(o1, o2)).intValue();
            default:
                return ((Number) ((e_2) target).invoke(o1, o2)).intValue();
        }
    }
}
