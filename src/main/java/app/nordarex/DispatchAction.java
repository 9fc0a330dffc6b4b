/*
 * Wraps a stored callback as a zero-argument action. When run, it calls
 * SkillPickerActions.register with the owner's handler and that callback, then returns Unit.
 */
package app.nordarex;

import lang.Unit;

import actions.SkillPickerActions;

import app.functions.Function0;
import app.functions.Function1;

public final class DispatchAction implements Function0 {
    /**
     * Any value outside 0 to 2, such as -1 or 7, goes to the default branch, so no kind value
     * throws here.
     */
    public final int kind;
    /**
     * The owner's handler field is read on each invoke rather than captured at construction. A
     * handler set on the owner after construction is the one that gets registered.
     */
    public final NordaRexState owner;
    public final Function1 callback;

    public DispatchAction(NordaRexState owner, Function1 callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // every kind hands the callback to the owner's handler
        switch (this.kind) {
            case 0: {
                Function1 action = this.callback;
                SkillPickerActions.register(owner.handler, action);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 action = this.callback;
                SkillPickerActions.register(owner.handler, action);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 action = this.callback;
                SkillPickerActions.register(owner.handler, action);
                return Unit.INSTANCE;
            }
            default: {
                Function1 action = this.callback;
                SkillPickerActions.register(owner.handler, action);
                return Unit.INSTANCE;
            }
        }
    }
}
