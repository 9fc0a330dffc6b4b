package app.profile;

import app.network.TagItemDto;

import ib.i0_2;

import app.functions.a_2;

/**
 * Both kinds call owner.toggleTag(destination). kind does not change the behaviour.
 */
public final class NavigateAction implements a_2 {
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
                return i0_2.a;
            default:
                owner.toggleTag(destination);
                return i0_2.a;
        }
    }
}
