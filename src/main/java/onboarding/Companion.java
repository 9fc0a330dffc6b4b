/*
 * Returns the shared OnboardingDraftSerializer instance as the KSerializer for OnboardingDraft.
 */
package onboarding;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer<OnboardingDraft> serializer() {
        return OnboardingDraftSerializer.INSTANCE;
    }
}
