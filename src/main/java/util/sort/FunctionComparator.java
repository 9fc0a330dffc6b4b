/*
 * Compares two objects either by an array of selector functions or by a stored two-argument
 * function, chosen by mode. target must be a Function1 array for mode 0 and a Function2 otherwise;
 * any other type fails the cast when compare runs.
 */
package util.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
                Function1[] ks = (Function1[]) target;
                int r = 0;
                // A tie moves on to the next selector, and an empty array returns 0. With
                // selectors for age then name, equal ages fall through to the name comparison.
                for (Function1 s : ks) {
                    r = ComparisonsKt.compareValues((Comparable)(s.invoke(o1)), (Comparable)(s.invoke(o2)));
                    if (r != 0) {
                        break;
                    }
                }
                return r;
            case 1:
                // The function's Number result is truncated to an int.
                return ((Number) ((Function2) target).invoke(o1, o2)).intValue();
            default:
                return ((Number) ((Function2) target).invoke(o1, o2)).intValue();
        }
    }
}
