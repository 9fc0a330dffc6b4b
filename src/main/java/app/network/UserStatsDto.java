/*
 * Holds three user counters: questions asked, answers given and reputation. Each defaults to 0
 * when the mask marks it absent, so a sparse payload still yields a full object. equals compares
 * the three fields in order, and hashCode and toString use the same three.
 */
package app.network;

import app.helper.RequestHelper;
import app.ui2.ComposerUtils;
import kotlinx.serialization.Serializable;

@Serializable
public final class UserStatsDto {
    public static final UserStatsDtoCompanion Companion = new UserStatsDtoCompanion();
    public final int reputation;
    public final int totalAnswers;
    public final int totalQuestions;

    /**
     * Mask bit 0 covers totalQuestions, bit 1 totalAnswers and bit 2 reputation. Example: mask 5
     * (bits 0 and 2) with i2 = 4 and i4 = 90 gives 4 questions, 0 answers and reputation 90.
     */
    public UserStatsDto(int i, int i2, int i3, int i4) {
        if ((i & 1) == 0) {
            this.totalQuestions = 0;
        } else {
            this.totalQuestions = i2;
        }
        if ((i & 2) == 0) {
            this.totalAnswers = 0;
        } else {
            this.totalAnswers = i3;
        }
        if ((i & 4) == 0) {
            this.reputation = 0;
        } else {
            this.reputation = i4;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserStatsDto)) {
            return false;
        }
        UserStatsDto userStatsDto = (UserStatsDto) obj;
        if (this.totalQuestions != userStatsDto.totalQuestions) {
            return false;
        }
        if (this.totalAnswers != userStatsDto.totalAnswers) {
            return false;
        }
        return this.reputation == userStatsDto.reputation;
    }

    @Override
    public final int hashCode() {
        // Folds totalQuestions then totalAnswers with multiplier 31 through
        // ComposerUtils.hashCombine, then adds the reputation hash.
        return Integer.hashCode(this.reputation) + ComposerUtils.hashCombine(this.totalAnswers, Integer.hashCode(this.totalQuestions) * 31, 31);
    }

    @Override
    public final String toString() {
        // RequestHelper.startFields writes the first two labelled values, then finishInt appends
        // reputation and the closing parenthesis.
        StringBuilder startFields = RequestHelper.startFields("UserStatsDto(totalQuestions=", this.totalQuestions, ", totalAnswers=", this.totalAnswers, ", reputation=");
        return ComposerUtils.finishInt(this.reputation, ")", startFields);
    }
}
