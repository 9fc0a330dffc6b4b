package app.helper;

import io.ktor.client.plugins.HttpTimeoutConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers of the DTO classes for a data-class hashCode and toString.
 */
public final class RequestHelper {
    private RequestHelper() {
    }

    /** Sets the request timeout of config to millis and returns config; name is the parameter checked for null. */
    public static HttpTimeoutConfig prepareRequestTimeout(HttpTimeoutConfig config, String name, long millis) {
        Intrinsics.checkNotNullParameter(config, name);
        config.setRequestTimeoutMillis(millis);
        return config;
    }

    /** Sets the connect timeout of config to millis. */
    public static void applyTimeout(long millis, HttpTimeoutConfig config, HttpTimeoutConfig same) {
        config.setConnectTimeoutMillis(millis);
    }

    /** Returns (acc + hash of value) * factor, the step a data-class hashCode takes per field. */
    public static int hashCombineLong(long value, int acc, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    /** Returns (acc + hash of value) * factor, the step a data-class hashCode takes per field. */
    public static int seed(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    /** Returns (acc + hash of value) * factor, the step a data-class hashCode takes per field. */
    public static int hashWithBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** Starts first + a + second + b + third, e.g. "X(min=1, max=5, default=". */
    public static StringBuilder builderOf(String first, int a, String second, int b, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(a);
        builder.append(second);
        builder.append(b);
        builder.append(third);
        return builder;
    }

    /** Same as builderOf. */
    public static StringBuilder startFields(String first, int a, String second, int b, String third) {
        return builderOf(first, a, second, b, third);
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String finishLong(long value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
