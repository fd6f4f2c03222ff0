/*
 * Groups a pull-to-refresh composable, static mappers that turn loose values into job specs or
 * image, video and media results, and an instance that yields one value on demand. Each instance
 * is fixed at construction by target and kind: kind 0 treats target as an upstream source, and any
 * other kind treats it as a Callable. blockingGet passes a fresh blocking observer to
 * subscribeActual and then waits on that observer.
 */
package app.deferred

import address.form.ComposeWrapper
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.ComposerImpl
import app.common.FatalErrors
import app.common.RefreshStates
import app.components.BffImageData
import app.components.BffVideoData
import app.gesture.ComposableBlock
import app.gesture.ComposableLambdaFactory
import app.jobs.JobSpec
import app.json.ParsedJson
import app.mapping.validation.ModelMapperResult
import app.runtime.UiComposer
import app.rx.disposables.TaskDisposer
import app.rx.internal.RxHelpers
import app.rx.observers.BlockingResultObserver
import app.rx.plugins.ErrorHooks
import app.rx.sources.UpstreamSource
import app.ui.PullRefreshContent
import app.work.JobInput
import com.squareup.picasso.r_2
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class DeferredSource {
    /**
     * subscribeActual casts target according to kind, so the two must match or the cast fails at
     * subscription.
     */
    @JvmField
    val target: Any?
    @JvmField
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }


    companion object {
        /**
         * Box with pull-to-refresh handling around [c]; [n] is the composer and [i] holds
         * the change bits of the parameters.
         */
        @JvmStatic
        fun SwitchableContent(onPull: () -> Unit, z: Boolean, c: ComposableBlock?, n: UiComposer?, i: Int) {
            val impl = n as ComposerImpl
            impl.g0(-152504243)
            // For each parameter whose bits in i are still zero, the composer is asked about it
            // and 4/2, 32/16 or 256/128 is recorded; for example, i = 0 with every check false
            // gives p1 = 2 or 16 or 128 = 146.
            var p1 = if ((i and 6) == 0) {
                (if (impl.j(onPull)) 4 else 2) or i
            } else {
                i
            }
            if ((i and 48) == 0) {
                p1 = p1 or if (impl.i(z)) 32 else 16
            }
            if ((i and 384) == 0) {
                p1 = p1 or if (impl.j(c)) 256 else 128
            }
            // Mask 147 keeps those three flags plus bit 1, so 146 matches only when all three
            // checks were false and bit 1 is clear; if H() also holds, Y() runs and the box is not
            // emitted.
            if ((p1 and 147) == 146 && impl.H()) {
                impl.Y()
            } else {
                // The shifts swap the two flag groups: onPull's 2/4 move to 16/32 and z's 16/32
                // move to 2/4, so p1 = 4 or 16 becomes 32 or 2 = 34.
                val rememberRefreshState = RefreshStates.rememberRefreshState((p1 shl 3 and 112) or (p1 shr 3 and 14), impl, onPull, z)
                c_2.a(null, null, false, ComposableLambdaFactory.create(-1498637129, PullRefreshContent(3, rememberRefreshState, c, z), impl), impl, 3072, 7)
            }
            val n1 = impl.w()
            if (n1 != null) {
                // The stored block captures the caller's arguments and the original i rather than
                // p1.
                n1.updateBlock = ComposeWrapper(onPull, z, c, i, 12)
            }
        }

        @JvmStatic
        fun createJobInfo(f: JobInput): JobSpec? {
            // Values are read by exact type. A min_delay or initial_backoff that is not a Long
            // counts as 0, so an Int 500 gives no delay. initial_backoff is then raised to at
            // least 30000 ms, so 5000 becomes 30000 while 45000 stays.
            val d2 = JobSpec.newBuilder()
            d2.action = f.getString("action")
            d2.extras = ParsedJson.parse(f.getString("extras")).optMap()
            val minDelay = f.values["min_delay"]
            val longAttrib: Long = if (minDelay is Long) minDelay else 0L
            val unit = TimeUnit.MILLISECONDS
            d2.minDelay = unit.toMillis(longAttrib)
            val initialBackoff = f.values["initial_backoff"]
            d2.initialBackoff = Math.max(30000L, unit.toMillis(if (initialBackoff is Long) initialBackoff else 0L))
            val networkRequired = f.values["network_required"]
            d2.networkRequired = if (networkRequired is Boolean) networkRequired else false
            d2.component = f.getString("component")
            val conflictStrategy = f.values["conflict_strategy"]
            d2.conflictStrategy = if (conflictStrategy is Int) conflictStrategy else 0
            // Each element of the parsed list is cast to ParsedJson, and its string form is added
            // in list order.
            val it = ParsedJson.parse(f.getString("rate_limit_ids")).optList().list.iterator()
            while (it.hasNext()) {
                d2.rateLimitIds.add((it.next() as ParsedJson).optString())
            }
            return d2.build()
        }

        @JvmStatic
        fun imageResult(integer: Int?, integer2: Int?, l: String?, l2: String?): ModelMapperResult<BffImageData> {
            return if (l != null) {
                ModelMapperResult(BffImageData(integer, integer2, l2 ?: "", l), emptyList())
            } else {
                ModelMapperResult(null, r_2.r("Missing Image Url"))
            }
        }

        @JvmStatic
        fun mediaResult(l: String?, imageData: BffImageData?, videoData: BffVideoData?): ModelMapperResult<*> {
            // Matching is exact and case sensitive, so "video" yields the mismatch error, and a
            // matched type still returns null data with no errors if that argument was null.
            return if (l == null) {
                ModelMapperResult(null, r_2.r("Missing Media Type"))
            } else if (l == "Video") {
                ModelMapperResult(videoData, emptyList())
            } else if (l == "Image") {
                ModelMapperResult(imageData, emptyList())
            } else {
                ModelMapperResult(null, r_2.r("Media Type Mismatch"))
            }
        }

        @JvmStatic
        fun videoResult(l0: String?, l1: String?, l2: String?, l3: String?, d: Double?, imageData: BffImageData?): ModelMapperResult<BffVideoData> {
            return if (l1 == null) {
                ModelMapperResult(null, r_2.r("Missing Video Uid"))
            } else ModelMapperResult(BffVideoData(l0 ?: "", l1, l2 ?: "", l3 ?: "", d ?: 0.0, imageData), emptyList())
        }
    }

    /** Subscribes a blocking observer and waits for its single result. */
    fun blockingGet(): Any? {
        val observer = BlockingResultObserver(1)
        // A NullPointerException is rethrown unchanged; any other throwable that throwIfFatal lets
        // through is wrapped in one, with the original as its cause.
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            val e1: Throwable = NullPointerException("subscribeActual failed")
            e1.initCause(e)
            throw e1
        }
        return observer.blockingGet()
    }

    fun subscribeActual(observer: BlockingResultObserver) {
        when (kind) {
            0 -> {
                val forwarding = DeferredObserver(observer, 1)
                (target as UpstreamSource).subscribe(forwarding)
                return
            }
            else -> {
                // Single value taken from a Callable
                val disposable = TaskDisposer(RxHelpers.EMPTY_RUNNABLE)
                // The disposable is handed out before the callable runs, so a dispose during
                // onSubscribe skips the call entirely.
                observer.onSubscribe(disposable)
                if (!disposable.isDisposed()) {
                    val value: Any?
                    try {
                        value = (target as Callable<*>).call()
                        // The null check is inside the try, so whatever it throws takes the same
                        // error path as a failing call.
                        RxHelpers.requireNonNull(value, "The callable returned a null value")
                    } catch (e: Throwable) {
                        FatalErrors.throwIfFatal(e)
                        // The error reaches the observer only while it is still subscribed; after
                        // disposal it goes to ErrorHooks instead.
                        if (!disposable.isDisposed()) {
                            observer.onError(e)
                            return
                        }
                        ErrorHooks.onError(e)
                        return
                    }
                    if (!disposable.isDisposed()) {
                        observer.value = value
                        observer.countDown()
                    }
                }
                return
            }
        }
    }
}
