package org.telnelia.get_info.services

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.DefaultWorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.FileLineStore
import stubs.backend.StubBackend
import ui.Dimension
import java.util.UUID
import java.util.concurrent.Executors

/** The upload worker sends the stored NDJSON engagement events to the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class EngagementEventUploadWorkerTest {
    private val backend = StubBackend()
    private val savedBaseUrl = ApiConstants.BASE_URL
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        Dimension.appContext = context
        FileLineStore.instance = null
        BackendApi.clearSession()
        ApiConstants.BASE_URL = backend.start()
        val phone = "+919800000002"
        BackendApi.requestOtp(OtpRequestDto(phone, "+91"))
        BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
        // `runBlocking` is the expression body, so its value becomes `setUp`'s return type; ending
        // with `Unit` keeps it a void method, as JUnit requires of `@Before`.
        Unit
    }

    @After
    fun tearDown() {
        BackendApi.clearSession()
        ApiConstants.BASE_URL = savedBaseUrl
        backend.stop()
    }

    private fun event(id: String) =
        """{"client_event_id":"$id","answer_id":"a1","question_id":"q1","event_type":"candidate_opened","occurred_at":"2026-01-01T00:00:00Z"}"""

    companion object {
        /** The worker as WorkManager would start it in the app's context (also for the skip test of app.ask). */
        fun worker(): EngagementEventUploadWorker {
            val executor = Executors.newSingleThreadExecutor()
            // The updaters throw, so any progress or foreground call from the worker would fail
            // the test rather than pass silently.
            val params = WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
                Dispatchers.IO, WorkManagerTaskExecutor(executor), DefaultWorkerFactory,
                ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
                ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
            )
            return EngagementEventUploadWorker(RuntimeEnvironment.getApplication(), params)
        }
    }

    @Test
    fun storedEventsAreUploadedAndDroppedFromTheStore() = runBlocking {
        // 101 lines make two chunks; the second holds an unreadable line, so that chunk is dropped unsent.
        val lines = (1..100).map { event("e$it") } + "not json"
        FileLineStore.getInstance().writeLines(lines)

        assertEquals(ListenableWorker.Result.success(), worker().doWork())

        // 100, the readable events; the "not json" line adds none.
        assertEquals(100, backend.state.engagementEvents.size)
        // `toString()` of a JSON string primitive keeps its quotes, hence the trim.
        assertEquals("q1", backend.state.engagementEvents["e100"]!!["question_id"].toString().trim('"'))
        // Nothing is kept, not even the chunk that held the unreadable line.
        assertEquals(emptyList<String>(), FileLineStore.getInstance().readLines())
    }

    @Test
    fun aFailedUploadAsksForARetryAndKeepsTheEvents() = runBlocking {
        FileLineStore.getInstance().writeLines(listOf(event("e1"), event("e2")))
        // With the server stopped before the run, the upload's connection fails.
        backend.stop()

        assertEquals(ListenableWorker.Result.retry(), worker().doWork())

        // Both lines are still stored for the retry.
        assertEquals(2, FileLineStore.getInstance().readLines().size)
    }
}
