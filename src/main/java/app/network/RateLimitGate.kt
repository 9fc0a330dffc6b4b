/*
 * Keeps the latest cooldown deadline in epoch milliseconds, guarded by lock, and lets suspending
 * callers delay until it passes.
 */
package app.network

import kotlinx.coroutines.delay

/** App-wide cooldown that callers wait out before sending requests. */
object RateLimitGate {
    @Volatile var cooldownUntil: Long = 0L
    var pendingUntil: Long = 0L
    var lastBlockUntil: Long = 0L

    val lock = Object()

    fun extendCooldown(ms: Long) {
        // Negative ms counts as zero. At now 1000 with ms 3000, candidate is 4000; deadlines only
        // move later, and pendingUntil becomes at least 14000.
        val candidate = System.currentTimeMillis() + ms.coerceAtLeast(0)
        synchronized(lock) {
            if (candidate > cooldownUntil) cooldownUntil = candidate
            pendingUntil = maxOf(pendingUntil, candidate + 10_000)
            lastBlockUntil = maxOf(lastBlockUntil, candidate)
            lock.notifyAll()
        }
    }

    suspend fun awaitCooldown() {
        while (true) {
            val wait = synchronized(lock) { cooldownUntil - System.currentTimeMillis() }
            if (wait <= 0) return
            delay(wait)
        }
    }

}
