package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y0.q_2;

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

    /**
     * A layout node's composite key hash: Updater.set of the hash through setHash, then
     * Updater.reconcile of the node's next step.
     */
    public static void updateCompositeKeyHash(int hash, Composer composer, Function2 setHash, Composer next, Function1 step) {
        q_2.w(composer, hash, setHash);
        q_2.C(next, step);
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setHash, Composer next, Function1 step) {
        updateCompositeKeyHash(hash, composer, setHash, next, step);
    }

    public static void updateKeyHash(int hash, Composer composer, Function2 setHash, Composer next, Function1 step) {
        updateCompositeKeyHash(hash, composer, setHash, next, step);
    }

    public static void setCompositeKeyHashAndApply(int hash, Composer composer, Function2 setHash, Composer next, Function1 step) {
        updateCompositeKeyHash(hash, composer, setHash, next, step);
    }

    /** Closes three groups, innermost first: a node where the flag is true, else a replace group. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        endGroups(composer, first, second, third);
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** A vector path that starts with a move to (x, y). */
    public static PathBuilder startPath(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }
}
