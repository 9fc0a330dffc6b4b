/*
 * Carries the score sent when rating an answer, and is serialized with kotlinx serialization. Code
 * can build it directly from a score, while the decoder uses the bitmask constructor, which treats
 * score as required. equals, hashCode and toString depend only on score.
 */
package app.network;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.ui2.ComposerUtils;

@Serializable
public final class RateAnswerRequestDto {
    /**
     * The companion is of type ThreadDtoCompanion and is created once in the static block.
     */
    public static final ThreadDtoCompanion Companion;
    public final int score;

    static {
        Companion = new ThreadDtoCompanion();
    }

    /**
     * The score is stored without a range check, so any int, including 0 or a negative, is
     * accepted.
     */
    public RateAnswerRequestDto(int score) {
        super();
        this.score = score;
    }

    public RateAnswerRequestDto(int seen, int score) {
        super();
        // Unlike fields that have a default, score must be present: seen 0 makes
        // throwMissingFieldException report that the field in mask 1 is missing, using the
        // serializer's descriptor, while seen 1 stores the score.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RateAnswerRequestDtoSerializer.INSTANCE.getDescriptor());
        }
        this.score = score;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RateAnswerRequestDto)) {
            return false;
        }
        RateAnswerRequestDto other = (RateAnswerRequestDto) o;
        if (this.score != other.score) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.score);
    }

    @Override
    public final String toString() {
        return ComposerUtils.wrapValue(this.score, "RateAnswerRequestDto(score=", ")");
    }
}
