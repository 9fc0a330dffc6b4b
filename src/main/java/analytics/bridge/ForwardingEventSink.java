/*
 * Passes every w2_2 call unchanged to a wrapped delegate and returns the delegate's results as
 * they are. Each override calls the same-named method on the delegate with the same arguments.
 * Behavior, including null returns and thrown exceptions, is therefore entirely the delegate's.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import m9.w2_2;

public final class ForwardingEventSink extends AbstractEventSink {
    /**
     * Set once in the constructor and never checked. A null delegate fails with
     * NullPointerException on the first forwarded call, not at construction.
     */
    public final w2_2 delegate;

    public ForwardingEventSink(w2_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String name, String param, Bundle bundle) {
        delegate.a(name, param, bundle);
    }

    @Override
    public final void b(Bundle bundle) {
        delegate.b(bundle);
    }

    @Override
    public final void c(String userId) {
        delegate.c(userId);
    }

    @Override
    public final void d(String screen) {
        delegate.d(screen);
    }

    @Override
    public final void e(String origin, String name, Bundle bundle) {
        delegate.e(origin, name, bundle);
    }

    @Override
    public final List f(String origin, String name) {
        return delegate.f(origin, name);
    }

    @Override
    public final int g(String packageName) {
        return delegate.g(packageName);
    }

    @Override
    public final Map h(String origin, String name, boolean includeInternal) {
        return delegate.h(origin, name, includeInternal);
    }

    @Override
    public final String zzh() {
        return delegate.zzh();
    }

    @Override
    public final String zzi() {
        return delegate.zzi();
    }

    @Override
    public final String zzj() {
        return delegate.zzj();
    }

    @Override
    public final String zzk() {
        return delegate.zzk();
    }

    @Override
    public final long zzl() {
        return delegate.zzl();
    }
}
