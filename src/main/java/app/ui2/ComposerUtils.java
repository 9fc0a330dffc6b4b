package app.ui2;

/**
 * Small shared helpers that the generated equals/hashCode/toString code and the Compose callers
 * reach through one class: each hash step adds a field's hash to the running total and multiplies
 * by the given factor; each string step appends a value and its closing text.
 */
public final class ComposerUtils {
    private ComposerUtils() {
    }

    /** (acc + hash(value)) * factor. */
    public static int hashCombine(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    public static int combineHash(int value, int acc, int factor) {
        return hashCombine(value, acc, factor);
    }

    public static int hashWithInt(int value, int acc, int factor) {
        return hashCombine(value, acc, factor);
    }

    public static int hashInt(int value, int acc, int factor) {
        return hashCombine(value, acc, factor);
    }

    /** (acc + hash(value)) * factor, a null value hashing to 0. */
    public static int hashObject(Object value, int acc, int factor) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Appends value then end and returns the whole text. */
    public static String finishInt(int value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendEnd(int value, String end, StringBuilder builder) {
        return finishInt(value, end, builder);
    }

    public static String appendAndClose(int value, String end, StringBuilder builder) {
        return finishInt(value, end, builder);
    }

    /** prefix + value + suffix. */
    public static String describe(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapValue(int value, String prefix, String suffix) {
        return describe(value, prefix, suffix);
    }

    public static String surround(int value, String prefix, String suffix) {
        return describe(value, prefix, suffix);
    }

    /** Appends text and the closing character and returns the whole text. */
    public static String appendToken(StringBuilder builder, String text, char end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
