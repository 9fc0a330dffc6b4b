/*
 * A no-argument wrapper around one captured action, with kind choosing the behavior around it.
 * Kinds 0 to 2 run the action and return Unit, and only kind 0 accepts a null action. Kind 3
 * returns the action's List, or an empty list if it throws SSLPeerUnverifiedException. Kind 4
 * records ProfileSetup as the last onboarding step in the store before running the action. Kind 5
 * and the default branch run the action and return Boolean.TRUE.
 */
package app.phone;

import app.store.OnboardingStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Handshake;

import onboarding.OnboardingPrefs;
import onboarding.ProfileSetupStep;

/**
 * Wraps one no-arg action; {@code kind} selects what is done around invoking it
 * and what is returned.
 */
public final class TaggedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public TaggedAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0)this.action;
                // Only this kind checks for null. The others call invoke directly and throw on a
                // null action.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = (Function0)this.action;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 function0 = (Function0)this.action;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 function0 = (Function0)this.action;
                Handshake.Companion companion = Handshake.Companion;
                try {
                    // lets the checked exception be caught around the call
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The result must be a List; any other exception still propagates.
                    return (List)function0.invoke();
                }
                catch (SSLPeerUnverifiedException sSLPeerUnverifiedException) {
                    return CollectionsKt.emptyList();
                }
            }
            case 4: {
                Function0 function0 = (Function0)this.action;
                ProfileSetupStep step = ProfileSetupStep.ProfileSetup;
                OnboardingStore store = OnboardingPrefs.INSTANCE.getStore();
                // replace the current (last) step, or append when there is none
                if ((Enum) CollectionsKt.lastOrNull(store.getSteps()) == null) {
                    List list = CollectionsKt.toMutableList(store.getSteps());
                    list.add(step);
                    // The store receives a fresh mutable copy rather than its own list modified in
                    // place.
                    store.setSteps(list);
                } else {
                    List list = CollectionsKt.toMutableList(store.getSteps());
                    if (list.isEmpty()) {
                        list.add(step);
                    } else {
                        list.set(CollectionsKt.getLastIndex(list), step);
                    }
                    store.setSteps(list);
                }
                // The action runs only after the store has been updated.
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 function0 = (Function0)this.action;
                function0.invoke();
                break;
            }
            default: {
                Function0 function0 = (Function0)this.action;
                function0.invoke();
                break;
            }
        }
        // Only kind 5 and the default branch reach this line, through break.
        return Boolean.TRUE;
    }
}
