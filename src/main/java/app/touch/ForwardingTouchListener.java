/*
 * Turns a press that drags off an action-menu item or overflow button into input for that button's
 * popup list. Outside forwarding, a down event posts tap and long-press runnables. A move beyond
 * the view plus touch slop cancels them and calls performLongPress; if a popup opened, the host
 * gets a synthetic cancel and forwarding begins. During forwarding, each event is translated into
 * the popup list's coordinates and handed to it until the list declines it or the gesture ends.
 * Forwarding then stops unless the overflow presenter refuses. kind, set by the two view-specific
 * constructors, picks the owner type.
 */
package app.touch;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.view.menu.ActionMenuItemView;

import widget.MenuBarPresenter;
import widget.MenuPopupCallback;
import widget.OverflowButton;
import widget.PopupListView;
import widget.TouchRunnable;

public final class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public TouchRunnable tapTimeoutRunnable;
    public TouchRunnable longPressRunnable;
    public boolean forwarding;
    public int activePointerId;
    /**
     * One buffer is reused for both screen-location lookups in onTouch, so it is overwritten
     * between the two offset steps.
     */
    public final int[] locationBuffer = new int[2];
    public final View hostView;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    // 0: action menu item, 1: overflow button
    public int kind;
    public View owner;

    public ForwardingTouchListener(View view) {
        this.hostView = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // The long-press delay lies halfway between the tap timeout and the system long-press
        // timeout: with 100 ms and 400 ms it is 250 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
    }

    public final void cancelPendingPress() {
        Runnable runnable = this.longPressRunnable;
        View view = this.hostView;
        if (runnable != null) {
            view.removeCallbacks(runnable);
        }
        Runnable runnable2 = this.tapTimeoutRunnable;
        if (runnable2 != null) {
            view.removeCallbacks(runnable2);
        }
    }

    /**
     * Returns the popup for the current owner, or null. Each null check along the chain, from the
     * item's callback to the presenter's popup helper, yields null instead of a popup.
     */
    public final AnswerDtoCompanion getPopup() {
        switch (this.kind) {
            case 0:
                {
                    PopupCallback callback = ((ActionMenuItemView) this.owner).q;
                    if (callback != null) {
                        PopupHelper helper = ((MenuPopupCallback) callback).presenter.actionButtonPopup;
                        if (helper != null) {
                            return helper.getPopup();
                        }
                    }
                    return null;
                }
            default:
                {
                    PopupHelper helper = ((OverflowButton) this.owner).presenter.overflowPopup;
                    return helper == null ? null : helper.getPopup();
                }
        }
    }

    /**
     * Returns whether a popup opened. For an action item it is true only when the invoker accepts
     * the item and the resulting popup is showing. For the overflow button the menu is asked to
     * open, and true is returned regardless.
     */
    public final boolean performLongPress() {
        switch (this.kind) {
            case 0:
                {
                    ActionMenuItemView itemView = (ActionMenuItemView) this.owner;
                    ItemInvoker invoker = itemView.o;
                    if (invoker != null && invoker.invokeItem(itemView.l)) {
                        ShowablePopup popup = getPopup();
                        if (popup != null && popup.isShowing()) {
                            return true;
                        }
                    }
                    return false;
                }
            default:
                {
                    ((OverflowButton) this.owner).presenter.showOverflowMenu();
                    return true;
                }
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detach ends any forwarding and forgets the pointer, so a reattached view starts again in
        // the not-forwarding branch.
        this.forwarding = false;
        this.activePointerId = -1;
        TouchRunnable runnable = this.tapTimeoutRunnable;
        if (runnable != null) {
            this.hostView.removeCallbacks(runnable);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasForwarding = this.forwarding;
        View view2 = this.hostView;
        boolean z;
        forward: {
            if (wasForwarding) {
                // Pass the event on to the popup's list while it is shown
                ShowablePopup popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    PopupListView listView = (PopupListView) popup.getListView();
                    if (listView != null && listView.isShown()) {
                        // The event is copied and moved from host-view to list-view coordinates by
                        // adding the host's screen position and subtracting the list's. For
                        // example, an event at (10, 20) in a host at (100, 300), with the list at
                        // (80, 360), arrives at (30, -40).
                        MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
                        int[] iArr = this.locationBuffer;
                        view2.getLocationOnScreen(iArr);
                        obtainNoHistory.offsetLocation(iArr[0], iArr[1]);
                        listView.getLocationOnScreen(iArr);
                        obtainNoHistory.offsetLocation(-iArr[0], -iArr[1]);
                        boolean handled = listView.onForwardedEvent(obtainNoHistory, this.activePointerId);
                        obtainNoHistory.recycle();
                        int actionMasked = motionEvent.getActionMasked();
                        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. Forwarding continues
                        // only while the list handles the event and the gesture is still going.
                        if (handled && actionMasked != 1 && actionMasked != 3) {
                            z = true;
                            break forward;
                        }
                    }
                }
                // Forwarding ended; keep forwarding only if stopping was refused
                boolean stopped;
                switch (this.kind) {
                    case 1:
                        {
                            MenuBarPresenter presenter = ((OverflowButton) this.owner).presenter;
                            // A pending open on the presenter refuses the stop, so forwarding
                            // stays on and the menu is left open.
                            if (presenter.pendingOpen != null) {
                                stopped = false;
                                break;
                            }
                            presenter.hideOverflowMenu();
                            stopped = true;
                            break;
                        }
                    default:
                        {
                            ShowablePopup shownPopup = getPopup();
                            if (shownPopup != null && shownPopup.isShowing()) {
                                shownPopup.dismiss();
                            }
                            stopped = true;
                            break;
                        }
                }
                z = !stopped;
            } else {
                pressCheck: {
                    if (view2.isEnabled()) {
                        int actionMasked2 = motionEvent.getActionMasked();
                        // Action 0 is ACTION_DOWN: it records the first pointer's id and posts
                        // both runnables, creating each one once and reusing it for later presses.
                        if (actionMasked2 == 0) {
                            this.activePointerId = motionEvent.getPointerId(0);
                            if (this.tapTimeoutRunnable == null) {
                                this.tapTimeoutRunnable = new TouchRunnable(this, 0);
                            }
                            view2.postDelayed(this.tapTimeoutRunnable, this.tapTimeout);
                            if (this.longPressRunnable == null) {
                                this.longPressRunnable = new TouchRunnable(this, 1);
                            }
                            view2.postDelayed(this.longPressRunnable, this.longPressTimeout);
                        } else if (actionMasked2 == 1 || actionMasked2 == 3) {
                            cancelPendingPress();
                        } else if (actionMasked2 == 2) {
                            // Action 2 is ACTION_MOVE. findPointerIndex returns a negative index
                            // when the tracked pointer is absent from this event, and such a move
                            // is ignored.
                            int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                            if (pointerIndex >= 0) {
                                float x = motionEvent.getX(pointerIndex);
                                float y = motionEvent.getY(pointerIndex);
                                // With a slop of 8 and a view 100 wide, x from -8 up to, but not
                                // including, 108 counts as inside; x = 108 or x = -9 counts as
                                // leaving.
                                float f = this.touchSlop;
                                float f2 = -f;
                                // Pointer left the view bounds (plus slop)
                                if (!(x >= f2) || !(y >= f2) || !(x < view2.getRight() - view2.getLeft() + f)
                                        || !(y < view2.getBottom() - view2.getTop() + f)) {
                                    cancelPendingPress();
                                    // The parent is told not to intercept, so it cannot take over
                                    // the drag once the pointer has left the view.
                                    view2.getParent().requestDisallowInterceptTouchEvent(true);
                                    if (performLongPress()) {
                                        z = true;
                                        break pressCheck;
                                    }
                                }
                            }
                        }
                    }
                    z = false;
                }
                if (z) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // When forwarding starts, the host gets a synthetic ACTION_CANCEL (action 3)
                    // at (0, 0), so that it drops its own press handling for this gesture.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view2.onTouchEvent(obtain);
                    obtain.recycle();
                }
            }
        }
        this.forwarding = z;
        // The result is true while forwarding and also on the event that ends it, because
        // wasForwarding still holds the earlier state.
        return z || wasForwarding;
    }

    public ForwardingTouchListener(ActionMenuItemView view) {
        this((View) view);
        this.kind = 0;
        this.owner = view;
    }

    /**
     * For the overflow button the host view is the second argument, and the first argument becomes
     * the owner whose presenter is used.
     */
    public ForwardingTouchListener(OverflowButton overflowButton, OverflowButton host) {
        this(host);
        this.kind = 1;
        this.owner = overflowButton;
    }
}
