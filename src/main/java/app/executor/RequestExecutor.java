package app.executor;

/**
 * Shared helpers of the DTO classes for a data-class toString.
 */
public final class RequestExecutor {
    private RequestExecutor() {
    }

    /** Starts prefix + value + next, e.g. "WithdrawalQuote(requestedPaise=5, platformCutPaise=". */
    public static StringBuilder startFieldsLong(String prefix, String next, long value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(next);
        return builder;
    }

    /** Appends name + value + next to builder. */
    public static void appendField(StringBuilder builder, String name, long value, String next) {
        builder.append(name);
        builder.append(value);
        builder.append(next);
    }

    /** Returns prefix + value + end, e.g. "Rate limited. Retry after 30s". */
    public static String concat(String prefix, String end, long value) {
        return prefix + value + end;
    }

    /** Returns prefix + value + end for a class with one long field. */
    public static String buildLong(String prefix, String end, long value) {
        return prefix + value + end;
    }
}
