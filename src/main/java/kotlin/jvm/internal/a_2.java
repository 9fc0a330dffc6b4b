/*
 * Holds a callable reference's identity, made of receiver, owner class, name, signature, arity and
 * flags, all fixed at construction. equals and hashCode read the same fields, so references with
 * matching values compare equal and hash alike. getOwner turns the owner class into a declaration
 * container, and toString defers rendering to Reflection.
 */
package kotlin.jvm.internal;

import java.io.Serializable;
import util.RequestHelper;

public class a_2 implements FunctionBase, Serializable {
    protected final Object receiver;
    private final int arity;
    private final int flags;
    private final boolean isTopLevel;
    private final String name;
    private final Class owner;
    private final String signature;

    // Constructor reference: named "<init>" and not bound to a receiver.
    public a_2(Class cls, String str) {
        this(0, 0, cls, CallableReference.NO_RECEIVER, "<init>", str);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * The lowest bit of i is dropped when flags are stored: for example, i = 5 stores flags 2.
     * isTopLevel is set to false by this constructor.
     */
    public a_2(int arity, int i, Class cls, Object obj, String str, String str2) {
        this.receiver = obj;
        this.owner = cls;
        this.name = str;
        this.signature = str2;
        this.isTopLevel = false;
        this.arity = arity;
        this.flags = i >> 1;
    }

    /**
     * A null owner yields null; a top-level owner is wrapped in an x_2, and any other owner is
     * looked up through Reflection.
     */
    public kotlin.reflect.KDeclarationContainer getOwner() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        if (this.isTopLevel) {
            return new x_2(cls);
        }
        return Reflection.getOrCreateKotlinClass(cls);
    }

    /**
     * Receiver and owner are compared with Intrinsics.areEqual, so those two may be null. Name and
     * signature are compared with equals, so they must be non-null.
     */
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof a_2) {
                a_2 callableReference = (a_2) obj;
                return this.isTopLevel == callableReference.isTopLevel && this.arity == callableReference.arity && this.flags == callableReference.flags && Intrinsics.areEqual(this.receiver, callableReference.receiver) && Intrinsics.areEqual(this.owner, callableReference.owner) && this.name.equals(callableReference.name) && this.signature.equals(callableReference.signature);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Object obj = this.receiver;
        int hashCode = obj != null ? obj.hashCode() : 0;
        Class cls = this.owner;
        // Fields are folded with a multiplier of 31, and isTopLevel contributes 1231 or 1237 in
        // the same way as Boolean.hashCode.
        return ((((RequestHelper.combineHash(RequestHelper.combineHash(((hashCode * 31) + (cls != null ? cls.hashCode() : 0)) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    public String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
