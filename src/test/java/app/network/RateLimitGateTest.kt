/*
 * Checks that RateLimitGate's cooldown only moves forward: a later, shorter extendCooldown leaves
 * the end time in place, and awaitCooldown returns no earlier than that time.
 */
package app.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

class RateLimitGateTest {

    @Test
    fun cooldownOnlyMovesForwardAndIsWaitedOut() {
        // cooldownUntil is shared state, so it is zeroed before measuring.
        RateLimitGate.cooldownUntil = 0L
        val start = System.currentTimeMillis()
        RateLimitGate.extendCooldown(300)
        RateLimitGate.extendCooldown(1)
        assertTrue(RateLimitGate.cooldownUntil >= start + 300)
        runBlocking { RateLimitGate.awaitCooldown() }
        assertTrue(System.currentTimeMillis() >= start + 300)
    }
}
