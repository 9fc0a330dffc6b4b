package app.legal;

import ib.i0_2;

import app.async.d0_2;
import app.async.g0_2;

import y0.t0;

/**
 * Retry action for the legal screens. Its variant follows LegalContent's variant: 0 for the
 * privacy policy, anything else for the terms.
 */
public final class LinkClickHandler implements yb.a_2 {
    public final int variant;
    public final d0_2 scope;
    public final t0 isLoading;
    public final t0 errorMessage;
    public final t0 document;

    public LinkClickHandler(d0_2 scope, t0 isLoading, t0 errorMessage, t0 document, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.document = document;
    }

    @Override
    public final Object invoke() {
        // Relaunches loading of the document in the given scope.
        switch (this.variant) {
            case 0:
                {
                    // The task gets the same three state holders the screen reads, so its loading
                    // flag, error and document show up on the screen that built this handler.
                    DocumentLoadTask task = new DocumentLoadTask(this.isLoading, this.errorMessage, this.document, null, 0);
                    g0_2.A(this.scope, null, null, task, 3);
                    break;
                }
            default:
                {
                    DocumentLoadTask task = new DocumentLoadTask(this.isLoading, this.errorMessage, this.document, null, 1);
                    g0_2.A(this.scope, null, null, task, 3);
                    break;
                }
        }
        return i0_2.a;
    }
}
