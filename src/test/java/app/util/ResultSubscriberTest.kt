package app.util

import org.junit.Assert.assertThrows
import org.junit.Test

/** A caught failure is handed back to the caller unless it is a fatal JVM error, which is thrown on. */
class ResultSubscriberTest {
    @Test
    fun onlyFatalErrorsAreThrownOn() {
        ResultSubscriber.rethrowIfFatal(IllegalStateException("recoverable"))
        assertThrows(OutOfMemoryError::class.java) { ResultSubscriber.rethrowIfFatal(OutOfMemoryError()) }
        assertThrows(NoClassDefFoundError::class.java) { ResultSubscriber.rethrowIfFatal(NoClassDefFoundError()) }
    }
}
