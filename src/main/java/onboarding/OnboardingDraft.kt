/*
 * Holds the onboarding progress not yet sent: an optional name and a set of tag slugs, empty by
 * default.
 */
package onboarding

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable
data class OnboardingDraft(
    val pendingName: String? = null,
    val pendingTagSlugs: Set<String> = emptySet(),
) {
    /**
     * Index 0 is the nullable name and index 1 the slug set, matching the property order.
     */
    companion object {
        /** Element serializers by index, read by [OnboardingDraftSerializer]. */
        fun childSerializers(): Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy { String.serializer().nullable }, lazy { SetSerializer(String.serializer()) })
    }
}
