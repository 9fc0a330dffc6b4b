/*
 * Immutable holder for one packed color value with value-style equality, hashing and a
 * GetInfoColors(primaryText=...) string form.
 */
package app.info;

import t1.u_2;

public final class ColorInfo {

    public final long primaryText;

    public ColorInfo(long primaryText) {
        this.primaryText = primaryText;
    }

    @Override
    public String toString() {
        return "GetInfoColors" +
                "(" +
                "primaryText=" + u_2.j(primaryText) +
                ")";
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj ||
                obj instanceof ColorInfo &&
                        u_2.d(this.primaryText, ((ColorInfo) obj).primaryText);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the raw long, so the leading 0 adds nothing.
        return 0 + Long.hashCode(this.primaryText);
    }
}
