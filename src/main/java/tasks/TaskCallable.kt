/*
 * Runs one of several task bodies chosen by kind, each casting owner, target and argument to the
 * types that body expects. The three values must therefore match the kind given at construction,
 * or the casts fail when call runs. Kinds 0 to 3 return the result of the call they make, while
 * any other kind returns Unit.
 */
package tasks

import android.content.Context
import androidx.compose.ui.graphics.m_2
import com.adobe.marketing.mobile.b_2
import com.adobe.marketing.mobile.c_2
import com.brightcove.player.analytics.AnalyticsEvent
import com.brightcove.player.analytics.DefaultAnalyticsHandler
import com.brightcove.player.analytics.IAnalyticsErrorListener
import com.brightcove.player.util.FileUtil
import events.ResponseHub
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import predicates.KeyedPredicate
import results.ResultCallback
import app.task.TaskRunnable
import app.util.MobileLog
import work.WorkProcessor

class TaskCallable(
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int
) : Callable<Any?> {
    // The kind selects which task body runs.
    @Throws(Exception::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val request = owner as StoreFetchRequest
                // Returns whatever submit returns for the runnable wrapping the target callable
                // and the argument callback.
                request.service.submit(TaskRunnable(4, target as Callable<*>, argument as ResultCallback))
            }

            1 -> DefaultAnalyticsHandler.b(
                owner as DefaultAnalyticsHandler,
                target as IAnalyticsErrorListener,
                argument as AnalyticsEvent
            )

            2 -> FileUtil.StrictMode.f(owner as Context, target as String, argument as String)
            // Uses argument as the work spec id for both lookups; the tags are appended to the
            // target list as a side effect, and the getWorkSpec result is returned.
            3 -> {
                val job = (owner as WorkProcessor).workDatabase
                val workTagDao = job.x()
                val extraArg = argument as String
                val tagList = workTagDao.getTagsForWorkSpec(extraArg)

                (target as ArrayList<Any?>).addAll(tagList)
                job.w().getWorkSpec(extraArg)
            }

            else -> {
                // Any kind other than 0 to 3 lands here.
                val hub = owner as ResponseHub
                val listener = target as b_2
                val queue: ConcurrentLinkedQueue<Any?> = hub.listeners
                val predicate = KeyedPredicate(argument as String, 9)
                val matches = ArrayList<Any?>()
                val filter = m_2(matches, predicate)
                // Drops every queued entry the filter accepts.
                @Suppress("UNCHECKED_CAST")
                queue.removeAll(filter as (Any?) -> Boolean)
                // An exception from the listener is logged and not rethrown, so this branch still
                // returns Unit after the queue has been filtered.
                try {
                    listener.o(c_2.d)
                } catch (e: Exception) {
                    MobileLog.log("MobileCore", "EventHub", "Exception thrown from ResponseListener - $e")
                }
                Unit
            }
        }
    }
}
