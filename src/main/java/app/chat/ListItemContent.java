package app.chat;

import java.util.List;

import app.ask.QuestionComposables;
import app.feed.LiveQuestionCallback;
import app.feed.LiveQuestionItem;
import app.feed.NotificationScreensKt;
import app.network.ConversationSummaryDto;
import app.network.MyQuestionDto;
import app.network.QuestionInboxItemDto;

// Row content for the lazy lists; type selects which kind of item is drawn.
public final class ListItemContent implements yb.g_2 {
    /**
     * Selects the element type and row composable: 0 reads ConversationSummaryDto rows, 1 reads
     * LiveQuestionItem rows, and any other value reads MyQuestionDto rows. The list must hold that
     * type, or the cast in invoke throws.
     */
    public final int type;
    /**
     * The list is indexed by the row index passed to invoke, so it must be the list the lazy
     * column was sized from. A shorter list throws on get.
     */
    public final List $this_LazyColumn;
    public final j5.y_2 $navController;

    public ListItemContent(List list, j5.y_2 navigator, int type) {
        this.type = type;
        this.$this_LazyColumn = list;
        this.$navController = navigator;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // All three branches use the same flag handling. They differ only in element type, row
        // composable and NavigateAction variant.
        switch (this.type) {
            case 0:
                {
                    a0.c_2 items = (a0.c_2) o;
                    int i = ((Number) o1).intValue();
                    y0.p_2 composer = (y0.p_2) o2;
                    int i2 = ((Number) o3).intValue();
                    int i3;
                    // change flags for the item scope and the index
                    if ((i2 & 6) == 0) {
                        i3 = (composer.f(items) ? 4 : 2) | i2;
                    } else {
                        i3 = i2;
                    }
                    // Index bits are 32 when the index changed and 16 when it did not. For
                    // example, i2 = 0 with a changed item scope and an unchanged index gives i3 =
                    // 4 | 16 = 20.
                    if ((i2 & 0x30) == 0) {
                        i3 |= composer.d(i) ? 32 : 16;
                    }
                    // When S returns false, V is called instead and no row is drawn on this pass.
                    if (composer.S(i3 & 1, (i3 & 0x93) != 146)) {
                        ConversationSummaryDto conversationSummaryDto = (ConversationSummaryDto) this.$this_LazyColumn.get(i);
                        // This key opens a group that the p(false) below closes, and the two must
                        // stay paired.
                        composer.b0(739799727);
                        boolean zF = composer.f(conversationSummaryDto);
                        j5.y_2 navigator = this.$navController;
                        boolean z = zF | composer.h(navigator);
                        Object objP = composer.P();
                        // The click handler is rebuilt only when the summary or navigator changed,
                        // or when nothing is cached yet. Otherwise the row keeps the same handler
                        // across recompositions.
                        if (z || objP == y0.l_2.a) {
                            objP = new NavigateAction(1, conversationSummaryDto, navigator);
                            composer.m0(objP);
                        }
                        QaComposablesKt.userProfileRow(conversationSummaryDto, (yb.a_2) objP, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
            case 1:
                {
                    a0.c_2 items = (a0.c_2) o;
                    int i = ((Number) o1).intValue();
                    y0.p_2 composer = (y0.p_2) o2;
                    int i2 = ((Number) o3).intValue();
                    int i3;
                    if ((i2 & 6) == 0) {
                        i3 = (composer.f(items) ? 4 : 2) | i2;
                    } else {
                        i3 = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i3 |= composer.d(i) ? 32 : 16;
                    }
                    if (composer.S(i3 & 1, (i3 & 0x93) != 146)) {
                        LiveQuestionItem liveQuestionItem = (LiveQuestionItem) this.$this_LazyColumn.get(i);
                        composer.b0(-1156761679);
                        QuestionInboxItemDto question = liveQuestionItem.question;
                        long timestamp = liveQuestionItem.timestamp;
                        j5.y_2 navigator = this.$navController;
                        // Either a navigator change or an item change rebuilds the NavigateAction
                        // for this row.
                        boolean z = composer.h(navigator) | composer.h(liveQuestionItem);
                        Object objP = composer.P();
                        y0.e_2 empty = y0.l_2.a;
                        if (z || objP == empty) {
                            objP = new NavigateAction(2, navigator, liveQuestionItem);
                            composer.m0(objP);
                        }
                        yb.a_2 onClick = (yb.a_2) objP;
                        // The second callback depends only on the item, so a navigator change
                        // leaves the cached one in place.
                        boolean zH = composer.h(liveQuestionItem);
                        Object objP2 = composer.P();
                        if (zH || objP2 == empty) {
                            objP2 = new LiveQuestionCallback(liveQuestionItem, 0);
                            composer.m0(objP2);
                        }
                        // Only the index bits of i3 (mask 0x70) are forwarded. The item scope
                        // flags are not passed on.
                        NotificationScreensKt.liveQuestionRow(question, i, timestamp, onClick, (yb.a_2) objP2, composer, i3 & 0x70);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
            default:
                {
                    a0.c_2 items = (a0.c_2) o;
                    int i = ((Number) o1).intValue();
                    y0.p_2 composer = (y0.p_2) o2;
                    int i2 = ((Number) o3).intValue();
                    int i3;
                    if ((i2 & 6) == 0) {
                        i3 = (composer.f(items) ? 4 : 2) | i2;
                    } else {
                        i3 = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i3 |= composer.d(i) ? 32 : 16;
                    }
                    if (composer.S(i3 & 1, (i3 & 0x93) != 146)) {
                        MyQuestionDto myQuestionDto = (MyQuestionDto) this.$this_LazyColumn.get(i);
                        composer.b0(-862608040);
                        j5.y_2 navigator = this.$navController;
                        boolean z = composer.h(navigator) | composer.h(myQuestionDto);
                        Object objP = composer.P();
                        if (z || objP == y0.l_2.a) {
                            // Variant 4 takes the navigator first, unlike variant 1, which takes
                            // the item first.
                            objP = new NavigateAction(4, navigator, myQuestionDto);
                            composer.m0(objP);
                        }
                        QuestionComposables.questionRow(myQuestionDto, (yb.a_2) objP, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return ib.i0_2.a;
                }
        }
    }
}
