/*
 * Runs one of many small UI callbacks through a single no-argument function, with caseIndex
 * choosing the branch and the three captures cast to whatever that branch expects. The branches
 * cover a range of UI handlers: building a key-to-index map for a range of list items, checking
 * and submitting a PAN, reporting bounds for bring-into-view and resuming pending requests, a
 * tagged counter update, and launching coroutines for rating, upload, login and user selection.
 * Some branches write to the shared ReportSession, SessionStore and CacheStore objects before
 * navigating, so other screens see the new state. Others restore composer fields in finally
 * blocks.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.account.AccountDetails
import app.actions.ContactActions
import app.auth.AuthViewModel
import app.cache.CacheStore
import app.cache.CachedItem
import app.common.NavigationCallback
import app.common.PanFormat
import app.common.SheetStateTask
import app.model.AttachmentPayload
import app.model.ReportCategory
import app.model.UserProfile
import app.navigation.BugReportRoute
import app.navigation.StartRoute
import app.session.ReportSession
import app.tasks.ScopedTask
import app.tasks.UploadTask
import app.viewmodel.Attachment
import app.viewmodel.AttachmentKind
import app.viewmodel.LoadedUsers
import app.viewmodel.RatingCallback
import app.viewmodel.RatingViewModel
import app.viewmodel.ReportViewModel
import app.viewmodel.SessionStore
import app.viewmodel.UserPickerViewModel
import app.work.ItemTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Captures are untyped, so a caseIndex paired with captures of the wrong types fails with
 * ClassCastException only when invoked, not when constructed; any caseIndex outside 0..22 takes
 * the else branch.
 */
class DispatchLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val caseIndex: Int,
) : () -> Any? {
    /**
     * Fixes caseIndex to 22 and stores composer, changeList and slots as the three captures;
     * reference is accepted but not kept.
     */
    constructor(
        composer: y0.p_2,
        changeList: z0.a_2,
        slots: y0.b2_2,
        reference: y0.s0_2,
    ) : this(composer, changeList, slots, 22)

    /**
     * Most branches return Unit; branch 0 returns a ListItemProvider, branch 15 returns true, and
     * branches 2, 5, 22 and else return the value of their last expression.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val contentState = firstCapture as y0.c0_2
                val itemState = secondCapture as ListItemState
                val itemScope = thirdCapture as ListItemScope
                val content = contentState.value as ListItemContent
                // The range is read from the item state at the moment of invocation, so each call
                // sees the current nearest range.
                val nearestRange = (itemState.nearestRange.rangeState as b0.d0_2).value as IntRange
                val keyIndexMap = b0.u0_2()
                val intervals = content.intervals
                val first = nearestRange.first
                if (first < 0) {
                    x.a_2.c("negative nearestRange.first")
                }
                // Clamps the end to the last item; for a range 0..99 over 40 items, last becomes
                // 39.
                val last = Math.min(nearestRange.last, intervals.a - 1)
                // With zero items, last clamps to -1, so the map gets no keys, an empty array and
                // a start of 0.
                if (last < first) {
                    keyIndexMap.b_3 = o.o0_2.a
                    keyIndexMap.c = arrayOfNulls<Any>(0)
                    keyIndexMap.a = 0
                } else {
                    // Collects the keys of every item in [first, last], interval by interval
                    val count = last - first + 1
                    // Keys are stored at slot index - first; for first = 10 and last = 14 the
                    // array has 5 slots and item 12 lands in slot 2.
                    keyIndexMap.c = arrayOfNulls<Any>(count)
                    keyIndexMap.a = first
                    val indexMap = o.e0_2(count)
                    val vector = intervals.b_3 as a1.e_2
                    if (first < 0 || first >= intervals.a) {
                        x.a_2.e("Index $first, size ${intervals.a}")
                    }
                    if (last < 0 || last >= intervals.a) {
                        x.a_2.e("Index $last, size ${intervals.a}")
                    }
                    if (last < first) {
                        x.a_2.a("toIndex ($last) should be not smaller than fromIndex ($first)")
                    }
                    // Iteration starts at the interval returned for first, and start tracks each
                    // interval's start offset so the loop ends once an interval begins past last.
                    var intervalIndex = b0.m_2.e(first, vector)
                    var start = (vector.a[intervalIndex] as b0.j_2).a
                    while (start <= last) {
                        val interval = vector.a[intervalIndex] as b0.j_2
                        val keyFactory = interval.c.b as ((Int) -> Any?)?
                        val intervalStart = interval.a
                        // Takes the overlap of this interval with [first, last]; an interval
                        // starting at 8 with size 5 covers 8..12, so for the range 10..20 only
                        // 10..12 are visited.
                        var index = Math.max(first, intervalStart)
                        val intervalEnd = Math.min(last, interval.b + intervalStart - 1)
                        if (index <= intervalEnd) {
                            while (true) {
                                // The key factory is called with the position inside the interval,
                                // not the global index; without a factory the key is built from
                                // the global index.
                                val key = keyFactory?.invoke(index - intervalStart) ?: b0.h_2(index)
                                // Each key is kept both in indexMap and in the array slot, so both
                                // lookup directions stay in step.
                                indexMap.g(index, key)
                                (keyIndexMap.c as Array<Any?>)[index - keyIndexMap.a] = key
                                if (index == intervalEnd) {
                                    break
                                }
                                index++
                            }
                        }
                        // Moves to the next interval's start; intervals are assumed contiguous, as
                        // start only grows by each interval's size.
                        start += interval.b
                        intervalIndex++
                    }
                    keyIndexMap.b_3 = indexMap
                }
                // The provider holds the map built above, which reflects the range read at this
                // call only.
                ListItemProvider(itemState, content, itemScope, keyIndexMap)
            }

            1 -> {
                val onSubmit = firstCapture as (String) -> Unit
                val openPan = secondCapture as State<String>
                val panError = thirdCapture as MutableState<String?>
                val isValidPanFormat = PanFormat.pattern
                val normalizedPan = openPan.value.uppercase()
                // Validation runs on the upper-cased text, and the upper-cased text is submitted.
                if (isValidPanFormat.matches(normalizedPan)) {
                    onSubmit(normalizedPan)
                } else {
                    // On a mismatch only the error is set; onSubmit is not called and an earlier
                    // error is overwritten.
                    panError.value = "Enter valid PAN (e.g. ABCDE1234F)"
                }
                Unit
            }

            2 -> {
                val requesterNode = firstCapture as c0.g_2
                // A null result means there is nothing to bring into view, and the branch then
                // returns null.
                val bounds = c0.g_2.L0(requesterNode, secondCapture as m2.f1_2, thirdCapture as g2.d_2)
                if (bounds != null) {
                    val contentNode = requesterNode.s
                    if (j3.l_2.a(contentNode.y, 0L)) {
                        x.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flips the sign bits of both packed offset components
                    bounds.j(contentNode.O0(bounds, contentNode.y, 0L) xor -0x7fffffff80000000L)
                } else {
                    // No bounds means no adjustment is made.
                    null
                }
            }

            3 -> {
                val onSend = firstCapture as g1.b_2
                val group = secondCapture as ab.g0_2
                val expectedGeneration = thirdCapture as Ref.IntRef
                // onSend.a() runs before the counter is touched, whether or not the decrement then
                // happens.
                onSend.a()
                val generation: AtomicInteger = group.c as g1.a_2
                val expected = expectedGeneration.element
                var current: Int
                // Decrements the counter only while its 4-bit tag at bit 27 matches the expected one
                do {
                    current = generation.get()
                } while (!generation.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
                Unit
            }

            4 -> {
                val scope = firstCapture as CoroutineScope
                // Both remaining captures are handed to the launched block.
                scope.launch(block = androidx.lifecycle.r_2(secondCapture, thirdCapture, null, 4))
                Unit
            }

            5 -> {
                val certificatePinner = firstCapture as CertificatePinner
                val handshake = secondCapture as Handshake
                val address = thirdCapture as Address
                // The !! throws NullPointerException if the pinner holds no value in b.
                val chainCleaner = certificatePinner.b!!
                val certificates = handshake.a()
                // The result of this call is what the branch returns.
                chainCleaner.a(address.i.d, certificates)
            }

            6 -> {
                val scope = firstCapture as CoroutineScope
                val visible = secondCapture as MutableState<Boolean>
                // Hiding happens synchronously, before the launched task gets to run.
                visible.value = false
                scope.launch(block = ScopedTask(thirdCapture, null, 4))
                Unit
            }

            7 -> {
                val onPurchaseClick = firstCapture as (Long, String) -> Unit
                val amountText = secondCapture as State<String>
                val noteText = thirdCapture as State<String>
                // Any text that is not a whole number gives 0; "12a" and "" both submit 0.
                onPurchaseClick(amountText.value.toLongOrNull() ?: 0L, noteText.value)
                Unit
            }

            8 -> {
                val account = firstCapture as AccountDetails
                val navController = secondCapture as j5.y_2
                val stateText = thirdCapture
                val contact = account.contact
                // A missing contact yields empty strings for both values passed on.
                val primary = contact?.primary ?: ""
                val secondary = contact?.secondary
                ContactActions.open(
                    fc.a0_2.M(primary, secondary ?: ""),
                    navController,
                    ValueCallback(stateText, 20),
                    r.h1_2(25),
                )
                Unit
            }

            9 -> {
                val onChange = firstCapture as (String?) -> Unit
                val previousText = secondCapture as String?
                val newText = thirdCapture as String?
                onChange(if (previousText != newText) newText else null)
                Unit
            }

            10 -> {
                val scope = firstCapture as CoroutineScope
                val isRunning = secondCapture as MutableState<Boolean>
                // The flag is set before launching, so a second invocation while it is still true
                // launches nothing; the flag is also passed to the task.
                if (!isRunning.value) {
                    isRunning.value = true
                    scope.launch(block = r6.b_2(thirdCapture, isRunning, null, 7))
                }
                Unit
            }

            11 -> {
                val selection = secondCapture as MutableState<Any?>
                val visible = thirdCapture as MutableState<Boolean>
                // The first capture is stored as the new selection before the picker is hidden.
                selection.value = firstCapture
                visible.value = false
                Unit
            }

            12 -> {
                val view = firstCapture as View
                val context = secondCapture as Context
                val navController = thirdCapture as j5.y_2
                val capturedUri: Uri? =
                    try {
                        val bitmap = m6.s_2.G(view)
                        // The timestamp in the file name keeps repeated reports from overwriting
                        // each other in the cache directory.
                        val screenshotFile = File(context.cacheDir, "bug_report_${System.currentTimeMillis()}.png")
                        FileOutputStream(screenshotFile).use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                        }
                        // The authority "<packageName>.provider" must match a FileProvider
                        // declared for the app, or getUriForFile throws.
                        FileProvider.getUriForFile(context, "${context.packageName}.provider", screenshotFile)
                    } catch (e: Exception) {
                        // Any failure while capturing or writing leaves the URI null, and
                        // navigation to the bug report still takes place.
                        null
                    }
                // Session fields are set before navigating, so they are already in place when the
                // route is opened.
                ReportSession.reportCategory = ReportCategory.BugReport
                ReportSession.screenshotUri = capturedUri?.toString()
                j5.y_2.c(navController, BugReportRoute)
                Unit
            }

            13 -> {
                val viewModel = firstCapture as AuthViewModel
                val onSuccess = secondCapture as () -> Unit
                // onSuccess is passed to the launched block and is not called here.
                viewModel.viewModelScope.launch(block = androidx.lifecycle.o0_2(viewModel, onSuccess, null))
                Unit
            }

            14 -> {
                val contentNode = firstCapture as v.h_2
                val target = secondCapture as v.v2_2
                val childBounds = thirdCapture as v.c_2
                val queue = contentNode.w
                // Resumes every pending request whose bounds are already in view, newest first
                while (true) {
                    // The vector is read again on every pass because each resume below removes an
                    // entry.
                    val requests = queue.b as a1.e_2
                    var size = requests.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (requests.a[size] as v.f_2).a.invoke() as s1.b_2?
                    val inView =
                        if (bounds == null) {
                            true
                        } else {
                            v.h_2.M0(contentNode, bounds, 0L, 0L, 3)
                        }
                    if (!inView) {
                        // Stops at the first request not in view, so older requests stay queued
                        // even if their bounds are visible.
                        break
                    }
                    val pending = queue.b as a1.e_2
                    (pending.k(pending.c - 1) as v.f_2).b.resumeWith(Result.success(Unit))
                }
                // The flag is cleared only once the focused bounds are themselves in view.
                if (contentNode.x_3) {
                    val focusedBounds = contentNode.v_3.invoke() as s1.b_2?
                    if (focusedBounds != null && v.h_2.M0(contentNode, focusedBounds, 0L, 0L, 3)) {
                        contentNode.x_3 = false
                    }
                }
                // The computed value for the child bounds is stored in target.e for the caller to
                // read.
                target.e = v.h_2.L0(contentNode, childBounds, 0L)
                Unit
            }

            15 -> {
                val sheetState = firstCapture as v0.s6_2
                val scope = secondCapture as CoroutineScope
                // The launch depends on the sheet state accepting Expanded; the branch reports
                // true either way.
                if (sheetState.d.d.invoke(v0.t6_2.Expanded) as Boolean) {
                    scope.launch(block = v0.l4_2(thirdCapture, null, 6))
                }
                true
            }

            16 -> {
                val viewModel = firstCapture as ReportViewModel
                val onResult = okhttp3.internal.http2.f_2(18, secondCapture, thirdCapture)
                val state = viewModel.state
                // The text is read before the sending check, so it reflects the state at the time
                // of the click.
                val text = state.value.text
                if (!state.value.isSending) {
                    // While a send is in progress, a further click does nothing.
                    viewModel.viewModelScope.launch(block = androidx.lifecycle.m0_2(viewModel, text, onResult, null, 19))
                }
                Unit
            }

            17 -> {
                val viewModel = firstCapture as ReportViewModel
                val attachments = secondCapture as List<*>
                val navController = thirdCapture
                val payloads =
                    attachments
                        .filter {
                            val attachment = it as Attachment
                            val kind = AttachmentKind.ATTACHMENT
                            // Attachments with empty byte arrays are left out of the payloads.
                            kind == kind && attachment.bytes.size != 0
                        }.map {
                            val attachment = it as Attachment
                            AttachmentPayload(attachment.fileName, attachment.mimeType, attachment.bytes)
                        }
                val onUploaded = NavigationCallback(navController, 23)
                val state = viewModel.state.value
                val ticket = state.ticket
                if (ticket != null) {
                    val ticketId = ticket.id
                    // An upload starts only with a ticket id, non-blank text and no upload in
                    // progress; otherwise nothing happens and the payloads are discarded.
                    if (ticketId != null && !state.text.isBlank() && !state.isUploading) {
                        viewModel.viewModelScope.launch(
                            block = UploadTask(viewModel, ticketId, state, payloads, onUploaded, null, 8),
                        )
                    }
                }
                Unit
            }

            18 -> {
                val item = firstCapture as CachedItem
                val scope = secondCapture as CoroutineScope
                val navController = thirdCapture as j5.y_2
                val itemId = item.id
                // The item task is launched in the captured scope before the session scope is
                // cancelled, so it is not affected by that cancellation.
                scope.launch(block = ItemTask(itemId, null, 4))
                val sessionScope = SessionStore.scope
                if (sessionScope != null) {
                    // Cancelling stops coroutines still running in the session scope before the
                    // store references are cleared.
                    sessionScope.cancel()
                }
                SessionStore.scope = null
                SessionStore.activeEntry = null
                // Entries, cached details, items and results are all reset so the start route
                // opens with no leftover data.
                SessionStore.entries.value = emptyList()
                CacheStore.current = null
                CacheStore.details = null
                CacheStore.items = emptyList()
                CacheStore.pending = null
                CacheStore.lastResult = null
                navController.b(StartRoute, t.q0_2(29))
                Unit
            }

            19 -> {
                val viewModel = firstCapture as UserPickerViewModel
                val user = secondCapture as UserProfile
                val navController = thirdCapture
                val userId = user.id
                val state = viewModel.state
                val content = state.value.content
                if (content is LoadedUsers) {
                    // The selection changes only when the clicked user is in the loaded list;
                    // otherwise an earlier selectedUserId stays.
                    if (content.users.any { it.id == userId }) {
                        state.update { it.copy(selectedUserId = userId) }
                    }
                }
                val onSelected = NavigationCallback(navController, 24)
                val currentContent = state.value.content
                if (currentContent is LoadedUsers) {
                    // This may be a previously selected id if the clicked user was not found in
                    // the list above.
                    val selectedUserId = state.value.selectedUserId
                    if (selectedUserId != null) {
                        // If the selected id is no longer in the list, invoke returns Unit at once
                        // and nothing is launched.
                        val selectedUser = currentContent.users.firstOrNull { it.id == selectedUserId } ?: return Unit
                        viewModel.viewModelScope.launch(block = v.k_2(selectedUser, onSelected, null, 9))
                    }
                }
                Unit
            }

            20 -> {
                val viewModel = firstCapture as RatingViewModel
                val answerId = secondCapture as String
                val onRated = RatingCallback(thirdCapture, 2)
                // A blank id such as "  " sets the error message and launches nothing.
                if (answerId.isBlank()) {
                    viewModel.state.update { it.copy(errorMessage = "Cannot submit rating: answer ID is missing.") }
                } else {
                    viewModel.viewModelScope.launch(block = androidx.lifecycle.m0_2(viewModel, answerId, onRated, null, 21))
                }
                Unit
            }

            21 -> {
                val sheetState = firstCapture as v0.z8_2
                val scope = secondCapture as CoroutineScope
                val visible = thirdCapture as MutableState<Boolean>
                if (sheetState.b()) {
                    scope.launch(block = SheetStateTask(sheetState, null, 10))
                    // visible is cleared right after launch, without waiting for the task to
                    // finish.
                    visible.value = false
                }
                Unit
            }

            22 -> {
                val composer = firstCapture as y0.p_2
                val changeList = secondCapture as z0.a_2
                val slots = thirdCapture as y0.b2_2
                val changes = composer.M
                // Each field is saved before it is replaced and restored in a finally block,
                // innermost first, so the composer's prior state returns even when the body
                // throws.
                val previousList = changes.b
                try {
                    changes.b = changeList
                    val previousSlots = composer.G
                    val previousOffsets = composer.o_3
                    val previousMap = composer.v
                    composer.o_3 = null
                    composer.v = null
                    try {
                        composer.G = slots
                        val previousFlag = changes.e
                        try {
                            changes.e = false
                            throw NullPointerException()
                        } finally {
                            changes.e = previousFlag
                        }
                    } finally {
                        composer.G = previousSlots
                        composer.o_3 = previousOffsets
                        composer.v = previousMap
                    }
                } finally {
                    changes.b = previousList
                }
            }

            else -> {
                val anchor = firstCapture as y0.a_2?
                val reader = secondCapture as y0.f2_2
                val tracker = thirdCapture as z0.k0_2
                if (anchor != null) {
                    // Moves the reader by the anchor's position minus its current position, so it
                    // ends up at the anchor.
                    reader.a(reader.c(anchor) - reader.t)
                }
                val path = a9.h_2.g(reader, null, reader.t, null)
                val lastEntry = jb.m_2.l0(path) as l1.b_2?
                val lastKey: Int? =
                    if (lastEntry != null) {
                        // The last path entry's b value becomes the key used to query the tracker.
                        lastEntry.b
                    } else {
                        null
                    }
                var rest = tracker.c(lastKey)
                // When both a key and tracker entries exist, the first entry is rebuilt with its
                // own a and lastKey, and the remaining entries follow it unchanged.
                if (lastKey != null && !rest.isEmpty()) {
                    val head = jb.m_2.d0(rest) as l1.b_2
                    val tail = jb.m_2.a0(1, rest)
                    val headKey = head.a
                    rest = jb.m_2.o0(fc.a0_2.I(l1.b_2(headKey, null, lastKey)), tail)
                }
                // The result is the path followed by the tracker entries, wrapped in a single
                // l1.a_2.
                val combined = jb.m_2.o0(path, rest)
                l1.a_2(combined)
            }
        }
    }
}
