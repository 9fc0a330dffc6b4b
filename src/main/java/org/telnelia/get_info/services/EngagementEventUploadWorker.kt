/*
 * Uploads engagement events, stored as NDJSON lines, in batches of up to 100 as a WorkManager job,
 * recording progress in the line store after each batch. The lines are read once on the IO
 * dispatcher. A batch that fails to decode is dropped and counted as processed, while a failed
 * upload ends the run and asks WorkManager to retry.
 */
package org.telnelia.get_info.services

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import storage.FileLineStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.network.BackendApi
import app.network.EngagementEventBatchRequestDto
import app.network.EngagementEventDto

class EngagementEventUploadWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val store = FileLineStore.getInstance()
        val json = Json { ignoreUnknownKeys = true }
        val lines = withContext(Dispatchers.IO) { store.readLines() }
        if (lines.isEmpty()) return Result.success()

        // Number of lines handled so far, uploaded or dropped
        var processed = 0
        // For example, 250 lines give batches of 100, 100 and 50; processed is cumulative, so
        // markProcessed receives 100, 200 and 250 as the batches succeed.
        lines.chunked(100).forEach { chunk ->
            val events = try {
                chunk.map { json.decodeFromString(EngagementEventDto.serializer(), it) }
            } catch (e: Throwable) {
                Log.e("EngagementEventUploadWorker", "failed to decode NDJSON chunk, dropping", e)
                store.markProcessed(processed + chunk.size)
                processed += chunk.size
                return@forEach
            }
            try {
                BackendApi.postEngagementEvents(EngagementEventBatchRequestDto(events))
            } catch (e: Throwable) {
                Log.w("EngagementEventUploadWorker", "postEngagementEvents failed, will retry", e)
                // Earlier successful batches were already passed to markProcessed before this
                // return; this batch and the ones after it are not.
                return Result.retry()
            }
            processed += chunk.size
            store.markProcessed(processed)
        }

        return Result.success()
    }
}
