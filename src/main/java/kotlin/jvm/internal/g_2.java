/*
 * Declaration container that also exposes its underlying Java class through a().
 */
package kotlin.jvm.internal;

public interface g_2 extends kotlin.reflect.KDeclarationContainer {
    Class a();
}
