/*
 * Runs one small task picked by an integer kind, reading two operands from the untyped first and
 * second fields and casting them to the types that kind expects. The kinds cover camera surface
 * setup on a GL thread, DRM session preacquisition, thread configuration, future completion,
 * playlist reloads, media session and controller wiring, exit-info reporting, NTP clock setup, and
 * reading and writing RTSP messages. Each caller must pair a kind with operands of the matching
 * types, because a mismatch only fails with a ClassCastException once run() executes. Kind 21
 * hands off to handleResponse to parse a received RTSP message. Kind 22 also uses the lines field,
 * which only its own constructor sets.
 */
package app.task

import adapters.LoggerAdapter
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.RemoteException
import android.os.ResultReceiver
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import androidx.media3.ui.PlayerView
import api.Target
import base.Checks
import base.EventDispatcher
import base.Logger
import base.Util
import callback.TaggedCallback
import camera.ViewConfig
import clock.NtpClock
import clock.SharedPreferencesCache
import collect.FrozenList
import collect.FrozenListBuilder
import collect.RegularFrozenList
import collections.CollectionsKt
import collections.CollectionsKtSize
import collections.EmptyHeaders
import com.brightcove.player.playback.ExoMediaPlayback
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.actions.WalletLoadingActivity
import app.preview.TargetPreviewDelegate
import config.CoreConfiguration
import config.FrequencyValues
import drm.PreacquiredSessionReference
import errors.FocusedState
import events.PlayerMessage
import exitinfo.DefaultExitInfoHandler
import exitinfo.ExitInfoMessages
import exitinfo.ExitInfoMonitor
import exitinfo.ExitInfoReporter
import futures.ResultFuture
import futures.ResultSettableFuture
import hls.MediaChunk
import hls.MediaPeriod
import hls.StreamWrapper
import logging.PromotionAdapter
import looper.SerialExecutor
import app.ui.attrs.ParserException
import app.ui.attrs.TrackFormat
import mediasession.ControllerImplApi21
import mediasession.ExtraCallbackStub
import mediasession.RemoteUserInfo
import mediasession.SessionCompatImpl
import mediasession.SessionToken
import ntp.NtpDefaults
import options.OptionsResponse
import app.functions.NumberFormatter
import output.SurfaceOutput
import player.BagScentInfoConfig
import player.PlaybackEvent
import playlist.PlaylistBundle
import request.Request
import request.RequestException
import rtsp.AutomationStoreSession
import rtsp.GridItemMeasure
import rtsp.ImageFile
import rtsp.InterleavedWriter
import rtsp.ItemSnapshot
import rtsp.LoadingState
import app.tasks.MediaLibraryInfo
import rtsp.SignupViewModel
import rtsp.ToggleState
import sdk.CoreMessages
import sdk.FeatureScopeImpl
import sdk.SdkCoreImpl
import sdk.SdkServices
import servers.NtpServer
import session.ConnectionCallback
import session.ControllerCallbackBinder
import session.ControllerConnection
import session.ControllerFutureEntry
import session.ControllerHolder
import androidx.media3.session.MediaSession.ControllerInfo
import session.ControllerRegistry
import session.ControllerSlot
import session.MediaSessionImpl
import session.PlayerListener
import session.PlayerWrapper
import session.SessionController
import session.SessionResult
import session.SessionServiceStub
import shared.FeatureScopes
import shared.MessageRecord
import storage.StoredEvent
import app.bridge.Environment
import app.bridge.MultiHandler
import support.PlayResponse
import support.TaggedHolder
import sync.SntpSyncService
import sync.SocketFactory
import tasks.CallableTask
import telemetry.CoreConfigurationEvent
import app.core2.Expectation
import threads.ThreadConfig
import threads.TrustedFutureTask
import time.SntpClient
import timesource.DeviceClock
import usecase.PreviewBinding
import usecase.SurfaceProviderState
import util.EnumValues
import util.GlChecks
import waiting.FutureValues
import wallet.WalletResponseParser
import wallet.WalletResult
import wrappers.TimeProviderAdapter
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind selects the branch in run(); first and second hold that branch's operands, and the types
 * they must have differ from one kind to the next.
 */
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {

    /**
     * Builds a kind 9 task; controllerInfo is not stored, so running the task only runs command on
     * the calling thread.
     */
    constructor(session: MediaSessionImpl?, controllerInfo: ControllerInfo?, command: Runnable?) :
        this(9, session, command)

    // The message lines of kind 22, handed to the channel's listener when their write fails.
    private var lines: RegularFrozenList? = null

    /**
     * Kind 22 writes the bytes to the writer's output stream; the lines are kept for the channel's
     * listener.
     */
    constructor(writer: InterleavedWriter?, data: ByteArray?, lines: RegularFrozenList?) :
        this(22, writer, data) {
        this.lines = lines
    }

    // A status line marks a response to one of our requests; any other first line is a
    // request from the server, which is answered with 405.
    private fun handleResponse() {
        // first is the environment whose client keeps the pending requests and the message sender;
        // second is the received message as lines: a start line, header lines, one empty separator
        // line, then the body lines.
        val environment = first as Environment
        val lines = second as FrozenList
        val client = environment.client as SignupViewModel
        val requestLinePattern = ToggleState.requestLinePattern
        val firstLine = lines.get(0) as CharSequence
        if (ToggleState.statusLinePattern.matcher(firstLine).matches()) {
            val statusLine = lines.get(0) as CharSequence
            val matcher = ToggleState.statusLinePattern.matcher(statusLine)
            Checks.checkArgument(matcher.matches())
            val statusCodeString: String = matcher.group(1)
            val statusCode = Integer.parseInt(statusCodeString)
            // The first empty line splits headers from body, and checkArgument requires it to come
            // after the start line; for lines [status, "CSeq: 3", "", "v=0"] the separator index
            // is 2, headers are sublist 1..2 and the body is sublist 3..4.
            val separatorIndex = lines.indexOf("")
            Checks.checkArgument(separatorIndex > 0)
            val headerLines = lines.subList(1, separatorIndex)
            val headersBuilder = TargetPreviewDelegate(14)
            headersBuilder.addLines(headerLines)
            val headers = AutomationStoreSession(headersBuilder)
            val lineSeparator = ToggleState.lineSeparator
            // The body lines are joined back together with the protocol line separator, so a
            // multi-line body arrives as one string.
            val body = Expectation(lineSeparator, 4).join(lines.subList(separatorIndex + 1, lines.size))
            val response = MessageRecord(statusCode, headers, body)
            val responseHeaders = response.headers as AutomationStoreSession
            // CSeq ties the response to the request that caused it; a missing CSeq fails
            // checkNotNull, and a response whose CSeq matches no pending request is dropped
            // without any callback.
            val cSeqString = responseHeaders.get("CSeq")
            Checks.checkNotNull(cSeqString)
            val cSeq = Integer.parseInt(cSeqString)
            val request = SignupViewModel.getPendingRequests(client).get(cSeq) as LoadingState?
            if (request != null) {
                // The pending entry is removed before the status is handled, so a second response
                // carrying the same CSeq finds nothing and is ignored.
                SignupViewModel.getPendingRequests(client).remove(cSeq)
                val status = response.number
                val method = request.method
                // Parse failures and illegal arguments raised while handling the status reach the
                // client as dispatched errors; other exceptions, such as the IllegalStateException
                // for an unknown method, propagate out of run().
                try {
                    if (status != 200) {
                        if (status != 401) {
                            if (status != 461) {
                                if (status != 301 && status != 302) {
                                    // Any other failing status becomes an error whose message is
                                    // the method name followed by the code, for example the name
                                    // and " 404".
                                    val message = ToggleState.toMethodString(method) + " " + status
                                    SignupViewModel.dispatchError(client, FocusedState(message))
                                } else {
                                    // On a redirect the state is reset to 0 unless it is -1; the
                                    // Location URI is split into a URI without user info and the
                                    // auth user info, then OPTIONS is sent to the new URI with the
                                    // current session id.
                                    if (client.state != -1) {
                                        client.state = 0
                                    }
                                    val location = responseHeaders.get("Location")
                                    if (location == null) {
                                        client.listener.onError("Redirection without new location.", null)
                                    } else {
                                        val uri = Uri.parse(location)
                                        client.uri = ToggleState.removeUserInfo(uri)
                                        client.authUserInfo = ToggleState.parseUserInfo(uri)
                                        SignupViewModel.getMessageSender(client)
                                            .sendOptions(SignupViewModel.getUri(client), client.sessionId)
                                    }
                                }
                            } else {
                                // For status 461 the request's own Transport header must exist; a
                                // SETUP-style request (method 10) whose transport lacks "TCP" gets
                                // a GridItemMeasure error, and every other case gets a
                                // FocusedState.
                                val message = ToggleState.toMethodString(method) + " " + status
                                val transport = request.headers.get("Transport")
                                Checks.checkNotNull(transport)
                                SignupViewModel.dispatchError(
                                    client,
                                    if (method == 10 && !transport.contains("TCP")) GridItemMeasure(message)
                                    else FocusedState(message)
                                )
                            }
                        } else {
                            // A 401 is retried only once per client, and only when user info is
                            // known: after the retry hasUpdatedAuth stays true, so a later 401
                            // falls through to the error below.
                            if (client.authUserInfo != null && !client.hasUpdatedAuth) {
                                val headerName = AutomationStoreSession.normalizeName("WWW-Authenticate")
                                val authHeaders = responseHeaders.headers.get(headerName)
                                // A 401 with no WWW-Authenticate header throws ParserException,
                                // which the catch below turns into a dispatched error.
                                if (authHeaders.isEmpty()) {
                                    throw ParserException.createForMalformedManifest(
                                        "Missing WWW-Authenticate header in a 401 response.", null
                                    )
                                }
                                // Each challenge is parsed in order and overwrites authInfo; the
                                // loop stops at the first one with scheme 2, otherwise the last
                                // challenge parsed is kept.
                                for (i in 0 until authHeaders.size) {
                                    client.authInfo = ToggleState.parseWwwAuthenticate(authHeaders.get(i) as String)
                                    if (client.authInfo.scheme == 2) {
                                        break
                                    }
                                }
                                SignupViewModel.getMessageSender(client).retryLastRequest()
                                client.hasUpdatedAuth = true
                                return
                            }
                            val message = ToggleState.toMethodString(method) + " " + status
                            SignupViewModel.dispatchError(client, FocusedState(message))
                        }
                    } else {
                        // On 200 the request's method picks the handler; methods 1, 3, 7, 8, 9, 11
                        // and 12 need no response data and do nothing.
                        when (method) {
                            1, 3, 7, 8, 9, 11, 12 -> {
                            }
                            2 -> {
                                // The payload is parsed as a session description and passed on
                                // together with the response headers.
                                val sessionDescription = ItemSnapshot.parse(response.payload as String)
                                environment.onDescribeResponse(TaggedHolder(20, responseHeaders, sessionDescription))
                            }
                            4 -> {
                                // The Public header lists the methods the server supports; it is
                                // parsed and stored as an immutable copy.
                                val methods = ToggleState.parsePublicHeader(responseHeaders.get("Public"))
                                val optionsResponse = OptionsResponse()
                                optionsResponse.supportedMethods = FrozenList.copyOf(methods)
                                environment.onOptionsResponse(optionsResponse)
                            }
                            5 -> environment.onPauseResponse()
                            6 -> {
                                val range = responseHeaders.get("Range")
                                // Without a Range header the default timing is used instead of
                                // failing.
                                val timing = if (range == null) ImageFile.defaultTiming else ImageFile.parseTiming(range)
                                var trackTimings: RegularFrozenList
                                // A malformed or missing RTP-Info header does not fail the play
                                // response; it yields an empty list of track timings.
                                try {
                                    val rtpInfo = responseHeaders.get("RTP-Info")
                                    trackTimings = if (rtpInfo == null) {
                                        FrozenList.of()
                                    } else {
                                        MediaLibraryInfo.parseTrackTimings(SignupViewModel.getUri(client), rtpInfo)
                                    }
                                } catch (e: ParserException) {
                                    trackTimings = FrozenList.of()
                                }
                                val playResponse = PlayResponse()
                                playResponse.timing = timing
                                playResponse.trackTimings = FrozenList.copyOf(trackTimings)
                                environment.onPlayResponse(playResponse)
                            }
                            10 -> {
                                val sessionHeaderString = responseHeaders.get("Session")
                                val transport = responseHeaders.get("Transport")
                                // Session and Transport are both mandatory in a setup response;
                                // missing either raises ParserException, which is reported as an
                                // error.
                                if (sessionHeaderString == null || transport == null) {
                                    throw ParserException.createForMalformedManifest(
                                        "Missing mandatory session or transport header", null
                                    )
                                }
                                val sessionHeader = ToggleState.parseSessionHeader(sessionHeaderString)
                                environment.onSetupResponse(TargetPreviewDelegate(sessionHeader, 15))
                            }
                            else -> throw IllegalStateException()
                        }
                    }
                } catch (e: ParserException) {
                    SignupViewModel.dispatchError(client, FocusedState(e))
                } catch (e: IllegalArgumentException) {
                    SignupViewModel.dispatchError(client, FocusedState(e))
                }
            }
        } else {
            // Anything that is not a status line must match the request-line pattern;
            // checkArgument throws otherwise, and this branch has no catch.
            val requestLine = lines.get(0) as CharSequence
            val matcher = ToggleState.requestLinePattern.matcher(requestLine)
            Checks.checkArgument(matcher.matches())
            val methodString: String = matcher.group(1)
            ToggleState.parseMethodString(methodString)
            val uriString: String = matcher.group(2)
            Uri.parse(uriString)
            val separatorIndex = lines.indexOf("")
            Checks.checkArgument(separatorIndex > 0)
            val headerLines = lines.subList(1, separatorIndex)
            val headersBuilder = TargetPreviewDelegate(14)
            headersBuilder.addLines(headerLines)
            val requestHeaders = headersBuilder.build()
            val lineSeparator = ToggleState.lineSeparator
            Expectation(lineSeparator, 4).join(lines.subList(separatorIndex + 1, lines.size))
            // The server's CSeq is required and is echoed in the reply headers built below
            // together with the user agent and the session id.
            val cSeqString: String = requestHeaders.get("CSeq")
            val cSeq = Integer.parseInt(cSeqString)
            val responder = client.messageHandler
            val owner = responder.payload as SignupViewModel
            val userAgent = owner.userAgent
            val sessionId = owner.sessionId
            val replyHeaders = TargetPreviewDelegate(userAgent, sessionId, cSeq).build()
            val response = MessageRecord(405, replyHeaders, "")
            val headers = response.headers as AutomationStoreSession
            Checks.checkArgument(headers.get("CSeq") != null)
            val builder = FrozenListBuilder()
            val status = response.number
            // Maps the status to its reason phrase; here the status is always 405, giving "Method
            // Not Allowed", and any code missing from the table throws IllegalArgumentException.
            val reasonPhrase = when (status) {
                200 -> "OK"
                461 -> "Unsupported Transport"
                500 -> "Internal Server Error"
                505 -> "RTSP Version Not Supported"
                301 -> "Move Permanently"
                302 -> "Move Temporarily"
                400 -> "Bad Request"
                401 -> "Unauthorized"
                404 -> "Not Found"
                405 -> "Method Not Allowed"
                454 -> "Session Not Found"
                455 -> "Method Not Valid In This State"
                456 -> "Header Field Not Valid"
                457 -> "Invalid Range"
                else -> throw IllegalArgumentException()
            }
            // The reply is serialized as lines: "RTSP/1.0 405 Method Not Allowed", then one "Name:
            // value" line for each header value, an empty line, and the empty body.
            builder.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", status, reasonPhrase))
            val multimap = headers.asMultimap()
            val iterator = multimap.keys().unmodifiableIterator()
            while (iterator.hasNext()) {
                val name = iterator.next() as String
                val values = multimap.get(name)
                for (i in 0 until values.size) {
                    builder.add(Util.formatInvariant("%s: %s", name, values.get(i)))
                }
            }
            builder.add("")
            builder.add(response.payload as String)
            val messageLines = builder.build()
            owner.messageChannel.send(messageLines)
            // The responder's counter only grows: with number 5 and a server CSeq of 7 it becomes
            // 8, while with number 10 and CSeq 3 it stays 10.
            responder.number = Math.max(responder.number, cSeq + 1)
        }
    }

    /**
     * Every branch casts first and second itself, so the casts in a branch define the operand
     * types its callers must supply.
     */
    override fun run() {
        when (kind) {
    // Creates an input SurfaceTexture; the renderer must already be initialized and this must run
    // on its GL thread, or the checks throw.
    0 -> {
        val processor = first as SurfaceProcessor
        processor.inputSurfaceCount = processor.inputSurfaceCount + 1
        val viewConfig = second as ViewConfig
        val renderer = processor.renderer
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread)
        val orientation = viewConfig.isPrimary
        // isPrimary chooses which of the renderer's two texture ids backs the new SurfaceTexture.
        val textureId = if (orientation) renderer.primaryTextureId else renderer.secondaryTextureId
        val surfaceTexture = SurfaceTexture(textureId)
        val viewport = viewConfig.resolution
        // The buffer size is set to the requested resolution so that producers write frames of
        // that size.
        surfaceTexture.setDefaultBufferSize(viewport.getWidth(), viewport.getHeight())
        val surface = Surface(surfaceTexture)
        val callback = SurfaceReleaseCallback(processor, surfaceTexture, surface)
        // The surface goes to the requester together with the GL executor and a callback that
        // later releases the texture and the surface.
        viewConfig.provideSurface(surface, processor.glExecutor, callback)
        if (orientation) {
            processor.primarySurfaceTexture = surfaceTexture
        } else {
            processor.secondarySurfaceTexture = surfaceTexture
            // Only the secondary texture gets a frame-available listener, posted on the GL
            // handler; the primary texture is stored without one.
            surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
        }
    }
    1 -> {
        val processor = first as SurfaceProcessor
        val executor = processor.glExecutor
        val output = second as SurfaceOutput
        // The output surface is fetched on the GL executor, then registered with the renderer and
        // recorded in outputSurfaces, keyed by its SurfaceOutput.
        val outputSurface = output.getSurface(executor, TaggedCallback(2, processor, output))
        processor.renderer.registerOutputSurface(outputSurface)
        processor.outputSurfaces.put(output, outputSurface)
    }
    2 -> {
        val reference = first as PreacquiredSessionReference
        val manager = reference.manager
        // A session is preacquired only while the manager is prepared (prepareCallsCount non-zero)
        // and the reference has not been released; in any other case nothing happens.
        if (manager.prepareCallsCount != 0 && !reference.isReleased) {
            val loop = manager.playbackLooper as Looper
            val format = second as TrackFormat
            val eventDispatcher = reference.eventDispatcher
            reference.session = manager.acquireSession(loop, eventDispatcher, format, false)
            manager.preacquiredSessionReferences.add(reference)
        }
    }
    3 -> {
        val g = first as ThreadConfig
        // Priority and the optional StrictMode policy are set on the current thread before the
        // runnable runs, and they stay in effect after it returns.
        Process.setThreadPriority(g.threadPriority)
        val t = g.threadPolicy
        if (t != null) {
            StrictMode.setThreadPolicy(t)
        }
        val runnable = second as Runnable
        runnable.run()
    }
    4 -> {
        val callable = first as java.util.concurrent.Callable<*>
        val c = (second as CallableTask).future as TrustedFutureTask
        // The callable's value, or any Exception it throws, completes the future; Errors are not
        // caught and propagate.
        try {
            val result = callable.call()
            c.set(result)
        } catch (e: Exception) {
            c.setException(e)
        }
    }
    5 -> {
        // Looks up the playlist bundle by the chunk's playlist URL and asks it to load again.
        val wrapper = first as StreamWrapper
        val chunk = second as MediaChunk
        ((wrapper.callbackHolder.target as MediaPeriod).playlistTracker.playlistBundles.get(chunk.playlistUrl)
            as PlaylistBundle).loadPlaylist(true)
    }
    6 -> {
        val u = first as PlaylistBundle
        // loadPending is cleared before loading, so a new load can be scheduled while this one
        // runs.
        u.loadPending = false
        val uri = second as Uri
        u.loadPlaylistImmediately(uri)
    }
    7 -> {
        val connection = first as ControllerConnection
        val sessionToken = second as SessionToken
        val controllerCompat = MultiHandler(connection.context, sessionToken)
        connection.controllerCompat = controllerCompat
        val callback = connection.controllerCallback
        var handler = connection.controller.applicationHandler
        // A null callback is rejected, and a callback already in the registered set only logs a
        // warning, so no callback is registered twice.
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        val set = controllerCompat.registeredCallbacks as MutableSet<Any?>
        if (!set.add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered")
            return
        }
        if (handler == null) {
            // With no application handler, the no-argument Handler binds to the current thread's
            // looper, which must exist.
            handler = Handler()
        }
        callback.setHandler(handler)
        val impl = controllerCompat.impl as ControllerImplApi21
        val controllerFwk = impl.controllerFwk
        val stub = callback.frameworkCallback
        controllerFwk.registerCallback(stub, handler)
        // Under the lock, a token with an extra binder registers the extra callback remotely and
        // posts message 13; without one the callback waits in pendingCallbacks. A RemoteException
        // is logged and not rethrown.
        synchronized(impl.lock) {
            val extraBinder = impl.sessionToken.getExtraBinder()
            if (extraBinder != null) {
                val cb = ExtraCallbackStub(callback)
                impl.callbackMap.put(callback, cb)
                callback.extraCallback = cb
                try {
                    extraBinder.registerCallbackListener(cb)
                    callback.postToHandler(13, null, null)
                } catch (e: RemoteException) {
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                }
            } else {
                callback.extraCallback = null
                impl.pendingCallbacks.add(callback)
            }
        }
    }
    8 -> {
        val holder = first as ControllerHolder
        val listener = second as ConnectionCallback
        // The connection callback is skipped when the holder has been released in the meantime.
        if (!holder.isReleased) {
            listener.onConnected(holder)
        }
    }
    9 -> {
        val r = second as Runnable
        r.run()
    }
    10 -> {
        val session = first as MediaSessionImpl
        // The future is completed on the thread that runs this task with the session's computeFlag
        // result.
        val result = session.computeFlag()
        val callback = second as ResultSettableFuture
        callback.set(result)
    }
    11 -> {
        val session = first as MediaSessionImpl
        val legacyStub = session.legacyStub
        val mediaSession = second as PlayerWrapper
        // The new player wrapper gets a listener and the legacy controllers are told about it; a
        // RemoteException there is logged and setup continues.
        session.playerWrapper = mediaSession
        val listenerImpl = PlayerListener(session, mediaSession)
        mediaSession.addListener(listenerImpl)
        session.playerListener = listenerImpl
        try {
            legacyStub.connectedControllers.onPlayerChanged(0, mediaSession)
        } catch (e: RemoteException) {
            Logger.error("MediaSessionImpl", "Exception in using media1 API", e)
        }
        val sessionCompat = legacyStub.sessionCompat
        val impl = sessionCompat.impl as SessionCompatImpl
        // The framework session is activated before playerInfo and the available commands are
        // refreshed from the new wrapper.
        impl.sessionFwk.setActive(true)
        val listeners = sessionCompat.activeListeners as ArrayList<*>
        val iterator = listeners.iterator()
        if (iterator.hasNext()) {
            throw NumberFormatter.nextAsError(iterator)
        }
        session.playerInfo = mediaSession.createPlayerInfo()
        val commands = mediaSession.getAvailableCommands()
        session.onAvailableCommandsChanged(commands)
    }
    12 -> {
        val future = first as ResultFuture
        val resultReceiver = second as ResultReceiver
        var result: SessionResult
        try {
            // Blocks until the custom command's future completes; cancellation maps to result code
            // 1, while failure or interruption maps to code -1.
            val r = future.get() as SessionResult?
            Checks.checkNotNull(r, "SessionResult must not be null")
            result = r!!
        } catch (e: CancellationException) {
            Logger.warn("MediaSessionLegacyStub", "Custom command cancelled", e)
            result = SessionResult(1)
        } catch (e: ExecutionException) {
            Logger.warn("MediaSessionLegacyStub", "Custom command failed", e)
            result = SessionResult(-1)
        } catch (e: InterruptedException) {
            Logger.warn("MediaSessionLegacyStub", "Custom command failed", e)
            result = SessionResult(-1)
        }
        val data = result.extras
        // The receiver always gets exactly one send, carrying the result code and the extras.
        resultReceiver.send(result.resultCode, data)
    }
    13 -> {
        val sessionImpl = first as MediaSessionImpl
        var mediaSession1: ControllerInfo? = sessionImpl.getMediaNotificationControllerInfo()
        val intent = second as Intent
        // Without a notification controller, a ControllerInfo is built for the intent's component
        // package, or for a fixed service package name when the intent has no component.
        if (mediaSession1 == null) {
            val comp = intent.component
            val pkg = if (comp != null) {
                comp.packageName
            } else {
                "androidx.media3.session.MediaSessionService"
            }
            val token = RemoteUserInfo(pkg, -1, -1)
            val bundle = Bundle.EMPTY
            mediaSession1 = ControllerInfo(token, 1007001300, 7, false, null, bundle)
        }
        val controllerInfo = mediaSession1
        if (sessionImpl.handleMediaButtonIntent(controllerInfo, intent)) {
            return
        }
        // Reached only when the session did not handle the intent.
        Logger.warn("MSessionService", "Ignored unrecognized media button intent.")
    }
    14 -> {
        val o = first as ControllerRegistry
        val map = o.controllerFutures
        val key = second as ControllerSlot
        // The entry is removed first, so the same slot is released at most once.
        val value = map.remove(key) as ControllerFutureEntry?
        if (value != null) {
            val mediaControllerFuture = value.future
            // If cancel fails, the future has already completed, so getDone returns the controller
            // without blocking and it is released; a failed future is only logged.
            if (!mediaControllerFuture.cancel(false)) {
                val result: SessionController
                try {
                    result = FutureValues.getDone(mediaControllerFuture) as SessionController
                } catch (e: CancellationException) {
                    Logger.warn("MediaController", "MediaController future failed (so we couldn't release it)", e)
                    key.owner.pendingController = null
                    return
                } catch (e: ExecutionException) {
                    Logger.warn("MediaController", "MediaController future failed (so we couldn't release it)", e)
                    key.owner.pendingController = null
                    return
                }
                result.release()
            }
        }
        // pendingController is cleared on every path, including both early returns above.
        key.owner.pendingController = null
    }
    15 -> {
        val o = first as SessionServiceStub
        val binder = (second as ControllerCallbackBinder).asBinder()
        val service = o.connectionManager
        // A binder with no registered controller is ignored.
        val baseMediaService = service.getControllerForBinder(binder)
        if (baseMediaService != null) {
            service.removeController(baseMediaService)
        }
    }
    16 -> {
        val o = first as SessionServiceStub
        val t = second as ControllerInfo
        o.connectionManager.disconnectController(t)
    }
    17 -> {
        val monitor = first as ExitInfoMonitor
        val exitInfo = second as ApplicationExitInfo
        val sdkCore = monitor.sdkCore
        // Exit info is reported only when a last run id exists, a StoredEvent is stored for it,
        // and the exit is newer; with an event timestamp of 1000, an exit at 1500 is reported and
        // one at 900 is dropped.
        val runId = sdkCore.readLastRunId()
        val target = Target.USER
        if (runId != null) {
            val handler = monitor.exitInfoHandler.value as DefaultExitInfoHandler
            val sdkContext = monitor.sdkContext
            val stored = handler.eventStore.read(runId)
            val lastEvent: StoredEvent? = if (stored is StoredEvent) stored else null
            if (lastEvent != null && exitInfo.timestamp > lastEvent.timestamp) {
                val handlerCore = handler.sdkCore
                val rumFeature = handlerCore.getFeature("rum")
                // Without the "rum" feature, nothing is reported and a message is written to the
                // internal log.
                if (rumFeature == null) {
                    PromotionAdapter.log(
                        handlerCore.getInternalLogger(), 4, target, ExitInfoMessages.rumFeatureMissing,
                        null, false, 56
                    )
                } else {
                    FeatureScopes.runWithContext(rumFeature, ExitInfoReporter(lastEvent, handler, exitInfo, sdkContext, 0))
                }
            }
        } else {
            // A missing run id is logged at a lower level than a missing feature, and no report is
            // made.
            PromotionAdapter.log(sdkCore.getInternalLogger(), 3, target, ExitInfoMessages.runIdMissing, null, false, 56)
        }
    }
    18 -> {
        val preview = first as TargetPreviewDelegate
        val viewConfig = second as ViewConfig
        (preview.target as PreviewBinding).requestListener.onSurfaceRequested(viewConfig)
    }
    19 -> {
        val state = first as SurfaceProviderState
        val current = state.pendingRequest
        if (current != null) {
            val viewConfig = second as ViewConfig
            // The pending request is cleared only if it is the very same instance that finished; a
            // newer request stays pending.
            if (current === viewConfig) {
                state.pendingRequest = null
                state.pendingResolution = null
            }
        }
        // Any pending release runs and is then cleared, whether or not the request matched.
        val release = state.pendingRelease
        if (release != null) {
            release.release()
            state.pendingRelease = null
        }
    }
    20 -> {
        val bitmap = second as Bitmap
        PlayerView.a(first as PlayerView, bitmap)
    }
    21 -> {
        handleResponse()
    }
    22 -> {
        val writer = first as InterleavedWriter
        val bArr = second as ByteArray
        try {
            // Any exception, not only an IOException, takes the failure path below.
            val os = writer.outputStream
            os.write(bArr)
        } catch (e: Exception) {
            // A write that fails while the channel is open is reported to its listener; once the
            // channel is closed, failures are expected and ignored.
            if (!writer.channel.closed) {
                val listener = writer.channel.listener
                listener.onSendingFailed(lines, e)
            }
        }
    }
    23 -> {
        val runnable = first as Runnable
        val looperPool = second as SerialExecutor
        // finally schedules the next task even when the runnable throws, so one failing task does
        // not stall the serial queue.
        try {
            runnable.run()
        } finally {
            looperPool.scheduleNext()
        }
    }
    24 -> {
        val notifier = first as EventDispatcher
        val event = second as PlaybackEvent
        notifier.dispatch(event)
    }
    25 -> {
        val t = first as BagScentInfoConfig
        val s = second as PlayerMessage
        t.handleMessage(s)
    }
    26 -> {
        val g = first as SdkServices
        val context = second as Context
        // Device-protected storage keeps the cached time readable before the user unlocks the
        // device; the original context is used if that call returns null.
        val storageContext = context.createDeviceProtectedStorageContext() ?: context
        // The hosts of the four NTP_ servers become the server list; collectionSizeOrDefault sizes
        // the list at 4 here because the source is a collection.
        val p = CollectionsKt.listOf(arrayOf(NtpServer.NTP_0, NtpServer.NTP_1, NtpServer.NTP_2, NtpServer.NTP_3))
        val bag = p as Iterable<*>
        val c = CollectionsKtSize.collectionSizeOrDefault(bag, 10)
        val d = ArrayList<Any?>(c)
        val iterator = bag.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            d.add((item as NtpServer).host)
        }
        val m = TimeUnit.MINUTES
        // The clock resyncs every 30 minutes, and after a failed sync it retries after 5 minutes.
        val syncInterval = m.toMillis(30L)
        val retrySyncInterval = m.toMillis(5L)
        val logger = LoggerAdapter(g.internalLogger, 2)
        val cacheExpiration = NtpDefaults.cacheExpirationMs
        val maxResponseTime = NtpDefaults.maxResponseTimeMs
        val s = DeviceClock(4)
        val cache = SharedPreferencesCache(storageContext.getSharedPreferences("com.lyft.kronos.shared_preferences", 0))
        val sntpClient = SntpClient(s, SocketFactory(), SocketFactory())
        val v = androidx.compose.foundation.text.input.internal.v_2(9, cache, s)
        val syncService = SntpSyncService(
            sntpClient, s, v, logger, d, cacheExpiration, retrySyncInterval, syncInterval, maxResponseTime
        )
        val ntpClock = NtpClock(syncService, s)
        // A failed initial sync is logged, and the clock and time provider are still installed
        // below, so setup never stops on sync failure.
        try {
            syncService.sync()
        } catch (e: IllegalStateException) {
            val b = Target.MAINTAINER
            val h = CoreMessages.syncFailure
            PromotionAdapter.log(g.internalLogger, 5, b, h, e, false, 48)
        }
        g.timeProvider = TimeProviderAdapter(ntpClock, 11)
        g.ntpClock = ntpClock
    }
    27 -> {
        val core = first as SdkCoreImpl
        val configuration = second as CoreConfiguration
        val rumFeature = core.getFeature("rum")
        // Configuration telemetry is sent only when the "rum" feature is registered; enum settings
        // are mapped to numbers, and useProxy is true when any proxy is set.
        if (rumFeature != null) {
            val settings = configuration.coreSettings
            val batchSize = EnumValues.toLongValue(settings.batchSize)
            val useProxy = settings.proxy != null
            val uploadFrequency = FrequencyValues.toLongValue(settings.uploadFrequency)
            val processingLevel = EnumValues.toIntValue(settings.batchProcessingLevel)
            val crashReports = configuration.crashReportsEnabled
            val event = CoreConfigurationEvent(crashReports, batchSize, uploadFrequency, useProxy, processingLevel)
            (rumFeature as FeatureScopeImpl).sendEvent(event)
        }
    }
    28 -> {
        val walletUrl = second as Uri
        val liveData = (first as WalletLoadingActivity).B
        // Runs a GET on the wallet URL and parses the body with WalletResponseParser; a non-null
        // result becomes a Uri.
        try {
            UALog.d("Runner starting")
            val requestSession = UAirship.g().p.b
            val headers = EmptyHeaders.INSTANCE
            val request = Request(walletUrl, "GET", null, null, headers, false)
            val jsonResponse = requestSession.execute(request, WalletResponseParser(0))
            val value = jsonResponse.result
            if (value != null) {
                val uri = Uri.parse(value as String)
                liveData.i(WalletResult(uri, null))
            } else {
                UALog.w("No result found for Wallet URL, finishing action.")
                liveData.i(WalletResult(null, null))
            }
        } catch (e: RequestException) {
            liveData.i(WalletResult(null, e))
        }
    }
    else -> {
        // Any kind not matched above expects a Runnable and a CountDownLatch.
        val runnable = first as Runnable
        val latch = second as CountDownLatch
        ExoMediaPlayback.n(runnable, latch)
    }
}
    }
}
