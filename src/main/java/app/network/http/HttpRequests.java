package app.network.http;

/**
 * Shared helpers of the network classes for building a data-class toString.
 */
public final class HttpRequests {
    private HttpRequests() {
    }

    /** Starts prefix + value + next, e.g. "WalletBalance(balancePaise=5, lockedPaise=". */
    public static StringBuilder startBuilder(String prefix, String next, long value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(next);
        return builder;
    }

    /** The statement that sends builder (whose method is already set) on client. */
    public static io.ktor.client.statement.HttpStatement createStatement(io.ktor.client.request.HttpRequestBuilder builder, io.ktor.http.HttpMethod method, io.ktor.client.request.HttpRequestBuilder same, io.ktor.client.HttpClient client) {
        return new io.ktor.client.statement.HttpStatement(builder, client);
    }

    /** Appends name + value + next to builder. */
    public static void appendPair(StringBuilder builder, String name, long value, String next) {
        builder.append(name);
        builder.append(value);
        builder.append(next);
    }
}
