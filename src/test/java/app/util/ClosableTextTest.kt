package app.util

import call.CallRequest
import engine.CallContextElement
import engine.CallEngine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.CoroutineContext

/** A call runs in the engine's scope, sees its own context, and is cancelled when its caller is. */
@RunWith(RobolectricTestRunner::class)
class ClosableTextTest {
    private class Engine(private val answer: suspend (CoroutineContext) -> Any?) : CallEngine {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
        override suspend fun execute(request: CallRequest): Any? = answer(currentCoroutineContext())
    }

    private val request = object : CallRequest { override val executionJob: Job = Job() }

    @Test
    fun callAnswersWithinItsContextAndStopsWithItsCaller() = runBlocking {
        val answered = ClosableText.launchInScope(Engine { context ->
            val element = context[CallContextElement.Key]!!
            assertTrue(context[Job] in element.callContext[Job]!!.children)
            "answer"
        }, request)
        assertEquals("answer", answered)

        val started = CompletableDeferred<Job>()
        val caller = async { ClosableText.launchInScope(Engine { context -> started.complete(context[Job]!!); awaitCancellation() }, request) }
        val call = withTimeout(10_000) { started.await() }
        caller.cancel()
        withTimeout(10_000) { call.join() }
        assertTrue(call.isCancelled)
    }
}
