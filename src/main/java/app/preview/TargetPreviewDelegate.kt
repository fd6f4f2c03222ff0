/*
 * Adapts one class to many callback and provider interfaces, with each instance doing only the job
 * that matches the object it wraps. Each constructor stores that object in target and sets
 * variant, which get, onFailure, onResponse and toString switch on. Every other method simply
 * casts target to the type it needs, so calling a method on an instance built for another purpose
 * fails with ClassCastException. Some instances keep state in target across calls: last pointer
 * snapshots for producePointerEvent, a per-thread context map, header lists that build reads, and
 * a depth-sorted node set. The companion holds two stateless helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.preview

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat
import android.util.Rational
import android.view.View
import android.widget.AbsListView
import android.widget.Magnifier
import android.widget.ScrollView
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.X_2
import androidx.compose.foundation.text.Q_2
import androidx.compose.ui.input.pointer.PointerInputEventData
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import animation.AnimationsProvider
import animation.FloatSpec
import animation.FloatSpring
import api.ConstructorApi
import attributes.AttributeWriter
import callbacks.LifecycleCallbacksAdapter
import camera.CameraSurfaceRequest
import camera.SurfaceRequestHandler
import cameraview.CameraPreviewView
import cameraview.StreamStateObserver
import cameraview.SurfaceImplementation
import cameraview.TextureImplementation
import checks.InlineChecks
import collect.CompactMap
import collect.EntryChecks
import collect.ListBuilder
import collect.ListBuilders
import collections.LongKeyMap
import com.dorsazo.bbw.MainActivity
import common.ResultHolder
import di.InstanceProvider
import disposables.Disposer
import errors.CompositeError
import errors.HttpError
import headers.HeaderListBuilder
import http.CancelableFuture
import http.ClassLookupResult
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import http.RestClient
import inject.InstanceFactory
import internals.ClassLoading
import internals.ErrorHandlers
import internals.ParcelConverter
import internals.ReflectedClasses
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import keys.AttributeKey
import lazylist.PrefetchCallback
import lifecycle.ActivityTracker
import listeners.TaggedListener
import logging.MapThreadLocal
import mediacommon.TrackGroupInfo
import mediasession.SessionToken
import mediasource.ContinuousLoader
import mediasource.LoaderCallback
import mediasource.TrackGroupSet
import metadata.MetadataVersion
import modules.ContextModule
import nodes.DepthComparator
import nodes.SortedNodeSet
import plugins.FeaturePlugin
import pointer.PointerChange
import pointer.PointerSnapshot
import pointerinput.PointerEventBatch
import reactive.StreamObserver
import reflection.ClassIdentifier
import render.ViewImplementation
import results.CallResult
import rtsp.HeaderSet
import runnables.TaggedRunnable
import sessions.SessionListener
import sheets.InsetsSheetCallback
import sheets.SheetDialog
import snapshots.SnapshotScope
import storage.Entry
import storage.StorageHelper
import storage.Table
import storage.ValueType
import storage.WriteMode
import streaming.StreamMediaPeriod
import app.util.CameraLog
import support.FatalChecks
import support.SdkLog
import support.Threads
import targets.ViewTarget
import targets.ViewTargetLocator
import tasks.DeferredTask
import ui.ActivityBinding
import viewcompat.InsetsCompat
import viewcompat.InsetsListener
import viewcompat.NestedScrollChild
import visiting.EntryVisitor
import visiting.VisitContext
import monitoring.SdkCore

/**
 * Shared adapter whose behaviour is selected by [variant]; [target] holds the object it works on.
 */
class TargetPreviewDelegate : InstanceProvider, InstanceFactory, LoaderCallback, HttpCallback, FeaturePlugin,
    SessionListener, StreamObserver, SurfaceRequestHandler, com.adobe.marketing.mobile.a_2, InsetsListener,
    ViewTargetLocator, EntryVisitor, AnimationsProvider {

    /**
     * Set only by the constructors, for example 17 for the storage table, 12 for the lifecycle
     * tracker, 13 for the activity binding, 14 for header building and 28 for the spring; only
     * get, onFailure, onResponse and toString read it.
     */
    @JvmField
    var variant: Int

    /**
     * Never reassigned after construction, so whatever a constructor stores here is what every
     * later call casts and works on.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

    /**
     * saveVisitor inserts into this table, named "visitors", so only instances built here may call
     * it.
     */
    constructor(helper: StorageHelper) {
        variant = 17
        target = Table(helper, "visitors", false, null, null)
    }

    /**
     * A negative delaySeconds skips the deferred task entirely, while zero posts it to run as soon
     * as the main looper is free; for example, 3 becomes a 3000 ms delay.
     */
    constructor(application: Application, delaySeconds: Long) {
        variant = 12
        val handler = Handler(Looper.getMainLooper())
        val tracker = ActivityTracker()
        val callbacks = LifecycleCallbacksAdapter(tracker)
        target = tracker
        if (delaySeconds >= 0L) {
            handler.postDelayed(DeferredTask(this, 11), TimeUnit.SECONDS.toMillis(delaySeconds))
        }
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * Unlisted variants get a MapThreadLocal, which the context-map methods clear, setContextMap
     * and getCopyOfContextMap need.
     */
    constructor(variant: Int) {
        this.variant = variant
        target = when (variant) {
            14 -> {
                val builder = HeaderListBuilder(20, false)
                // addHeader reads this value to size each new per-name value list.
                builder.expectedValuesPerKey = 4
                builder
            }
            18 -> LongKeyMap(null)
            23 -> Q_2()
            24 -> androidx.compose.ui.graphics.a_2()
            25 -> AtomicReference<Any?>(null)
            26 -> IntArray(2)
            29 -> SortedNodeSet(DepthComparator.instance)
            else -> {
                ThreadLocal<Any>()
                MapThreadLocal()
            }
        }
    }

    /**
     * Delegating to this(14) puts the HeaderListBuilder in target before addHeader runs. For
     * example, cSeq 3 is stored as the text "3", and the Session header is added only when
     * sessionId is non-null.
     */
    constructor(userAgent: String, sessionId: String?, cSeq: Int) : this(14) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    constructor(activity: MainActivity) {
        variant = 13
        target = ActivityBinding(this, activity)
    }

    /**
     * get(index) returns this spring, so every index resolves to the same dampingRatio, stiffness
     * and the fixed third argument 0.01f.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        variant = 28
        target = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Variant 0 obtains a RestClient from the wrapped provider and creates a ConstructorApi from
     * it. Any other variant returns the ContextModule's context and throws NullPointerException
     * when that is null.
     */
    override fun get(): Any {
        when (variant) {
            0 -> {
                val retrofit = (target as InstanceProvider).get() as RestClient
                return retrofit.create(ConstructorApi::class.java) as ConstructorApi
            }
            else -> {
                val context = (target as ContextModule).context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return context
            }
        }
    }

    /**
     * The index is not consulted, so all indexes share one spring.
     */
    override fun get(index: Int): FloatSpec {
        return target as FloatSpring
    }

    /**
     * Only the call that brings pendingPrepareCount down to zero collects the track groups. It
     * makes two passes: the first sums the lengths to size the array, and the second copies the
     * groups in wrapper order. For example, wrappers holding 2 and 3 groups yield 5 slots, filled
     * 0–1 by the first wrapper and 2–4 by the second, before the callback hears of the prepared
     * period.
     */
    fun onPrepared() {
        val period = target as StreamMediaPeriod
        // The decrement runs before the test, so with a count of 3 the first two calls return
        // early and the third proceeds.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        var totalLength = 0
        for (wrapper in period.wrappers) {
            wrapper.checkPrepared()
            totalLength += wrapper.trackGroups.length
        }
        val groups = arrayOfNulls<TrackGroupInfo>(totalLength)
        var index = 0
        for (wrapper in period.wrappers) {
            wrapper.checkPrepared()
            val length = wrapper.trackGroups.length
            var i = 0
            while (i < length) {
                wrapper.checkPrepared()
                groups[index] = wrapper.trackGroups.get(i)
                i++
                index++
            }
        }
        period.trackGroups = TrackGroupSet(groups)
        period.callback.onPrepared(period)
    }

    /**
     * The LongKeyMap in target persists between calls and holds the last snapshot of each pointer
     * that is down. Each change pairs the current data with that snapshot's uptime, position and
     * down flag. The map is then updated, so the next event treats a lifted pointer as new. The
     * result carries tag 11, the change map and the original batch.
     */
    fun producePointerEvent(event: PointerEventBatch, view: AndroidComposeView): ResultHolder {
        val pointers = event.pointers as ArrayList<*>
        val changes = LongKeyMap(pointers.size)
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerInputEventData
            val id = data.id
            val previousData = target as LongKeyMap
            val previous = previousData.get(id) as PointerSnapshot?
            val previousPosition: Long
            val previousUptime: Long
            val previousDown: Boolean
            // A pointer not seen before reuses its current position and uptime as the previous
            // ones, giving a zero movement delta, with previousDown false.
            if (previous == null) {
                previousPosition = data.position
                previousUptime = data.uptime
                previousDown = false
            } else {
                // Snapshots keep screen coordinates, converted here through the view's current
                // mapping, so a view that moved between events still gets a previous position in
                // its present local space.
                previousPosition = view.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure, previousUptime,
                    previousPosition, previousDown, data.type, data.historical, data.scrollDelta,
                    data.originalEventPosition
                )
            )
            if (data.down) {
                previousData.put(data.id, PointerSnapshot(data.uptime, data.positionOnScreen, data.down))
            } else {
                previousData.remove(data.id)
            }
        }
        return ResultHolder(11, changes, event)
    }

    /**
     * The old callback is removed before the new one is added, so repeated inset dispatches leave
     * exactly one InsetsSheetCallback on the behavior. The insets are returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val dialog = target as SheetDialog
        val existing = dialog.edgeToEdgeCallback
        if (existing != null) {
            dialog.behavior.removeBottomSheetCallback(existing)
        }
        val callback = InsetsSheetCallback(dialog.bottomSheet, insets)
        dialog.edgeToEdgeCallback = callback
        callback.setWindow(dialog.window)
        dialog.behavior.addBottomSheetCallback(dialog.edgeToEdgeCallback)
        return insets
    }

    /**
     * Throws when the node is unattached; otherwise returns whatever the sorted set's remove
     * reports.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached) {
            InlineChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as SortedNodeSet).remove(node)
    }

    /**
     * Variant 5 fails the future; every other variant resumes the suspended coroutine with the
     * throwable.
     */
    override fun onFailure(call: HttpCall, t: Throwable) {
        when (variant) {
            5 -> (target as CancelableFuture).completeExceptionally(t)
            else -> (target as CancellableContinuation<Any?>).resumeWithException(t)
        }
    }

    /**
     * The entry is stored with type STRING and write mode DEFAULT, and name may be null.
     */
    fun saveVisitor(name: String?, visitorId: String) {
        val entry = Entry(name, visitorId, WriteMode.DEFAULT, null, ValueType.STRING)
        (target as Table).insert(entry)
    }

    /**
     * Every message carries arg1 = 2; the bundle is attached only when given, and a
     * RemoteException from send reaches the caller.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle?) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = 2
        if (bundle != null) {
            message.data = bundle
        }
        (target as Messenger).send(message)
    }

    override fun onAttach(context: Context) {}

    /**
     * Only logs the failure; nothing else is retried or changed.
     */
    override fun b() {
        SdkLog.debug(
            "Target", "TargetPreviewFullscreenDelegate",
            "onError - Failed to display Target preview selection screen."
        )
    }

    override fun onComplete() {
        (target as StreamObserver).onComplete()
    }

    /**
     * The map's contents are cleared before the thread-local entry is removed; a thread with no
     * map is left untouched.
     */
    override fun clear() {
        val holder = target as MapThreadLocal
        val map = holder.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            holder.remove()
        }
    }

    override fun onSubscribe(disposer: Disposer) {
        (target as StreamObserver).onSubscribe(disposer)
    }

    /**
     * Any value that is not a String or null makes the cast throw before the continuation resumes.
     */
    override fun onValue(value: Any?) {
        val text = value as String?
        (target as Continuation<String?>).resume(text)
    }

    /**
     * Variant 5 completes the future with the whole response, successful or not. Other variants
     * resume with the body on success and otherwise with an HttpError wrapping the response.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        when (variant) {
            5 -> (target as CancelableFuture).complete(response)
            else -> {
                val successful = response.raw.isSuccessful()
                val continuation = target as CancellableContinuation<Any?>
                if (successful) {
                    continuation.resume(response.body)
                } else {
                    continuation.resumeWithException(HttpError(response))
                }
            }
        }
    }

    /**
     * Forwards to exactly the first two listeners: an array shorter than two throws, and any
     * further elements are ignored.
     */
    override fun onSessionStarted(sessionId: String, isDiscarded: Boolean) {
        val listeners = target as Array<SessionListener>
        for (i in 0 until 2) {
            listeners[i].onSessionStarted(sessionId, isDiscarded)
        }
    }

    /**
     * Each item must be a Map.Entry whose key is an AttributeKey or null; the pair is copied into
     * the writer as is.
     */
    override fun visit(context: VisitContext, item: Any?) {
        val entry = item as Map.Entry<*, *>
        val key = entry.key as AttributeKey?
        val value = entry.value
        (target as AttributeWriter).put(key, value)
    }

    /**
     * A call off the main thread re-posts itself to the main executor and returns, so everything
     * below always runs on the main thread. The sensor rect is written under the point factory's
     * monitor, so code synchronizing on the same object sees the whole new rect.
     */
    override fun onSurfaceRequested(request: CameraSurfaceRequest) {
        if (!Threads.isMainThread()) {
            (target as CameraPreviewView).context.mainExecutor.execute(TaggedRunnable(18, this, request))
            return
        }
        CameraLog.debug("PreviewView", "Surface requested by Preview.")
        val previewView = target as CameraPreviewView
        val camera = request.camera
        previewView.cameraInfo = camera.getCameraInfo()
        val pointFactory = previewView.pointFactory
        val rect = camera.getCameraControl().getSensorRect()
        Rational(rect.width(), rect.height())
        synchronized(pointFactory) {
            pointFactory.sensorRect = rect
        }
        request.setTransformationListener(previewView.context.mainExecutor, TaggedListener(this, camera, request, 11))
        val current = previewView.implementation
        // For example, a current SurfaceImplementation with no texture needed is reused, while a
        // texture requirement or any other current implementation leads to a freshly built one.
        if (current !is SurfaceImplementation ||
            CameraPreviewView.shouldUseTextureView(request, previewView.renderMode)
        ) {
            val implementation: ViewImplementation
            if (CameraPreviewView.shouldUseTextureView(request, previewView.renderMode)) {
                val texture = TextureImplementation(previewView, previewView.previewTransform)
                implementation = texture
                // A new texture implementation starts with no frame ready and an empty completer
                // reference.
                texture.frameReady = false
                texture.pendingCompleter = AtomicReference()
            } else {
                implementation = SurfaceImplementation(previewView, previewView.previewTransform)
            }
            previewView.implementation = implementation
        }
        val observer = StreamStateObserver(
            camera.getCameraInfo(), previewView.streamStateData, previewView.implementation
        )
        // The observer is stored before it is registered and before the implementation receives
        // the request, so activeObserver always names the observer tied to this request.
        previewView.activeObserver.set(observer)
        camera.getCameraState().addObserver(previewView.context.mainExecutor, observer)
        previewView.implementation.onSurfaceRequested(request, TaggedListener(this, observer, camera, 12))
        // indexOfChild returns -1 only when flashView is not a child, so it is added once; adding
        // a view that already has a parent throws on Android.
        if (previewView.indexOfChild(previewView.flashView) == -1) {
            previewView.addView(previewView.flashView)
        }
    }

    override fun register(sdkCore: SdkCore, context: Context) {
    }

    /**
     * Same attachment precondition as removeNode, checked before the node enters the depth-sorted
     * set.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached) {
            InlineChecks.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as SortedNodeSet).add(node)
    }

    /**
     * The cast makes any source other than a StreamWrapper throw; the callback then receives the
     * period, not the source.
     */
    override fun onContinueLoadingRequested(source: ContinuousLoader) {
        source as streaming.StreamWrapper
        val period = target as StreamMediaPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * A null item throws NullPointerException; otherwise a CallResult(0) goes downstream whatever
     * the response held.
     */
    override fun onNext(item: Any?) {
        if (item as HttpResponse? == null) {
            throw NullPointerException("response == null")
        }
        val result = CallResult(0)
        (target as StreamObserver).onNext(result)
    }

    /**
     * Stores a copy, so later changes to the caller's map do not reach this thread's value. Null
     * stores null, which clear and getCopyOfContextMap treat as no map.
     */
    override fun setContextMap(contextMap: Map<Any?, Any?>?) {
        val copy = if (contextMap != null) HashMap(contextMap) else null
        (target as MapThreadLocal).set(copy)
    }

    override fun onDismiss() {
        SdkLog.debug("Target", "TargetPreviewFullscreenDelegate", "Target preview selection screen was dismissed")
    }

    /**
     * A null error throws inside the try and reaches observer.onError. Otherwise onNext runs and
     * then onComplete, but only when onNext did not throw. If onError itself throws, fatal errors
     * are rethrown and others go, combined with the first, to the global handler.
     */
    override fun onError(error: Throwable?) {
        val observer = target as StreamObserver
        try {
            if (error == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(CallResult(0))
        } catch (e2: Throwable) {
            try {
                observer.onError(e2)
            } catch (e3: Throwable) {
                FatalChecks.throwIfFatal(e3)
                ErrorHandlers.onError(CompositeError(e2, e3))
            }
            return
        }
        observer.onComplete()
    }

    /**
     * Returns a new HashMap, so callers cannot change the stored map through the result.
     */
    override fun getCopyOfContextMap(): Map<Any?, Any?>? {
        val map = (target as MapThreadLocal).get() as Map<Any?, Any?>?
        if (map != null) {
            return HashMap(map)
        }
        return null
    }

    /**
     * The IntArray target is a shared scratch buffer overwritten on each call. Visibility 0 is
     * View.VISIBLE, and isAssignableFrom also accepts subclasses of the three scroll types.
     */
    override fun findScrollableTarget(view: View, x: Float, y: Float): ViewTarget? {
        return if (isWithinView(view, x, y, target as IntArray) && view.visibility == 0 &&
            (NestedScrollChild::class.java.isAssignableFrom(view.javaClass) ||
                AbsListView::class.java.isAssignableFrom(view.javaClass) ||
                ScrollView::class.java.isAssignableFrom(view.javaClass))
        ) ViewTarget(WeakReference(view)) else null
    }

    /**
     * Only logs that the screen was shown.
     */
    override fun r() {
        SdkLog.debug("Target", "TargetPreviewFullscreenDelegate", "Target preview selection screen was displayed")
    }

    /**
     * Name and value are trimmed, and the name goes through toStandardName before use. The map and
     * each per-name list are created on first need, and repeated names append in call order; for
     * example, " 3 " is stored as "3".
     */
    fun addHeader(name: String, value: String) {
        val headerName = HeaderSet.toStandardName(name.trim())
        val headerValue = value.trim()
        val builder = target as HeaderListBuilder
        EntryChecks.checkNotNull(headerName, headerValue)
        var map = builder.map as CompactMap?
        if (map == null) {
            map = CompactMap.create()
            builder.map = map
        }
        var values = map.get(headerName) as ListBuilder?
        if (values == null) {
            values = ListBuilders.withExpectedSize(builder.expectedValuesPerKey)
            var currentMap = builder.map as CompactMap?
            if (currentMap == null) {
                currentMap = CompactMap.create()
                builder.map = currentMap
            }
            currentMap.put(headerName, values)
        }
        values.add(headerValue)
    }

    /**
     * The limit of 2 splits only at the first colon, which may be followed by one space, so later
     * colons stay in the value. For example, "Session: 12:34" gives name "Session" and value
     * "12:34"; lines without a colon are skipped.
     */
    fun addHeaderLines(lines: List<*>) {
        for (i in 0 until lines.size) {
            val line = lines[i] as String
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    /**
     * Variant 29 shows the node set's contents; every other variant uses the default object text.
     */
    override fun toString(): String {
        return when (variant) {
            29 -> (target as SortedNodeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * The HeaderSet is built from this delegate, so it sees every header added so far.
     */
    fun build(): HeaderSet {
        return HeaderSet(this)
    }

    /**
     * Dots in the relative name become '$' to form the binary name, and the root package adds no
     * prefix. For example, package a.b with Outer.Inner loads "a.b.Outer$Inner". Null is returned
     * when loading fails or reflection yields nothing.
     */
    fun findKotlinClass(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): ClassLookupResult? {
        val relativeName = classId.relativeName.unsafe.text.replace('.', '$')
        val packageName = classId.packageName
        val className = if (!packageName.unsafe.isRoot()) "$packageName.$relativeName" else relativeName
        val loaded = ClassLoading.tryLoadClass(target as ClassLoader, className)
        if (loaded != null) {
            val reflected = ReflectedClasses.create(loaded)
            if (reflected != null) {
                return ClassLookupResult(reflected)
            }
        }
        return null
    }

    /** Width in the upper 32 bits, height in the lower 32 bits. */
    fun size(): Long {
        // For example, width 300 and height 100 give (300 shl 32) or 100; the mask stops a
        // negative height from filling the upper 32 bits.
        val magnifier = target as Magnifier
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    /**
     * Uses the same hit test and visibility check as findScrollableTarget, and requires the view
     * to be clickable.
     */
    override fun findClickableTarget(view: View, x: Float, y: Float): ViewTarget? {
        return if (isWithinView(view, x, y, target as IntArray) && view.isClickable && view.visibility == 0)
            ViewTarget(WeakReference(view)) else null
    }

    /**
     * A caller-supplied rootHints bundle is modified in place with the version key, and the
     * request goes out as message 1.
     */
    @Throws(RemoteException::class)
    fun connect(token: SessionToken, rootHints: Bundle?) {
        var hints = rootHints
        if (hints == null) {
            hints = Bundle()
        }
        hints.putInt("extra_service_version", 2)
        val data = Bundle()
        data.putString("data_media_item_id", "androidx.media3.session.MediaLibraryService")
        data.putParcelable("data_media_session_token", ParcelConverter.convert(token, MediaSessionCompat.Token.CREATOR))
        data.putBundle("data_root_hints", hints)
        sendMessage(1, data)
    }

    companion object {

        /**
         * Reads the list's current measure result with snapshot read observation suspended,
         * restored in finally even if the read throws. It then builds a PrefetchCallback for index
         * from that result and returns what the state's scheduling call gives.
         */
        @JvmStatic
        fun schedulePrefetch(delegate: TargetPreviewDelegate, index: Int): X_2 {
            val state = delegate.target as LazyListState
            val snapshot = SnapshotScope.currentSnapshot()
            val readObserver = snapshot?.readObserver()
            val previous = SnapshotScope.makeCurrentNonObservable(snapshot)
            val value: LazyListMeasureResult
            // Reads the layout info without registering a snapshot read.
            try {
                value = LazyListState.i(state).value as LazyListMeasureResult
            } finally {
                SnapshotScope.restoreNonObservable(snapshot, previous, readObserver)
            }
            val constraints = value.j
            val lookingAhead = state.d
            val callback = PrefetchCallback(null, index, value)
            return state.n.a(index, constraints, lookingAhead, callback)
        }

        /**
         * location must hold at least two ints, receiving the window position. x and y must be
         * window coordinates, and both edges count as inside: with left 10 and width 100, x = 10
         * and 110 pass while 110.5 fails.
         */
        @JvmStatic
        fun isWithinView(view: View, x: Float, y: Float, location: IntArray): Boolean {
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val width = view.width
            val height = view.height
            return !(x < left) && !(x > left + width) && !(y < top) && !(y > top + height)
        }
    }
}
