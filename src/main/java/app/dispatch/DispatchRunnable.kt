/*
 * Wraps many unrelated actions in one Runnable: the type code fixed at construction picks, in
 * run(), a branch that casts target and payload to the types that branch needs and does its work.
 * The caller must pair each code with operands of matching types, or run() fails with a
 * ClassCastException. The branches cover audio setup, component release, network-type detection,
 * future completion, player state updates, media metrics reporting, GL surface setup, an HTTPS
 * fetch and provider registration. Three private helpers back the network, provider-delivery and
 * fetch branches.
 */
package app.dispatch

import analytics.MetricsReporter
import analytics.StringEvent
import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.LongSparseArray
import android.view.Surface
import androidx.compose.foundation.text.input.internal.v_2
import androidx.lifecycle.G_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import audio.AudioEvent
import audio.AudioEventTask
import audio.AudioRenderer
import audiosetup.AudioSetupCallback
import camera.OutputEvent
import camera.PlayerListener
import camera.ReleasableComponent
import camera.StreamSetter
import camera.ViewConfig
import charsets.DefaultCharsets
import completion.Completer
import components.ProviderCompleter
import components.ProviderSet
import fonts.FontRequestCallback
import futures.CancellationState
import futures.DelegatingFuture
import futures.FutureCallbackHolder
import futures.PendingFuture
import glutil.GlChecks
import graphics.CacheOwner
import inject.ComponentProvider
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.net.URLConnection
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import app.util.CameraLog
import mediautil.Checks
import app.tasks.EventReceiver
import mediautil.Logging
import app.tasks.MediaLibraryInfo
import app.tasks.NetworkStateListener
import app.tasks.TelephonyCallbackImpl
import observable.ConsentDependencyBundle
import observers.ObserverHost
import player.AudioFocusHolder
import player.ExoPlayerHolder
import player.ExoPlayerImpl
import player.MediaPeriodInfo
import player.MediaSourceHolder
import player.MessageDeliveryException
import player.PlaybackInfoUpdate
import player.PlayerInternal
import player.PlayerMessage
import player.PlaylistTimeline
import player.VolumeChange
import processing.SurfaceOutput
import processing.SurfaceProcessor
import processing.SurfaceReleaseTask
import remote.FetchCallback
import renderers.RendererHost
import results.CaptureResult
import sparsearrays.SparseArrayUtils
import app.support.StreamUtils
import surfacecallbacks.SurfaceCloseTask
import surfaces.DeferrableSurface
import surfaces.ObservedValue
import surfaces.ObserverSubject
import surfaces.ResultCallback
import tasks.CancelTask
import timeline.MediaTimeline
import workconstraints.ConstraintLog
import workresults.RetryResult

// Runs one of several posted actions; [type] selects the action, [target] and [payload] are its operands.
class DispatchRunnable(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Takes the operands in the order (payload, context, type) and passes them to the primary
     * constructor as (type, context, payload).
     */
    constructor(payload: Any?, context: Context, type: Int) : this(type, context, payload)

    /**
     * Each type code has its own branch. Any code not listed, whether 29 and up or negative, falls
     * through to the provider-registration branch at the end.
     */
    override fun run() {
        when (type) {
            0 -> {
                val context = target as Context
                val streamState = payload as AudioSetupCallback
                // Stores the AudioManager in the static field before calling the callback, so
                // onAudioReady() finds it already set.
                VideoItem.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                streamState.onAudioReady()
            }
            1 -> {
                val viewConfig = target as CaptureResult
                val releasable = payload as ResultCallback
                releasable.onResult(viewConfig)
            }
            2 -> {
                // Releases the target first, then the optional second component; a null payload
                // releases only the target.
                val viewConfig = target as ReleasableComponent
                val releasable = payload as ReleasableComponent?
                viewConfig.release()
                if (releasable != null) {
                    releasable.release()
                }
            }
            3 -> {
                val viewConfig = target as PlayerListener
                val callback = payload as ResultCallback
                callback.onResult(viewConfig)
            }
            4 -> (target as StreamSetter).setViewConfig(payload as ViewConfig)
            5 -> {
                val bundle = target as ConsentDependencyBundle
                val value = payload
                // Swaps in the new value and compares it with the old one by equality. For
                // example, old 3 and new 5 passes the new value to the player and emits
                // VolumeChange(5, 1), while old 5 and new 5 does nothing.
                val previousValue = bundle.value
                bundle.value = value
                if (previousValue != value) {
                    val imageCapture = bundle.listener as AudioFocusHolder
                    val oldVolume = previousValue as Int
                    val newVolume = value as Int
                    val imageVideoConstantUri = imageCapture.player

                    // verifyThread() is called before any message is sent.
                    imageVideoConstantUri.verifyThread()

                    // Passes the new value twice with the same second argument 10, once with first
                    // argument 1 and once with 2.
                    imageVideoConstantUri.sendRendererMessage(1, 10, newVolume)
                    imageVideoConstantUri.sendRendererMessage(2, 10, newVolume)
                    val corePlaybackController = VolumeChange(newVolume, 1)
                    imageVideoConstantUri.listeners.sendEvent(21, corePlaybackController)
                }
            }
            6 -> {
                val viewConfig2 = payload as NetworkStateListener
                val intentFilter = IntentFilter()
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                // Registers an EventReceiver built around the listener for connectivity-change
                // broadcasts. The receiving branch below reads that listener back out of the
                // receiver.
                val callback2 = EventReceiver(viewConfig2, 0)
                (target as Context).registerReceiver(callback2, intentFilter)
            }
            7 -> {
                val networkListener = (payload as EventReceiver).listener as NetworkStateListener
                val context2 = target as Context
                // networkType stays 0 if the connectivity service is missing or a
                // SecurityException is thrown. It becomes 1 when there is no active network or it
                // is not connected.
                val connectivityManager = context2.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var networkType = 0
                if (connectivityManager != null) {
                    try {
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo == null || !networkInfo.isConnected) {
                            networkType = 1
                        } else {
                            // Maps the ConnectivityManager type to the listener's code. Mobile (0)
                            // and types 4 and 5 go through the subtype mapping; Wi-Fi (1) becomes
                            // 2, WiMAX (6) becomes 5, Ethernet (9) becomes 7 and any other type
                            // becomes 8.
                            networkType = networkInfo.type
                            if (networkType != 0) {
                                if (networkType == 1) {
                                    // WIFI
                                    networkType = 2
                                } else if (networkType == 4 || networkType == 5) {
                                    networkType = mapNetworkSubtypeToCapability(networkInfo.subtype)
                                } else if (networkType == 6) {
                                    // WIMAX
                                    networkType = 5
                                } else if (networkType == 9) {
                                    networkType = 7
                                } else {
                                    networkType = 8 // Other
                                }
                            } else {
                                networkType = mapNetworkSubtypeToCapability(networkInfo.subtype)
                            }
                        }
                    } catch (e: SecurityException) {
                        networkType = 0
                    }
                }
                // Example: a mobile network with an LTE subtype maps to 5. On SDK 31 or later it
                // takes the telephony path instead of being reported directly. There, only a
                // RuntimeException reports 5; otherwise updateNetworkType is not called in this
                // branch.
                if (MediaLibraryInfo.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = context2.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback3 = TelephonyCallbackImpl(networkListener)
                        // The callback is registered with the listener's executor and unregistered
                        // right after.
                        telephonyManager.registerTelephonyCallback(networkListener.executor, callback3)
                        telephonyManager.unregisterTelephonyCallback(callback3)
                    } catch (e: RuntimeException) {
                        networkListener.updateNetworkType(5)
                    }
                } else {
                    networkListener.updateNetworkType(networkType)
                }
            }
            8 -> {
                val delegatingFuture: FutureCallbackHolder = target as DelegatingFuture
                val futureCallback = payload as PendingFuture
                // Cancels the pending future with cancel(false), but only when the delegating
                // future's value is a CancellationState; any other value leaves it untouched.
                if (delegatingFuture.value is CancellationState) {
                    futureCallback.cancel(false)
                }
            }
            9 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val future = payload as PendingFuture
                // Reads the constraint flag and completes the worker's future under the worker's
                // lock. Unmet constraints complete it with a RetryResult; otherwise it follows the
                // payload future's outcome through setFuture.
                synchronized(constraintTrackingWorker.lock) {
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        val future2 = constraintTrackingWorker.future
                        val tag = ConstraintLog.TAG
                        future2.set(RetryResult())
                    } else {
                        constraintTrackingWorker.future.setFuture(future)
                    }
                }
            }
            10 -> {
                val deferrableSurface = target as DeferrableSurface
                val str = payload as String?
                try {
                    // get() waits for the termination future. On success, the active count drops
                    // by one and is logged together with the total count.
                    val terminationFuture = deferrableSurface.terminationFuture.get()
                    val decrementAndGet = DeferrableSurface.ACTIVE_COUNT.decrementAndGet()
                    val uniqueId = DeferrableSurface.TOTAL_COUNT.get()
                    deferrableSurface.logSurfaceState(decrementAndGet, uniqueId, "Surface terminated")
                } catch (e2: Exception) {
                    // On any failure, logs the payload string as the stack trace. It then throws
                    // an IllegalArgumentException that includes the surface's closed flag and use
                    // count, read while holding the surface's lock.
                    CameraLog.e("DeferrableSurface", "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$str")
                    synchronized(deferrableSurface.lock) {
                        throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.closed, deferrableSurface.useCount), e2)
                    }
                }
            }
            11 -> {
                val liveData = (target as ObserverHost).observable as G_2
                val subject = payload as ObserverSubject
                liveData.j(subject)
            }
            12 -> {
                val subject2 = target as ObserverSubject
                // Passes the value to the observer only while the subject's active flag is true;
                // an inactive subject drops it.
                if (subject2.active.get()) {
                    val event = payload as ObservedValue
                    val tag = event.value
                    subject2.observer.onValue(tag)
                }
            }
            13 -> {
                val exoPlayerImpl = target as ExoPlayerImpl
                val internalEvent = payload as PlaybackInfoUpdate
                // Each update carries acknowledgements for some of the pending operations.
                // Example: 3 pending minus 2 acknowledged leaves 1, so the discontinuity flag is
                // recorded but nothing else is applied yet.
                exoPlayerImpl.pendingOperationAcks -= internalEvent.operationAcks
                // A discontinuity flag and reason set by an earlier update carry over until
                // pendingOperationAcks reaches zero.
                if (internalEvent.positionDiscontinuity) {
                    exoPlayerImpl.pendingDiscontinuityReason = internalEvent.discontinuityReason
                    exoPlayerImpl.pendingDiscontinuity = true
                }
                if (exoPlayerImpl.pendingOperationAcks == 0) {
                    val timelinePeriod = (internalEvent.playbackInfo as MediaPeriodInfo).timeline
                    // When the current timeline has items but the new one is empty, the masking
                    // window index becomes -1 and its position becomes 0.
                    if (!exoPlayerImpl.playbackInfo.timeline.isEmpty() && timelinePeriod.isEmpty()) {
                        exoPlayerImpl.maskingWindowIndex = -1
                        exoPlayerImpl.maskingWindowPositionMs = 0L
                    }
                    if (!timelinePeriod.isEmpty()) {
                        // The new timeline's child timelines are copied in order, one per media
                        // source holder. checkState requires the two counts to match.
                        val result = Arrays.asList(*(timelinePeriod as PlaylistTimeline).timelines)
                        Checks.checkState(result.size == exoPlayerImpl.mediaSourceHolders.size)
                        for (i2 in 0 until result.size) {
                            (exoPlayerImpl.mediaSourceHolders.get(i2) as MediaSourceHolder).timeline = result.get(i2) as MediaTimeline
                        }
                    }
                    val positionChanged: Boolean
                    val positionUs: Long
                    if (exoPlayerImpl.pendingDiscontinuity) {
                        // A position change counts when the new period id differs from the current
                        // one or the requested position differs from the current position.
                        positionChanged = !(internalEvent.playbackInfo as MediaPeriodInfo).periodId.equals(exoPlayerImpl.playbackInfo.periodId) || (internalEvent.playbackInfo as MediaPeriodInfo).requestedPositionUs != exoPlayerImpl.playbackInfo.positionUs

                        if (positionChanged) {
                            if (!timelinePeriod.isEmpty() && !(internalEvent.playbackInfo as MediaPeriodInfo).periodId.isAd()) {
                                val info = internalEvent.playbackInfo as MediaPeriodInfo
                                val periodId = info.periodId
                                val requestedPositionUs = info.requestedPositionUs
                                val uid = periodId.uid
                                val period = exoPlayerImpl.period
                                timelinePeriod.getPeriodByUid(uid, period)
                                // For a non-ad period, the reported position adds the period's
                                // offset in its window. Example: requested 2_000_000 us plus
                                // positionInWindowUs 500_000 gives 2_500_000.
                                positionUs = requestedPositionUs + period.positionInWindowUs
                            }
                            else {
                                positionUs = (internalEvent.playbackInfo as MediaPeriodInfo).requestedPositionUs
                            }
                        } else {
                            // Whenever no position change is reported, positionUs gets the
                            // constant -9223372036854775807.
                            positionUs = -9223372036854775807L
                        }
                    } else {
                        positionChanged = false
                        positionUs = -9223372036854775807L
                    }
                    // Clears the flag before applying, so the next discontinuity starts fresh.
                    exoPlayerImpl.pendingDiscontinuity = false
                    exoPlayerImpl.updatePlaybackInfo(internalEvent.playbackInfo as MediaPeriodInfo, 1, positionChanged, exoPlayerImpl.pendingDiscontinuityReason, positionUs, -1, false)
                }
            }
            14 -> {
                val sender = target as PlayerInternal
                val message = payload as PlayerMessage
                try {
                    // Takes the message's monitor once before delivering it.
                    synchronized(message) {}
                    // A message canceled before delivery is dropped without being marked
                    // processed.
                    if (message.isCanceled) return
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Marks the message processed in finally, so this happens even if the
                        // handler throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: MessageDeliveryException) {
                    Logging.error("ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread."
                        , e)
                    // Logs a MessageDeliveryException and rethrows it wrapped in a
                    // RuntimeException.
                    throw RuntimeException(e)
                }
            }
            15 -> {
                val reporter = target as MetricsReporter
                // Each of the five reporting branches passes its event unchanged to the matching
                // report method of the reporter's playback session.
                val event = payload as TrackChangeEvent
                reporter.playbackSession.reportTrackChangeEvent(event)
            }
            16 -> {
                val reporter = target as MetricsReporter
                val event = payload as NetworkEvent
                reporter.playbackSession.reportNetworkEvent(event)
            }
            17 -> {
                val reporter = target as MetricsReporter
                val event = payload as PlaybackErrorEvent
                reporter.playbackSession.reportPlaybackErrorEvent(event)
            }
            18 -> {
                val reporter = target as MetricsReporter
                val event = payload as PlaybackMetrics
                reporter.playbackSession.reportPlaybackMetrics(event)
            }
            19 -> {
                val reporter = target as MetricsReporter
                val event = payload as PlaybackStateEvent
                reporter.playbackSession.reportPlaybackStateEvent(event)
            }
            20 -> {
                val networkTrackingService = target as v_2
                val reason = payload as String
                val sdkInt = MediaLibraryInfo.SDK_INT
                val analytics = (networkTrackingService.c as ExoPlayerHolder).player.analyticsCollector
                // Builds a StringEvent from the collector's current event time, the reason string
                // and 1, then dispatches it under event code 1012 with that same time.
                val eventTime = analytics.currentEventTime()
                val detailedMessage = StringEvent(
                    eventTime,
                    reason,
                    1
                )
                analytics.dispatchEvent(
                    eventTime,
                    1012,
                    detailedMessage
                )
            }
            21 -> {
                val audioEvent = payload as AudioEvent
                val rendererHost = target as RendererHost
                val exoPlayerImpl2 = rendererHost.renderer as AudioRenderer
                val analytics = exoPlayerImpl2.eventDispatcher
                // Posts the audio event to the dispatcher's handler. When the handler is null, the
                // event is dropped.
                val handler = analytics.b as Handler?
                handler?.post(AudioEventTask(analytics, audioEvent, 0))
            }
            22 -> {
                val typeface = payload as Typeface
                (target as FontRequestCallback).onTypefaceRetrieved(typeface)
            }
            23 -> {
                fetchUrlContent(target as URL, payload as FetchCallback)
            }
            24 -> {
                val videoGLContextManager = target as SurfaceProcessor
                val pendingTexture = payload as SurfaceOutput
                // Gets a surface from the output, passing the processor's executor and a close
                // task that refers to both processor and output. The surface is registered with
                // the renderer and stored in outputSurfaces under the output as key.
                val surfaceTexture = pendingTexture.getSurface(videoGLContextManager.executor, SurfaceCloseTask(1,  videoGLContextManager, pendingTexture))
                videoGLContextManager.renderer.registerOutputSurface(surfaceTexture)
                videoGLContextManager.outputSurfaces.put(pendingTexture, surfaceTexture)
            }
            25 -> {
                val gLResourcesManager = target as SurfaceProcessor
                // The input count goes up before the renderer checks, so it has already been
                // incremented if either check throws.
                gLResourcesManager.inputSurfaceCount++
                val eGLHelper = gLResourcesManager.renderer
                // Requires the renderer to be initialized and the current thread to be its GL
                // thread before a SurfaceTexture is created on its texture id.
                GlChecks.checkState(eGLHelper.initialized as AtomicBoolean, true)
                GlChecks.checkThread(eGLHelper.glThread as Thread)
                val surfaceTexture = SurfaceTexture(eGLHelper.textureId)
                val viewConfig = payload as ViewConfig
                val uriPlayer = viewConfig.resolution
                // Sizes the texture's default buffer to the requested resolution before wrapping
                // it in a Surface.
                surfaceTexture.setDefaultBufferSize(uriPlayer.width, uriPlayer.height)
                val surface = Surface(surfaceTexture)
                val cancelTask = CancelTask(20,  gLResourcesManager, viewConfig)
                val viewConfig3 = gLResourcesManager.executor
                // Registers the cancel task on the processor's executor before the surface is
                // provided. The release task gets the texture and surface it will dispose of.
                viewConfig.addCancellationListener(viewConfig3, cancelTask)
                viewConfig.provideSurface(surface, viewConfig3, SurfaceReleaseTask(gLResourcesManager, viewConfig, surfaceTexture, surface, 0))
                // Frame-available callbacks go to the processor on its GL handler.
                surfaceTexture.setOnFrameAvailableListener(gLResourcesManager, gLResourcesManager.glHandler)
            }
            26 -> {
                val surfaceProvider = target as SurfaceOutput
                val pendingTexture2 = payload as AtomicReference<*>
                // The AtomicReference must already hold a Completer; it is completed with an
                // OutputEvent wrapping the target output.
                val ySafeId = pendingTexture2.get() as Completer<Any?>
                val listenableFuture = OutputEvent(surfaceProvider)
                ySafeId.set(listenableFuture)
            }
            27 -> {
                val uri = target as CacheOwner
                val players = payload as LongSparseArray<*>
                SparseArrayUtils.update(uri, players)
            }
            28 -> {
                val resultFuture = target as ProviderCompleter
                // Hands the provider to the completer through deliverResult, which throws if a
                // result was already delivered.
                deliverResult(resultFuture, payload as ComponentProvider)
            }
            else -> {
                val ioExecutor = target as ProviderSet
                val provider = payload as ComponentProvider
                // While the provider list is null, providers are queued in pendingProviders. Once
                // it exists, the provider's get() result is added directly, and the check and the
                // add both happen under the set's lock.
                synchronized(ioExecutor) {
                    if (ioExecutor.providers == null) {
                        ioExecutor.pendingProviders.add(provider)
                    } else {
                        ioExecutor.providers.add(provider.get())
                    }
                }
            }
        }
    }

    /**
     * Maps a telephony subtype to the listener's code. NR gives 9 on SDK 29 or later and 0 before;
     * GPRS and EDGE give 3; the listed UMTS, CDMA, EVDO, HSPA-family, iDEN and TD-SCDMA subtypes
     * give 4; LTE gives 5; IWLAN gives 2; any other gives 6.
     */
    private fun mapNetworkSubtypeToCapability(subtype: Int): Int {
        when (subtype) {
            TelephonyManager.NETWORK_TYPE_NR -> return if (MediaLibraryInfo.SDK_INT >= 29) 9 else 0
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> return 3
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> return 4
            TelephonyManager.NETWORK_TYPE_LTE -> return 5
            TelephonyManager.NETWORK_TYPE_IWLAN -> return 2
            else -> {
                return 6
            }
        }
    }

    private fun deliverResult(provider: ProviderCompleter, result: ComponentProvider) {
        // Delivery is allowed only while the delegate is still the EMPTY marker; a second call
        // throws IllegalStateException.
        val finished = provider.delegate === ProviderCompleter.EMPTY
        if (!finished) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // Takes the waiting handler and installs the result under the completer's lock. The
        // handler is invoked after the lock is released.
        val callback = synchronized(provider) {
            val pending = provider.handler
            provider.handler = null
            provider.delegate = result
            pending
        }

        // Fails with a NullPointerException when no handler was waiting.
        callback!!.handle(result)
    }

    private fun fetchUrlContent(url: URL, streamListener: FetchCallback) {
        // The connection is opened and cast to HttpsURLConnection outside the try, so a failure
        // there propagates out of run() instead of reaching onError.
        val urlConnection: URLConnection = url.openConnection()
        val httpsUrlConnection = urlConnection as HttpsURLConnection
        httpsUrlConnection.requestMethod = "GET"
        var reader: BufferedReader? = null
        try {
            val inputStream = httpsUrlConnection.inputStream
            // Reads the whole response with an 8192-character buffer in the default charset and
            // passes the text to onResult.
            val reader2 = BufferedReader(InputStreamReader(inputStream, DefaultCharsets.DEFAULT), 8192)
            reader = reader2
            val output = StreamUtils.readText(reader2)
            streamListener.onResult(output)
        } catch (e: Exception) {
            // Any exception while connecting, reading or in onResult itself is reported through
            // onError with code 3.
            streamListener.onError(3, e)
        } finally {
            // Closes the reader only if it was created; a failure before that leaves reader null.
            reader?.close()
        }
    }
}
