/*
 * Builds one Typography at class initialization from nine InfoTypography.textStyle results plus a
 * final integer, and exposes it through one static field. Every style call has the same shape: 0L
 * first, then font size, a FontWeight, letter spacing, a 0 in fifth place, line height, and the
 * same trailing integer. Weights step from ExtraBold through Bold, SemiBold and Normal to Medium
 * in the last slot. Whole-number spacings go through f_2.C, and the fractional ones (-0.5, 0.15,
 * 0.5, 0.25 and 0.5) go through f_2.B.
 */
package app.info;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.FontWeight;

import u6.f_2;

/**
 * Nine text styles passed to Typography by position, so reordering changes which slot gets which style.
 * Sizes run 48, 32, 28, 20, 22, 18, 16, 14, 12, so the order is not strictly descending. Line
 * heights are size plus 8 for the first six, then plus 8, 6 and 4 (24, 20, 16).
 */
public abstract class InfoSpacingDefaults
{
    static {
        // The trailing mask marks which styles fall back to their defaults.
        defaultSpacingStyles = InfoTypography.typography(
                InfoTypography.textStyle(
                        0L,
                        f_2.C(48),
                        FontWeight.Companion.getExtraBold(),
                        f_2.C(-1),
                        0,
                        f_2.C(56),
                        16645977
                ),
                InfoTypography.textStyle(
                        0L,
                        f_2.C(32),
                        FontWeight.Companion.getBold(),
                        f_2.B(-0.5),
                        0,
                        f_2.C(40),
                        16645977
                ),
                InfoTypography.textStyle(
                        0L,
                        f_2.C(28),
                        FontWeight.Companion.getBold(),
                        f_2.C(0),
                        0,
                        f_2.C(36),
                        16645977
                ),
                InfoTypography.textStyle(
                        0L,
                        f_2.C(20),
                        FontWeight.Companion.getBold(),
                        f_2.C(0),
                        0,
                        f_2.C(28),
                        16645977
                ),
                InfoTypography.textStyle(
                        0L,
                        f_2.C(22),
                        FontWeight.Companion.getSemiBold(),
                        f_2.C(0),
                        0,
                        f_2.C(30),
                        16645977
                ),
                InfoTypography.textStyle(
                        0L,
                        f_2.C(18),
                        FontWeight.Companion.getSemiBold(),
                        f_2.B(0.15),
                        0,
                        f_2.C(26),
                        16645977
                ),
                InfoTypography.textStyle(
                        0L,
                        f_2.C(16),
                        FontWeight.Companion.getNormal(),
                        f_2.B(0.5),
                        0,
                        f_2.C(24),
                        16645977
                ),
                InfoTypography.textStyle(
                        0L,
                        f_2.C(14),
                        FontWeight.Companion.getNormal(),
                        f_2.B(0.25),
                        0,
                        f_2.C(20),
                        16645977
                ),
                InfoTypography.textStyle(
                        0L,
                        f_2.C(12),
                        FontWeight.Companion.getMedium(),
                        f_2.B(0.5),
                        0,
                        f_2.C(16),
                        16645977
                ),
                14628
        );
    }

    /**
     * Assigned once in the static block above, which runs when the class is first used. If
     * building any style throws, initialization fails with ExceptionInInitializerError and later
     * reads raise NoClassDefFoundError.
     */
    public static final Typography defaultSpacingStyles;
}
