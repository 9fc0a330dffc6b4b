/*
 * Minimal declaration container around a non-null Java class for when Kotlin reflection is absent.
 * Member listing throws, and equality and hashing follow the wrapped class.
 */
package kotlin.jvm.internal;

public final class x_2 implements g_2 {
    public final Class a;

    public x_2(Class jClass) {
        // Rejecting null here lets hashCode dereference a without a check.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.a = jClass;
    }

    @Override
    public Class a() {
        return this.a;
    }

    @Override
    public java.util.Collection getMembers() {
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
    }

    public boolean equals(Object obj) {
        if (obj instanceof x_2) {
            return Intrinsics.areEqual(this.a, ((x_2) obj).a);
        }
        return false;
    }

    public int hashCode() {
        return this.a.hashCode();
    }

    public String toString() {
        // Appends a marker to the class text so output shows that reflection is unavailable.
        return this.a.toString() + " (Kotlin reflection is not available)";
    }
}
