/*
 * Wraps a click callback and produces ClickableNode instances from it. f makes a new node holding
 * the callback, and g writes the current callback into an existing node instead of making a new
 * one. Equality and hashing depend only on the callback.
 */
package ui.clickable;

import m1.q_2;

import m2.x0_2;

final class ClickableElement extends x0_2 {
    public final yb.a_2 onClick;

    public ClickableElement(yb.a_2 function0) {
        this.onClick = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableElement)) {
            return false;
        }
        // Uses reference comparison, so two elements holding distinct callback objects are not
        // equal even if the callbacks behave the same.
        return this.onClick == ((ClickableElement) obj).onClick;
    }

    @Override
    public final q_2 f() {
        return new ClickableNode(this.onClick);
    }

    @Override
    public final void g(q_2 clickableNode) {
        // The cast expects a node that was created by f.
        ClickableNode clickableNode2 = (ClickableNode) clickableNode;
        clickableNode2.onClick = this.onClick;
    }

    @Override
    public final int hashCode() {
        return this.onClick.hashCode();
    }
}
