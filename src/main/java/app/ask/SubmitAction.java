/*
 * Starts a question submit when invoked. It sets isLoading to false and submitStatus to
 * SubmitState.Submitting on the calling thread, then launches a PostSubmitJob on scope that
 * receives every captured state holder. The job can therefore read the form and write results back
 * into the same states the screen observes. The constructor only stores references, and invoke
 * returns Unit without waiting for the job.
 */
package app.ask;

public final class SubmitAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState isLoading;
    public final androidx.compose.runtime.MutableState submitStatus;
    /**
     * Passed to PostSubmitJob as its first argument and not used here.
     */
    public final AnswerCountViewModel repository;
    public final androidx.compose.runtime.snapshots.SnapshotStateList session;
    public final androidx.compose.runtime.MutableState question;
    public final androidx.navigation.NavHostController viewModel;
    public final androidx.compose.runtime.MutableIntState locationState;
    public final androidx.compose.runtime.MutableState attachments;
    public final androidx.compose.runtime.MutableState tags;
    public final androidx.compose.runtime.MutableFloatState draft;
    public final androidx.compose.runtime.MutableState title;
    public final androidx.compose.runtime.MutableState description;
    public final androidx.compose.runtime.MutableState priority;

    public SubmitAction(final kotlinx.coroutines.CoroutineScope coroutineScope, final androidx.compose.runtime.MutableState mutableState, final androidx.compose.runtime.MutableState mutableState2, final AnswerCountViewModel questionRepository, final androidx.compose.runtime.snapshots.SnapshotStateList session, final androidx.compose.runtime.MutableState mutableState3, final androidx.navigation.NavHostController viewModel, final androidx.compose.runtime.MutableIntState locationState, final androidx.compose.runtime.MutableState mutableState4, final androidx.compose.runtime.MutableState mutableState5, final androidx.compose.runtime.MutableFloatState draft, final androidx.compose.runtime.MutableState mutableState6, final androidx.compose.runtime.MutableState mutableState7, final androidx.compose.runtime.MutableState mutableState8) {
        this.scope = coroutineScope;
        this.isLoading = mutableState;
        this.submitStatus = mutableState2;
        this.repository = questionRepository;
        this.session = session;
        this.question = mutableState3;
        this.viewModel = viewModel;
        this.locationState = locationState;
        this.attachments = mutableState4;
        this.tags = mutableState5;
        this.draft = draft;
        this.title = mutableState6;
        this.description = mutableState7;
        this.priority = mutableState8;
    }

    @Override
    public final kotlin.Unit invoke() {
        final androidx.compose.runtime.MutableState isLoading = this.isLoading;
        final Boolean falseValue = Boolean.FALSE;
        // Both writes happen before launch, so the job starts with submitStatus already
        // Submitting. That same holder is the job's last argument, which lets the job replace the
        // status later.
        isLoading.setValue(falseValue);
        final SubmitState submitting = SubmitState.Submitting;
        final androidx.compose.runtime.MutableState submitStatus = this.submitStatus;
        submitStatus.setValue(submitting);
        final PostSubmitJob postSubmitJob = new PostSubmitJob(repository, session, question, viewModel, locationState, attachments, tags, draft, title, description, priority, submitStatus);
        // The lambda adapts PostSubmitJob.run to launch's block shape and drops the scope
        // argument. The returned Job is not kept, so only scope's own lifetime bounds it.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> postSubmitJob.run(continuation));
        return kotlin.Unit.INSTANCE;
    }
}
