/*
 * Draws one row of a lazy list for whichever of three item kinds the type field selects. Each call
 * receives the item scope, the row index, the Composer and a flag word. It folds change bits for
 * the scope and the index into those flags and asks shouldExecute whether to draw. If so, it reads
 * the list element at that index and passes it to a row composable with a remembered click
 * handler. type 0 expects ConversationSummaryDto elements, 1 LiveQuestionItem elements, and any
 * other value MyQuestionDto elements, so the list must hold only that kind or the cast throws.
 */
package app.chat;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import app.ask.QuestionComposables;
import app.feed.LiveQuestionCallback;
import app.feed.LiveQuestionItem;
import app.feed.NotificationScreensKt;
import app.network.ConversationSummaryDto;
import app.network.MyQuestionDto;
import app.network.QuestionInboxItemDto;

// Row content for the lazy lists; type selects which kind of item is drawn.
public final class ListItemContent implements Function4 {
    /**
     * Fixed at construction and used to pick the case in invoke for every row. Any value other
     * than 0 and 1 falls to the MyQuestionDto case.
     */
    public final int type;
    /**
     * Read with get(i) using the row index on each call. An index outside the list makes get
     * throw.
     */
    public final List $this_LazyColumn;
    /**
     * Captured into each remembered NavigateAction and checked with changedInstance, so the action
     * is rebuilt when a different controller instance arrives.
     */
    public final NavHostController $navController;

    public ListItemContent(List list, NavHostController navigator, int type) {
        this.type = type;
        this.$this_LazyColumn = list;
        this.$navController = navigator;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // The three cases share the same flag handling and differ only in element type, group key,
        // remembered callbacks and row composable.
        switch (this.type) {
            case 0:
                {
                    LazyItemScope items = (LazyItemScope) o;
                    int i = ((Number) o1).intValue();
                    Composer composer = (Composer) o2;
                    int i2 = ((Number) o3).intValue();
                    int i3;
                    // change flags for the item scope and the index
                    if ((i2 & 6) == 0) {
                        // Filled in only when the caller left bits 2 and 4 clear. 4 means the
                        // scope changed and 2 that it did not; the caller's bits are kept by
                        // OR-ing in i2.
                        i3 = (composer.changed(items) ? 4 : 2) | i2;
                    } else {
                        i3 = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        // The same rule for the index in bits 16 and 32. For example, an unchanged
                        // index adds 16.
                        i3 |= composer.changed(i) ? 32 : 16;
                    }
                    // When shouldExecute returns false, skipToGroupEnd is called instead and no row is drawn on
                    // this pass.
                    if (composer.shouldExecute((i3 & 0x93) != 146, i3 & 1)) {
                        ConversationSummaryDto conversationSummaryDto = (ConversationSummaryDto) this.$this_LazyColumn.get(i);
                        // This key opens a group that the endReplaceGroup() below closes, and the two must
                        // stay paired.
                        composer.startReplaceGroup(739799727);
                        boolean zF = composer.changed(conversationSummaryDto);
                        NavHostController navigator = this.$navController;
                        // The checks are joined with | rather than ||, so both changed calls run
                        // on every pass. Each compares against and updates its own remembered
                        // slot, so the number of slots read per pass stays fixed.
                        boolean z = zF | composer.changedInstance(navigator);
                        Object objP = composer.rememberedValue();
                        // A new NavigateAction is built only when the item or controller changed,
                        // or when nothing was remembered yet (the value is the empty marker).
                        // Otherwise the stored object is reused, so the row receives the same
                        // callback object across passes.
                        if (z || objP == Composer.Companion.getEmpty()) {
                            // Kind 1 takes the item before the controller, while kinds 2 and 4
                            // below take the controller first.
                            objP = new NavigateAction(1, conversationSummaryDto, navigator);
                            composer.updateRememberedValue(objP);
                        }
                        // The flags are passed as 0, so userProfileRow gets no change information
                        // from this row.
                        QaComposablesKt.userProfileRow(conversationSummaryDto, (Function0) objP, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyItemScope items = (LazyItemScope) o;
                    int i = ((Number) o1).intValue();
                    Composer composer = (Composer) o2;
                    int i2 = ((Number) o3).intValue();
                    int i3;
                    if ((i2 & 6) == 0) {
                        i3 = (composer.changed(items) ? 4 : 2) | i2;
                    } else {
                        i3 = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i3 |= composer.changed(i) ? 32 : 16;
                    }
                    // Worked example: caller flags 128, an unchanged scope adds 2 and an unchanged
                    // index adds 16, giving 146. Then 146 & 0x93 is 146, so the first argument is
                    // false, and the second is 0 because bit 1 is clear.
                    if (composer.shouldExecute((i3 & 0x93) != 146, i3 & 1)) {
                        LiveQuestionItem liveQuestionItem = (LiveQuestionItem) this.$this_LazyColumn.get(i);
                        composer.startReplaceGroup(-1156761679);
                        QuestionInboxItemDto question = liveQuestionItem.getItem();
                        long timestamp = liveQuestionItem.getReceivedAt();
                        NavHostController navigator = this.$navController;
                        // This callback is keyed on the controller and the item, but not on the
                        // index.
                        boolean z = composer.changedInstance(navigator) | composer.changedInstance(liveQuestionItem);
                        Object objP = composer.rememberedValue();
                        // Fetched once and compared against both remembered values below.
                        Object empty = Composer.Companion.getEmpty();
                        if (z || objP == empty) {
                            objP = new NavigateAction(2, navigator, liveQuestionItem);
                            composer.updateRememberedValue(objP);
                        }
                        Function0 onClick = (Function0) objP;
                        // The second callback depends only on the item, so a new controller alone
                        // rebuilds onClick but keeps this one. The two rememberedValue reads must
                        // stay in this order, since each takes the next slot.
                        boolean zH = composer.changedInstance(liveQuestionItem);
                        Object objP2 = composer.rememberedValue();
                        if (zH || objP2 == empty) {
                            objP2 = new LiveQuestionCallback(liveQuestionItem, 0);
                            composer.updateRememberedValue(objP2);
                        }
                        // The index goes in as the second argument, and i3 & 0x70 forwards only
                        // its change bits. With i3 = 146 that is 16.
                        NotificationScreensKt.liveQuestionRow(question, i, timestamp, onClick, (Function0) objP2, composer, i3 & 0x70);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope items = (LazyItemScope) o;
                    int i = ((Number) o1).intValue();
                    Composer composer = (Composer) o2;
                    int i2 = ((Number) o3).intValue();
                    int i3;
                    if ((i2 & 6) == 0) {
                        i3 = (composer.changed(items) ? 4 : 2) | i2;
                    } else {
                        i3 = i2;
                    }
                    if ((i2 & 0x30) == 0) {
                        i3 |= composer.changed(i) ? 32 : 16;
                    }
                    if (composer.shouldExecute((i3 & 0x93) != 146, i3 & 1)) {
                        // Any type other than 0 or 1 lands here, so a list used with such a type
                        // must hold MyQuestionDto elements.
                        MyQuestionDto myQuestionDto = (MyQuestionDto) this.$this_LazyColumn.get(i);
                        composer.startReplaceGroup(-862608040);
                        NavHostController navigator = this.$navController;
                        boolean z = composer.changedInstance(navigator) | composer.changedInstance(myQuestionDto);
                        Object objP = composer.rememberedValue();
                        if (z || objP == Composer.Companion.getEmpty()) {
                            objP = new NavigateAction(4, navigator, myQuestionDto);
                            composer.updateRememberedValue(objP);
                        }
                        // As in case 0, flags 0 are passed, so questionRow gets no change bits
                        // from here.
                        QuestionComposables.questionRow(myQuestionDto, (Function0) objP, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
