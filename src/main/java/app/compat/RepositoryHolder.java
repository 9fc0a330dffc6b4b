/*
 * Lazily creates one AnswererEarningsBreakdown on the first request and returns that same object
 * afterwards; creation is guarded by the holder's monitor, so concurrent first calls build only
 * one.
 */
package app.compat;

import android.content.Context;

import ui.layout.AnswererEarningsBreakdown;

public final class RepositoryHolder {
    public static final RepositoryHolder instance = new RepositoryHolder();
    public AnswererEarningsBreakdown repository = null;

    public static AnswererEarningsBreakdown getRepository(Context context) {
        synchronized (instance) {
            if (instance.repository == null) {
                // The application context is used when present, and the given context only when it
                // is null.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                instance.repository = new AnswererEarningsBreakdown(appContext);
            }
            return instance.repository;
        }
    }
}
