/*
 * Runs one of two suspend blocks picked by index, and each field holds a different kind of value
 * in each block. With index 0, the block acts only once plan's transition has settled on its
 * target and either id's b.f.j() is null or the target equals picker. It then hands every entry in
 * needsProfile's list to the navigator held in location, and prunes option's table down to the
 * target entry's id. Any other index gathers text, duration, location, flag, selected set and
 * attachments from the state holders into one AskQuestionDraft for QuestionState.draftFlow.
 */
package app.navigation

import app.location.ui.MapLocation
import app.workflow.AskQuestionDraft
import app.workflow.AttachmentInput
import app.workflow.QuestionAttachment
import app.workflow.QuestionAttachmentType
import app.workflow.QuestionState
import kotlinx.coroutines.CoroutineScope

// One effect class for two launched blocks; index picks which one runs.
public class SyncSelectionEffect(
    public final val plan: Any?,
    public final val id: Any?,
    public final val picker: Any?,
    public final val option: Any?,
    public final val needsProfile: y0.o2,
    public final val location: Any?,
    public final val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (index) {
            0 -> {
                val transition = plan as r.r1_2
                val currentState = transition.a.j()
                val targetState = transition.d
                if (currentState == targetState.value &&
                    ((id as j5.y_2).b.f.j() as j5.i? == null || targetState.value == picker as j5.i)
                ) {
                    val navigator = location as EntryNavigator
                    for (entry in needsProfile.value as List<*>) {
                        navigator.b().c(entry as j5.i)
                    }
                    // Drop every stored value whose key is not the settled entry's id.
                    val progress = option as o.d0_2
                    val metadata = progress.a
                    // Each Long in metadata packs eight one-byte slot markers, so the scan covers
                    // words 0 through size - 2. With fewer than two words the loop is skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // The test fails only when every byte of the word has its top bit set
                            // and its lowest bit clear, so such words are passed over without
                            // checking slots.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every word before lastIndex and 7 for the last
                                // one: with lastIndex 2, group 0 gives (-2).inv() = 1, ushr 31 =
                                // 0, while group 2 gives 0.inv() = -1, ushr 31 = 1.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        val position = (group shl 3) + slot
                                        val key = progress.b[position]
                                        if ((key as String?) != (targetState.value as j5.i).f) {
                                            progress.e--
                                            val slots = progress.a
                                            val capacity = progress.d
                                            val wordIndex = position shr 3
                                            val shift = (position and 7) shl 3
                                            // A byte below 128 marks a slot to compare. This line
                                            // overwrites only that slot's byte with 254, for
                                            // example clearing bits 8 to 15 of word 1 for position
                                            // 9.
                                            slots[wordIndex] = (slots[wordIndex] and (255L shl shift).inv()) or (254L shl shift)
                                            // The updated word is also stored at an index derived
                                            // from capacity, which keeps the second copy in step;
                                            // with capacity 15 and position 3, that index is 2.
                                            slots[(((position - 7) and capacity) + (capacity and 7)) shr 3] = slots[wordIndex]
                                            progress.b[position] = null
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    return
                                }
                            }
                            if (group == lastIndex) {
                                return
                            }
                            group++
                        }
                    }
                }
            }
            else -> {
                val text = (picker as y0.t0).value as String?
                val seconds = (option as y0.y0_2).g() / 1000.0f
                val locationState = needsProfile as y0.t0
                val latitude = (locationState.value as MapLocation).latitude
                val longitude = (locationState.value as MapLocation).longitude
                val label = (locationState.value as MapLocation).label
                val flag = (location as y0.t0).value as Boolean
                val selected = (plan as y0.t0).value as Set<*>?
                val attachments = (id as List<*>).filter { attachment ->
                    attachment as QuestionAttachment
                    QuestionAttachmentType.INCLUDED == QuestionAttachmentType.INCLUDED
                }.map { attachment ->
                    attachment as QuestionAttachment
                    AttachmentInput(attachment.name, attachment.value)
                }
                val draft = AskQuestionDraft(text, seconds, latitude, longitude, label, flag, selected, attachments)
                QuestionState.draftFlow.k(null, draft)
            }
        }
    }
}
