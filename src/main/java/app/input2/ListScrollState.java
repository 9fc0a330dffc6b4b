/*
 * Scroll state for a list, kept in observable holders: index, offset, pending amount and a maximum
 * offset that starts at Integer.MAX_VALUE. A v.m_2 built on a jb.e_2 callback bound to this
 * instance carries the scroll calls: a, b and e forward to it unchanged. The two can-scroll flags
 * are derived through y0.q_2.r from CanScrollLambda kinds 0 and 1, and c and d only read them.
 */
package app.input2;

import ib.Unit;
import nb.CoroutineSingletons;
import app.viewmodel.f2_2;
import app.functions.Function2;

public final class ListScrollState implements f2_2 {
    // Saves the current index and restores a state from it.
    public static final u6.c_2 Saver = new u6.c_2(6, new ScreenContent(0), new TaskRequest(4));
    public final y0.c0_2 canScrollBackwardState;
    public final y0.c0_2 canScrollForwardState;
    public final y0.z0_2 indexState;
    public final y0.z0_2 maxOffset;
    public final y0.z0_2 offsetState;
    public float pendingOffset;
    public final y0.z0_2 pendingState;
    public final w.l_2 scrollMutex;
    public final v.m_2 scrollableState;

    public ListScrollState(int i) {
        this.indexState = new y0.z0_2(i);
        this.offsetState = new y0.z0_2(0);
        this.pendingState = new y0.z0_2(0);
        this.scrollMutex = new w.l_2();
        this.maxOffset = new y0.z0_2(Integer.MAX_VALUE);
        v.m_2 scrollableImpl = new v.m_2(new jb.e_2(this, 22));
        this.scrollableState = scrollableImpl;
        this.canScrollForwardState = y0.q_2.r(new CanScrollLambda(this, 0));
        this.canScrollBackwardState = y0.q_2.r(new CanScrollLambda(this, 1));
    }

    @Override // v.f2_2
    public final Object a(MutatePriority mutatePriority, Function2 function2, ob.c_2 continuation) {
        // A suspended result is passed back as is so the caller suspends; any other result
        // collapses to Unit.INSTANCE.
        Object objScroll = this.scrollableState.a(mutatePriority, function2, continuation);
        return objScroll == CoroutineSingletons.COROUTINE_SUSPENDED ? objScroll : Unit.INSTANCE;
    }

    @Override // v.f2_2
    public final boolean b() {
        return this.scrollableState.b();
    }

    @Override // v.f2_2
    public final boolean c() {
        // Unboxes the derived flag, so a null value throws NullPointerException.
        return ((Boolean) this.canScrollBackwardState.getValue()).booleanValue();
    }

    @Override // v.f2_2
    public final boolean d() {
        return ((Boolean) this.canScrollForwardState.getValue()).booleanValue();
    }

    @Override // v.f2_2
    public final float e(float f) {
        return this.scrollableState.e(f);
    }
}
