/*
 * Toggles one tag on a ProfileEditViewModel when invoked. For kind 0 and for every other kind,
 * invoke calls owner.toggleTag with the stored destination and returns Unit.INSTANCE.
 */
package app.profile;

import app.network.TagItemDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final ProfileEditViewModel owner;
    public final TagItemDto destination;

    public NavigateAction(ProfileEditViewModel owner, TagItemDto destination, int i) {
        this.kind = i;
        this.owner = owner;
        this.destination = destination;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.toggleTag(destination);
                return Unit.INSTANCE;
            default:
                owner.toggleTag(destination);
                return Unit.INSTANCE;
        }
    }
}
