/*
 * Groups many unrelated handlers into one class that holds two untyped slots, primary and
 * secondary, plus a kind tag. Each constructor fills the slots for one behaviour. Every method
 * then casts the slots back to the types that constructor stored, so calling a method on an
 * instance built for another behaviour fails at the cast. The behaviours include rating, future
 * and HTTP callbacks, media-session control, camera use-case state, work-database preferences,
 * backend lookup, key-session provisioning, saved state and consent-data migration. Some methods
 * keep state between calls in a slot, such as the cached backend map and the in-flight
 * provisioning session.
 */
package app.bridge

import analytics.TrackedEvent
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.preference.PreferenceManager
import android.support.v4.media.MediaDescriptionCompat
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import base.ListingState
import base.PreferenceStore
import binding.ReferrerConnection
import callbacks.IndexedCallback
import app.util.CameraLog
import camera.ConfigCollector
import camera.SessionSpec
import camera.StreamSpec
import camera.Strings
import camera.UseCaseAttachInfo
import camera.UseCaseSpec
import cancel.CanceledException
import com.valdelio.bvandroidsdk.BaseProduct
import com.valdelio.bvandroidsdk.ConversationsDisplayCallback
import com.valdelio.bvandroidsdk.ConversationsException
import com.valdelio.bvandroidsdk.ProductDisplayPageResponse
import com.valdelio.bvandroidsdk.RatingDistribution
import com.valdelio.bvandroidsdk.ReviewStatistics
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import config.ConfigRepository
import consent.IabConsentWriter
import db.BoundQuery
import db.Database
import decoders.DecoderEntry
import di.Container
import drm.KeySession
import drm.RequestTask
import factories.BaseFactory
import fragments.PageReferenceAdapter
import futures.FutureCallback
import futures.ResultTask
import helpers.Bundles
import helpers.ListingItems
import helpers.Parcels
import helpers.ReferrerLog
import helpers.Startup
import hosting.LifecycleRemovalListener
import hosting.LifecycleWrapper
import http.HttpCall
import http.HttpResponse
import http.ResponseCallback
import inapp.EventPayload
import inapp.FormDisplayData
import inapp.PagerCompletedData
import installref.ReferrerClient
import items.ItemSource
import lists.FrozenList
import load.LoadInfo
import locator.LocatorAware
import logging.DebugLog
import media.AudioAttrs
import media.AudioAttrsImpl
import media.ControllerImpl
import media.PlaybackStateInfo
import media.SessionBinder
import media.SessionToken
import media.ToggleState
import media.Transport
import media.VolumeInfo
import memo.LockedStorage
import model.EventData
import modules.Registry
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import pager.PagerInfo
import pipeline.PipelineConfig
import pipeline.PipelineStage
import platform.HandlerCallback
import platform.PlatformInfo
import playback.PlaybackController
import prefs.ConsentPrefs
import queue.ErrorTask
import queue.PendingItems
import queue.QueueClient
import queue.SuccessTask
import ratings.RatingError
import ratings.RatingSummary
import referrer.InstallReferrerData
import results.ResultFuture
import results.SettableResult
import runners.DeferredTask
import saved.ImageFile
import savedreg.Helpers
import savedreg.RegistryOwner
import savedreg.StateProvider
import settings.SettingsStore
import shared.Checks
import shared.ConsentStore
import shared.DbQueries
import shared.EdgeLog
import shared.ErrorLog
import shared.GlobalLocator
import shared.LogLine
import shared.PrefWriter
import shared.SavedStates
import solver.SolverCache
import solver.SolverVariable
import sources.SourceFactory
import sources.SourceOptions
import sources.SourceRequest
import sources.SourceSpec
import stages.StageContext
import stages.StageFactory
import storage.DataStoreService
import stream.DataStream
import strings.Concat
import sync.RegistryLock
import tasks.ResultSink
import tasks.ResultSinkImpl
import tasks.TaskScope
import text.TextJoin
import threading.ThreadChecks
import tracking.EventKind
import tree.EmptyTreeNode
import vendors.DisclosureCallback
import wrap.ListedStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

class MultiHandler : ItemSource, FutureCallback, Callback, ConversationsDisplayCallback<ProductDisplayPageResponse>,
    SourceFactory, TrackedEvent, LocatorAware, StageFactory, EventPayload, ResponseCallback {
    // Selects which of the merged behaviours this instance serves.
    @JvmField
    val kind: Int
    /**
     * First collaborator of the active behaviour; its runtime type depends on which constructor
     * ran, and each method casts it to the type it expects.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second collaborator; unlike most slots it can change after construction, because
     * findBackendFactory caches its map here and enqueueRequest and failAllRequests track the
     * in-flight session here.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores both objects without any check, so the caller must pass exactly the types that the
     * methods used with this kind will cast to.
     */
    constructor(kind: Int, o1: Any?, o2: Any?) { this.kind = kind; this.primary = o1; this.secondary = o2 }

    /**
     * Kind 10 keeps the binder in primary and a fresh PendingItems in secondary;
     * Startup.ensureInitialized runs only after both slots are filled.
     */
    constructor(b: SessionBinder) { this.kind = 10; this.secondary = PendingItems(); this.primary = b; Startup.ensureInitialized() }

    /**
     * Builds slot contents for kinds 11, 13 and 20 only; any other kind leaves both slots null.
     * Kind 11 backs getOrCreateList and getSubscribersFor, and kind 13 backs enqueueRequest and
     * failAllRequests.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }
            13 -> {
                this.primary = HashSet<Any?>()
            }
            20 -> {
                // Both services come from the root scope of the global registry, so construction
                // throws at the cast if that registry is not a Registry.
                val scope = (GlobalLocator.instance().registry as Registry).rootScope
                this.primary = scope.get(SettingsStore::class, null, null) as SettingsStore
                this.secondary = (GlobalLocator.instance().registry as Registry).rootScope.get(ConfigRepository::class, null, null) as ConfigRepository
            }
            else -> {}
        }
    }

    /**
     * Kind 26 pairs the pager-completed event kind with its data; eventType and getData read them
     * back from primary and secondary.
     */
    constructor(info: PagerInfo) {
        this.kind = 26
        val identifier = info.identifier
        val pageId = info.pageId
        val pageIndex = info.pageIndex
        val pageCount = info.pageCount
        val data = PagerCompletedData(identifier, pageIndex, pageCount, pageId)
        this.primary = EventKind.IN_APP_PAGER_COMPLETED
        this.secondary = data
    }

    /**
     * Kind 25: identifier is cast to a non-null String, so a null identifier throws here, while
     * formType and responseType may be null.
     */
    constructor(form: FormInfo) {
        this.kind = 25
        val identifier = form.identifier as String
        val formType = form.formType as String?
        val data = FormDisplayData(identifier, formType, form.responseType as String?)
        this.primary = EventKind.IN_APP_FORM_DISPLAY
        this.secondary = data
    }

    /**
     * Kind 24 keeps the ImageFile that performRestore, saveRegistryState and closeDisposer read
     * from primary.
     */
    constructor(b: ImageFile) { this.kind = 24; this.primary = b; this.secondary = SavedStateHelper(b) }

    /**
     * Kind 9 starts with an empty lifecycle-to-manager map in primary, which
     * getOrCreateRequestManager fills.
     */
    constructor(c: BaseFactory) { this.kind = 9; this.primary = HashMap<Any?, Any?>(); this.secondary = c }

    /**
     * Kind 8 uses the function as a per-class factory and the concurrent map as its cache in
     * getOrCreateInstance.
     */
    constructor(b: (Any?) -> Any?) { this.kind = 8; this.primary = b; this.secondary = ConcurrentHashMap<Any?, Any?>() }

    /**
     * Kind 0 pairs the work database with an insert adapter bound to it; getLongPreference and
     * insertPreference use this pair.
     */
    constructor(b: WorkDatabase_Impl) { this.kind = 0; this.primary = b; this.secondary = PreferenceInsertAdapter(b, 1) }

    constructor(b: LinkedHashMap<*, *>, c: TaskScope) {
        this.kind = 12
        this.primary = b
        this.secondary = c
        WeakReference<Any?>(null)
    }

    /**
     * Kind 27 opens two named collections; writeIdentityProperties writes only to the first one,
     * held in primary.
     */
    constructor(service: DataStoreService) {
        this.kind = 27
        this.primary = service.collection("com.adobe.edge.identity")
        this.secondary = service.collection("visitorIDServiceDataStore")
    }

    /**
     * Kind 2 stores only the cache; primary stays null, so toString prints no strengths unless
     * primary is set afterwards.
     */
    constructor(c: SolverCache) { this.kind = 2; this.secondary = c }

    /**
     * Kind 7 keeps the camera id, which getAttachedUseCases logs, and an insertion-ordered map, so
     * every collection built from it follows registration order.
     */
    constructor(b: String) { this.kind = 7; this.secondary = LinkedHashMap<Any?, Any?>(); this.primary = b }

    /**
     * Kind 28 stores consent preferences plus the context for the migration methods; any other
     * kind stores the bare context in primary and leaves secondary null, which findBackendFactory
     * treats as "map not yet built".
     */
    constructor(c: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> {
                this.secondary = c
                this.primary = ConsentPrefs(c, 3)
            }
            else -> {
                this.secondary = null
                this.primary = c
            }
        }
    }

    /**
     * Kind 6: the handler runs on the activity's main looper, so the queue results that the
     * network callbacks post run on the UI thread.
     */
    constructor(c: QueueClient, activity: Activity) {
        this.kind = 6
        this.secondary = c
        this.primary = Handler(activity.mainLooper)
    }

    constructor(b: Map<*, *>) {
        this.kind = 19
        this.primary = b
        this.secondary = LockedStorage("Java nullability annotation states").memoize(IndexedCallback(this, 27))
    }

    /**
     * A null token throws before any slot is assigned; the controller built from context and token
     * backs the media and queue methods.
     */
    constructor(context: Context, token: SessionToken?) {
        this.kind = 18
        if (token == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        this.secondary = Collections.synchronizedSet(HashSet<Any?>())
        this.primary = ControllerImpl(context, token)
    }

    constructor(c: PlaybackController, looper: Looper) {
        this.kind = 16
        this.secondary = c
        // Messages sent to this handler run on the given looper and go to a HandlerCallback bound
        // to this instance.
        this.primary = Handler(looper, HandlerCallback(this, 1))
    }

    // ConversationsDisplayCallback
    override fun onSuccess(response: ProductDisplayPageResponse) {
        // Only the first product of the response is read; with no results the product id becomes
        // an empty string and the review count 0, which sends control to the error branch.
        val results = response.results
        val product: BaseProduct? = results?.firstOrNull()
        val reviewStatistics: ReviewStatistics? = product?.reviewStatistics

        val results1 = response.results
        val product1: BaseProduct? = results1?.firstOrNull()
        val productId: String = product1?.id ?: ""

        // Missing statistics default to a 0.0 average and 0 reviews.
        val avgRating: Float = reviewStatistics?.averageOverallRating ?: 0.0F
        val reviewCount: Int = reviewStatistics?.totalReviewCount ?: 0

        // Zero reviews, including absent statistics, goes to the error function in secondary;
        // otherwise the summary goes to the success function in primary.
        if (reviewCount > 0) {
            // Truncates to one decimal rather than rounding: 4.37 becomes 43.7, then 43, then 4.3,
            // and 4.99 becomes 4.9.
            val avg: Float = ((avgRating * 10).toInt()) / 10.0F
            val distribution: RatingDistribution? = reviewStatistics?.ratingDistribution
            // Any missing star bucket, or a missing distribution, counts as 0.
            val oneStarCount: Int = distribution?.oneStarCount ?: 0
            val twoStarCount: Int = distribution?.twoStarCount ?: 0
            val threeStarCount: Int = distribution?.threeStarCount ?: 0
            val fourStarCount: Int = distribution?.fourStarCount ?: 0
            val fiveStarCount: Int = distribution?.fiveStarCount ?: 0

            val summary = RatingSummary(productId, avg, reviewCount, oneStarCount, twoStarCount, threeStarCount, fourStarCount, fiveStarCount)
            (this.primary as (Any?) -> Any?).invoke(summary)
        } else {
            val error = RatingError("No rating distribution available for this product: " + productId)
            (this.secondary as (Any?) -> Any?).invoke(error)
        }
    }

    override fun onFailure(exception: ConversationsException) {
        // SDK failures reach the same error function as the no-reviews case, with the exception
        // message after a fixed prefix.
        val error = RatingError(Concat.join("SDK error:  ", exception.message))
        (this.secondary as (Any?) -> Any?).invoke(error)
    }

    // FutureCallback
    override fun onSuccess(result: Any?) {
        // The result value is ignored; success only completes the primary result with null.
        Checks.verify(null, (this.primary as SettableResult).set(null))
    }

    override fun onFailure(t: Throwable) {
        // A cancellation is passed on as cancel(false) on the future in secondary, without
        // interrupting it; any other failure completes primary with null exactly as success does.
        if (t is CanceledException) {
            Checks.verify(null, (this.secondary as ResultFuture).cancel(false))
        } else {
            Checks.verify(null, (this.primary as SettableResult).set(null))
        }
    }

    /**
     * For both event kinds 25 and 26 the event kind itself sits in primary.
     */
    override fun eventType(): EventKind = when (this.kind) {
        25 -> this.primary as EventKind
        else -> this.primary as EventKind
    }

    /**
     * Kind 25 returns form data; every other kind is treated as pager data, so calling this on a
     * non-event instance fails at the cast.
     */
    override fun getData(): EventData = when (this.kind) {
        25 -> this.secondary as FormDisplayData
        else -> this.secondary as PagerCompletedData
    }

    override fun getLocator(): Container = GlobalLocator.instance()

    override fun items(key: Int?): List<*> {
        // The base list from the wrapped source is always fetched. A negative position returns it
        // unchanged; otherwise the collected listing items come first. For example, collected [x]
        // and base [a, b] give [x, a, b].
        val list = (this.primary as ItemSource).items(null)
        val state = this.secondary as ListingState
        val position = state.position
        if (position < 0) {
            return list
        }
        return (ListingItems.collect(state, key, position, state.slice(position, state.anchor)) as Collection<Any?>) + (list as Iterable<Any?>)
    }

    /**
     * Wraps the stream made by the factory in primary together with the list held in secondary.
     */
    override fun create(): DataStream = ListedStream((this.primary as BaseFactory).create(), this.secondary as List<*>)

    /**
     * Ignores primary and builds the request purely from spec and options, paired with the list in
     * secondary.
     */
    override fun create(spec: SourceSpec, options: SourceOptions): DataStream {
        val request = SourceRequest(spec, options)
        val sources = this.secondary as List<*>
        return ListedStream(request, sources)
    }

    override fun build(context: StageContext): Any = PipelineStage(this.primary as PipelineConfig, context, this.secondary as ListedStream)

    // IAB vendor disclosure request
    override fun onFailure(call: HttpCall, e: Throwable) {
        // A failed request still calls the callback, with an empty JSON object, so callers always
        // get exactly one result.
        OTLogger.c("NetworkRequestHandler", 6, "IAB Vendor Disclosure API Failed :  " + e.message)
        val json = JSONObject()
        (this.secondary as DisclosureCallback).onResult(json)
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = this.secondary as DisclosureCallback
        val json = JSONObject()
        // One-slot array shared with the caller: it first gets an empty object and is replaced
        // only by a successfully parsed body. With a null body the callback is never called and
        // the slot stays empty.
        val holder = this.primary as Array<JSONObject?>
        holder[0] = json
        val body = response.body
        OTLogger.c("NetworkRequestHandler", 4, "IAB Vendor Disclosure API Success : " + body as String?)
        if (body != null) {
            try {
                val parsed = JSONObject(body as String)
                holder[0] = parsed
                callback.onResult(parsed)
            } catch (e: JSONException) {
                ErrorLog.report(e, StringBuilder("Error while fetching IAB Vendor Disclosure details:  "), "NetworkRequestHandler", 6)
                callback.onResult(JSONObject())
            }
        }
    }

    // Queue request
    override fun onResponse(call: Call, response: Response) {
        // Runs on the network thread; every outcome is posted to the main-thread handler in
        // primary instead of touching the client directly.
        val client = this.secondary as QueueClient
        val successful = response.isSuccessful
        val handler = this.primary as Handler
        val body = response.body
        if (!successful) {
            // The body can be read only once, so each branch reads it exactly once; the !! throws
            // if the response has no body.
            val bodyText = body!!.string()
            val message = Concat.build(StringBuilder(), response.message, " ", bodyText)
            handler.post(ErrorTask(this, message, response.code, 0))
            return
        }
        val bodyText = body!!.string()
        try {
            val json = JSONObject(bodyText)
            val queueId = QueueClient.readString(client, json, "QueueId")
            val queueUrl = QueueClient.readString(client, json, "QueueUrl")
            // A null or missing TTL yields 0, and optInt also gives 0 for a non-numeric value.
            val ttlMinutes = if (json.isNull("QueueUrlTTLInMinutes")) 0 else json.optInt("QueueUrlTTLInMinutes", 0)
            val eventTargetUrl = QueueClient.readString(client, json, "EventTargetUrl")
            val queueToken = QueueClient.readString(client, json, "CaldatraToken")
            handler.post(SuccessTask(this, queueUrl, queueId, ttlMinutes, eventTargetUrl, queueToken))
        } catch (e: JSONException) {
            // A success response whose body is not valid JSON is forwarded as raw text in a
            // DeferredTask rather than treated as an error code.
            handler.post(DeferredTask(3, this, bodyText, false))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Transport failures post the exception's toString, which includes its class name and
        // message.
        val message = e.toString()
        (this.primary as Handler).post(ResultTask(2, this, message, false))
    }

    // Media controller
    fun getPlaybackInfoCompat(): VolumeInfo? {
        val b = this.primary as ControllerImpl
        // Returns null when the controller reports no playback info; otherwise it copies type,
        // audio attributes, volume control, max volume and current volume.
        val playbackInfo: MediaController.PlaybackInfo? = b.controller.getPlaybackInfo()
        return if (playbackInfo != null) {
            val playbackType = playbackInfo.getPlaybackType()
            val audioAttributes: AudioAttributes? = playbackInfo.getAudioAttributes()
            val attrs = AudioAttrs(AudioAttrsImpl(audioAttributes))
            val volumeControl = playbackInfo.getVolumeControl()
            val maxVolume = playbackInfo.getMaxVolume()
            val currentVolume = playbackInfo.getCurrentVolume()
            VolumeInfo(playbackType, attrs, volumeControl, maxVolume, currentVolume)
        } else {
            null
        }
    }

    fun getPlaybackStateCompat(): PlaybackStateInfo? {
        val b = this.primary as ControllerImpl
        // The extra session binder is preferred. A RemoteException from it is logged and control
        // falls through to the framework controller's state, which may also be null.
        val session = b.extraSession.current()
        if (session != null) {
            try {
                return session.getPlaybackState()
            } catch (e: RemoteException) {
                Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e)
            }
        }
        val playbackState: PlaybackState? = b.controller.getPlaybackState()
        return if (playbackState != null) PlaybackStateInfo.from(playbackState) else null
    }

    fun getTransportControlsCompat(): Transport {
        val b = this.primary as ControllerImpl
        // A new Transport wrapper is made on every call around the controller's current transport
        // controls.
        val transportControls = b.controller.getTransportControls()
        return Transport(transportControls)
    }

    // Use case attach state
    fun getActiveUseCaseConfigs(): Collection<Any?> {
        // Returns an unmodifiable view of a freshly built list, so later map changes do not alter
        // a returned collection.
        val activeConfigs = ArrayList<Any?>()
        val map = this.secondary as LinkedHashMap<String, UseCaseAttachInfo>
        for (entry in map.entries) {
            if (entry.value.attached) {
                activeConfigs.add(entry.value.sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(activeConfigs)
    }

    fun getActiveUseCaseSurfaces(): Collection<Any?> {
        val activeSurfaces = ArrayList<Any?>()
        val map = this.secondary as LinkedHashMap<String, UseCaseAttachInfo>
        for (entry in map.entries) {
            if (entry.value.attached) {
                // Collects the use-case config of attached entries, while getActiveUseCaseConfigs
                // collects their session config.
                activeSurfaces.add(entry.value.useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(activeSurfaces)
    }

    fun getAttachedUseCases(): ConfigCollector {
        // Besides collecting session configs of attached entries, it gathers their ids only for
        // the debug log line with the camera id.
        val useCasesAttachInfo = ConfigCollector()
        val activeUseCases = ArrayList<String>()
        val map = this.secondary as LinkedHashMap<String, UseCaseAttachInfo>
        for (entry in map.entries) {
            val useCaseAttachInfo = entry.value
            if (useCaseAttachInfo.attached) {
                useCasesAttachInfo.add(useCaseAttachInfo.sessionConfig)
                activeUseCases.add(entry.key)
            }
        }
        CameraLog.debug("UseCaseAttachState", "All use case: " + activeUseCases + " for camera: " + this.primary as String)
        return useCasesAttachInfo
    }

    fun isUseCaseAttached(id: String): Boolean {
        val useCaseAttachInfoMap = this.secondary as LinkedHashMap<String, UseCaseAttachInfo>
        // An unknown id reports false instead of throwing.
        if (!useCaseAttachInfoMap.containsKey(id)) {
            return false
        }
        return useCaseAttachInfoMap.get(id)!!.attached
    }

    fun updateUseCase(configId: String, sessionSpec: SessionSpec, useCaseSpec: UseCaseSpec, streamSpec: StreamSpec, list: List<Any?>) {
        val useCaseAttachInfoMap = this.secondary as LinkedHashMap<String, UseCaseAttachInfo>
        // Unknown ids are ignored silently; only ids already in the map get a replacement.
        if (!useCaseAttachInfoMap.containsKey(configId)) {
            return
        }
        val newInfo = UseCaseAttachInfo(sessionSpec, useCaseSpec, streamSpec, list)
        val oldInfo = useCaseAttachInfoMap.get(configId)!!
        // The attached and active flags are carried over, so updating configs never changes
        // whether a use case is attached or active.
        newInfo.attached = oldInfo.attached
        newInfo.active = oldInfo.active
        useCaseAttachInfoMap.put(configId, newInfo)
    }

    // Work preferences
    fun getLongPreference(key: String): Long? {
        // The single placeholder is bound to the key. The result is null when no row matches or
        // when the stored long_value is NULL.
        val query = BoundQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val db: Database = this.primary as WorkDatabase_Impl
        // Throws on the main thread, because the query blocks on the database.
        db.assertNotMainThread()
        val cursor = DbQueries.query(db, query, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) {
                cursor.getLong(0)
            } else {
                null
            }
        } finally {
            // Cursor and query are released even when reading throws, returning the bound query
            // for reuse.
            cursor.close()
            query.release()
        }
    }

    /**
     * Shares the instance lock with getSubscribersFor, so the key list and buckets never change
     * during a lookup.
     */
    @Synchronized
    fun getOrCreateList(key: String): MutableList<Any?>? {
        val list = this.primary as ArrayList<String>
        // The key list records first registration only and sets the order in which
        // getSubscribersFor scans buckets.
        if (!list.contains(key)) {
            list.add(key)
        }
        val lists = this.secondary as HashMap<String, MutableList<Any?>>
        var entries = lists.get(key)
        // The bucket is created on first use and returned live; callers add entries to it after
        // this lock is released.
        if (entries == null) {
            entries = ArrayList()
            lists.put(key, entries)
        }
        return entries
    }

    @Synchronized
    fun getSubscribersFor(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<*> {
        // Collects distinct resource classes. An entry matches when its dataClass is a supertype
        // of the requested data class and its resourceClass is a subtype of the requested one; for
        // example, an entry (Object, String) matches a request (Integer, CharSequence) and adds
        // String.
        val list = ArrayList<Any>()
        val keys = this.primary as ArrayList<String>
        for (type in keys) {
            // Keys without a bucket are skipped.
            val entries = (this.secondary as HashMap<String, List<DecoderEntry>>).get(type) ?: continue
            for (subscriberMethod in entries) {
                if (subscriberMethod.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(subscriberMethod.resourceClass) && !list.contains(subscriberMethod.resourceClass)) {
                    list.add(subscriberMethod.resourceClass)
                }
            }
        }
        return list
    }

    fun getOrCreateInstance(key: Class<*>): Any? {
        val concurrentMap = this.secondary as ConcurrentHashMap<Class<*>, Any?>
        // The lookup takes no lock, so under contention the factory may run more than once for a
        // class, but putIfAbsent makes every caller return the first stored value. The factory
        // must not return null, since ConcurrentHashMap rejects null values with a
        // NullPointerException.
        var value = concurrentMap.get(key)
        if (value == null) {
            value = (this.primary as (Class<*>) -> Any?).invoke(key)
            var existing = concurrentMap.putIfAbsent(key, value)
            if (existing == null) {
                existing = value
            }
            value = existing
        }
        return value
    }

    // Transport backend registry
    fun findBackendFactory(name: String): CctBackendFactory? {
        // The name-to-class map is built once and cached in secondary; later calls never touch the
        // package manager.
        val map0 = this.secondary as Map<String, String>?
        var map: Map<String, String>
        if (map0 == null) {
            val context = this.primary as Context
            var metaData: BaseBundle? = null
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    // Reads the metadata declared on the discovery service component of this
                    // package.
                    val serviceInfo = packageManager.getServiceInfo(ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
            }
            // A missing package manager, service info or package all end here with an empty map,
            // which is cached too, so the lookup is not retried.
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val result = HashMap<String, String>()
                // Only string values under keys starting with "backend:" count; the 8-character
                // prefix is cut off to get the class name. For example, key "backend:a.B" with
                // value "cct, other" maps both cct and other to a.B. Blank parts are dropped, and
                // if two keys list the same name, the one iterated last wins.
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim()
                            if (backendName.isNotEmpty()) {
                                result.put(backendName, key.substring(8))
                            }
                        }
                    }
                }
                map = result
            }
            this.secondary = map
        }
        map = this.secondary as Map<String, String>
        // Unknown names return null without any logging.
        val className = map.get(name) ?: return null
        return try {
            // Each call creates a new instance through the no-argument constructor; the reflective
            // failures listed are logged and turned into null.
            Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        }
    }

    // Request manager lookup per lifecycle
    fun getOrCreateRequestManager(context: Context, glide: Glide, lifecycle: androidx.lifecycle.x_2, fragmentManager: PageReferenceAdapter, startImmediately: Boolean): RequestManager {
        // Main thread only; the manager map is a plain HashMap with no locking.
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        val lifecycleToRequestManager = this.primary as HashMap<Any?, RequestManager>
        // One manager per lifecycle object, created on the first request and reused afterwards.
        var requestManager = lifecycleToRequestManager.get(lifecycle)
        if (requestManager == null) {
            val wrapper = LifecycleWrapper(lifecycle)
            requestManager = RequestManager(glide, wrapper, EmptyTreeNode(), context)
            lifecycleToRequestManager.put(lifecycle, requestManager)
            // The listener is given this handler and the lifecycle key of the new manager.
            wrapper.addListener(LifecycleRemovalListener(this, lifecycle))
            // startImmediately affects only a newly created manager; an existing one is returned
            // untouched.
            if (startImmediately) {
                requestManager.c()
            }
        }
        return requestManager
    }

    fun closeDisposer() {
        val registry = this.primary as ImageFile
        // Only triggers performAttach on the ImageFile held in primary.
        registry.performAttach()
    }

    // Key session requests
    fun failAllRequests(e: Exception, provisioningFailed: Boolean) {
        // The in-flight session is cleared first, so a session that re-enqueues from its onError
        // starts a new provisioning request.
        this.secondary = null
        val set = this.primary as HashSet<Any?>
        // Iterates a snapshot taken before clearing, so callbacks that add sessions cannot change
        // the collection being walked.
        val snapshot = FrozenList.copyOf(set)
        set.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as KeySession
            // The error code passed to every session depends only on the provisioningFailed flag.
            val reason = if (provisioningFailed) 1 else 3
            session.onError(reason, e)
        }
    }

    fun enqueueRequest(session: KeySession) {
        val requests = this.primary as HashSet<Any?>
        // Every session joins the pending set; adding one twice has no effect because it is a
        // HashSet.
        requests.add(session)
        // Only when no session is in flight does this one start provisioning; all others just wait
        // in the set.
        if ((this.secondary as KeySession?) == null) {
            this.secondary = session
            val request = session.drmHandle.provisionRequest()
            session.pendingRequest = request
            val handler = session.requestHandler
            val sdkLevel = PlatformInfo.sdkLevel
            // Message code 1 carries a RequestTask with an id from the shared counter and a start
            // time from elapsedRealtime, which is unaffected by wall-clock changes.
            val message = handler.obtainMessage(1, RequestTask(LoadInfo.ID_SOURCE.getAndIncrement(), true, SystemClock.elapsedRealtime(), request))
            message.sendToTarget()
        }
    }

    // Session queue
    fun removeQueueItem(description: ToggleState) {
        val b = this.primary as ControllerImpl
        val sessionFlags = b.controller.getFlags()
        if (sessionFlags and 0x4L != 0L) { // session must handle queue commands
            val bundle = Bundle()
            // The description is converted to a MediaDescriptionCompat parcelable under the
            // support library's argument key, which the session reads on its side.
            bundle.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", Parcels.convert(description, MediaDescriptionCompat.CREATOR))
            b.controller.sendCommand("android.support.v4.media.session.command.REMOVE_QUEUE_ITEM", bundle, null)
        } else {
            // Sessions without the queue flag get an exception rather than a silent no-op.
            throw UnsupportedOperationException("This session doesn't support queue management operations")
        }
    }

    fun addQueueItemAt(description: ToggleState, index: Int) {
        val b = this.primary as ControllerImpl
        val sessionFlags = b.controller.getFlags()
        if (sessionFlags and 0x4L != 0L) { // session must handle queue commands
            val bundle = Bundle()
            bundle.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", Parcels.convert(description, MediaDescriptionCompat.CREATOR))
            // The index goes in the same bundle as the description.
            bundle.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", index)
            b.controller.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", bundle, null)
        } else {
            throw UnsupportedOperationException("This session doesn't support queue management operations")
        }
    }

    fun insertPreference(entry: PreferenceEntry) {
        val db: Database = this.primary as WorkDatabase_Impl
        db.assertNotMainThread()
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // transaction back.
        db.beginTransaction()
        try {
            (this.secondary as PreferenceInsertAdapter).insert(entry)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // Install referrer
    fun onReferrerSetupFinished(responseCode: Int) {
        DebugLog.log("Caught getGooglePlayStoreReferrerDetails onInstallReferrerSetupFinished response code: " + responseCode)
        val client = this.secondary as ReferrerClient
        val result: ResultSink = this.primary as ResultSinkImpl
        // Only response code 0 reads referrer details; every other code completes the result with
        // null.
        if (responseCode == 0) {
            val details: InstallReferrerData? = try {
                val info = client.installReferrer()
                val bundle: BaseBundle = info.bundle
                // Both timestamps are read in seconds, as their keys name them, and the source
                // label is fixed.
                InstallReferrerData("PlayStore", bundle.getLong("install_begin_timestamp_seconds"),
                    bundle.getString("install_referrer"), bundle.getLong("referrer_click_timestamp_seconds"), true)
            } catch (e: Exception) {
                // Any failure while reading details completes the result with null instead of
                // propagating.
                DebugLog.log("Caught getGooglePlayStoreReferrerDetails installReferrer exception: " + e)
                null
            }
            result.complete(details)
        } else {
            result.complete(null)
        }
        // After the result is completed, the client is torn down in every case: state updated,
        // service unbound only if a connection exists, and references cleared.
        client.state = 3
        if ((client.connection as ReferrerConnection?) != null) {
            ReferrerLog.verbose("Unbinding from service.")
            (client.context as Context).unbindService(client.connection as ReferrerConnection)
            client.connection = null
        }
        client.service = null
    }

    // Saved state registry
    fun performRestore(bundle: Bundle?) {
        val imageFile = this.primary as ImageFile
        val attached = imageFile.attached
        if (!attached) {
            // The registry is attached before the owner's lifecycle is checked.
            imageFile.performAttach()
        }
        val lifecycle: androidx.lifecycle.v_2 = imageFile.owner as RegistryOwner
        // Restoring is allowed only while the owner's state is below STARTED; the enum comparison
        // rejects STARTED and every later state.
        if (lifecycle.b().d.compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
            val msg = "performRestore cannot be called when owner is " + lifecycle.b().d
            throw IllegalStateException(msg)
        }
        // A registry can be restored only once.
        if (imageFile.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        var restoredState: Bundle? = null
        // With no bundle, or a bundle without the registry key, restoredState becomes null but the
        // registry is still marked restored.
        if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            restoredState = SavedStates.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
        imageFile.restoredState = restoredState
        imageFile.restored = true
    }

    fun saveRegistryState(outBundle: Bundle) {
        val imageFile = this.primary as ImageFile
        val result = Bundles.of()
        // Restored state not yet consumed is carried forward; provider output is written
        // afterwards, so for the same key the provider's bundle wins.
        val restored = imageFile.restoredState as Bundle?
        if (restored != null) {
            result.putAll(restored)
        }
        // Providers are walked under the registry lock, so registrations cannot change the map
        // during the save.
        synchronized(imageFile.lock as RegistryLock) {
            for (entry in (imageFile.providers as LinkedHashMap<String, StateProvider>).entries) {
                val key = entry.key
                val stateBundle = entry.value.saveState()
                result.putBundle(key, stateBundle)
            }
        }
        // An empty result leaves outBundle untouched instead of writing an empty nested bundle.
        if (!result.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", result)
        }
    }

    // Edge identity storage
    fun writeIdentityProperties(properties: com.adobe.marketing.mobile.edge.identity.g_2?) {
        // Writes only to the collection in primary; a null collection is logged and nothing is
        // stored.
        val store = this.primary as KeyValueStore?
        if (store == null) {
            EdgeLog.warning("EdgeIdentity", "IdentityStorageManager", "EdgeIdentity named collection is null. Unable to write identity properties to persistence.")
            return
        }
        // Null properties remove the stored entry instead of writing an empty value.
        if (properties == null) {
            EdgeLog.debug("EdgeIdentity", "IdentityStorageManager", "Identity Properties are null, removing them from persistence.")
            store.remove("identity.properties")
            return
        }
        val json = JSONObject(properties.g(false)).toString()
        store.putString("identity.properties", json)
    }

    // Web SDK consent migration
    fun migrateWebSdkData(consentJson: JSONObject) {
        val prefs = this.primary as ConsentPrefs
        // Migration status goes to 1 at the start, 2 on a JSON failure, and 3 at the end unless it
        // is already 6.
        prefs.setMigrationStatus(1)
        var alertBoxCookie = JSONObject()
        val context = this.secondary as Context
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val sharedPreferences = context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0)
        // Missing web preferences read as empty strings, and a missing banner flag reads as -1.
        val consentGroups = defaultSharedPreferences.getString("optanonCookieConsentGroups", "")
        val completeCookie = defaultSharedPreferences.getString("completeOptanonCookie", "")
        val consentLocation = defaultSharedPreferences.getString("OTuserConsentGivenLocation", "")
        val bannerShown = sharedPreferences.getInt("OT_BANNER_SHOWN_TO_USER", -1)
        val specialFeatureOptIns = defaultSharedPreferences.getString("IABTCF_SpecialFeaturesOptIns", "")
        val purposeConsents = defaultSharedPreferences.getString("IABTCF_PurposeConsents", "")
        val purposeLegitimateInterests = defaultSharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "")
        val vendorConsents = defaultSharedPreferences.getString("IABTCF_VendorConsents", "")
        val vendorLegitimateInterests = defaultSharedPreferences.getString("IABTCF_VendorLegitimateInterests", "")
        try {
            var groupsJson = JSONObject()
            if (!com.lansano.otpublishers.headless.Internal.a_2.l(consentGroups)) {
                groupsJson = JSONObject(consentGroups)
            }
            // The complete cookie must be a JSON array of cookie objects. The first one with the
            // matching name is kept; if none matches, an empty object is passed on.
            val cookieValue = JSONTokener(completeCookie).nextValue()
            val cookieArray = JSONArray(cookieValue.toString())
            for (index in 0 until cookieArray.length()) {
                if (cookieArray.getJSONObject(index).optString("name", "") == "OptanonAlertBoxClosed") {
                    alertBoxCookie = cookieArray.getJSONObject(index)
                    break
                }
            }
            // Consent time and location are migrated before group values are copied.
            migrateConsentTime(alertBoxCookie)
            migrateConsentLocation(consentLocation)
            if (com.lansano.otpublishers.headless.Internal.a_2.a(context) < 1 && bannerShown == 1) {
                com.lansano.otpublishers.headless.Internal.a_2.c(context, 1)
            }
            val groupNames = groupsJson.names()
            if (groupNames != null) {
                for (index in 0 until groupNames.length()) {
                    // Group values are stored as strings and converted to ints, so {"G1":"1"} puts
                    // G1 = 1 into consentJson; each value must be an integer string.
                    consentJson.put(groupNames.getString(index), Integer.parseInt(groupsJson.getString(groupNames.getString(index))))
                }
            }
            syncVendorConsent(consentJson, specialFeatureOptIns, purposeConsents, purposeLegitimateInterests, vendorConsents, vendorLegitimateInterests, alertBoxCookie)
        } catch (e: JSONException) {
            // On a JSON failure the status becomes 2 and the method returns, though consentJson
            // may already hold some entries.
            prefs.setMigrationStatus(2)
            ErrorLog.report(e, StringBuilder("error while syncing data from Web SDK, err: "), "OneTrust", 6)
            return
        }
        // The read defaults to 5 when no status is stored, so only a stored 6, as
        // syncVendorConsent sets for IAB templates without a vendor list, is left in place.
        if ((prefs.store as PreferenceStore).preferences().getInt("OT_MIGRATION_STATUS", 5) != 6) {
            prefs.setMigrationStatus(3)
        }
    }

    fun syncVendorConsent(consentJson: JSONObject, specialFeatures: String?, purposeConsents: String?, purposeLegitimateInterests: String?, vendorConsents: String?, vendorLegitimateInterests: String?, alertBoxCookie: JSONObject) {
        val prefs = this.primary as ConsentPrefs
        // A check on the cached data picks the branch: the first writes IAB purpose and vendor
        // values and per-character keys, and the second rebuilds consent from the cached Groups
        // array.
        val cachedData = prefs.cachedData()
        val context = this.secondary as Context
        val consentWriter = IabConsentWriter(context, 12)
        val isMigrated = com.lansano.otpublishers.headless.Internal.Models.a_2(context).a(cachedData)
        val store = prefs.store as PreferenceStore
        var profilePrefs: com.lansano.otpublishers.headless.Internal.Preferences.c_2? = null
        var activeVendorList: Any? = null
        if (!isMigrated) {
            consentWriter.writePurposes(purposeConsents, purposeLegitimateInterests, specialFeatures)
            val storedVendorList = store.preferences().getString("OT_IAB_ACTIVE_VENDORLIST", null)
            if (!com.lansano.otpublishers.headless.Internal.a_2.l(storedVendorList)) {
                activeVendorList = JSONObject(storedVendorList)
            }
            // Vendor values are written only when the alert-box cookie carries a value, and only
            // if an active vendor list is stored.
            if (alertBoxCookie.has("value")) {
                if (activeVendorList != null) {
                    consentWriter.writeVendors(vendorConsents, vendorLegitimateInterests)
                } else if (prefs.templateType().startsWith("IAB")) {
                    prefs.setMigrationStatus(6)
                }
            }
            val purposePrefix: String
            val featurePrefix: String
            // The key prefixes depend on the IAB version reported by the preferences.
            if (prefs.isIabV22()) {
                purposePrefix = "IAB2V2_"
                featurePrefix = "ISF2V2_"
            } else {
                purposePrefix = "IABV2_"
                featurePrefix = "ISFV2_"
            }
            // Each character becomes its own 1-based key: "101" with prefix IABV2_ gives IABV2_1 =
            // 1, IABV2_2 = 0 and IABV2_3 = 1. Every character must be a digit.
            if (specialFeatures != null) {
                var i = 0
                while (i < specialFeatures.length) {
                    val key = "$featurePrefix${i + 1}"
                    consentJson.put(key, Integer.parseInt(specialFeatures.substring(i, i + 1)))
                    i++
                }
            }
            if (purposeConsents != null) {
                var i = 0
                while (i < purposeConsents.length) {
                    val key = "$purposePrefix${i + 1}"
                    consentJson.put(key, Integer.parseInt(purposeConsents.substring(i, i + 1)))
                    i++
                }
            }
        } else {
            JSONArray()
            val consentHelper = com.lansano.otpublishers.headless.Internal.Helper.d_2(context)
            val sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
            // Both names resolve to the same preference file, so sharedPreferences and
            // profileSettings read the same data.
            val profileSettings = context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
            val isMultiProfile: Boolean
            // Profile-specific preferences are created only when the multi-profile flag is set;
            // the !! uses below run only when isMultiProfile is true, which is exactly when
            // profilePrefs was assigned.
            if (Helpers.readFlag(false, profileSettings, "OT_ENABLE_MULTI_PROFILE")) {
                val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.c_2(context, sharedPreferences, profileId)
                activeVendorList = profilePrefs
                isMultiProfile = true
            } else {
                isMultiProfile = false
            }
            val groups = cachedData.getJSONArray("Groups")
            // Runs only when the stored last-consent value passes the check and the cached groups
            // are not empty.
            if (!com.lansano.otpublishers.headless.Internal.a_2.l(store.preferences().getString("OTT_LAST_GIVEN_CONSENT", "0"))
                && groups.length() > 0) {
                var index = 0
                while (index < groups.length()) {
                    consentHelper.b(index, groups, consentJson)
                    index++
                }
                // The rebuilt consent is saved to the chosen store, and a non-blank default vendor
                // list is copied to the active vendor list key.
                ConsentStore.save(consentJson, (if (isMultiProfile) profilePrefs!! else sharedPreferences).edit(), "OTT_CONSENT_STATUS")
                val defaultVendorList = (if (isMultiProfile) profilePrefs!! else sharedPreferences).getString("OT_IAB_DEFAULT_AVL", "")
                if (!com.lansano.otpublishers.headless.Internal.a_2.l(defaultVendorList)) {
                    PrefWriter.put(if (isMultiProfile) profilePrefs!! else sharedPreferences, "OT_IAB_ACTIVE_VENDORLIST", defaultVendorList)
                }
            }
        }
    }

    fun migrateConsentLocation(location: String?) {
        // A null location is skipped; any parse or save failure is logged and ignored.
        if (location != null) {
            try {
                val locationJson = JSONObject(location)
                val locationHelper = com.lansano.otpublishers.headless.Internal.Helper.b_2(this.secondary as Context)
                // The same country and state are saved twice, under codes 1 and 3.
                locationHelper.a(1, locationJson.optString("country"), locationJson.optString("state"))
                locationHelper.a(3, locationJson.optString("country"), locationJson.optString("state"))
                OTLogger.c("OTSDKMigration", 2, "Saving Consent given location from Web SDK, country : " + locationJson.optString("country") + "state : " + locationJson.optString("state"))
            } catch (exception: Exception) {
                Helpers.logError("Error while migrating consent given location, err : ", exception, "OTSDKMigration", 3)
            }
        }
    }

    fun migrateConsentTime(cookie: JSONObject) {
        // Only a cookie with a value is used; -1 marks "no time parsed".
        if (cookie.has("value")) {
            val value = cookie.getString("value")
            if (!com.lansano.otpublishers.headless.Internal.a_2.l(value)) {
                // The pattern has no zone field, so the text is read as UTC, and the epoch
                // milliseconds are stored as a decimal string.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                var consentTime: Long = -1L
                if (value != null) {
                    try {
                        consentTime = simpleDateFormat.parse(value)?.time ?: -1L
                    } catch (exception: ParseException) {
                        OTLogger.c("OTSDKMigration", 6, "Error while migrating consent given time, err : " + exception.message)
                        consentTime = -1L
                    }
                }
                // A parse failure leaves -1, so nothing is written, though the "Saving" log line
                // below is still emitted.
                if (consentTime != -1L) {
                    val timeString = consentTime.toString()
                    val prefs = this.primary as ConsentPrefs
                    LogLine.log("Updating consent given time, timeStamp = ", 4, timeString, "OTSPUtils")
                    (prefs.store as PreferenceStore).preferences().edit().putString("OTT_LAST_GIVEN_CONSENT", timeString).apply()
                }
                OTLogger.c("OTSDKMigration", 2, "Saving Consent given time from WebSDK")
            }
        }
    }

    override fun toString(): String = when (this.kind) {
        // For kind 2, prints the nine strengths of the variable in primary, space-separated inside
        // brackets, followed by the variable itself; other kinds use the default Object text.
        2 -> {
            var s = "[ "
            if (this.primary as SolverVariable? != null) {
                for (i in 0 until 9) {
                    s = Strings.builder(s).append((this.primary as SolverVariable).strengths[i]).append(" ").toString()
                }
            }
            val prefix = TextJoin.concat(s, "] ")
            prefix.append(this.primary as SolverVariable?).toString()
        }
        else -> super.toString()
    }
}
