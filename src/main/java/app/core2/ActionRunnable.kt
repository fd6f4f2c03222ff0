/*
 * Packs one of many small deferred jobs into a Runnable as three untyped argument slots plus an
 * action code, and run() casts the slots back to the types that code expects before doing the job.
 * The jobs include chaining a future into a result holder, sending an HTTPS request, updating
 * player analytics and formats, sending media session commands, handing camera surfaces over,
 * running Airship jobs and writing an anonymous id file. Callers must pair each action code with
 * arguments of the right types in the right slots. A mismatch shows up only as a
 * ClassCastException when run() executes, not at construction. No state is kept beyond the three
 * references and the code.
 */
package app.core2

import analytics.AnalyticsCollector
import analytics.FormatChangedEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.KeyEvent
import android.view.SurfaceControl
import android.view.SurfaceView
import android.widget.ImageView
import androidx.compose.foundation.text.input.internal.v_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.m_2
import androidx.lifecycle.G_2
import bitmaps.BitmapLoader
import app.registry.HandlerRegistry
import callbacks.CallHolder
import camera.SurfaceRequest
import collect.DataCollector
import com.brightcove.player.event.EventEmitterImpl
import com.google.android.gms.tasks.TaskCompletionSource
import com.lansano.otpublishers.headless.Internal.Helper.c_2
import com.lanvotro.instrument.internal.az
import com.lanvotro.instrument.internal.bs
import com.lanvotro.instrument.internal.dx
import com.lanvotro.instrument.internal.g_2
import com.urbanairship.UALog
import com.urbanairship.UAirship
import compat.SyncGroups
import completion.SurfaceCompletionListener
import components.AirshipComponentBase
import components.NativeBridgeCallback
import concurrent.CancelledState
import concurrent.DirectExecutor
import concurrent.FutureFunction
import concurrent.FutureStateHolder
import concurrent.ListenerTask
import concurrent.PendingFuture
import diagnostics.LogTarget
import drm.DrmEventContext
import drm.DrmEventListener
import exec.ExecutionGate
import exec.PendingAction
import exo.AnalyticsBridge
import exo.ExoPlayerHolder
import exo.PlaybackRelay
import exo.ReuseEvaluation
import files.BytesWriter
import futureutils.FutureResults
import holders.ValueHolder
import http.HttpResult
import ids.IdFormatter
import immutable.FrozenList
import immutable.FrozenListBuilder
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import jobs.JobCallback
import jobs.JobInfo
import jobs.JobResult
import lists.ListFactory
import logging.LoggerExtensions
import logs.CommandResultLogger
import media.PlayerListenerHolder
import messaging.AnonymousIdWriter
import messaging.IntentProcessor
import net.ControllerHook
import net.HttpCall
import net.HttpResponse
import net.ResponseCallback
import network.NetworkRequest
import network.RequestCallback
import network.RequestMethod
import network.SdkState
import observe.ValueObserver
import ops.ConditionalRunner
import ops.SourceResult
import platform.Checks
import platform.PlatformUtil
import player.MediaFormat
import app.ui.attrs.TimelinePeriod
import preview.SurfaceViewImplementation
import render.RenderItem
import render.RenderState
import render.RenderTask
import session.ControllerEntry
import session.ControllerFuture
import session.ControllerInitTask
import session.ControllerListener
import session.ControllerRequest
import session.MediaControllerClient
import session.MediaSessionHandle
import session.NotificationControllers
import session.PendingKeyEvent
import session.SessionCommand
import session.SessionCommands
import session.SessionHandle
import session.SessionImpl
import session.SessionResult
import androidx.media3.session.MediaSessionService
import session.SessionTask
import session.StubCommand
import session.StubHelper
import session.SyncCallback
import app.util.CameraLog
import app.util.MiscUtils2
import app.util.MobileLog
import app.util.SampleResponseViews
import shared.TextChecks
import source.MediaPeriodId
import storage.AnonymousIdStorage
import storage.SizeLimitMessage
import surface.SurfaceSyncHolder
import tasks.CallbackTask
import text.Encodings
import tracking.MediaPeriodQueueTracker
import transport.HttpRequestHandler

/**
 * The primary constructor takes its slots in the order argument1, argument3, argument2, so
 * positional callers must follow that order rather than the numeric suffixes; any action value
 * outside 0 to 28 falls through to the anonymous-id branch at the end of run().
 */
class ActionRunnable(
    @JvmField val argument1: Any?,
    @JvmField val argument3: Any?,
    @JvmField val argument2: Any?,
    @JvmField val action: Int,
) : Runnable {

    /**
     * Sets up action 1: result goes to argument1, function to argument3 and the input future to
     * argument2, matching the casts in that branch.
     */
    constructor(future: PendingFuture, result: FutureStateHolder, function: FutureFunction) :
        this(result, function, future, 1)

    // The notification controllers are not kept; only the client, the command name and its extras are used.
    constructor(controllers: NotificationControllers, client: MediaControllerClient, commandName: String, extras: Bundle) :
        this(client, commandName, extras, 14)

    /**
     * Sets up action 22: flags is not stored, logoSource goes to argument3 and extra to argument2,
     * and run() passes them to loadLogo in that order.
     */
    constructor(imageView: ImageView, logoSource: String, flags: Int, extra: String) :
        this(imageView, logoSource, extra, 22)

    override fun run() {
        when (action) {
            0 -> {
                val requestMonitor = argument1 as RequestMonitor
                val statusPoller = argument3 as StatusPoller
                Log.d("RequestMonitor", "RequestListener $statusPoller done $requestMonitor")
                // The finished PendingFuture in argument2 is removed from the monitor's
                // awsClientTypeProvider after the log line names the poller and the monitor.
                requestMonitor.awsClientTypeProvider.remove(argument2 as PendingFuture)
            }

            1 -> {
                val b1 = argument2 as PendingFuture

                val c1 = argument1 as FutureStateHolder

                val d = argument3 as FutureFunction
                // The input future is read with getDone; every failure is forwarded to the output
                // holder and the branch returns, so the function is applied only to a value that
                // was obtained.
                val value = try {
                    FutureResults.getDone(b1)
                } catch (e: CancellationException) {
                    // Cancellation of the input becomes cancellation of the output, with false
                    // passed to cancel.
                    c1.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    // ExecutionException is unwrapped, so the output fails with the underlying
                    // error; the wrapper itself is used only when its cause is null.
                    c1.setException(if (cause == null) e else cause)
                    return
                } catch (t: RuntimeException) {
                    c1.setException(t)
                    return
                } catch (t: Error) {
                    c1.setException(t)
                    return
                }
                try {
                    // Any Throwable from the function, checked or not, fails the output instead of
                    // escaping run().
                    c1.set(d.apply(value))
                } catch (t: Throwable) {
                    c1.setException(t)
                }
            }

            2 -> {
                val futureStateHolder = argument1 as FutureStateHolder

                val d = argument3 as PendingAction

                val b1 = argument2 as SessionResult
                try {
                    // The action runs and the holder is completed with the SessionResult only if
                    // the holder is not already cancelled; if the action throws, the holder fails
                    // with that throwable instead.
                    if (futureStateHolder.value !is CancelledState) {
                        d.run()
                        futureStateHolder.complete(b1)
                    }
                } catch (t: Throwable) {
                    futureStateHolder.setException(t)
                }
            }

            3 -> {
                val a1 = argument1 as ValueHolder

                val d = argument3 as ValueObserver?

                val b1 = argument2 as ValueObserver

                val a3 = a1.value as G_2

                // When argument3 is non-null it is passed to j before argument2 is passed to f;
                // with null only f is called.
                d?.let { a3.j(it) }

                a3.f(b1)
            }

            4 -> {
                // Here action names the NetworkRequest and shadows the action field within this
                // branch.
                val action = argument3 as NetworkRequest

                val url = action.url as String?

                var jsonResponse: HttpResult? = null

                // A substring test comes first, so any URL without "https" anywhere in it is
                // rejected with a warning; a URL that contains the text but has another scheme
                // passes here and is stopped by the protocol check below.
                if (url != null && url.contains("https")) {

                    //build the headers
                    val sdkHeader: HashMap<String, String> = HashMap()
                    // SDK headers are added only when an SDK instance is set, and they go in
                    // before the request's own headers, so putAll lets a request header replace an
                    // SDK header with the same name.
                    if (SdkState.INSTANCE.sdk != null) {
                        // use the set user agent header
                        val userAgent = c_2.X()
                        // A user agent that is empty after trimming is not sent.
                        if (!userAgent.trim()
                                .isEmpty()
                        ) sdkHeader["User-Agent"] = userAgent

                        val language = c_2.Z()
                        // A null or blank language value leaves Accept-Language out.
                        if (language != null && !language.trim().isEmpty()) sdkHeader["Accept-Language"] =
                            language
                    }
                    (action.headers as HashMap<String, String>?)?.let {
                        sdkHeader.putAll(it)
                    }
                    // URL parsing, connection and security failures are logged and not rethrown,
                    // so in each of these cases the callback below is still reached, with a null
                    // result.
                    try {
                        val urlObj = URL(url)
                        val protocol = urlObj.protocol
                        // anything but an https url yields no result and no log entry
                        if (protocol != null && "https"
                                .equals(protocol, ignoreCase = true)
                        ) {
                            try {
                                val httpRequestHandler = HttpRequestHandler(urlObj)
                                // If setMethod returns false, no headers are set and no request is
                                // made, so the callback receives null.
                                if (httpRequestHandler.setMethod(action.method as RequestMethod)) {
                                    httpRequestHandler.setHeaders(sdkHeader)
                                    // The request holds timeouts in seconds, and they are
                                    // converted to milliseconds here, e.g. 30 becomes 30000.
                                    httpRequestHandler.setConnectTimeout(action.connectTimeoutSeconds * 1000)
                                    httpRequestHandler.setReadTimeout(action.readTimeoutSeconds * 1000)
                                    val body = action.body as ByteArray?

                                    // connect to server
                                    jsonResponse = httpRequestHandler.execute(body)
                                }
                            } catch (e: IOException) {
                                // An IOException while connecting leaves jsonResponse null; the
                                // warning shows the URL and the localized message, or the plain
                                // message when there is none.
                                MobileLog.warn(
                                    "Services",
                                    "a",
                                    "Could not create a connection to URL ($url) [" + ("" + (e.localizedMessage ?: e.message)) + "]"
                                )
                            } catch (e: SecurityException) {
                                MobileLog.warn(
                                    "Services",
                                    "a",
                                    "Could not create a connection to URL ($url) [" + ("" + (e.localizedMessage ?: e.message)) + "]"
                                )
                            }
                        }
                    } catch (e: MalformedURLException) {
                        MobileLog.warn(
                            "Services",
                            "a",
                            String.format("Could not connect, invalid URL (%s) [%s]!!", url, e)
                        )
                    }
                } else {
                    MobileLog.warn("Services", "a", "Invalid URL ($url), only HTTPS protocol is supported")
                }

                (argument2 as RequestCallback).onResult(jsonResponse)
            }

            5 -> {
                val c1 = argument1 as AnalyticsBridge
                // The builder is frozen once, and that list is both copied into the tracker queue
                // and used for the first element below.
                val d0 = (argument3 as FrozenListBuilder).build()
                val exoPlayerImpl = c1.collector

                val player = exoPlayerImpl.player
                val mediaTextOutputComponent = exoPlayerImpl.queueTracker
                mediaTextOutputComponent.mediaPeriodQueue = FrozenList.copyOf(d0)
                // With an empty list the playing and reading periods keep their earlier values;
                // otherwise the first element becomes the playing period and argument2 becomes the
                // reading period.
                if (!d0.isEmpty()) {
                    mediaTextOutputComponent.playingMediaPeriod = d0.get(0) as MediaPeriodId
                    mediaTextOutputComponent.readingMediaPeriod = argument2 as MediaPeriodId
                }
                // The current period is derived only when none is set, from the player, the new
                // queue, the playing period and the tracker's period.
                if (mediaTextOutputComponent.currentMediaPeriod == null) {
                    mediaTextOutputComponent.currentMediaPeriod = MediaPeriodQueueTracker.findCurrentMediaPeriod(
                        player,
                        mediaTextOutputComponent.mediaPeriodQueue as FrozenList,
                        mediaTextOutputComponent.playingMediaPeriod as MediaPeriodId?,
                        mediaTextOutputComponent.period as TimelinePeriod
                    )
                }
                // Timelines are refreshed against the player's current timeline only after the
                // queue and the period fields have been updated.
                mediaTextOutputComponent.refreshTimelines(player.currentTimeline)
            }

            6 -> {
                val exoplayerCuesListener =
                    (argument1 as PlaybackRelay).owner.analyticsCollector as AnalyticsCollector
                // The pair carries an Int first and a MediaPeriodId second, and both are forwarded
                // with the exception from argument2.
                val drmEventAndException = argument3 as Pair<Int, MediaPeriodId>
                exoplayerCuesListener.onDrmSessionManagerError(
                    drmEventAndException.first,
                    drmEventAndException.second,
                    argument2 as Exception
                )
            }

            7 -> {
                val D = ((argument1 as v_2).c as ExoPlayerHolder).player
                val drmSession = argument3 as MediaFormat
                // The format is stored on the player first, and then a FormatChangedEvent is sent
                // under code 1009 with the ReuseEvaluation from argument2 and a last argument of
                // 1.
                D.videoFormat = drmSession
                val eventDispatcher = D.analyticsCollector
                // A single event time is generated and used both for sending and inside the event.
                val eventTime = eventDispatcher.generateEventTime()
                eventDispatcher.sendEvent(
                    eventTime,
                    1009,
                    FormatChangedEvent(eventTime, drmSession, argument2 as ReuseEvaluation, 1)
                )
            }

            8 -> {
                // Exactly one of the two runnables runs: argument3 when preferFirst is true,
                // argument2 otherwise.
                if ((argument1 as ConditionalRunner).preferFirst) {
                    (argument3 as Runnable).run()
                } else {
                    (argument2 as Runnable).run()
                }
            }

            9 -> {
                val dataCollector = argument1 as DataCollector
                val paymentSourceResult = argument3 as SourceResult
                val sourceKindCard = argument2 as Map.Entry<*, *>
                // The map entry from argument2 is passed unchanged together with the source
                // result.
                dataCollector.collect(paymentSourceResult, sourceKindCard)
            }

            10 -> {
                // Same choice as action 8, driven by the gate's enabled flag: argument3 when true,
                // argument2 when false.
                if ((argument1 as ExecutionGate).enabled) {
                    (argument3 as Runnable).run()
                } else {
                    (argument2 as Runnable).run()
                }
            }

            11 -> {
                val aVar = argument1 as DrmEventContext
                val drmSessionManager = aVar.windowIndex
                val mediaPeriodId = aVar.mediaPeriodId
                val listener = argument3 as DrmEventListener
                // Same forwarding as action 6, but the index and the period come from the
                // DrmEventContext and the target is the listener in argument3.
                listener.onDrmSessionManagerError(
                    drmSessionManager,
                    mediaPeriodId,
                    argument2 as Exception
                )
            }

            12 -> {
                val call = (argument1 as CallHolder).call as HttpCall
                val throwable = argument2 as HttpResponse
                val d = argument3 as ResponseCallback
                // If the call's transmitter reports it canceled, the callback gets onFailure with
                // an IOException("Canceled") even though a response exists; otherwise the response
                // from argument2 goes to onResponse.
                if (call.transmitter.isCanceled()) d.onFailure(
                    call,
                    IOException("Canceled")
                ) else d.onResponse(call, throwable)
            }

            13 -> {
                val call = (argument1 as CallHolder).call as HttpCall
                val throwable = argument2 as Throwable
                val d = argument3 as ResponseCallback
                // Failure is reported every time, without the cancellation check that action 12
                // makes.
                d.onFailure(call, throwable)
            }

            14 -> {
                // Ends up holding the first offered command whose code is 0 and whose custom
                // action equals the requested name; it stays null if there is none.
                var matchScmToken: SessionCommand? = null
                val connectionClient = argument1 as MediaControllerClient
                val targetPackageName = argument3 as String
                val commandBundle = argument2 as Bundle
                connectionClient.verifyApplicationThread()
                val sessionCap = connectionClient.impl
                // A session that is not connected counts as offering SessionCommands.EMPTY, so
                // nothing matches and nothing is sent.
                val commands = if (sessionCap.isConnected()) sessionCap.availableSessionCommands() else SessionCommands.EMPTY
                for (entry in commands.commands.commandIterator()) {
                    val command = entry as SessionCommand
                    if (command.commandCode == 0 && command.customAction.equals(targetPackageName)) {
                        matchScmToken = command
                        break
                    }
                }
                // the custom command is only sent while the session still offers it
                if (matchScmToken != null
                ) {
                    // Availability is checked again against a newly fetched command set before
                    // sending, and verifyApplicationThread is called before each access to the
                    // session.
                    connectionClient.verifyApplicationThread()
                    val mediaSession = sessionCap.isConnected()
                    val mediaController = if (mediaSession) sessionCap.availableSessionCommands() else SessionCommands.EMPTY
                    if (mediaController.commands.contains(matchScmToken)) {
                        val command =
                            SessionCommand(targetPackageName, commandBundle)
                        val args = Bundle.EMPTY
                        connectionClient.verifyApplicationThread()
                        // If the session is no longer connected, an already completed future
                        // holding result code -100 is used, so the listener below still runs.
                        val future =
                            if (sessionCap.isConnected()) sessionCap.sendCustomCommand(
                                command,
                                args
                            ) else FutureResults.immediate(SessionResult(-100))
                        // The result is passed to a CommandResultLogger through ListenerTask code
                        // 0, on DirectExecutor.INSTANCE.
                        future.addListener(
                            ListenerTask(
                                0,
                                future,
                                CommandResultLogger(targetPackageName, 1, 0.toByte())
                            ), DirectExecutor.INSTANCE
                        )
                    }
                }
            }

            15 -> {
                val beamUiComp = argument1 as PendingKeyEvent
                val exoPlayer = beamUiComp.sessionImpl as SessionImpl
                val player = argument3 as ControllerRequest
                // If the session can handle the media button for this request, the key event is
                // dispatched with both flags false; otherwise SessionTask code 6 is dispatched on
                // the command handler with the request's info.
                if (exoPlayer.canHandleMediaButton(player)) exoPlayer.dispatchMediaButton(
                    argument2 as KeyEvent,
                    false,
                    false
                ) else {
                    val info = player.info
                    val handler = exoPlayer.commandHandler
                    handler.dispatch(1, SessionTask(handler, 6), info, true)
                }
                // The pending task is cleared on both paths after dispatch.
                beamUiComp.pendingTask = null
            }

            16 -> {
                val scm = argument1 as MediaSessionService
                val controlInfo = argument3 as NotificationControllers
                val controllers = controlInfo.controllerMap
                val callback = argument2 as MediaSessionHandle
                // A controller is created at most once per session handle; a repeat call skips
                // creation but still sets the hook at the end.
                if (!controllers.containsKey(callback)) {
                    val service = controlInfo.service
                    val controllerCallback = ControllerListener(controlInfo, service, callback)
                    val options = Bundle()
                    // The connection hints carry this key set to true.
                    options.putBoolean(
                        "androidx.media3.session.MediaNotificationManager",
                        true
                    )
                    val token = callback.session.token
                    PlatformUtil.checkLooper()
                    val connectionHints = Bundle(options)
                    val mainLooper = Looper.getMainLooper()
                    val future = ControllerFuture(mainLooper)
                    // A bitmap loader is supplied only for legacy session tokens; otherwise null
                    // is passed.
                    val bitmapLoader =
                        if (token.impl.isLegacySession()) ValueHolder(BitmapLoader(service)) else null
                    val controller = MediaControllerClient(
                        service,
                        token,
                        connectionHints,
                        controllerCallback,
                        mainLooper,
                        future,
                        bitmapLoader,
                        100L
                    )
                    // ControllerInitTask code 0 is handed to postOrRun with a Handler on the main
                    // looper.
                    PlatformUtil.postOrRun(Handler(mainLooper), ControllerInitTask(future, controller, 0))
                    // The entry is stored before the future completes, so a second call for the
                    // same handle finds it and does not build another controller.
                    controllers.put(callback, ControllerEntry(future))
                    // When the future completes, CallbackTask code 5 runs on the service's main
                    // executor with the future, the listener and the handle.
                    future.addListener(
                        CallbackTask(controlInfo, future, controllerCallback, callback, 5),
                        controlInfo.mainExecutor
                    )
                }
                // Runs whether or not a controller was created, setting a ControllerHook for the
                // service on the session.
                callback.session.hook = ControllerHook(scm)
            }

            17 -> {
                val beamUiComp = argument1 as SessionImpl
                // The command reaches the stub only while the session is not released.
                if (!beamUiComp.isReleased()) {
                    val mediaSessionStub = beamUiComp.sessionStub
                    val freeBlocks = argument3 as SessionHandle
                    val commandBundle = argument2 as StubCommand
                    StubHelper.notifyCommand(mediaSessionStub, commandBundle)
                }
            }

            18 -> {
                val that = argument1 as SurfaceViewImplementation
                val surfaceViewImpl = that.surfaceCallback
                // The previous surface is closed before the new request is looked at.
                surfaceViewImpl.closePrevious()
                val callback = argument3 as SurfaceRequest
                // A pending recreate uses up this request: the flag is reset, the request is told
                // no surface will be provided, and its cancellation completer is set with null.
                if (surfaceViewImpl.pendingRecreate) {
                    surfaceViewImpl.pendingRecreate = false
                    callback.willNotProvideSurface()
                    callback.cancellationCompleter.set(null)
                } else {
                    // Otherwise the request, the listener and the resolution become current, and
                    // wasSurfaceProvided is reset so tryToComplete judges the new request.
                    surfaceViewImpl.surfaceRequest = callback
                    surfaceViewImpl.completeListener = argument2 as SurfaceCompletionListener
                    val size: Size = callback.resolution
                    surfaceViewImpl.targetSize = size
                    surfaceViewImpl.wasSurfaceProvided = false
                    // If completion is not possible yet, the holder is given the requested size,
                    // e.g. 1920 by 1080, and completion waits for a new surface.
                    if (!surfaceViewImpl.tryToComplete()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceViewImpl.implementation.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }

            19 -> {
                val p = (argument1 as SurfaceSyncHolder)
                val view = argument3 as SurfaceView
                val sc = view.rootSurfaceControl
                // The whole branch is skipped when the view has no root surface control, which the
                // platform returns when the view is not attached to a window.
                if (sc != null) {
                    val view1 = SyncGroups.create()
                    p.syncGroup = view1
                    // checkState fails if adding the surface control to the new group returns
                    // false; the group is already stored in the holder by then.
                    Checks.checkState(view1.add(sc, m_2(8)))
                    (argument2 as SyncCallback).run()
                    // An empty transaction is applied on the next draw, after the callback has
                    // run.
                    sc.applyTransactionOnDraw(SurfaceControl.Transaction())
                }
            }

            20 -> {
                val parentComposition =
                    (argument1 as RenderTask).holder.state as RenderState
                val parentComposition2 = argument2 as RenderItem
                val parentComposition3 = (argument3 as String)
                // The label is set even when the item has no content.
                parentComposition.label = parentComposition3
                val parentComposition4 = parentComposition2.content()
                val parentComposition5 = parentComposition.session
                // Only non-null content is stored under the item's slot, replacing any earlier
                // entry, and marks the session dirty; update runs in both cases.
                if (parentComposition4 != null) {
                    val parentComposition6 = parentComposition5.store
                    parentComposition6.cache.entries.put(parentComposition2.slot(), parentComposition4)
                    parentComposition5.dirty = true
                }
                parentComposition5.update()
            }

            21 -> {
                val emitterImpl = argument1 as EventEmitterImpl
                val eventType = argument3 as String
                val properties = argument2 as Map<String, Any>
                // argument3 is the event type and argument2 the property map, passed with the
                // emitter to the static helper a.
                EventEmitterImpl.a(emitterImpl, eventType, properties)
            }

            22 -> {
                val imageView: ImageView = argument1 as ImageView
                val str2: String = argument2 as String
                SampleResponseViews.loadLogo(imageView, argument3 as String, str2)
            }

            23 -> {
                val imageCache = argument1 as az
                val bitmap = argument3 as bs
                val key = argument2 as dx
                az.c(imageCache, bitmap, key, 2)
            }

            24 -> {
                val parent = argument3 as LayoutNode
                // argument3 is passed to e as the first LayoutNode and argument2 as the second.
                val node = argument2 as LayoutNode
                val treeRenderer = argument1 as g_2
                g_2.e(
                    treeRenderer,
                    parent,
                    node
                )
            }

            25 -> {
                val callback2 = (argument1 as PlayerListenerHolder)
                val callbackInfo = (callback2.listener as ExoPlayerHolder).player
                val ssi = argument3 as MediaFormat
                // Mirrors action 7 for audio: the format goes to audioFormat, and the event is
                // sent under code 1017 with a last argument of 0.
                callbackInfo.audioFormat = ssi
                val eventDispatcher = callbackInfo.analyticsCollector
                val eventTime = eventDispatcher.generateEventTime()
                eventDispatcher.sendEvent(
                    eventTime,
                    1017,
                    FormatChangedEvent(eventTime, ssi, argument2 as ReuseEvaluation, 0)
                )
            }

            26 -> {
                val action = argument2 as TaskCompletionSource<Void?>
                val intent = argument3 as Intent
                val scheduler = argument1 as IntentProcessor
                try {
                    scheduler.process(intent)
                } finally {
                    // The task is completed with null in finally, so it finishes even when process
                    // throws; that exception still leaves run().
                    action.setResult(null)
                }
            }

            27 -> {
                val context = argument2 as Context
                val registry = argument3 as HandlerRegistry
                val callback = argument1 as NativeBridgeCallback
                // The script is built as the _UAirship declaration, then each registry entry in
                // iteration order, then the raw resource text.
                val sb = StringBuilder("var _UAirship = {};")
                for (s in registry.entries) {
                    sb.append(s)
                }
                // If reading the resource fails, the callback gets an empty string and not the
                // partial script, because json is assigned only on success.
                var json = ""
                try {
                    json = sb.append(HandlerRegistry.loadRawResourceText(context)).toString()
                } catch (e: IOException) {
                    UALog.e("Failed to read native bridge.")
                }
                callback.onLoaded(json)
            }

            28 -> {
                // A null result means Airship is not ready, and the job is reported as RETRY.
                val airship = UAirship.i(5000L)
                val pVar = argument2 as JobCallback
                val jobInfo = argument3 as JobInfo
                if (airship == null) {
                    UALog.e("UAirship not ready. Rescheduling job: %s", jobInfo)
                    pVar.onFinished(JobResult.RETRY)
                } else {
                    var activity: AirshipComponentBase? = null
                    val delegateName = jobInfo.airshipComponentName
                    // An empty component name skips the search, so the job is logged as unmatched
                    // and reported as SUCCESS rather than retried.
                    if (!TextChecks.isEmpty(delegateName)) {
                        for (entry in airship.c) {
                            val a = entry as AirshipComponentBase
                            // Components are matched by fully qualified class name, and the first
                            // match wins.
                            if (a.javaClass.name == delegateName) {
                                activity = a
                                break
                            }
                        }
                    }
                    if (activity == null) {
                        UALog.e("Unavailable to find airship components for jobInfo: %s", jobInfo)
                        pVar.onFinished(JobResult.SUCCESS)
                    } else {
                        // A matching component runs the job on its own executor through
                        // CallbackTask code 15, which is given the callback; this branch does not
                        // call it.
                        activity.executor.execute(
                            CallbackTask(activity, airship, jobInfo, pVar, 15)
                        )
                    }
                }
            }

            else -> {
                // Every action value without a branch above lands here: it builds the anonymous id
                // record and writes it to the file resolved below.
                val dispatcher = argument1 as AnonymousIdWriter
                val sessionId = argument3 as UUID
                val recordEvent = argument2 as IdFormatter
                val anonymousIdStorage = dispatcher.storage as AnonymousIdStorage
                val identifier = anonymousIdStorage.rootDir
                val sdkKey = anonymousIdStorage.sdkKey
                // The file is resolved from the storage root directory, the SDK key and the fixed
                // name anonymous_id_key.
                val anonymousId = anonymousIdStorage.fileResolver.resolve(
                    identifier,
                    sdkKey,
                    "anonymous_id_key"
                )
                // The version payload is the int 0 in ByteBuffer's default big-endian order, 4
                // bytes long.
                val versionBytes = ByteBuffer.allocate(4).putInt(0).array()
                val logger = anonymousIdStorage.logger
                // Each entry, including its 6-byte header, may take at most 10 * 1024 * 1024 =
                // 10485760 bytes.
                val maxSize = 10 * 1024 * 1024
                // each entry is written as a short key, an int length and the bytes themselves
                val versionEntry = if (versionBytes.isNotEmpty()) {
                    // With the 4-byte version this gives 6 + 4 = 10 bytes: key 0 as a 2-byte
                    // short, the length 4 as a 4-byte int, then the payload.
                    val totalSize = 6 + versionBytes.size
                    if (totalSize <= maxSize) {
                        ByteBuffer.allocate(totalSize)
                            .putShort(0.toShort())
                            .putInt(versionBytes.size)
                            .put(versionBytes)
                            .array()
                    } else {
                        // An oversized entry is logged with the limit and the actual size, and it
                        // becomes null.
                        LoggerExtensions.log(
                            logger,
                            4,
                            LogTarget.MAINTAINER,
                            SizeLimitMessage(maxSize, totalSize, 1),
                            null,
                            false,
                            56
                        )
                        null
                    }
                } else {
                    null
                }
                // The formatter turns the UUID into text, which is encoded with Encodings.DEFAULT;
                // e.g. a 36-byte result makes a 6 + 36 = 42 byte entry under key 1.
                val idBytes = recordEvent.format(sessionId).toByteArray(Encodings.DEFAULT)
                // An empty id produces no entry, and that also blocks the write below.
                val idEntry = if (idBytes.isNotEmpty()) {
                    val totalSize = 6 + idBytes.size
                    if (totalSize <= maxSize) {
                        ByteBuffer.allocate(totalSize)
                            .putShort(1.toShort())
                            .putInt(idBytes.size)
                            .put(idBytes)
                            .array()
                    } else {
                        LoggerExtensions.log(
                            logger,
                            4,
                            LogTarget.MAINTAINER,
                            SizeLimitMessage(maxSize, totalSize, 1),
                            null,
                            false,
                            56
                        )
                        null
                    }
                } else {
                    null
                }
                // The file is written only when both entries exist, joined in version-then-id
                // order with the storage SEPARATOR; otherwise nothing is written.
                if (versionEntry != null && idEntry != null) {
                    val list =
                        ListFactory.listOf(arrayOf(versionEntry, idEntry))
                    val idBundledData =
                        MiscUtils2.join(list as Collection<ByteArray>, AnonymousIdStorage.SEPARATOR, logger)
                    (anonymousIdStorage.writer as BytesWriter).write(anonymousId, idBundledData, false)
                }
            }
        }
    }
}
