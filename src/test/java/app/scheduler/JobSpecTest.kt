package app.scheduler

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Airship's job specs as its scheduler's builder makes them: a job without an action is refused; one with an action
 * gets the empty extras and keeps the rate limits it was built with, whatever the builder is given afterwards.
 */
class JobSpecTest {
    @Test
    fun aJobNeedsAnActionAndKeepsTheRateLimitsItWasBuiltWith() {
        val failure = assertThrows(IllegalArgumentException::class.java) { JobSpec.newBuilder().build() }
        assertEquals("Missing action.", failure.message)

        val builder = JobSpec.newBuilder()
        builder.action = "ACTION_UPDATE_CHANNEL"
        builder.rateLimitIds.add("channel")
        val spec = builder.build()
        builder.rateLimitIds.add("contact")

        assertSame(mk.c_2.b, spec.extras)
        assertEquals(setOf("channel"), spec.rateLimitIds)
        assertEquals(30000L, spec.initialBackOffMs)
        assertNotEquals(spec, builder.build())
    }
}
