/*
 * Holds the state of a suspended BackendApi.fetchPage call: the client, the label and the last
 * result. When the coroutine resumes, invokeSuspend stores the result and calls fetchPage(0, this)
 * again so that the call can continue from where it stopped.
 */
package app.network;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BackendApi client;

    public ResumeContinuation(BackendApi client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result must be stored before fetchPage is called again, because that call reads it
        // from this object.
        this.result = result;
        // Sign bit tells the suspending method that it is being resumed.
        this.label |= 0x80000000;
        return this.client.fetchPage(0, this);
    }
}
