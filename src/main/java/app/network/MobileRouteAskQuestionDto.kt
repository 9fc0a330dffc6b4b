/*
 * Carries four integer bounds with defaults, a radius with its own default and a required media
 * config as a value object. It has field-by-field equality, a matching hash and a toString over
 * all six properties, and its encoding goes through MobileRouteAskQuestionDtoSerializer instead of
 * a default serializer.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable(with = MobileRouteAskQuestionDtoSerializer::class)
public class MobileRouteAskQuestionDto(
    public val maxQuestionLength: Int = 500,
    public val minQuestionLength: Int = 10,
    public val maxQuestionAmount: Int = 10000,
    public val minQuestionAmount: Int = 10,
    public val radius: MobileRouteRadiusDto = MobileRouteRadiusDto(),
    public val media: MobileMediaConfigDto,
) {
    /**
     * Two instances are equal only when all six properties match; radius and media are compared
     * with their own equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileRouteAskQuestionDto) return false
        if (maxQuestionLength != other.maxQuestionLength) return false
        if (minQuestionLength != other.minQuestionLength) return false
        if (maxQuestionAmount != other.maxQuestionAmount) return false
        if (minQuestionAmount != other.minQuestionAmount) return false
        if (radius != other.radius) return false
        if (media != other.media) return false
        return true
    }

    public override fun hashCode(): Int {
        // Folds the fields in declaration order with factor 31, so equal objects hash alike. With
        // the defaults, the first two steps give 31 * 500 + 10 = 15510.
        var result = maxQuestionLength
        result = 31 * result + minQuestionLength
        result = 31 * result + maxQuestionAmount
        result = 31 * result + minQuestionAmount
        result = 31 * result + radius.hashCode()
        result = 31 * result + media.hashCode()
        return result
    }

    public override fun toString(): String =
        "MobileRouteAskQuestionDto(" +
                "maxQuestionLength=$maxQuestionLength, " +
                "minQuestionLength=$minQuestionLength, " +
                "maxQuestionAmount=$maxQuestionAmount, " +
                "minQuestionAmount=$minQuestionAmount, " +
                "radius=$radius, " +
                "media=$media" +
                ")"
}
