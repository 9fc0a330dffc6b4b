/*
 * Click action for the legal screens' retry button: each invoke launches a new DocumentLoadTask in
 * scope with the three shared states. The variant is passed through, 0 for 0 and 1 for any other
 * value.
 */
package app.legal;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LinkClickHandler implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final MutableState isLoading;
    public final MutableState errorMessage;
    public final MutableState document;

    public LinkClickHandler(CoroutineScope scope, MutableState isLoading, MutableState errorMessage, MutableState document, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.document = document;
    }

    /**
     * Returns Unit; nothing here cancels or waits for an earlier launch, so repeated clicks start
     * separate coroutines.
     */
    @Override
    public final Object invoke() {
        // Relaunches loading of the document in the given scope.
        switch (this.variant) {
            case 0:
                {
                    DocumentLoadTask task = new DocumentLoadTask(this.isLoading, this.errorMessage, this.document, null, 0);
                    // EmptyCoroutineContext adds nothing to scope's own context, and DEFAULT
                    // schedules the task right away.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    break;
                }
            default:
                {
                    DocumentLoadTask task = new DocumentLoadTask(this.isLoading, this.errorMessage, this.document, null, 1);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
