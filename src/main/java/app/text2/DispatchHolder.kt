/*
 * Implements many unrelated callback interfaces in one class: each constructor stores a target
 * object, and each method casts target to the type it needs. Tag matters only in setVisible and
 * setEnabled, where it picks the view type. The behaviors include parsing an identity JSON
 * response, sending identity hits, writing a binder request parcel, clamping camera zoom, building
 * a consent payload, reading a cached network time and doing schedule arithmetic on a Calendar. An
 * instance works only with the methods whose cast matches its target; any other call throws
 * ClassCastException. The calendar helpers call one another and all copy the Calendar held in
 * target.
 */
package app.text2

import android.content.res.AssetManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Parcel
import android.os.SystemClock
import app.support.SubtitleText
import app.support.TimeWindowUtils
import app.util.CalendarUtils
import app.util.MobileLog
import app.util.TimeWindowFinder
import availability.AvailabilityChecker
import binder.BaseProxy
import binder.ParcelCodec
import camera.ButtonType
import characteristics.CharacteristicsCompat
import charsets.Encodings
import kotlin.time.TimeSource
import com.google.android.gms.tasks.TaskCompletionSource
import config.Config
import consent.ConsentPayload
import consent.VendorSet
import consentdata.ConsentMap
import counters.CounterSource
import deserialized.ClassLink
import events.EventObserver
import events.ResultListener
import finder.ClassDescriptor
import finder.ClassFinder
import fragments.FragmentProvider
import fragments.FragmentProviders
import hits.GenericDataFeed
import hits.HitProcessor
import hits.HttpMethod
import hits.IdentityHit
import app.consent.ItemLayoutInfo
import holders.HitRequest
import icons.IconView
import identity.IdentityResponse
import lifecycle.DestroyAware
import loader.ModelLoader
import loader.ModelLoaderImpl
import loader.ModelLoaderRegistry
import loader.ProviderListener
import loader.Toggleable
import maps.MapBuilder
import names.ClassId
import app.core.WrappedAdapter
import options.RequestOptionsBuilder
import app.rules.CallbackDispatcher
import reading.StreamReader
import remote.ClientApi
import remote.RequestParams
import remote.ResultCallback
import remote.ServiceClient
import remote.ServiceProxy
import responses.ResponseHandler
import runtime.ObservableState
import runtime.StateFactory
import schedule.ItemSnapshot
import schedule.TimeWindow
import storage.Store
import app.util.factory.ValueSupplier
import timecache.KronosContainer
import timecache.PreferencesStore
import timespan.SpanUnit
import app.time.KronosTime
import timesync.CachedTime
import timesync.SyncState
import widgets.ActionButton
import widgets.ProgressView
import java.io.BufferedInputStream
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class DispatchHolder : com.google.android.gms.common.api.internal.i_2, EventObserver, DestroyAware, ResultListener, HitProcessor,
    ValueSupplier, Config, ButtonType, ClassFinder, ProviderListener, Toggleable {

    // selects which kind of object the shared callbacks act on
    @JvmField val tag: Int
    @JvmField var target: Any? = null

    constructor() {
        tag = 0
    }

    constructor(target: Any?, tag: Int) {
        this.tag = tag
        this.target = target
    }

    /**
     * The client is not stored; only params is kept, and a0 writes it into the request parcel.
     */
    constructor(client: ClientApi, params: RequestParams) {
        tag = 1
        target = params
    }

    /**
     * The source is not stored; the target becomes a new counter starting at 0.
     */
    constructor(source: CounterSource) {
        tag = 14
        target = AtomicInteger(0)
    }

    /**
     * Collections.unmodifiableList wraps mList rather than copying it, so later changes to mList
     * show through the target.
     */
    constructor(mList: ArrayList<*>) {
        tag = 18
        target = Collections.unmodifiableList(mList)
    }

    constructor(inputStream: BufferedInputStream) {
        tag = 6
        target = StreamReader(inputStream, Encodings.standard)
    }

    constructor(timeZone: TimeZone) {
        tag = 15
        target = Calendar.getInstance(timeZone)
    }

    companion object {

        /**
         * Missing string keys become null because optString is given a null fallback. A dcs_region
         * of -1 or no region leaves region null, while 7 gives "7". An absent id_sync_ttl keeps
         * 600. The opt-out list is set only when d_optout is an array, and elements that fail to
         * read are logged and skipped.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): IdentityResponse {
            val identityObject = IdentityResponse()
            // always set a default identitySyncTtl
            identityObject.ttl = 600L
            identityObject.blob = json.optString("d_blob", null)
            identityObject.errorMessage = json.optString("error_msg", null)
            identityObject.mid = json.optString("d_mid", null)

            val region = json.optInt("dcs_region", -1)
            identityObject.region = if (region == -1) null else Integer.toString(region)
            // set ttl if present in response
            identityObject.ttl = json.optLong("id_sync_ttl", 600L)
            val entries = json.optJSONArray("d_optout")
            if (entries != null) {
                val optOuts: MutableList<String> = ArrayList()
                for (i in 0 until entries.length()) {
                    try {
                        optOuts.add(entries.getString(i))
                    } catch (e: JSONException) {
                        MobileLog.log(
                            "Identity", "IdentityHitsProcessing",
                            "createIdentityObjectFromResponseJsonObject : Unable to read opt-out JSON array due to an exception: (%s).",
                            e
                        )
                    }
                }
                identityObject.optOut = optOuts
            }

            return identityObject
        }
    }

    override fun createLoader(v: ModelLoaderRegistry): ModelLoader {
        return ModelLoaderImpl(0, target as AssetManager, this)
    }

    override fun setVisible(z: Boolean) {
        // Tag 2 treats target as a ProgressView, tag 4 as an IconView and every other tag as an
        // ActionButton. The visibility passed is 0 when z is true and 8 otherwise.
        when (tag) {
            2 -> {
                val value = if (z) 0 else 8
                (target as ProgressView).setVisibility(value)
            }

            4 -> {
                val value = if (z) 0 else 8
                (target as IconView).setVisibility(value)
            }

            else -> {
                val value = if (z) 0 else 8
                (target as ActionButton).setVisibility(value)
            }
        }
    }

    override fun setEnabled(z: Boolean) {
        when (tag) {
            2 -> {
                (target as ProgressView).setEnabled(z)
            }

            4 -> {
                (target as IconView).setEnabled(z)
            }

            else -> {
                (target as ActionButton).setEnabled(z)
            }
        }
    }

    /**
     * Only true is recorded; false never resets a flag that is already set.
     */
    override fun setReady(z: Boolean) {
        if (z) {
            (target as Ref.BooleanRef).element = true
        }
    }

    /**
     * Checks each ClassLink among the fragments under the class's path in order and returns the
     * first non-null match. Other fragment kinds are skipped, and null means nothing matched.
     */
    override fun findClass(classId: ClassId): ClassDescriptor? {
        val registry = FragmentProviders.fragmentsOf(target as FragmentProvider, classId.path)
        for (info in registry) {
            if (info is ClassLink) {
                val declaration = info.classFinder.findClass(classId)
                if (declaration != null) return declaration
            }
        }
        return null
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
    }

    /**
     * The parcel is filled in a fixed order: interface token, then a callback binder wrapping
     * resultHolder, then the stored RequestParams. It is then transacted. Parcel fields are read
     * back in the order they were written, so reordering changes what the receiver sees.
     */
    override fun a0(p1: Any?, p2: Any?) {
        val gmsClient: com.google.android.gms.common.internal.a_2 = p1 as ServiceClient
        val resultHolder = p2 as TaskCompletionSource<*>
        val callback = ResultCallback(resultHolder, 0)
        val proxy: BaseProxy = gmsClient.q() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelCodec.writeBinder(parcel, callback)
        ParcelCodec.writeParcelable(parcel, target as RequestParams)
        proxy.transact(parcel, 1)
    }

    override fun createDataFetcher(
        assetManager: AssetManager,
        assetPath: String
    ): com.bumptech.glide.load.data.d_2 {
        return com.bumptech.glide.load.data.i_2(assetManager, assetPath, 0)
    }

    /**
     * A null value or one below 1.0 yields 1.0: 0.5 becomes 1.0, while 4.0 stays 4.0.
     */
    override fun getMaxDigitalZoom(): Float {
        val value = (target as CharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (value == null) {
            return 1.0f
        }
        if (value < 1.0f) {
            return 1.0f
        }
        return value
    }

    override fun getScale(): Float {
        return 1.0f
    }

    override fun refresh() {
        SubtitleText.update(target as ProgressView)
    }

    override fun get(): Any {
        // Each field is cast to its expected type, and a mismatch throws. The argument order
        // decides which map fills which payload slot.
        val manager = target as com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
        val purposeMap = manager.c as ConsentMap
        val specialFeatureMap = manager.f as VendorSet
        val vendors = manager.g as VendorSet
        val byId = manager.b as ConsentMap
        val resources = manager.d as ConsentMap
        val byCategory = manager.e as ConsentMap
        val byType = manager.h as Store
        return ConsentPayload(purposeMap, byId, resources, byCategory, specialFeatureMap, vendors, byType)
    }

    override fun getTimeout(hit: IdentityHit): Int {
        return 30
    }

    /**
     * A hit whose payload does not yield both a URL and a trigger event is given to
     * removeOrRetry(true) and is not sent; a null URL or trigger is logged first. Otherwise the
     * URL is requested with GET and a form-urlencoded content type. ResponseHandler receives this
     * object, the dispatcher and the entry.
     */
    override fun processHit(hit: IdentityHit, dispatcher: CallbackDispatcher) { // prepare database entity from entry
        val entry = getEntry(hit)
        if (entry == null) {
            dispatcher.removeOrRetry(true)
            return
        }
        val url = entry.first as String?
        val trigger = entry.second as com.adobe.marketing.mobile.n_2?
        if (url == null || trigger == null) {
            MobileLog.log(
                "Identity",
                "IdentityHitsProcessing",
                "IdentityHitsDatabase.process : Unable to process IdentityExtension hit because it does not contain a url or the trigger event."
            )
            dispatcher.removeOrRetry(true)
            return
        }
        MobileLog.log("Identity", "IdentityHitsProcessing", "IdentityHitsDatabase.process : Sending request: (%s).", url)
        val headers = MapBuilder.of("Content-Type", "application/x-www-form-urlencoded")
        val networkRequest = ItemLayoutInfo(entry.first as String?, HttpMethod.GET, null, headers, 2, 2)
        (GenericDataFeed.instance.adapter as WrappedAdapter).sendRequest(networkRequest, ResponseHandler(this, dispatcher, entry, 22))
    }

    /**
     * The payload must be JSON with string keys URL and EVENT. A JSONException returns null, which
     * processHit treats as an unusable hit.
     */
    private fun getEntry(hit: IdentityHit): HitRequest? {
        var hitRequest: HitRequest? = null
        try {
            // create JSON object from database entry
            val jsonData = hit.payload
            val json = JSONObject(jsonData)
            val url = json.getString("URL")
            val trigger = com.adobe.marketing.mobile.e_2.a(json.getString("EVENT"))
            hitRequest = HitRequest(17, url, trigger)
        } catch (e: JSONException) { // an entry without a readable URL or event yields no request
        }
        return hitRequest
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Returns network-corrected time when a usable cached sync exists, and the device clock
     * otherwise. In either case it may start a background sync, but only once minWaitTime has
     * passed since the last request.
     */
    override fun getNetworkTime(): Long {
        val controller = (this.target as KronosContainer).controller
        controller.ensureActive()
        val cache = controller.cache
        val store = cache.b as PreferencesStore
        val cachedTime = store.preferences.getLong("com.lyft.kronos.cached_current_time", 0L)
        val elapsedTime = store.preferences.getLong("com.lyft.kronos.cached_elapsed_time", 0L)
        val offset = store.preferences.getLong("com.lyft.kronos.cached_offset", 0L)
        // An elapsed time of 0 is taken to mean that nothing was cached.
        var cached: CachedTime? = if (elapsedTime == 0L) {
            null
        } else {
            CachedTime(cachedTime, elapsedTime, offset, cache.c as TimeSource)
        }
        // The stored wall-minus-elapsed difference is compared with the current one. Cached
        // 10,000,000 and 4,000 give 9,996,000; if the clock was then moved 5 s ahead, the gap is
        // 5,000, which is at least 1,000, so the cache is cleared. This check runs only while the
        // controller is IDLE.
        val current = cached
        // a cached value that no longer matches the device clock is dropped
        if (controller.state.get() == SyncState.IDLE && current != null &&
            Math.abs(current.cachedTime - current.elapsedTime - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) >= 1000L
        ) {
            val lock = controller.cache
            synchronized(lock) {
                (lock.b as PreferencesStore).preferences.edit().clear().apply()
                cached = null
            }
        }
        val entry = cached
        var synchronizedTime: KronosTime?
        if (entry == null) {
            if (SystemClock.elapsedRealtime() - controller.lastSyncRequest.get() >= controller.minWaitTime) {
                controller.syncInBackground()
            }
            synchronizedTime = null
        } else {
            // age is measured on the monotonic clock. An expired cache still serves this call
            // while a refresh is requested.
            val age = SystemClock.elapsedRealtime() - entry.elapsedTime
            if (age >= controller.cacheExpiry && SystemClock.elapsedRealtime() - controller.lastSyncRequest.get() >= controller.minWaitTime) {
                controller.syncInBackground()
            }
            val base = entry.cachedTime + entry.offset
            // With cachedTime 1,000,000, offset 200, a cached elapsed time of 5,000 and a current
            // elapsed time of 8,000, the result is 1,000,000 + 200 + 3,000 = 1,003,200.
            val now = SystemClock.elapsedRealtime() - entry.elapsedTime + base
            synchronizedTime = KronosTime(now, age)
        }
        if (synchronizedTime == null) {
            synchronizedTime = KronosTime(System.currentTimeMillis(), null)
        }
        return synchronizedTime.posixTimeMs
    }

    override fun onDestroy() {
    }

    /**
     * Status 1 returns a constant true at once. Any other status returns a mutable state starting
     * at false, which is passed to an AvailabilityCallback registered on the checker.
     */
    fun fetchAvailability(): ObservableState<Boolean> {
        val av = AvailabilityChecker.getInstance()
        return if (av.getStatus() == 1) {
            Constant(true)
        } else {
            val state = StateFactory.mutable(false)
            av.addListener(AvailabilityCallback(state, this))
            state
        }
    }

    override fun onConfigUpdate(options: RequestOptionsBuilder) {
    }

    /**
     * addDays with 0 yields a copy of the start of date's day in the target calendar's zone. The
     * hour and minute are then set, and seconds and milliseconds are zero.
     */
    fun getCalendarAtTime(date: Date, hour: Int, minute: Int): Calendar {
        val c = addDays(date, 0)
        c[Calendar.HOUR_OF_DAY] = hour
        c[Calendar.MINUTE] = minute
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        return c
    }

    /**
     * Weekdays use Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday. On Thursday
     * (5), the list [2, 6] picks 6 and adds 1 day. With [2, 3] no day is at or after 5, so it
     * wraps to 2 and adds 7 - 5 + 2 = 4. An empty list or a match today returns date unchanged
     * with its time; a later day returns that day's start.
     */
    fun nextWeekday(date: Date, weekdays: ArrayList<Int>): Date {
        val todaySafe = CalendarUtils.copyAt(target as Calendar, date)
        val currentDay = todaySafe[Calendar.DAY_OF_WEEK]
        val sortedWeekdays = weekdays.sorted()
        // Find the earliest day in the weekday list which is on or after the current day, else the first listed day
        val earliestDay = sortedWeekdays.firstOrNull { it >= currentDay }
            ?: sortedWeekdays.firstOrNull() ?: currentDay

        val daysToAdd = when {
            earliestDay >= currentDay -> earliestDay - currentDay
            else -> (7 - currentDay) + earliestDay
        }
        return if (daysToAdd > 0) {
            val newDate = addDays(date, daysToAdd)
            newDate.time // this will be on the specified weekday
        } else date
    }

    /**
     * Starts from CalendarUtils.dayStart on the target calendar and shifts by whole days.
     * Calendar.add carries over month and year ends, and a negative count moves back.
     */
    fun addDays(date: Date, numberOfDays: Int): Calendar {
        val today = CalendarUtils.dayStart(target as Calendar, date)
        today.add(Calendar.DAY_OF_YEAR, numberOfDays)
        return today
    }

    /**
     * Equal start and end times mean a single moment, handled with a 1-second window. Otherwise
     * the window from offset -1 wins if it contains date, then the one from offset 0 if it
     * contains date or starts later. If neither applies, the window from offset 1 is returned.
     */
    fun nextTimeWindow(date: Date, timeRange: ItemSnapshot): TimeWindow {
        val startHour = timeRange.startHour
        val startMinute = timeRange.startMinute
        if ((startHour * 3600) + (startMinute * 60) == ((timeRange.endHour * 3600) + (timeRange.endMinute * 60))) {
            // just a point in time, return 1 sec duration
            val calendar = getCalendarAtTime(date, startHour, startMinute)
            // Today's moment is used when the date is at or before it; a later time moves to the
            // next day's occurrence.
            if (calendar.time >= date) {
                return TimeWindow(calendar, TimeWindowUtils.toDurationMillis(1, SpanUnit.SECONDS))
            }
            // otherwise the point in time of the next day
            val nextDay = addDays(date, 1).time
            return TimeWindow(getCalendarAtTime(nextDay, startHour, startMinute), TimeWindowUtils.toDurationMillis(1, SpanUnit.SECONDS))
        }
        val windowForYesterday = TimeWindowFinder.findWindow(this, date, timeRange, -1)
        if (windowForYesterday.contains(date)) {
            return windowForYesterday
        }
        val windowForToday = TimeWindowFinder.findWindow(this, date, timeRange, 0)
        if (windowForToday.contains(date) || windowForToday.start >= date) {
            // either we are between the window or the day starts after current time
            return windowForToday
        }
        return TimeWindowFinder.findWindow(this, date, timeRange, 1)
    }

    /**
     * Months are compared with Calendar.MONTH, which counts from 0. If the chosen month is the
     * current one and a listed day falls on or after today, a later day moves to that day's start
     * (day 10 with [5, 15] adds 5) and the same day returns date as is. Otherwise nextMatching is
     * asked, for each month, for the first listed day or 1. The earliest result wins; if nothing
     * matches, the result is the same moment one year on.
     */
    fun nextDayOfMonth(date: Date, monthsList: ArrayList<Int>?, daysList: ArrayList<Int>?): Date {
        if (monthsList.isNullOrEmpty() && daysList.isNullOrEmpty()) {
            return date // no change
        }
        var todaySafe = CalendarUtils.copyAt(this.target as Calendar, date)
        val currentDay = todaySafe[Calendar.DAY_OF_MONTH]
        val currentMonth = todaySafe[Calendar.MONTH]
        val sortedMonths = monthsList?.sorted() ?: emptyList()
        val sortedDays = daysList?.sorted() ?: emptyList()

        val nextMonth = sortedMonths.firstOrNull { it >= currentMonth } ?: sortedMonths.firstOrNull() ?: currentMonth // fall-back
        val nextDay = sortedDays.firstOrNull { it >= currentDay }

        if (nextMonth == currentMonth) {
            // current month.
            if (sortedDays.isEmpty() && nextDay == null) {
                // same currentMonth, no days
                return date
            }
            if (nextDay != null) {
                if (nextDay != currentDay) {
                    // same currentMonth, different day
                    return addDays(date, nextDay - currentDay).time
                }
                return date
            }
        }

        val nextDayOfMonth = sortedDays.firstOrNull() ?: 1

        if (sortedMonths.isEmpty()) {
            val nextDate = CalendarUtils.nextMatching(nextDayOfMonth, null, todaySafe, date)
            if (nextDate == null) {
                todaySafe.add(Calendar.YEAR, 1)
            } else {
                todaySafe = nextDate
            }
            return todaySafe.time
        }

        val results = ArrayList<Calendar>()
        for (m in sortedMonths) {
            val nextDate = CalendarUtils.nextMatching(nextDayOfMonth, m, todaySafe, date)
            if (nextDate != null) {
                results.add(nextDate)
            }
        }
        // earliest of the matching dates
        var nextTarget: Date? = results.minOfOrNull { it.time }
        if (nextTarget == null) { // next year
            todaySafe.add(Calendar.YEAR, 1)
            nextTarget = todaySafe.time
        }
        return nextTarget
    }

    /**
     * The window runs from date as copied into the target calendar to the start of the next day as
     * given by addDays.
     */
    fun dayRange(date: Date): TimeWindow {
        val startDate = CalendarUtils.copyAt(this.target as Calendar, date).time
        val endDate = addDays(date, 1).time
        return TimeWindow(startDate, endDate)
    }
}
