package app.network.errors;

/**
 * Shared helpers of the network classes. hashCombine folds one long field into a data-class hash.
 */
public final class ApiErrors {
    private ApiErrors() {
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

    /** Returns (acc + hash of value) * factor, the step a data-class hashCode takes per field. */
    public static int hashCombine(long value, int acc, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }
}
