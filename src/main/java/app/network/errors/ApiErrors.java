package app.network.errors;

import io.ktor.client.plugins.HttpTimeoutConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers of the network classes. hashCombine folds one long field into a data-class hash.
 */
public final class ApiErrors {
    private ApiErrors() {
    }

    /** Sets the request timeout of config to millis and returns config; name is the parameter checked for null. */
    public static HttpTimeoutConfig applyRequestTimeout(HttpTimeoutConfig config, String name, long millis) {
        Intrinsics.checkNotNullParameter(config, name);
        config.setRequestTimeoutMillis(millis);
        return config;
    }

    /** Sets the connect and socket timeouts of config to millis. */
    public static void applyConnectAndSocketTimeouts(long millis, HttpTimeoutConfig config, HttpTimeoutConfig same) {
        config.setConnectTimeoutMillis(millis);
        config.setSocketTimeoutMillis(millis);
    }

    /** Starts first + a + second + b + third, e.g. "MobileRouteRadiusDto(min=1, max=10, default=". */
    public static StringBuilder startBuilder(String first, int a, String second, int b, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(a);
        builder.append(second);
        builder.append(b);
        builder.append(third);
        return builder;
    }

    /** A request builder for url. */
    public static io.ktor.client.request.HttpRequestBuilder newRequestBuilder(String url) {
        io.ktor.client.request.HttpRequestBuilder builder = new io.ktor.client.request.HttpRequestBuilder();
        io.ktor.client.request.HttpRequestKt.url(builder, url);
        return builder;
    }

    /** The error for a failed call: method, path, status and the reply's text (BackendApi.httpError). */
    public static java.io.IOException requestFailed(io.ktor.client.statement.HttpResponse response, app.network.BackendApi api, String method, String path, String body) {
        return app.network.BackendApi.httpError(response, method, path, body);
    }

    /** Same as requestFailed. */
    public static java.io.IOException build(io.ktor.client.statement.HttpResponse response, app.network.BackendApi api, String method, String path, String body) {
        return requestFailed(response, api, method, path, body);
    }

    /** Returns (acc + hash of value) * factor, the step a data-class hashCode takes per field. */
    public static int hashCombine(long value, int acc, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }
}
