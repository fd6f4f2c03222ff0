/*
 * Runs one of several deferred actions chosen by kind, with payload as the single object each
 * branch casts and acts on; kinds outside 0 to 7 run the extension-unregister branch. Branches
 * flush pending data, update items, install cookies, run deferred tasks, start the event hub,
 * guard callbacks and report extension errors.
 */
package dispatch

import app.util.MobileLog
import app.state.EventHub
import app.state.ExtensionContainer
import app.state.ExtensionError
import android.webkit.CookieManager
import java.net.HttpCookie
import tasks.DeferredTask

class TaskRunnable(val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val self = payload as PageReferenceAdapter

                synchronized(self.lock) {
                    if (self.pending.isNotEmpty()) {
                        try {
                            // The finally clears pending even when flush throws, so a failed batch
                            // is dropped rather than flushed again; all of this happens while
                            // holding self.lock.
                            self.flush(self.pending)
                        } finally {
                            self.pending.clear()
                        }
                    }
                }
            }

            1 -> {
                for (v in (payload as LinkedHashSet<BagPageConfig>)) {
                    v.update(v)
                }
            }

            2 -> {
                // Cookie acceptance is switched on before any cookie is set, and each cookie is
                // stored under its own domain.
                CookieManager.getInstance().setAcceptCookie(true)

                for (item in payload as ArrayList<HttpCookie>) {
                    CookieManager.getInstance()
                        .setCookie(item.domain, item.toString())
                }
            }

            3 -> {
                DeferredTask.execute(payload as DeferredTask)
            }

            4 -> {
                (payload as com.adobe.marketing.mobile.t_2).invoke()
            }
            5 -> {
                val self = payload as EventHub
                // started is set and the processor started before the queued events are drained.
                self.started = true
                self.processor.start()
                self.processQueue()
                MobileLog.debug(
                    "MobileCore",
                    "EventHub",
                    "EventHub started. Will begin processing events"
                )
            }

            6 -> {
                val listener = payload as Runnable
                try {
                    // Exceptions from the callback are logged, not rethrown, so the executing
                    // thread carries on.
                    listener.run()
                } catch (e: Exception) {
                    MobileLog.error(
                        "MobileCore", "EventHub",
                        "Exception thrown from callback - $e"
                    )
                }
            }

            7 -> {
                val f = payload as Function1<ExtensionError, Unit>
                f(ExtensionError.DuplicateExtensionName)
            }

            else -> {
                val self = payload as ExtensionContainer

                // Exceptions from f() are ignored, and the unregistered message is logged even
                // when no extension was set.
                self.extension?.let {
                    try {
                        it.f()
                    } catch (e: Exception) {
                    }
                }
                MobileLog.error("MobileCore", self.tag(), "Extension unregistered")
            }
        }
    }
}
