/*
 * Under the store's mutex, keeps only the newest maxLines non-blank lines.
 */
package storage

import kotlinx.coroutines.sync.withLock

@Suppress("NOTHING_TO_INLINE")
suspend inline fun FileLineStore.writeLinesCoroutine(
    maxLines: Int
) {
    if (maxLines <= 0) return
    mutex.withLock {
        val old = readLines()
        writeLines(old.takeLast(maxLines))
    }
}
