package app.ask;

/**
 * Click handler that starts a submission. It clears isLoading, sets submitStatus to Submitting,
 * then hands a PostSubmitJob built from the captured holders to scope.
 */
public final class SubmitAction implements yb.a_2 {
    public final kc.d0_2 scope;
    public final y0.t0 isLoading;
    public final y0.t0 submitStatus;
    public final AnswerCountViewModel repository;
    public final k1.o_2 session;
    public final y0.t0 question;
    public final j5.y_2 viewModel;
    public final y0.z0_2 locationState;
    public final y0.t0 attachments;
    public final y0.t0 tags;
    public final y0.y0_2 draft;
    public final y0.t0 title;
    public final y0.t0 description;
    public final y0.t0 priority;

    public SubmitAction(final kc.d0_2 coroutineScope, final y0.t0 mutableState, final y0.t0 mutableState2, final AnswerCountViewModel questionRepository, final k1.o_2 session, final y0.t0 mutableState3, final j5.y_2 viewModel, final y0.z0_2 locationState, final y0.t0 mutableState4, final y0.t0 mutableState5, final y0.y0_2 draft, final y0.t0 mutableState6, final y0.t0 mutableState7, final y0.t0 mutableState8) {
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
    public final Object invoke() {
        final y0.t0 isLoading = this.isLoading;
        final Boolean falseValue = Boolean.FALSE;
        isLoading.setValue(falseValue);
        final SubmitStatus submitting = SubmitStatus.Submitting;
        final y0.t0 submitStatus = this.submitStatus;
        // Submitting is stored before the job exists, so submitStatus already reads Submitting by
        // the time the job receives it.
        submitStatus.setValue(submitting);
        final PostSubmitJob postSubmitJob = new PostSubmitJob(repository, session, question, viewModel, locationState, attachments, tags, draft, title, description, priority, submitStatus, null);
        // The trailing null in the constructor call above is the job's continuation argument.
        kc.g0_2.A(scope, null, null, postSubmitJob, 3);
        return ib.i0_2.a;
    }
}
