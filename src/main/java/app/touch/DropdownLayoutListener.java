/*
 * Reacts to each global layout pass by re-showing or dismissing open popups. Kind 0 treats the
 * popup as an HttpTimeoutConfig that holds several entries; any other kind treats it as a
 * DropdownPopup with one list popup. In both cases nothing happens unless the popup is showing and
 * non-modal. Then, if the anchor is still visible, each list popup is shown again; if the anchor
 * is missing or hidden, the whole popup is dismissed.
 */
package app.touch;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import widget.ListPopup;

public final class DropdownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0: cascading popup, otherwise a single dropdown popup
    public final int kind;
    public final AnswerDtoCompanion popup;

    public DropdownLayoutListener(AnswerDtoCompanion answerDtoCompanion, int i) {
        this.kind = i;
        this.popup = answerDtoCompanion;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                {
                    HttpTimeoutConfig httpTimeoutConfig = (HttpTimeoutConfig) this.popup;
                    ArrayList entries = httpTimeoutConfig.items;
                    // An empty entry list is skipped, and only the first entry's modal flag
                    // decides whether any entry is touched.
                    if (httpTimeoutConfig.isShowing() && entries.size() > 0) {
                        int i = 0;
                        if (!((PopupEntry) entries.get(0)).popup.modal) {
                            View view = httpTimeoutConfig.anchorView;
                            if (view != null && view.isShown()) {
                                int size = entries.size();
                                while (i < size) {
                                    Object entry = entries.get(i);
                                    i++;
                                    ((PopupEntry) entry).popup.show();
                                }
                            } else {
                                httpTimeoutConfig.dismiss();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    DropdownPopup dropdownPopup = (DropdownPopup) this.popup;
                    ListPopup menuPopup = dropdownPopup.listPopup;
                    if (dropdownPopup.isShowing() && !menuPopup.modal) {
                        View view2 = dropdownPopup.anchorView;
                        // A null anchor is handled the same way as one that is not shown.
                        if (view2 != null && view2.isShown()) {
                            menuPopup.show();
                        } else {
                            dropdownPopup.dismiss();
                        }
                    }
                    return;
                }
        }
    }
}
