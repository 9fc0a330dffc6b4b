/*
 * Wraps an h_2 as an fc.e_2 whose identity comes only from that wrapped value: two wrappers are
 * equal exactly when their a fields are equal.
 */
package kotlin.jvm.internal;

import java.util.List;

public final class l0_2 implements fc.e_2 {
    public final h_2 a;
    public volatile List b;

    public l0_2(h_2 h_2) {
        fc.t_2 variance = fc.t_2.INVARIANT;
        this.a = h_2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        fc.t_2 variance = fc.t_2.INVARIANT;
        // Returns the same fixed text whatever a holds.
        return builder.append("PluginConfigT").toString();
    }

    public boolean equals(Object obj) {
        if (obj instanceof l0_2) {
            l0_2 typeParameterReference = (l0_2) obj;
            if (this.a.equals(typeParameterReference.a)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // The hash is derived from a alone, so equal wrappers hash alike.
        return this.a.hashCode() * 31 + 749883007;
    }
}
