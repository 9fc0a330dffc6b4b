package kotlin.jvm.internal;

public interface g_2 extends fc.f_2 {
    /**
     * Implementations return the Java class they wrap, as x_2 does.
     */
    Class a();
}
