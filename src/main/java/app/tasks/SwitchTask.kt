/*
 * Runs one of many unrelated actions chosen by a fixed integer id, casting the untyped payload to
 * whatever that branch needs, so a wrong payload type fails with a cast exception inside invoke.
 * Most branches forward to a single call, while a few do real work: id 1 draws a vector document
 * into a new bitmap, id 6 collects file-system roots from classpath directories and jar files, id
 * 23 drains registered callbacks under a lock, and id 27 retries a state update until it succeeds.
 * Any id from 0 to 28 selects its own branch, and every other id, negative ones included, falls to
 * the last branch.
 */
package app.tasks

import app.auth.otp.AuthFlowHolder
import app.auth.otp.FilterState
import app.chat.ChatActions
import app.dispatch.FilterViewModel
import storage.FileLineStore
import app.sqlite.SqliteSupport
import data.sqlite.SqliteHolder
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.FileChannelsKt
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.Stack
import kotlin.math.roundToInt
import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.lifecycle.Lifecycle

/**
 * Both fields are fixed at construction, so one instance always runs the same branch, and each
 * call to invoke repeats that branch's effects because the task keeps no state of its own.
 */
class SwitchTask(@JvmField val payload: Any?, @JvmField val id: Int) : () -> Any? {
    /**
     * Branches that only cause side effects return Unit, so callers get a value of type Any? in
     * every case.
     */
    override fun invoke(): Any? = when (id) {
        0 -> AcceptAnswerResult.resolve(payload as AcceptAnswerResult)

        1 -> {
            // Id 1 needs an SvgTaskInput whose imageSource supplies the bytes and whose options
            // supply target size, scale mode, bitmap config, extra entries and the Context.
            val entry = payload as SvgTaskInput
            val decoder = entry.imageSource
            val options = entry.options
            // use closes the source once u6.m_2.h returns, and also when it throws, so nothing
            // stays open after reading.
            val document = decoder.source().use { source -> u6.m_2.h(source.N()) }
            val rootElt =
                (document.b as n7.u0_2?)
                    ?: throw IllegalArgumentException("SVG document is empty")
            val viewBox = rootElt.o
            // The view box, when present, becomes a RectF with left it.b, top it.c, right it.c()
            // and bottom it.d(); for example a box from 0,0 to 24,24 gives an intrinsic size of 24
            // by 24.
            val viewBoxBounds: RectF? = viewBox?.let { RectF(it.b, it.c, it.c(), it.d()) }
            val intrinsicWidth: Float
            val intrinsicHeight: Float
            if (viewBoxBounds != null) {
                intrinsicWidth = viewBoxBounds.width()
                intrinsicHeight = viewBoxBounds.height()
            } else {
                // Without a view box, the size comes from document.f(), and the root is checked
                // again before each call.
                if (document.b == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                intrinsicWidth = document.f().d
                if (document.b == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                intrinsicHeight = document.f().e
            }
            val scaleMode = options.e
            val size = options.d
            val desiredWidth: Float
            val desiredHeight: Float
            // When the requested size equals j7.g_2.c, the intrinsic size is kept, and any axis
            // that is not positive falls back to 512.
            if (size == j7.g_2.c) {
                desiredWidth = if (intrinsicWidth > 0f) intrinsicWidth else 512f
                desiredHeight = if (intrinsicHeight > 0f) intrinsicHeight else 512f
            } else {
                // Otherwise each axis is derived by y8.b_2.D from the requested dimension and the
                // scale mode.
                desiredWidth = y8.b_2.D(size.a, scaleMode)
                desiredHeight = y8.b_2.D(size.b, scaleMode)
            }
            val scale: Float
            val outputWidth: Int
            val outputHeight: Int
            if (intrinsicWidth > 0f && intrinsicHeight > 0f) {
                val widthRatio = desiredWidth / intrinsicWidth
                val heightRatio = desiredHeight / intrinsicHeight
                // For example, with an intrinsic size of 100 by 50 and a desired size of 200 by
                // 200, the ratios are 2 and 4: ordinal 0 takes 4 and gives 400 by 200, while
                // ordinal 1 takes 2 and gives 200 by 100.
                scale = when (options.e.ordinal) {
                    0 -> Math.max(widthRatio, heightRatio)
                    1 -> Math.min(widthRatio, heightRatio)

                    else -> throw NoWhenBranchMatchedException()
                }
                // toInt truncates toward zero, so a product of 99.9 becomes 99 pixels.
                outputWidth = (scale * intrinsicWidth).toInt()
                outputHeight = (scale * intrinsicHeight).toInt()
            } else {
                // If either intrinsic axis is zero or negative, no ratio is computed and the
                // desired size is used directly, rounded to the nearest pixel.
                outputWidth = desiredWidth.roundToInt()
                outputHeight = desiredHeight.roundToInt()
            }
            // A document with no view box gets one at 0,0 spanning its intrinsic size, written
            // into the same field the view box was read from, so the drawing below finds one just
            // as it would in a document that declared its own.
            if (viewBoxBounds == null && intrinsicWidth > 0f && intrinsicHeight > 0f) {
                val documentRoot =
                    (document.b as n7.u0_2?)
                        ?: throw IllegalArgumentException("SVG document is empty")
                documentRoot.o = n7.t_2(0f, 0f, intrinsicWidth, intrinsicHeight)
            }
            val documentRoot =
                (document.b as n7.u0_2?)
                    ?: throw IllegalArgumentException("SVG document is empty")
            // Fields r and s are the ones read back below as documentWidth and documentHeight, so
            // both are overwritten with the value made from "100%" before drawing.
            documentRoot.r = n7.k2_2.s("100%")
            val documentRoot2 =
                (document.b as n7.u0_2?)
                    ?: throw IllegalArgumentException("SVG document is empty")
            documentRoot2.s = n7.k2_2.s("100%")
            // Bitmap.createBitmap throws IllegalArgumentException when either output dimension is
            // zero or less, which can happen when the computed scale truncates to 0.
            val bitmap = Bitmap.createBitmap(outputWidth, outputHeight, y8.b_2.E(options.b))
            // Any value stored under the "coil#css" key aborts the render with a
            // ClassCastException before anything is drawn.
            if (options.l.a["coil#css"] != null) {
                throw ClassCastException()
            }
            val canvas = Canvas(bitmap)
            // The viewport is taken from the canvas, whose size equals the bitmap just created.
            val width = canvas.width.toFloat()
            val height = canvas.height.toFloat()
            val viewPort = n7.t_2(0f, 0f, width, height)

            // The canvas and document must be attached to the renderer first, because every
            // renderer call below works through these two fields.
            val renderer = n7.a2_2()
            renderer.a = canvas
            renderer.b = document

            // If the root is missing, only a warning is logged and the bitmap is returned blank.
            val root = document.b as n7.u0_2?
            if (root == null) {
                Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
            } else {

                val rootViewBox = root.o
                val preserveAspectRatio = root.n

                // Each render starts with fresh state: c is created and passed to c0 with
                // n7.t0.a(), f is cleared and h set to false, and a copy of that state is pushed
                // onto d before the e and f stacks are created.
                renderer.c = n7.y1_2()
                renderer.d = Stack<Any?>()
                renderer.c0(renderer.c as n7.y1_2, n7.t0.a())

                val state = renderer.c as n7.y1_2
                state.f = null
                state.h = false
                (renderer.d as Stack<Any?>).push(n7.y1_2(state))

                renderer.f = Stack<Any?>()
                renderer.e = Stack<Any?>()

                // Root attributes, when present, replace h on the current state before Z runs.
                val rootAttribs = root.d
                if (rootAttribs != null) {
                    (renderer.c as n7.y1_2).h = rootAttribs
                }

                renderer.Z()

                // The root area starts as a copy of the viewport, and its d and e are replaced
                // only when the root has r or s, each resolved through b with the renderer and the
                // current value.
                val rootArea = n7.t_2(viewPort)
                val documentWidth = root.r
                if (documentWidth != null) {
                    rootArea.d = documentWidth.b(renderer, rootArea.d)
                }
                val documentHeight = root.s
                if (documentHeight != null) {
                    rootArea.e = documentHeight.b(renderer, rootArea.e)
                }
                // N draws the root into that area using the root's view box and aspect-ratio
                // setting, and Y runs after it.
                renderer.N(root, rootArea, rootViewBox, preserveAspectRatio)
                renderer.Y()
            }
            // The bitmap is wrapped with the Resources of the Context in options.a, and
            // ImageResult receives true as its second argument.
            val outputDrawable = BitmapDrawable(
                options.a.getResources(), bitmap
            )
            ImageResult(outputDrawable, true)
        }

        // A null payload is allowed here and simply skips the call.
        2 -> {
            (payload as FilterViewModel?)?.setActive(false)
            Unit
        }
        3 -> androidx.lifecycle.v0_2.g(payload as androidx.lifecycle.h1_2)
        // The payload is returned unchanged, and a null or different type fails the cast.
        4 -> payload as s1.b_2
        5 -> {
            val holder = payload as d0.h_2
            // R receives the negation of Q, so if Q is true, R is invoked with false.
            holder.R.invoke(!holder.Q)
            Unit
        }

        // Id 6 returns pairs of a file system and a location: directory roots from the class
        // loader first, then one entry for each jar that holds a manifest.
        6 -> {
            val holder = payload as dd.h_2
            val contextLoader = holder.c
            val fileSystem = holder.d
            // Looking up the empty resource name lists classpath roots, and only file: URLs
            // survive, each converted through ra.d_2.q and paired with the given file system.
            val rootEntries =
                Collections.list(contextLoader.getResources(""))
                    .map { url ->
                        when (url.protocol) {
                            "file" -> url.toURI().let { File(it) }.let { ra.d_2.q(it) }
                                .let { fileSystem to it }

                            else -> null // Not on the file-system.
                        }
                    }
                    .filterNotNull()
            val jarEntries =
                Collections.list(
                    contextLoader.getResources(
                        "META-INF/MANIFEST.MF"
                    )
                )
                    .map { url ->
                        val urls: String = url.toString()
                        when {

                            urls.startsWith("jar:file:") -> {
                                // A result of -1 yields null; otherwise substring(4, index) drops
                                // the "jar:" prefix, so
                                // "jar:file:/x/app.jar!/META-INF/MANIFEST.MF" gives
                                // "file:/x/app.jar" when index is the position of "!".
                                val index = hc.m_2.A0(6, urls, "!")

                                when (index) {
                                    -1 -> null
                                    // Not on a file-system, nothing to do.
                                    else -> {
                                        val zipPath = ra.d_2.q(File(URI.create(urls.substring(4, index))))
                                        // The handle opened here is closed on both the success
                                        // path and the failure path below.
                                        val fileHandle = fileSystem.U(zipPath)
                                        val zipFileSystem = try {
                                            // The search starts 22 bytes before the end of the
                                            // file, and any file shorter than that is rejected at
                                            // once.
                                            var position = fileHandle.size() - 22
                                            if (position < 0L) {
                                                throw IOException("not a zip: size=" + fileHandle.size())
                                            }
                                            // The scan goes back at most 65536 bytes and never
                                            // below offset 0, which covers any comment length that
                                            // fits the 16-bit field read below.
                                            val stopOffset = Math.max(position - 65536L, 0L)
                                            var found: cd.q0_2? = null
                                            // Scan backwards for the end of central directory record.
                                            do {
                                                // A new source is opened at each candidate offset
                                                // and always closed in the finally block, whether or
                                                // not the signature matches.
                                                val eocdSource = cd.b_2.c(fileHandle.e(position))
                                                var record: dd.f_2? = null
                                                var commentByteCount = 0
                                                try {
                                                    if (eocdSource.e() == 101010256) {
                                                        // The 16-bit fields are masked with 0xffff and the
                                                        // 32-bit offset with 0xffffffffL, so values with the
                                                        // top bit set read as large positive numbers rather
                                                        // than negatives.
                                                        val diskNumber = eocdSource.t().toInt() and 0xffff
                                                        val diskWithCentralDir = eocdSource.t().toInt() and 0xffff
                                                        val entryCount = (eocdSource.t().toInt() and 0xffff).toLong()
                                                        val totalEntryCount = eocdSource.t().toInt() and 0xffff
                                                        // The entry count on this disk must equal the total
                                                        // count and both disk numbers must be 0; anything
                                                        // else is refused as spanned.
                                                        if (entryCount != totalEntryCount.toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        // The four skipped bytes are not used.
                                                        eocdSource.skip(4L)
                                                        val centralDirectoryOffset = eocdSource.e().toLong() and 0xffffffffL
                                                        commentByteCount = eocdSource.t().toInt() and 0xffff
                                                        record = dd.f_2(entryCount, centralDirectoryOffset, commentByteCount)
                                                        eocdSource.z(commentByteCount)
                                                    }
                                                } finally {
                                                    eocdSource.close()
                                                }
                                                if (record != null) {
                                                    var eocdRecord: dd.f_2 = record
                                                    // A zip64 locator precedes the end of central directory record.
                                                    val locatorOffset = position - 20
                                                    if (locatorOffset > 0L) {
                                                        cd.b_2.c(fileHandle.e(locatorOffset)).use { locator ->
                                                            if (locator.e() == 117853008) {
                                                                val diskWithZip64Record = locator.e()
                                                                val zip64RecordOffset = locator.j()
                                                                // The third value read from the locator must be 1
                                                                // and the disk holding the zip64 record must be 0.
                                                                if (locator.e() != 1 || diskWithZip64Record != 0) {
                                                                    throw IOException("unsupported zip: spanned")
                                                                }
                                                                cd.b_2.c(fileHandle.e(zip64RecordOffset)).use { zip64Source ->
                                                                    val signature = zip64Source.e()
                                                                    if (signature != 101075792) {
                                                                        throw IOException(
                                                                            "bad zip: expected " + dd.b_2.c(101075792) +
                                                                                " but was " + dd.b_2.c(signature)
                                                                        )
                                                                    }
                                                                    // When the zip64 record is valid, its 64-bit entry
                                                                    // count and directory offset replace those from the
                                                                    // shorter record, while commentByteCount is kept.
                                                                    zip64Source.skip(12L)
                                                                    val diskNumber = zip64Source.e()
                                                                    val diskWithCentralDir = zip64Source.e()
                                                                    val entryCount = zip64Source.j()
                                                                    if (entryCount != zip64Source.j() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                                        throw IOException("unsupported zip: spanned")
                                                                    }
                                                                    zip64Source.skip(8L)
                                                                    val centralDirectoryOffset = zip64Source.j()
                                                                    eocdRecord = dd.f_2(entryCount, centralDirectoryOffset, commentByteCount)
                                                                }
                                                            }
                                                        }
                                                    }
                                                    val entries = ArrayList<dd.j_2>()
                                                    // Exactly entryCount entries are read in sequence
                                                    // from the central directory offset, and each one
                                                    // must start before that offset or the whole jar is
                                                    // rejected.
                                                    cd.b_2.c(fileHandle.e(eocdRecord.b)).use { centralDirectory ->
                                                        val entryCount = eocdRecord.a
                                                        var entryIndex = 0L
                                                        while (entryIndex < entryCount) {
                                                            val zipEntry = dd.b_2.d(centralDirectory)
                                                            if (zipEntry.h >= eocdRecord.b) {
                                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                                            }
                                                            // Only entries for which ra.d_2.j accepts the name
                                                            // field a are kept.
                                                            if (ra.d_2.j(zipEntry.a)) {
                                                                entries.add(zipEntry)
                                                            }
                                                            entryIndex += 1L
                                                        }
                                                    }
                                                    // The first match found while moving backward wins,
                                                    // and break ends the scan there.
                                                    found = cd.q0_2(zipPath, fileSystem, dd.b_2.b(entries))
                                                    break
                                                }
                                                // No record at this offset, so the scan moves back
                                                // one byte.
                                                position += -1L
                                            } while (position >= stopOffset)
                                            // Reaching stopOffset without a match fails the jar
                                            // with this IOException.
                                            found ?: throw IOException("not a zip: end of central directory signature not found")
                                        } catch (e: Throwable) {
                                            try {
                                                fileHandle?.close()
                                            } catch (closeError: Throwable) {
                                                e.addSuppressed(closeError)
                                            }
                                            throw e
                                        }
                                        // On success, errors from closing the handle are ignored.
                                        try {
                                            fileHandle.close()
                                        } catch (e: Throwable) {
                                        }
                                        zipFileSystem to dd.h_2.f
                                    }
                                }

                            }

                            else ->
                                null
                            // Not on a file-system, nothing to do.
                        }

                    }
                    .filterNotNull()

            // Directory roots come before jar roots, each group in the order the class loader
            // returned them.
            rootEntries + jarEntries
        }

        // The loop skips 0, so a counter at 0 hands out 1 and moves to 2, while a counter at -1
        // hands out -1; after wrapping past Long.MAX_VALUE, 0 is skipped again.
        7 -> (payload as q0.d1_2).d.let { counter ->
            var index = counter.getAndIncrement()
            while (index == 0L) {
                index = counter.getAndIncrement()
            }
            index
        }

        8 -> f0.q1_2(payload as v.m1_2, 0f)
        9 -> (payload as f0.u0_2).d()
        // Only the path is built, naming engagement_events.ndjson inside the store's file, and
        // nothing is created on disk.
        10 -> File(
            (payload as FileLineStore).file,
            "engagement_events.ndjson"
        )

        // Id 11 returns the payload itself, null included.
        11 -> payload
        // Null is returned when the key's a equals the fixed constant or when s1.d_2.e accepts it;
        // otherwise holder.a.b decides the result from the same value.
        12 -> {
            val holder = payload as h3.b_2
            val key = holder.c
            when {
                (key.value as s1.d_2).a == 9205357640488583168L ||
                    s1.d_2.e((key.value as s1.d_2).a) -> null

                else ->
                    holder.a.b(
                        (key.value as s1.d_2).a
                    )
            }
        }

        13 -> OkHttpEngineKt.b(payload as OutgoingContent)

        14 -> CIOHeaders.b(payload as CIOHeaders)

        15 -> FileChannelsKt.b(payload as File)

        // A null d fails with IllegalArgumentException before holder.a.a is called with the holder
        // and d.
        16 -> {
            val holder = payload as j1.b_2
            holder.a.a(
                holder,
                holder.d ?: throw IllegalArgumentException("Value should be initialized")
            )
        }

        // A null c gives null; otherwise f fills a new s0.d_2.d() object, and an object left empty
        // is also reported as null.
        17 -> (payload as j1.i).c?.run {
            val savedState = s0.d_2.d()
            f(savedState)
            if (!savedState.isEmpty) savedState else null
        }

        // Both checks run in order and throw IllegalStateException: impl.i must be true, and
        // impl.j.d must not be DESTROYED.
        18 -> {
            val entry = payload as j5.i
            val impl = entry.l
            check(impl.i) {
                "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to " +
                    "the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry " +
                    "reaches the CREATED state)."
            }
            check(impl.j.d != Lifecycle.State.DESTROYED) {
                "You cannot access the NavBackStackEntry's SavedStateHandle after the " +
                    "NavBackStackEntry is destroyed."
            }
            (
                ra.d_2.l(
                    impl.a,
                    impl.m.value as androidx.lifecycle.d1_2,
                    4,
                ).a(m5.b_2::class) as m5.b_2
                )
                .b
        }

        19 -> kotlin.jvm.internal.r_2.j(payload as Array<Any?>)
        20 -> (payload as m0.d_2).O()
        // Closes the payload and returns Unit.
        21 -> {
            (payload as i0.g_2).close()
            Unit
        }
        22 -> {
            k0.u_2.b(payload as RemoteAction)
            Unit
        }
        // Id 23 repeats full passes while tasks.c() returns true, and each pass runs inside a lock
        // on tasks.g.
        23 -> {
            val tasks = payload as k1.s_2
            do {
                synchronized(tasks.g) {
                    // The c flag stops a nested pass on the same thread from re-entering, and the
                    // finally block clears it even when a callback throws.
                    if (!tasks.c) {
                        tasks.c = true
                        try {
                            val vector = tasks.f
                            val content = vector.a
                            val count = vector.c
                            // Only the first vector.c slots of vector.a are visited, and each
                            // holds an entry pairing a slot set with a callback.
                            for (i in 0 until count) {
                                val entry = content[i] as k1.r_2
                                val set = entry.g
                                val callback = entry.a
                                val elements = set.b
                                val metadata = set.a
                                // Metadata holds eight slot bytes per long, and lastGroup is the
                                // last group index visited, so arrays with fewer than two longs
                                // are skipped entirely.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    // Visit every occupied slot, eight metadata bytes per group.
                                    while (true) {
                                        var word = metadata[group]
                                        // Groups that fail this mask test hold no slot worth
                                        // visiting and are skipped without reading any byte.
                                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                            // For example, with three metadata longs, lastGroup is
                                            // 1: group 0 gives an inverted difference of 0 and
                                            // visits 8 slots, while group 1 gives -1, shifts to 1
                                            // and visits 7 slots.
                                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slots) {
                                                // A slot counts as occupied when the high bit of its
                                                // low byte is clear, and its element sits at index
                                                // group times 8 plus slot.
                                                if ((word and 0xffL) < 128L) {
                                                    callback.invoke(elements[(group shl 3) + slot])
                                                }
                                                // Shifting by 8 brings the next slot's byte into the
                                                // low position.
                                                word = word shr 8
                                            }
                                            if (slots != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // b runs on each set only after all of that set's callbacks have
                                // run.
                                set.b()
                            }
                        } finally {
                            tasks.c = false
                        }
                    }
                }
            } while (tasks.c())
            Unit
        }

        24 -> ChatActions.forContext(payload as Context)
        25 -> SerialDescriptorImpl.a(payload as SerialDescriptorImpl)
        // When r_3 is set, the result comes from l0.h_2.b; otherwise the fixed value i0.c_2.b_3 is
        // returned.
        26 -> {
            val holder = payload as l0.j_2
            when {
                (holder.r_3) -> l0.h_2.b(holder)
                else -> i0.c_2.b_3
            }
        }

        // The loop rereads the value and retries while flow.i returns false, and the copy keeps
        // every field except timerMillis, which becomes 0.
        27 -> {
            val flow = (payload as AuthFlowHolder).state
            var value: Any?
            do {
                value = flow.value
            } while (!flow.i(value, (value as FilterState).copy(timerMillis = 0L)))
            Unit
        }

        28 -> j5.q_2(payload as String)
        else -> {
            SqliteSupport.handle(payload as SqliteHolder)
            Unit
        }
    }
}
