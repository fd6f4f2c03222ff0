/*
 * Runs many unrelated single-method callbacks from one class. The integer [kind] chooses which
 * branch of an overridden method runs, and [first] and [second] hold the two captured values that
 * branch casts to the types it expects. A caller must pair each kind with values of matching
 * types, or the casts throw ClassCastException. The overrides cover loading batches from the event
 * store, capture-session futures, media-session commands, component factories, parsing remote-data
 * responses, and task and view listeners. Every property is a val, so the instance has no mutable
 * state of its own; any shared state lives in the objects held by first and second.
 */
package app.callback

import actions.ActionItem
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import callbacks.ResultCallbacks
import cameracore.CameraXInstance
import cameracore.DeferredResource
import capture.CaptureSessionController
import capture.SyncCaptureSession
import collection.KeyedMap
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.brightcove.player.playback.MediaPlayerPlayback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTNetworkRequestCallback
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import compat.MediaDescription
import componentruntime.ComponentContainer
import components.Component
import components.ComponentFactory
import concurrent.ListenableFuture
import datatransport.Priority
import dateutil.DateUtils
import deferrable.DeferrableSurface
import deferrable.SurfaceClosedException
import dispatch.EventDispatcher
import events.ActionEvent
import executorutil.CameraExecutors
import extractor.Extractor
import extractor.ExtractorsFactory
import fragment.FragmentOperation
import futures.Completer
import futures.CompleterResolver
import futureutil.AsyncFunction
import futureutil.CallbackListener
import futureutil.CameraFutures
import futureutil.FutureChain
import futureutil.ImmediateFuture
import guavafutures.ImmediateFutures
import http.ResponseParser
import java.util.concurrent.CountDownLatch
import kotlin.reflect.KClass
import lifecycle.CameraProvider
import logging.CameraLogger
import media.Format
import media.Rating
import media.TimelineWindow
import media.TrackGroup
import media.TrackSelectionOverride
import media.TrackSelectionParameters
import mediautil.Assertions
import mediautil.ListenerEvent
import mediautil.MediaLog
import mediautil.MediaUtil
import menus.ActionInvoker
import messaging.IntentHandler
import messaging.RequestDeduplicator
import metrics.DropReason
import notifications.FeatureNotification
import okhttp3.OkHttpClient
import osutil.CancelListener
import persistence.DatabaseFunction
import persistence.EventStore
import persistence.Metadata
import persistence.PersistedEvent
import platforminfo.LibraryVersion
import platforminfo.ResultValue
import preview.SurfaceResultListener
import preview.TextureViewImpl
import remoteclient.RemoteDataApiClient
import remotedata.RemoteDataInfo
import remotedata.RemoteDataPayload
import remotedata.RemoteDataResult
import rest.ConverterFactory
import rest.RestBuilder
import results.ResultCallback
import runtime.TransportContext
import scheduling.Uploader
import source.DefaultSourceFactory
import source.MediaLoadData
import source.MediaPeriodId
import source.MediaSourceEventListener
import source.UnknownSubtitlesExtractor
import steps.CameraInitStep
import subtitle.SubtitleExtractor
import synchronization.CriticalSection
import transforms.ResultTransform
import useragent.UserAgentExtractor
import vendorlist.VendorListCallback
import viewutil.ViewAction

// One class for many callbacks; [kind] selects which body runs, [first] and [second] hold the captured values.
class MultiTaskCallback(val kind: Int, val first: Any?, val second: Any?) : ControllerTask, ListenerEvent, SessionTask,
        CompleterResolver, ExtractorsFactory, ResultCallback, EventListener, OTNetworkRequestCallback, CriticalSection,
        DatabaseFunction, OnCompleteListener<Any?>, Continuation<Any?, Any?>, ComponentFactory, CancelListener,
        ViewAction, ResponseParser, AsyncFunction {

    /**
     * Fixes kind 24, stores the header parser in first and the client in second. parseResponse
     * casts first back to that parser.
     */
    constructor(lastModifiedParser: (String?) -> RemoteDataInfo?, client: RemoteDataApiClient) : this(24, lastModifiedParser, client)

    // Loads a batch of events (topping up from the other priorities) and attaches their stored metadata.
    override fun applyToDatabase(o: Any?): Any? {
        // Receives the open database as its argument. first must be the EventStore and second the
        // TransportContext whose events are wanted.
        val database = o as SQLiteDatabase
        val store = first as EventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val context = second as TransportContext
        // The primary load fetches up to loadBatchSize events for the exact context. The returned
        // list is then extended and rewritten in place by the top-up loop and the metadata step.
        val list = store.loadEvents(database, context, batchSize)
        // Walks every priority in declaration order and skips the context's own. For example, with
        // a batch size of 50 and 30 events already loaded, the next priority is asked for at most
        // 20. Once the list holds 50, the loop stops.
        for (priority in Priority.values()) {
            if (priority != context.priority) {
                val size = list.size
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                // Each top-up context copies the backend name and extras from the original and
                // differs only in priority.
                val builder = TransportContext.builder()
                builder.setBackendName(context.backendName)
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                builder.priority = priority
                builder.extras = context.extras
                list.addAll(store.loadEvents(database, builder.build(), remaining))
            }
        }
        // The second phase gathers the metadata rows for all loaded ids, grouped by event id, so
        // each event is rebuilt only once.
        val map = HashMap<Long, MutableSet<Metadata>>()
        // Builds the selection as a comma-separated id list. For example, ids 4, 9 and 12 give
        // event_id IN (4,9,12); no comma follows the last id.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            builder.append((list[i] as PersistedEvent).id)
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        // Reads only the event_id, name and value columns, in the order that getLong(0),
        // getString(1) and getString(2) below expect.
        val cursor: Cursor = database.query("event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
                null, null, null, null)
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // Creates the set for an id on the first row seen for that id, and reuses it for
                // later rows.
                var set = map[id]
                if (set == null) {
                    set = HashSet()
                    map[id] = set
                }
                set.add(Metadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close()
        }
        // ListIterator.set replaces each enriched entry at its own position, so list order and
        // length stay as loaded.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as PersistedEvent
            // Events with no metadata rows are left exactly as loaded.
            if (!map.containsKey(event.id)) {
                continue
            }
            val eventBuilder = event.event.toBuilder()
            val id = event.id
            for (metadata in map[id]!!) {
                eventBuilder.addMetadata(metadata.key, metadata.value)
            }
            val built = eventBuilder.build()
            // The replacement keeps the original id and transport context; only the event payload
            // gains the metadata entries.
            iterator.set(PersistedEvent(id, event.transportContext, built))
        }
        return list
    }

    /**
     * Acts as an async step in a future chain. Kind 25 ignores its input; other kinds treat the
     * input as the list of surfaces resolved for a session.
     */
    override fun apply(o: Any?): ListenableFuture {
        when (kind) {
            25 -> {
                val controller = first as CaptureSessionController
                // Releases the DeferredResource in second after prepare and before openSession.
                // The future from openSession becomes this step's result.
                controller.prepare()
                (second as DeferredResource).release()
                return controller.openSession()
            }
            else -> {
                val list = o as List<*>
                val session = first as SyncCaptureSession
                CameraLogger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list)
                val result: ListenableFuture
                // There are three outcomes. An empty list fails with IllegalArgumentException, and
                // a null entry fails with SurfaceClosedException naming the matching surface.
                // Otherwise the list passes through as an immediate result. Failures are returned
                // as futures rather than thrown.
                if (list.isEmpty()) {
                    val e = IllegalArgumentException("Unable to open capture session without surfaces")
                    result = ImmediateFuture(e, 1)
                } else if (list.contains(null)) {
                    // Only the first null is reported. Its index is looked up in second, which
                    // must list the DeferrableSurfaces in the same order as the results. For
                    // example, results [s0, null, null] blame surface 1.
                    val index = list.indexOf(null)
                    val surface = (second as ArrayList<*>)[index] as DeferrableSurface
                    val closed = SurfaceClosedException("Surface closed", surface)
                    result = ImmediateFuture(closed, 1)
                } else {
                    result = CameraFutures.immediateFuture(list)
                }
                return result
            }
        }
    }

    /**
     * Both branches hand the completer to other objects and return a descriptive string rather
     * than a value.
     */
    override fun attachCompleter(completer: Completer): Any? {
        when (kind) {
            7 -> {
                val provider = first as CameraProvider
                val cameraX = second as CameraXInstance
                // The init chain is built while holding provider.lock.
                synchronized(provider.lock) {
                    // Starts from an already-completed empty future, so transformAsync drives the
                    // CameraInitStep from there.
                    val chain = FutureChain.from(ImmediateFuture.EMPTY)
                    val initStep = CameraInitStep(cameraX, 12)
                    val function = LambdaFunction(initStep, 6)
                    val executor = CameraExecutors.directExecutor()
                    val transformed = CameraFutures.transformAsync(chain, function, executor)
                    // The listener passes the transformed future's outcome to ResultCallbacks,
                    // which holds the completer and cameraX.
                    val callback = ResultCallbacks(18, completer, cameraX)
                    val callbackExecutor = CameraExecutors.directExecutor()
                    transformed.addListener(CallbackListener(0, transformed, callback), callbackExecutor)
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            else -> {
                // The other kind gives the Surface in second to the TextureViewImpl's current
                // surface request. The SurfaceResultListener holds the completer.
                val textureView = first as TextureViewImpl
                CameraLogger.debug("TextureViewImpl", "Surface set on Preview.")
                val request = textureView.surfaceRequest
                val executor = CameraExecutors.directExecutor()
                val listener = SurfaceResultListener(completer, 0)
                val surface = second as Surface
                request.provideSurface(surface, executor, listener)
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Ignores the transaction and calls the function in first with the label of the
     * FeatureNotification in second.
     */
    fun notifyWithLabel(transaction: ActionEvent) {
        val featureNotificationEvent = second as FeatureNotification
        @Suppress("UNCHECKED_CAST")
        (first as (String?) -> Any?)(featureNotificationEvent.label)
    }

    override fun dispatchUpdate(o: Any?) {
        when (kind) {
            1 -> {
                // Kind 1 applies the TrackSelectionParameters in second to the player, after
                // remapping their overrides onto the session's known track groups.
                val player = o as PlayerWrapper
                val stub = first as SessionStub
                var parameters = second as TrackSelectionParameters
                val overrides = parameters.overrides
                // With no overrides, the parameters are applied unchanged. Otherwise they are
                // rebuilt with overrides cleared, and each override is added back.
                if (!overrides.isEmpty()) {
                    val builder = parameters.buildUpon().clearOverrides()
                    val iterator = overrides.valueList().iterator()
                    // Swap each override's track group for the session's group with the same id and type.
                    while (iterator.hasNext()) {
                        val selectionOverride = iterator.next() as TrackSelectionOverride
                        val trackGroup = selectionOverride.mediaTrackGroup
                        val knownGroup = stub.playerInfo.trackGroupsById.get(trackGroup.id) as TrackGroup?
                        if (knownGroup != null && selectionOverride.mediaTrackGroup.type == knownGroup.type) {
                            builder.addOverride(TrackSelectionOverride(knownGroup, selectionOverride.trackIndices))
                            continue
                        }
                        // Overrides whose group id is unknown, or whose type differs, are kept as
                        // they came. For example, an audio override whose id maps to a video group
                        // is not swapped.
                        builder.addOverride(selectionOverride)
                    }
                    parameters = builder.build()
                }
                player.setTrackSelectionParameters(parameters)
            }
            3 -> {
                // Kind 3 forwards a play request only when the stub yields a session that is not
                // released; otherwise it does nothing.
                val session = (first as SessionStub).sessionImpl.get()
                if (session != null && !session.isReleased()) {
                    session.handlePlayRequest(second as ControllerInfo, false)
                }
            }
            else -> {
                // Remaining kinds tell a MediaSourceEventListener about a downstream format
                // change, using the dispatcher's window index and period id.
                val listener = o as MediaSourceEventListener
                val dispatcher = first as EventDispatcher
                listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId as MediaPeriodId?,
                        second as MediaLoadData)
            }
        }
    }

    /**
     * Only status 200 yields a result; any other status returns null without reading the body.
     */
    @Throws(JsonException::class)
    override fun parseResponse(status: Int, headers: LinkedHashMap<String, String>, body: String?): Any? {
        @Suppress("UNCHECKED_CAST")
        val parseLastModified = first as (String?) -> RemoteDataInfo?
        val result: RemoteDataResult?
        if (status == 200) {
            // The Last-Modified header, or null when absent, goes to the parser in first. The same
            // info is attached to the result and to every payload.
            val remoteDataInfo = parseLastModified(headers["Last-Modified"])
            val payloadList: JsonList = JsonValue.parseString(body).optMap().opt("payloads").optList()
            // Each entry must be a JSON map for requireMap. Payloads are collected into a set, so
            // entries that compare equal under RemoteDataPayload equality become one.
            val payloads = payloadList.map { item ->
                val json = item.requireMap()
                // type and timestamp are required and throw JsonException when absent; data is
                // optional.
                val typeValue = json.get("type") ?: throw JsonException("Missing required field: 'type'")
                val typeClass: KClass<*> = String::class
                val type: String = when (typeClass) {
                    String::class -> typeValue.optString()
                    Boolean::class -> typeValue.getBoolean(false) as String
                    Long::class -> typeValue.getLong(0L) as String
                    ULong::class -> typeValue.getLong(0L).toULong() as String
                    Double::class -> typeValue.getDouble(0.0) as String
                    Float::class -> typeValue.getFloat(0.0F) as String
                    Int::class -> typeValue.getInt(0) as String
                    UInt::class -> typeValue.getInt(0).toUInt() as String
                    JsonList::class -> typeValue.optList() as String
                    JsonMap::class -> typeValue.optMap() as String
                    JsonValue::class -> typeValue as String
                    else -> throw JsonException("Invalid type 'String' for field 'type'")
                }
                val timestampValue = json.get("timestamp") ?: throw JsonException("Missing required field: 'timestamp'")
                val timestampClass: KClass<*> = String::class
                val timestampText: String = when (timestampClass) {
                    String::class -> timestampValue.optString()
                    Boolean::class -> timestampValue.getBoolean(false) as String
                    Long::class -> timestampValue.getLong(0L) as String
                    ULong::class -> timestampValue.getLong(0L).toULong() as String
                    Double::class -> timestampValue.getDouble(0.0) as String
                    Float::class -> timestampValue.getFloat(0.0F) as String
                    Int::class -> timestampValue.getInt(0) as String
                    UInt::class -> timestampValue.getInt(0).toUInt() as String
                    JsonList::class -> timestampValue.optList() as String
                    JsonMap::class -> timestampValue.optMap() as String
                    JsonValue::class -> timestampValue as String
                    else -> throw JsonException("Invalid type 'String' for field 'timestamp'")
                }
                // timestamp must be ISO 8601 text. Any parse failure is rethrown as JsonException
                // carrying the text, so one bad payload fails the whole response.
                val timestamp = try {
                    DateUtils.parseIso8601(timestampText)
                } catch (e: Exception) {
                    throw JsonException("Invalid timestamp $timestampText", e)
                }
                val dataValue = json.get("data")
                val data: JsonMap? = if (dataValue == null) {
                    null
                } else {
                    val dataClass: KClass<*> = JsonMap::class
                    when (dataClass) {
                        String::class -> dataValue.optString() as JsonMap
                        Boolean::class -> dataValue.getBoolean(false) as JsonMap
                        Long::class -> dataValue.getLong(0L) as JsonMap
                        ULong::class -> dataValue.getLong(0L).toULong() as JsonMap
                        Double::class -> dataValue.getDouble(0.0) as JsonMap
                        Float::class -> dataValue.getFloat(0.0F) as JsonMap
                        Int::class -> dataValue.getInt(0) as JsonMap
                        UInt::class -> dataValue.getInt(0).toUInt() as JsonMap
                        JsonList::class -> dataValue.optList() as JsonMap
                        JsonMap::class -> dataValue.optMap() as JsonMap
                        JsonValue::class -> dataValue as JsonMap
                        else -> throw JsonException("Invalid type '${JsonMap::class.java.simpleName}' for field 'data'")
                    }
                }
                // A missing data field becomes JsonMap.EMPTY_MAP, so a payload's data is never
                // null.
                RemoteDataPayload(type, timestamp, data ?: JsonMap.EMPTY_MAP, remoteDataInfo)
            }.toSet()
            result = RemoteDataResult(remoteDataInfo, payloads)
        } else {
            result = null
        }
        return result
    }

    /**
     * Invokes the action item in second through the invoker in first, and always reports the view
     * action as handled.
     */
    override fun handleViewAction(view: View): Boolean {
        (first as ActionInvoker).invoke(second as ActionItem)
        return true
    }

    override fun execute(): Any? {
        when (kind) {
            14 -> {
                // Kind 14 deletes the events whose ids are in second and returns null.
                val store = (first as Uploader).eventStore as EventStore
                val ids = second as Iterable<*>
                // An empty id collection skips the statement, so no DELETE is compiled for an
                // empty id list.
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    store.getDb().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                val uploader = first as Uploader
                // Other kinds treat second as a map from String key to Int count. Each count is
                // recorded as dropped under its key with reason INVALID_PAYLOD.
                for (entry in (second as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.metricsCounter as EventStore).recordLogEventDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Session commands. Kind 5 and the default branch both return an immediate SessionResult(-100)
     * future once the session is released.
     */
    override fun run(session: SessionImpl, controller: ControllerInfo, sequenceNumber: Int): Any? {
        return when (kind) {
            // Kind 2 forwards the custom command in first with the extras Bundle in second.
            2 -> session.onCustomCommand(controller, first as SessionCommand, second as Bundle)
            4 -> {
                val mediaId = first as String
                val rating = second as Rating
                // Kind 4 passes the resolved controller, not the raw one, to onSetRating. A null
                // future from the callback fails checkNotNull.
                val resolvedController = session.resolveControllerInfo(controller)
                val future = session.callback.onSetRating(session.instance, resolvedController, mediaId, rating)
                Assertions.checkNotNull(future, "Callback.onSetRating must return non-null future")
                future
            }
            5 -> if (session.isReleased()) {
                ImmediateFutures.immediateFuture(SessionResult(-100))
            } else {
                // Runs the SessionTask in first, then transforms its future through
                // ResultTransform with the handler in second. Kind 5 and the default differ only
                // in handler type and the integer given to ResultTransform.
                MediaUtil.transformFutureAsync((first as SessionTask).run(session, controller, sequenceNumber) as ListenableFuture,
                        ResultTransform(session, controller, second as FutureResultHandler, 7))
            }
            else -> if (session.isReleased()) {
                ImmediateFutures.immediateFuture(SessionResult(-100))
            } else {
                MediaUtil.transformFutureAsync((first as SessionTask).run(session, controller, sequenceNumber) as ListenableFuture,
                        ResultTransform(session, controller, second as FollowUpHandler, 8))
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            19 -> {
                // Kind 19 builds a LibraryVersion from the name in first and a value read from the
                // context, chosen by the extractor's own kind.
                val context = container.get(Context::class.java) as Context
                val version: String
                when ((second as UserAgentExtractor).kind) {
                    5 -> {
                        val applicationInfo = context.applicationInfo
                        // A null applicationInfo gives an empty string rather than failing.
                        version = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    6 -> {
                        val applicationInfo = context.applicationInfo
                        version = if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    // Checks system features in a fixed order and takes the first match. For
                    // example, a device reporting both television and watch features gives tv; a
                    // device reporting none gives an empty string.
                    7 -> version = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                    else ""
                    else -> {
                        // A missing installer package gives an empty string; otherwise the
                        // installer name is passed on to FirebaseCommonRegistrar.a.
                        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                        version = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                return LibraryVersion(first as String, version)
            }
            else -> {
                // Other kinds run the component's own factory inside a trace section named by
                // first.
                val sectionName = first as String
                val component = second as Component
                try {
                    Trace.beginSection(sectionName)
                    return component.factory.create(container)
                } finally {
                    // endSection runs in finally, so the section is closed even when the factory
                    // throws, and begin and end stay paired on this thread.
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Writes the result into slot 0 of the array in first before counting down the latch in
     * second. A thread released by the latch therefore sees the stored value.
     */
    override fun onResult(result: ResultValue) {
        @Suppress("UNCHECKED_CAST")
        (first as Array<ResultValue?>)[0] = result
        (second as CountDownLatch).countDown()
    }

    /**
     * Returns exactly one extractor. It is a SubtitleExtractor built with a parser for the format
     * when the factory supports the format, and otherwise an UnknownSubtitlesExtractor for it.
     */
    override fun createExtractors(): Array<Extractor> {
        val factory = first as DefaultSourceFactory
        val parserFactory = factory.subtitleParserFactory
        val format = second as Format
        return arrayOf<Extractor>(
                if (parserFactory.supportsFormat(format)) SubtitleExtractor(factory.subtitleParserFactory.create(format), null)
                else UnknownSubtitlesExtractor(format))
    }

    /**
     * Removes the queue item whose media id matches the id of the MediaDescription in second.
     */
    override fun runFor(controller: ControllerInfo) {
        val stub = first as LegacyStub
        val mediaId = (second as MediaDescription).mediaId
        // An empty or null id only logs a warning.
        if (TextUtils.isEmpty(mediaId)) {
            MediaLog.w("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null")
        } else {
            val player = stub.sessionImpl.playerWrapper
            // Without command 17 available, it logs a warning and returns with the queue
            // unchanged.
            if (player.isCommandAvailable(17)) {
                val currentTimeline = player.currentTimeline
                val window = TimelineWindow()
                // Scans windows in order and removes only the first match. For example, ids [a, b,
                // b] with target b remove index 1. When nothing matches, nothing is removed.
                for (i in 0 until currentTimeline.getWindowCount()) {
                    if (TextUtils.equals(currentTimeline.getWindow(i, window, 0L).mediaItem.mediaId, mediaId)) {
                        player.removeMediaItem(i)
                        return
                    }
                }
                return
            }
            MediaLog.w("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available")
        }
    }

    /**
     * Ends the Animator in first. Only when verbose logging is enabled for the FragmentManager tag
     * does it log the operation from second.
     */
    override fun onCancel() {
        val operation = second as FragmentOperation
        (first as Animator).end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.")
        }
    }

    /**
     * Ignores the task's outcome and always passes the Intent in second to the handler in first.
     */
    override fun onComplete(task: Task<Any?>) {
        (first as IntentHandler).handle(second as Intent)
    }

    /**
     * Only an unsuccessful completion does anything. It builds a REST client on OkHttp and
     * enqueues a request with the String in second, and the reply goes to a VendorListCallback
     * holding the helper in first.
     */
    override fun onCompletion(success: Boolean) {
        if (!success) {
            val helper = first as com.lansano.otpublishers.headless.Internal.Helper.a_2
            OTLogger.c("GoogleVendorHelper", 3, "Google Vendor list Api called ")
            val restBuilder = RestBuilder()
            restBuilder.baseUrl("https://geolocation.1trust.app/")
            val converterFactory = ConverterFactory(2)
            restBuilder.converterFactories.add(converterFactory)
            val clientBuilder = OkHttpClient.Builder()
            restBuilder.client = clientBuilder.build()
            (restBuilder.build()
                    .create(com.lansano.otpublishers.headless.Internal.Network.a_2::class.java)
                    as com.lansano.otpublishers.headless.Internal.Network.a_2).a(second as String)
                    .enqueue(VendorListCallback(helper, null, false))
        }
    }

    /**
     * Passes the playback in first, the Video in second and the incoming event to
     * MediaPlayerPlayback.m.
     */
    override fun processEvent(event: Event) {
        MediaPlayerPlayback.m(first as MediaPlayerPlayback, second as Video, event)
    }

    /**
     * Once the task finishes, removes the pending entry for the key in second while holding the
     * deduplicator's monitor. It then returns the task itself as the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        val deduplicator = first as RequestDeduplicator
        val key = second as String
        synchronized(deduplicator) {
            (deduplicator.pendingRequests as KeyedMap).remove(key)
            return task
        }
    }
}
