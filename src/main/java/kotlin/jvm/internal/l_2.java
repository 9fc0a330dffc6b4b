/*
 * Exposes the kotlin.Function that an implementing object delegates to.
 */
package kotlin.jvm.internal;

public interface l_2 {
    kotlin.Function getFunctionDelegate();
}
