package app.network;

import io.ktor.client.plugins.HttpTimeoutConfig;
import kotlin.Unit;
import l6.RequestHelper;
import kotlin.jvm.functions.Function1;

/**
 * The index picks a branch, but all 23 branches apply the same timeouts. Changing a value here
 * means changing every copy, including the block after the switch.
 */
public final class TimeoutConfigInitializer implements Function1 {

    /**
     * Any int is accepted. Values outside 0 to 21 reach the code after the switch, which does the
     * same work.
     */
    public final int index;

    public TimeoutConfigInitializer(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Every case returns, so none falls through. Only unmatched indices reach the trailing
        // block.
        switch (this.index) {
            case 0: {
                // The cast throws ClassCastException if the receiver is not an HttpTimeoutConfig.
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                // Java evaluates arguments left to right, so prepareRequestTimeout runs on the
                // config with 30_000L before applyTimeout receives its result along with 10_000L.
                // Ktor timeouts are in milliseconds, so these read as 30 and 10 seconds.
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                // Unit is returned only because Function1 must return a value. All effects land on
                // the receiver.
                return Unit.INSTANCE;
            }
            case 1: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 2: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 3: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 4: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 5: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 6: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 7: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 8: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 9: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 10: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 11: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 12: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 13: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 14: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 15: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 16: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 17: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 18: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 19: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 20: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
            case 21: {
                HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
                RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
                return Unit.INSTANCE;
            }
        }
        // This is the fallback for indices without a case. Keep it identical to the cases, or
        // those indices will configure different timeouts.
        HttpTimeoutConfig $this$timeout = (HttpTimeoutConfig)((Object)receiver);
        RequestHelper.applyTimeout(10_000L, $this$timeout, RequestHelper.prepareRequestTimeout($this$timeout, "$this$timeout", 30_000L));
        return Unit.INSTANCE;
    }
}
