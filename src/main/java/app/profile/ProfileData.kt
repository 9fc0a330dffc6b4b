/*
 * Holds the name, contact fields and activity counts shown on the profile.
 */
package app.profile

internal data class ProfileData(
    val name: String,
    val handle: String,
    val phone: String,
    val questions: Int,
    val answers: Int,
    val reputation: Int,
)
