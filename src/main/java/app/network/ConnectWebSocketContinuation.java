/*
 * Keeps connectWebSocket's working values alive across suspensions: the HttpClient, two
 * ViewModelCallbacks, a key, one further value and the resume label. invokeSuspend stores the
 * incoming result, sets label's top bit to mark a resumption, and calls connectWebSocket again
 * with this object so it continues from label.
 */
package app.network;

import app.chat.ViewModelCallbacks;
import mc.HttpClient;
import ob.ContinuationImpl;

public final class ConnectWebSocketContinuation extends ContinuationImpl {
    public HttpClient client;
    public ViewModelCallbacks firstRequest;
    public ViewModelCallbacks secondRequest;
    public yb.c_2 cacheEntry;
    public String key;
    public Object result;
    public int label;
    public final BackendApi this$0;

    public ConnectWebSocketContinuation(BackendApi backendApi, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backendApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectWebSocket(null, null, null, null, null, this);
    }
}
