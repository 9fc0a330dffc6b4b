package app.info

import e0.d_2
import e0.e_2

/**
 * Being a data class, equality and hashCode cover all five corner fields.
 */
data class GetInfoCorners(
    val small: d_2 = e_2.a(8),
    val medium: d_2 = e_2.a(14),
    val large: d_2 = e_2.a(24),
    val extraLarge: d_2 = e_2.a(32),
    val card: d_2 = e_2.a(26)
)
