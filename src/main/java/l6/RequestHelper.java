package l6;

import io.ktor.client.plugins.HttpTimeoutConfig;

/**
 * The two timeout steps of the network classes' timeout blocks: the request timeout first, then
 * the connect and socket timeouts. (Smallest form the client needs; the shared network helpers
 * may hold more.)
 */
public final class RequestHelper {
    private RequestHelper() {
    }

    public static HttpTimeoutConfig prepareRequestTimeout(HttpTimeoutConfig config, String name, long requestTimeoutMillis) {
        config.setRequestTimeoutMillis(requestTimeoutMillis);
        return config;
    }

    public static void applyTimeout(long timeoutMillis, HttpTimeoutConfig config, HttpTimeoutConfig prepared) {
        config.setConnectTimeoutMillis(timeoutMillis);
        config.setSocketTimeoutMillis(timeoutMillis);
    }
}
