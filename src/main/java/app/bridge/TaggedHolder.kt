/*
 * Wraps two untyped slots, `first` and `second`, together with an integer `tag` so that one class
 * can play many unrelated callback and helper roles. Each constructor picks a tag and fills the
 * slots with the objects that role needs. Each method then casts the slots back to the types its
 * role expects. Calling a method that belongs to a different role than the one built leads to a
 * `ClassCastException` or a null failure. Some roles change their slots after construction, such
 * as the label array, the cached map and the section map.
 */
package app.bridge

import app.async.ReferrerResult
import app.async.ResultSink
import app.callbacks.ErrorHandler
import app.callbacks.SuccessHandler
import app.calls.ApiCall
import app.calls.CallWrapper
import app.calls.ExecutorCall
import app.calls.Holder
import app.capture.CaptureOutput
import app.clients.TelemetryClient
import app.collection.LinkedObjectSet
import app.collection.ObjectIntMap
import app.collection.ObjectIntMaps
import app.collection.SlotIdSet
import app.completion.ResultCompleter
import app.components.RegistrarEntry
import app.connect.ReferrerServiceConnection
import app.debug.DebugLog
import app.discovery.ServiceDescriptor
import app.extractor.SectionConsumer
import app.extractor.SectionReader
import app.extractor.TrackIds
import app.extractor.TransportStreamExtractor
import app.factory.InstanceFactory
import app.fontload.FailureRunnable
import app.fontload.FontResult
import app.fontload.MainExecutor
import app.fonts.FontRequestCallback
import app.functions.SaveFunction
import net.melsatia.ResultCallback
import app.futures.TaskRunnable
import app.gestures.GestureListener
import app.helpers.InternalLogs
import app.helpers.Lazies
import app.html.HtmlNode
import app.html.HtmlOutputSettings
import app.inapp.GestureData
import app.inapp.InAppTrigger
import app.inapp.ResolutionData
import app.logging.MessageLogger
import app.lookup.LookupRequest
import app.messages.LogMessages
import app.nodes.NodeWalker
import app.output.ExtractorSink
import app.overlay.AutofillManagerHolder
import app.programs.ProgramMapReader
import app.referrer.ReferrerDetails
import app.reviews.ReviewSubmitError
import app.rum.Monitors
import app.rum2.InternalLogger
import app.rum2.LogTarget
import app.rum2.LoggerDefaults
import app.sampling.SampleRateMessage
import app.sampling.Sampler
import app.sampling.SecureRandomProvider
import app.saveable.SaveScope
import app.saveable.StateSaver
import app.sections.NamedProperties
import app.service.ServiceBinding
import app.source.TriggerSource
import app.storage.Database
import app.storage.SqlQuery
import app.tasks.BackupFileOutputStream
import app.tasks.BitReader
import app.tasks.Logs
import app.tasks.ParsableByteArray
import app.tasks.TimestampAdjuster
import app.telemetry.TelemetryOptions
import app.triggers.GestureInfo
import app.triggers.TriggerData
import app.types.ParsedType
import app.types.ResolveContext
import app.types.TypeParser
import app.types.TypeProvider
import app.ui.root.HttpStatusException
import app.util.BindingLog
import app.util.DbUtil
import app.util.SectionKey
import app.util.SectionValue
import app.util.ServiceLog
import app.util.TargetStore
import app.values.LazyValue

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Window

import androidx.cardview.widget.CardView
import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.ui.layout.D0_2
import androidx.recyclerview.widget.B0_2
import androidx.work.impl.WorkDatabase_Impl

import com.adobe.marketing.mobile.n_2
import com.adobe.marketing.mobile.r_2

import com.valdelio.bvandroidsdk.ConversationsSubmissionCallback
import com.valdelio.bvandroidsdk.ConversationsSubmissionException
import com.valdelio.bvandroidsdk.FeedbackSubmissionResponse

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

import org.json.JSONException
import org.json.JSONObject

class TaggedHolder(@JvmField val tag: Int) : Sampler,
    TypeProvider,
    InstanceFactory,
    StateSaver,
    MessageLogger,
    SectionConsumer,
    ConversationsSubmissionCallback<FeedbackSubmissionResponse>,
    CallWrapper,
    ResultCallback<Void?>,
    NodeWalker,
    D0_2,
    InAppTrigger {

    /**
     * Holds the primary object for the current role; its type depends entirely on which
     * constructor ran.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the secondary object for the current role; several methods create it lazily or reset
     * it to null.
     */
    @JvmField
    var second: Any? = null

    constructor(tag: Int, first: Any?, second: Any?) : this(tag) {
        this.first = first
        this.second = second
    }

    constructor(context: Context) : this(10) {
        // Starts at -1 and is held in `second` beside the telemetry client in `first`.
        second = AtomicLong(-1L)
        val options = TelemetryOptions("mlkit:vision")
        first = TelemetryClient(context, TelemetryClient.API, options, com.google.android.gms.common.api.e_2.b)
    }

    constructor(identifier: String, gesture: GestureInfo) : this(28) {
        val data = GestureData(identifier, gesture)
        first = TriggerSource.IN_APP_GESTURE
        second = data
    }

    constructor(internalLogger: InternalLogger, applicationContext: Context) : this(21) {
        first = applicationContext
        second = internalLogger
    }

    constructor(data: ResolutionData) : this(29) {
        first = TriggerSource.IN_APP_RESOLUTION
        second = data
    }

    /**
     * The detector is stored inside a `Holder` rather than directly, and `onTouchEvent` reads it
     * back from `holder.value`.
     */
    constructor(context: Context, listener: GestureListener) : this(26) {
        val holder = Holder()
        holder.value = GestureDetector(context, listener, null)
        first = listener
        second = holder
    }

    constructor(event: n_2, extensionApi: r_2) : this(3) {
        first = event
        second = extensionApi
    }

    /**
     * The raw rate is kept unclamped inside the message; `getSampleRate` clamps it on every read,
     * and the random source is created lazily on first use.
     */
    constructor(sampleRate: Float) : this(2) {
        val message = SampleRateMessage(2, sampleRate)
        first = message
        second = Lazies.create(SecureRandomProvider.INSTANCE)
    }

    constructor(database: WorkDatabase_Impl) : this(0) {
        first = database
        second = TagInsertAdapter(database, 6)
        SharedStatement(database, 19)
    }

    constructor(type: Class<*>, signature: String) : this(7) {
        val parsed = TypeParser.parse(signature, TypeParser.DEFAULT_OPTIONS)
        // Only the first parse result counts, and only if it is a `ParsedType`; an empty or
        // differently typed result leaves `first` null.
        first = if (parsed.size > 0 && parsed[0] is ParsedType) (parsed[0] as ParsedType).type else null
        second = type
    }

    constructor(type: Class<*>, logger: AutofillManagerHolder) : this(23) {
        first = logger
        var method: Method? = null
        // Any failure in the lookup, including a missing method, leaves `second` null, and `log`
        // then always uses the fallback logger.
        try {
            method = type.getDeclaredMethod("i", String::class.java, String::class.java)
        } catch (e: Throwable) {
        }
        second = method
    }

    constructor(file: File) : this(5) {
        first = file
        // The backup path is the base path plus ".bak", so "data.xml" pairs with "data.xml.bak".
        second = File(file.path + ".bak")
    }

    constructor() : this(9) {
        first = HashMap<Any?, Any?>()
    }

    constructor(name: String) : this(17) {
        second = null
        first = name
    }

    constructor(factory: K_2) : this(24) {
        first = factory
        ObjectIntMaps.EMPTY
        second = ObjectIntMap()
    }

    constructor(cardView: CardView) : this(22) {
        second = cardView
    }

    constructor(extractor: TransportStreamExtractor) : this(14) {
        second = extractor
        // A 4-byte scratch reader, reused for each 4-byte program entry that `consume` decodes.
        first = BitReader(4, ByteArray(4))
    }

    constructor(builder: StringBuilder, settings: HtmlOutputSettings) : this(12) {
        first = builder
        second = settings
        // Changes the shared settings object: the encoder is rebuilt from its current charset
        // before any node is written.
        settings.encoder = settings.charset.newEncoder()
    }

    override fun onSuccess(response: FeedbackSubmissionResponse) {
        (first as SuccessHandler).invoke()
    }

    override fun onSuccess(result: Void?) {
        (first as ResultCompleter).set(second as CaptureOutput)
    }

    /**
     * Parses a program table section from a transport stream and registers a section reader for
     * each program map PID it has not seen before.
     */
    override fun consume(data: ParsableByteArray) {
        // A non-zero first byte makes the method return without reading further.
        if (data.readUnsignedByte() != 0) {
            return
        }
        // The next byte must have its top bit set; when it is clear the section is ignored.
        val payloadUnitStartIndicator = (data.readUnsignedByte() and 0x80) != 0
        if (!payloadUnitStartIndicator) {
            return
        }

        // Skips the remaining fixed header bytes, so every byte left belongs to 4-byte program
        // entries.
        data.skipBytes(6)
        // Integer division drops a trailing partial entry; for example, 14 bytes left yields 3
        // entries.
        val programCount = data.bytesLeft() / 4
        for (i in 0..<programCount) {
            val patScratch: BitReader = first as BitReader
            data.readBytes(patScratch.data, 0, 4)
            patScratch.setPosition(0)
            // Each entry is a 16-bit program number, 3 skipped bits, then a 13-bit PID.
            val programNumber: Int = patScratch.readBits(16)
            patScratch.skipBits(3)
            // Program number 0 carries a network PID rather than a program map, so its 13 bits are
            // skipped.
            if (programNumber == 0) {
                patScratch.skipBits(13)
            } else {
                val pid: Int = patScratch.readBits(13)
                // A PID that already has a reader is left alone, which keeps a repeated table from
                // adding duplicate readers or counting a program twice.
                if ((second as TransportStreamExtractor).payloadReaders.get(pid) == null) {
                    val pat1: TransportStreamExtractor = second as TransportStreamExtractor
                    val reader = ProgramMapReader()
                    reader.extractor = pat1
                    val scratchBytes = ByteArray(5)
                    reader.scratch = BitReader(5, scratchBytes)
                    reader.readers = SparseArray<Any>()
                    reader.pids = SparseIntArray()
                    reader.pid = pid
                    pat1.payloadReaders.put(pid, SectionReader(reader))
                    // Counts the program maps still to be read.
                    pat1.remainingProgramMaps++
                }
            }
        }

        // Outside mode 2, the reader for PID 0 is removed once this table has been handled, so the
        // table is processed a single time.
        if ((second as TransportStreamExtractor).mode != 2) {
            (second as TransportStreamExtractor).payloadReaders.remove(0)
        }
    }

    fun onResult(result: FontResult) {
        val request = result.status
        val future = second as MainExecutor
        val callback = first as FontRequestCallback
        // Status 0 means success and sends the loaded value to the callback; any other status goes
        // to the failure runnable with that status code. Both run on the stored executor.
        if (request == 0) {
            future.execute(TaskRunnable(8, callback, result.value))
        } else {
            val failure = FailureRunnable(callback, request, 0)
            future.execute(failure)
        }
    }

    /**
     * Each editor change below is committed at once through `commit`, so each call is a
     * synchronous write.
     */
    fun remove(key: String) {
        (second as SharedPreferences.Editor).remove(key)
        commit()
    }

    fun putBoolean(key: String, value: Boolean) {
        (second as SharedPreferences.Editor).putBoolean(key, value)
        commit()
    }

    override fun getSource(): TriggerSource = first as TriggerSource

    fun putLong(key: String, value: Long) {
        (second as SharedPreferences.Editor).putLong(key, value)
        commit()
    }

    /**
     * When the map holds a null key the JSON conversion throws, the error is logged, and nothing
     * is written or committed.
     */
    fun savePayloads(payloadMap: HashMap<*, *>) {
        try{
            val payloadJson = JSONObject(payloadMap)
            (second as SharedPreferences.Editor).putString(ANALYTICS_MARKETING_TECH_PAYLOADS, payloadJson.toString())
            commit()
        }catch (e: NullPointerException){
            ServiceLog.error("Services", LOG_SOURCE, "Map contains null key.")
        }
    }

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        // Stores the raw padding in `d`, then passes each side summed with the matching side of
        // `c`; for example, left 4 with `c.left` 2 gives 6.
        cardView.d.set(left, top, right, bottom)
        val rect = cardView.c
        CardView.a(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom)
    }

    fun putString(key: String, value: String) {
        (second as SharedPreferences.Editor).putString(key, value)
        commit()
    }

    fun commit() {
        // `commit` writes synchronously and returns false on failure; the failure is only logged
        // and the caller is not told.
        if (!(second as SharedPreferences.Editor).commit()) {
            ServiceLog.error("Services", LOG_SOURCE, "Android SharedPreference unable to commit the persisted data")
        }
    }

    @Throws(IOException::class)
    fun startWrite(): BackupFileOutputStream {
        val baseFile = first as File
        if (baseFile.exists()) {
            val backupFile = second as File
            // With a backup already present, the base file may be incomplete, so it is deleted and
            // the backup is kept.
            if (backupFile.exists()) {
                // A backup is already there, so the base file is dropped.
                baseFile.delete()
            } else if (!baseFile.renameTo(backupFile)) {
                Logs.warn(
                    "AtomicFile",
                    "Couldn't rename file $baseFile to backup file $backupFile")
            }
        }

        val newStream: BackupFileOutputStream = try {
            BackupFileOutputStream(baseFile)
        } catch (e: FileNotFoundException) {
            // A missing file usually means a missing directory; a base path with no parent fails
            // immediately.
            val parent: File =
                baseFile.parentFile ?: throw IOException(
                    "Couldn't create $baseFile", e)
            // Parent directories are created and the open is retried once. A second failure, or a
            // failure to create the directories, ends in `IOException`.
            if (parent.mkdirs()) {
                try {
                    BackupFileOutputStream(baseFile)
                } catch (e2: FileNotFoundException) {
                    throw IOException("Couldn't create $baseFile", e2)
                }
            } else {
                throw IOException("Couldn't create $baseFile", e)
            }
        }

        return newStream
    }

    /**
     * The map is created on first use. Every call writes under the same key,
     * `SectionKey::class.java`, so each call replaces the previous section.
     */
    fun addSection(preferencesSplitSection: SectionValue) {
        if (second == null) {
            second = HashMap<Class<*>, SectionValue>()
        }
        (second as HashMap<Class<*>, SectionValue>)[SectionKey::class.java] = preferencesSplitSection
    }

    override fun init(
        adjuster: TimestampAdjuster, output: ExtractorSink,
        idGenerator: TrackIds
    ) {

    }

    override fun tail(node: HtmlNode, depth: Int) {
        // Text nodes are skipped for the closing part; `head` has no such check.
        if (node.nodeName() != "#text") {
            try {
                node.writeTail(first as StringBuilder, depth, second as HtmlOutputSettings)
            } catch (ex: IOException) {
                // I/O errors from writing are rethrown wrapped, so callers of the walker see a
                // single exception type.
                throw HttpStatusException(5, ex)
            }
        }
    }

    /**
     * Prefers the reflectively found static method, invoked with a null receiver. A missing method
     * or any throw from the call falls back to the holder's own logger, so each message is logged
     * at least once.
     */
    override fun log(message: String) {
        val httpLog = first as AutofillManagerHolder
        val firebaseLogger = second as Method?
        if (firebaseLogger == null) {
            httpLog.log(message)
            return
        }

        return try {
            firebaseLogger.invoke(null, "Ktor Client", message)
            Unit
        } catch (e: Throwable) {
            httpLog.log(message)
        }
    }

    /**
     * Walks the linked set in order and keeps at most 7 slot ids for each value that `first.b`
     * maps them to, removing the rest.
     */
    override fun e(slotIds: SlotIdSet) {
        val copiedMap = second as ObjectIntMap
        copiedMap.clear()
        val set = slotIds.backing as LinkedObjectSet
        val elements = set.elements
        val links = set.links
        // Iteration starts at `head` and follows the next index kept in the link word;
        // `Int.MAX_VALUE` marks the end.
        var i: Int = set.head
        while (i != Int.MAX_VALUE) {
            // The next index is read from the link word before the element may be removed, so the
            // walk can go on after a removal.
            val bits: Int = (links[i] shr 31 and 0x7fffffffL).toInt()
            val key = elements[i]

            val translatedKey = (first as K_2).b(key)
            // A negative index means the translated key has no count yet, so it counts as 0.
            val index: Int = copiedMap.findIndex(translatedKey)
            val cnt: Int
            if (index >= 0) {
                cnt = copiedMap.values[index]
            } else {
                cnt = 0
            }

            // At most 7 slots per content type are kept.
            if (cnt == 7) {
                slotIds.remove(key)
            } else {
                // Records `cnt + 1` for the translated key; for example, the eighth slot mapping
                // to the same key finds 7 and is removed.
                copiedMap.put(cnt + 1, translatedKey)
            }

            // advance to the next entry
            i = bits
        }
    }

    /**
     * A rate of 0 never samples and 100 always does. Otherwise a uniform draw is scaled to 0–100
     * and compared; for example, rate 25 with a draw of 0.2 gives 20 ≤ 25, so the item is sampled.
     */
    override fun sample(item: Any): Boolean {
        val samplePercentage = getSampleRate()
        return samplePercentage != 0f && (samplePercentage == 100f || ((second as LazyValue).value as SecureRandom).nextFloat() * 100 <= samplePercentage)
    }

    override fun getType(): Type {
        return first as Type
    }

    override fun getData(): TriggerData {
        // Tag 28 comes from the gesture constructor; every other tag is treated as the resolution
        // role.
        return if (tag == 28 ){second as GestureData}else second as ResolutionData
    }

    override fun adapt(call: ApiCall): Any {
        // With no executor in `second`, the call is returned unchanged; with one, it is wrapped so
        // it runs on that executor.
        val userDispatcher = second as Executor?
        return if (userDispatcher != null) ExecutorCall(userDispatcher, call) else call
    }

    override fun onError(e: Throwable) {
        (first as ResultCompleter).setException(e)
    }

    /**
     * Two slots match when `b` returns equal values for both, not when the slots themselves are
     * equal.
     */
    override fun j(slot: Any?, otherSlot: Any?): Boolean {
        val factory = this.first as K_2
        return factory.b(slot) == factory.b(otherSlot)
    }

    override fun save(scope: SaveScope, value: Any?): Any? {
        return (first as SaveFunction).invoke(scope, value)
    }

    override fun create(request: LookupRequest): Any? {
        val factory = first as ServiceBinding?
        return if (factory == null) {
            null
        } else {
            val r = factory.resolve(request.owner as TaggedHolder, request.context as ResolveContext)
            return try {
                (second as Class<*>).cast(r)
            } catch (e: ClassCastException) {
                null
            }
        }
    }

    /**
     * Clamps the stored rate into 0–100 and logs a user-facing message when clamping happens; for
     * example, -5 reads as 0 and 150 reads as 100.
     */
    override fun getSampleRate(): Float {
        val sampleRate = (first as SampleRateMessage).sampleRate
        return if (sampleRate < 0) {
            InternalLogs.log(
                LoggerDefaults.UNBOUND,
                4,
                LogTarget.USER,
                SampleRateMessage(3, sampleRate),
                null,
                false,
                56)
            0f
        } else if (sampleRate > 100) {
            InternalLogs.log(
                LoggerDefaults.UNBOUND,
                4,
                LogTarget.USER,
                SampleRateMessage(4, sampleRate),
                null,
                false,
                56)
            100f
        } else {
            sampleRate
        }
    }

    fun build(): NamedProperties {
        // Returns an unmodifiable copy, so later `addSection` calls do not change a built result;
        // with no sections, it returns an empty map.
        val map = if (second == null) Collections.emptyMap<Any?, Any?>() else Collections.unmodifiableMap(HashMap((second as HashMap<Any?, Any?>)))
        return NamedProperties(first as String, map)
    }

    fun clear() {
        // Every label is reset to -1 and the row list is dropped; the array keeps its size.
        val labels = first as IntArray?
        if (labels != null) {
            Arrays.fill(labels, -1)
        }
        second = null
    }

    override fun onFailure(exception: ConversationsSubmissionException) {
        val sdkError = ReviewSubmitError("SDK error:  " + exception.message)
        (second as ErrorHandler).invoke(sdkError)
    }

    fun getRegistrars(): ArrayList<RegistrarEntry> {
        val runtimeRegistrar = ArrayList<RegistrarEntry>()
        val holder = second as ServiceDescriptor
        val context = first as Context
        // The service component named by this class is the one whose meta-data lists the
        // registrars.
        val registrarClassName = holder.serviceClass as Class<*>
        var metadataBundle: android.os.Bundle? = null
        try {
            val firebaseAppInfo = context.packageManager
            if (firebaseAppInfo == null) {
                Log.w(TAG, "Context has no PackageManager.")
            } else {
                val info = firebaseAppInfo.getServiceInfo(
                    ComponentName(context, registrarClassName),
                    PackageManager.GET_META_DATA)
                if (info == null) {
                    Log.w(TAG, "$registrarClassName has no service info.")
                } else {
                    metadataBundle = info.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w(TAG, "Application info not found.")
        }

        var registrarNames: List<String>
        if (metadataBundle == null) {
            Log.w(TAG, "Could not retrieve metadata, returning empty list of registrars.")
            registrarNames = Collections.emptyList()
        } else {
            val tmp = ArrayList<String>()
            registrarNames = tmp
            for (key in metadataBundle.keySet()) {
                // A key counts only when its value equals `COMPONENT_REGISTRAR` and it starts with
                // `COMPONENT_PREFIX`. The class name is whatever follows the prefix.
                if (COMPONENT_REGISTRAR == metadataBundle.get(key) &&
                    key.startsWith(COMPONENT_PREFIX)
                ) {
                    tmp.add(key.substring(COMPONENT_PREFIX.length))
                }
            }
        }

        for (klass in registrarNames) {
            // Each name found becomes one entry with 0 as its second argument. Bundle key order
            // decides list order, and no particular order is guaranteed.
            runtimeRegistrar.add(RegistrarEntry(klass, 0))
        }
        return runtimeRegistrar
    }

    /**
     * Makes sure `index` is a valid position in the label array. New slots are filled with -1, and
     * existing labels keep their positions.
     */
    fun ensureSize(index: Int) {
        val labels = first as IntArray?
        if (labels == null) {
            // The first allocation is at least `GRID_DEFAULT_LABEL_COUNT` + 1; for example, index
            // 3 gives 11 slots and index 20 gives 21.
            val newLabels = IntArray(Math.max(index, GRID_DEFAULT_LABEL_COUNT) + 1)
            first = newLabels
            Arrays.fill(newLabels, -1)
        } else if (index >= labels.size) {
            var newSize: Int = labels.size
            // Doubles until the index fits; for example, size 11 and index 30 give 22 and then 44.
            while (newSize <= index) {
                newSize *= 2
            }
            val newLabels = IntArray(newSize)
            first = newLabels
            System.arraycopy(labels, 0, newLabels, 0, labels.size)
            Arrays.fill(newLabels, labels.size, newLabels.size, -1)
        }
    }

    /**
     * On a missing setting, the error is logged and `Int.MIN_VALUE` is returned, so callers must
     * treat that value as "unknown".
     */
    fun getScreenBrightness(): Int {
        try {
            return Settings.System.getInt((first as Context).contentResolver, "screen_brightness")
        } catch (e: Settings.SettingNotFoundException) {
            InternalLogs.log(
                    (second as InternalLogger),
                    4,
                    LogTarget.MAINTAINER,
                    LogMessages(0, 5),
                    e,
                    false,
                    48
            )
        }
        return Int.MIN_VALUE
    }


    fun loadPayloads(): HashMap<String, String>? {
        // Returns null when nothing is stored or the stored text is not a JSON object. A key whose
        // value cannot be read as a string is logged and skipped, and the others are kept.
        val payloadJson = (first as SharedPreferences).getString(ANALYTICS_MARKETING_TECH_PAYLOADS, null) ?: return null
        val payloadMap = HashMap<String, String>()
        try {
            val jsonObject = JSONObject(payloadJson)
            val keys = jsonObject.keys()
            while(keys.hasNext()){
                val key = keys.next()
                try{
                    payloadMap[key] = jsonObject.getString(key)
                }catch (jsonException : JSONException){
                    ServiceLog.error("Services", LOG_SOURCE, "Unable to convert jsonObject key ${key} into map, ${jsonException.localizedMessage}")
                }
            }
        } catch (e: Exception) {
            ServiceLog.error("Services", LOG_SOURCE, "Failed to convert [${payloadJson}] to String Map, ${e.localizedMessage}")
            return null
        }
        return payloadMap
    }

    /**
     * The snapshot is built once and cached in `second`. Later changes to the map in `first` are
     * not seen until `second` is cleared.
     */
    @Synchronized
    fun asMap(): Map<Any?, Any?> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<Any?, Any?>
    }

    fun getTagsForWorkSpecId(arg: String?): ArrayList<String?> {
        val names = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // The query takes exactly one parameter, and a null id is bound as SQL NULL.
        if (arg == null) {
            names.bindNull(1)
        } else {
            names.bindString(1, arg)
        }

        val db: Database = first as WorkDatabase_Impl
        // Must not be called from a suspending transaction; the assertion enforces this before the
        // query runs.
        db.assertNotSuspendingTransaction()
        val queried: Cursor = DbUtil.query(db, names, false)
        return try {
            val result = ArrayList<String?>(queried.count)
            while (queried.moveToNext()) {
                // A null tag column stays null in the result instead of becoming a string.
                result.add(if (queried.isNull(0)) null else queried.getString(0))
            }
            result
        } finally {
            queried.close()
            names.release()
        }
    }

    /**
     * Inserts `count` empty labels at `index` and shifts later labels right, for example, index 2
     * and count 3 on 11 slots. Old slots 2–7 move to 5–10, old slots 8–10 drop off the end, and
     * slots 2–4 become -1.
     */
    fun offsetForAddition(index: Int, count: Int) {
        val labels = first as IntArray?
        if (labels != null && index < labels.size) {
            val endIndex = index + count
            ensureSize(endIndex)
            val resized = first as IntArray
            System.arraycopy(resized, index, resized, endIndex, resized.size - index - count)
            Arrays.fill(first as IntArray, index, endIndex, -1)
            val rows = second as ArrayList<B0_2>?
            if (rows != null) {
                // Rows at or after the insertion point move down by `count`, so their positions
                // keep matching the shifted labels.
                for (i in rows.size - 1 downTo 0) {
                    val row =(second as ArrayList<B0_2>)[i]
                    if (row.a >= index) {
                        row.a = row.a + count
                    }
                }
            }
        }
    }

    /**
     * Removes `itemCount` labels at `index` and shifts later labels left. For example, index 2 and
     * count 3 on 11 slots move old slots 5–10 to 2–7, and slots 8–10 become -1.
     */
    fun offsetForRemoval(index: Int, itemCount: Int) {
        val labels = first as IntArray?
        if (labels != null && index < labels.size) {
            val endIndex = index + itemCount
            ensureSize(endIndex)
            val resized = first as IntArray
            System.arraycopy(resized, endIndex, resized, index, resized.size - index - itemCount)
            val filled = first as IntArray
            Arrays.fill(filled, filled.size - itemCount, filled.size, -1)
            val rows = second as ArrayList<B0_2>?
            if (rows != null) {
                // Iterates backwards so that `removeAt` does not shift rows that have not been
                // visited yet.
                for (i in rows.size - 1 downTo 0) {
                    val row = (second as ArrayList<B0_2>)[i]
                    if (row.a >= index) {
                        // Rows inside the removed range are dropped. Rows after it move up by
                        // `itemCount`, for example, position 6 becomes 3.
                        if (row.a < endIndex) {
                            (second as ArrayList<B0_2>).removeAt(i)
                        } else {
                            row.a = row.a - itemCount
                        }
                    }
                }
            }
        }
    }


    override fun head(node: HtmlNode, depth: Int) {
        try {
            node.writeHead(first as StringBuilder, depth, second as HtmlOutputSettings)
        } catch (ex: IOException) {
            throw HttpStatusException(5, ex)
        }
    }

    /**
     * Always completes `first` once, with the referrer details or with null, and then releases the
     * connection whatever the outcome.
     */
    fun onInstallReferrerSetupFinished(responseCode: Int) {
        DebugLog.log("Caught getXiaomiGetAppsReferrerDetails onInstallReferrerSetupFinished response code: $responseCode")
        val context = second as ServiceBinding
        val deferred: ResultSink = first as ReferrerResult
        // Code 0 means setup succeeded. A remote failure while reading the bundle still completes
        // the result, with null.
        if (responseCode == 0) {
            var referrerDetails: ReferrerDetails?
            try {
                val referrerResponse = context.getReferrerBundle()
                val referrerBundle = referrerResponse.bundle
                val installReferrer = ReferrerDetails(
                        "GetApps",
                        referrerBundle.getLong("install_begin_timestamp_seconds"),
                        referrerBundle.getString("install_referrer"),
                        referrerBundle.getLong("referrer_click_timestamp_seconds"),
                        true)
                referrerDetails = installReferrer
            } catch (e: RemoteException) {
                DebugLog.log("Caught getXiaomiGetAppsReferrerDetails exception: $e")
                referrerDetails = null
            }
            deferred.complete(referrerDetails)
        } else {
            DebugLog.log("Caught getXiaomiGetAppsReferrerDetails response code: $responseCode")
            deferred.complete(null)
        }
        // State 3 is set before unbinding, and the connection and client are cleared so this
        // binding cannot be used again.
        context.state = 3
        if ((context.connection as ReferrerServiceConnection?) != null) {
            BindingLog.log("Unbinding from service.")
            val connection = context.connection as ReferrerServiceConnection
            (context.context as Context).unbindService(connection)
            context.connection = null
        }
        context.client = null
    }

    fun onTouchEvent(event: MotionEvent) {
        val tracker = second as Holder
        // When the detector consumes the event, the tap and action handling below is skipped.
        if((tracker.value as GestureDetector).onTouchEvent(event)){
            return
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val listener = first as GestureListener
            val window = listener.windowRef.get() as Window?
            val rootView = window?.decorView

            val parentView = listener.pendingActionType
            // With no pending action, a tap counts only if the down point and the up point find
            // the same target view.
            if(parentView == null){
                if(rootView != null){
                    val targetView = listener.findTarget(rootView, listener.downX, listener.downY, false)
                    val trackedView = listener.findTarget(rootView, event.x, event.y, false)
                    if (targetView != null && targetView == trackedView) {
                        listener.onTap(targetView)
                    }
                }
            }else{
                val track = Monitors.get(listener.sdkCore)
                val target = listener.pendingTarget
                // A pending action is stopped with the attributes of its target, and the target's
                // stored entry is removed first.
                if (rootView != null && target != null) {
                    val targetAttrs = listener.collectAttributes(target, event)
                    TargetStore.remove(listener.recorder, target)
                    track.stopAction(parentView, targetAttrs)
                }
            }
            // Pending state and the down coordinates are reset on every up event, so the next
            // gesture starts clean.
            listener.pendingTarget = null
            listener.pendingActionType = null
            listener.downY = 0f
            listener.downX = 0f
        }
    }





    /**
     * Keys, tags and limits shared by the preference, registrar lookup and label-grid roles above.
     */
    private companion object {
        const val ANALYTICS_MARKETING_TECH_PAYLOADS = "storePayloads"
        private const val LOG_SOURCE = "u"
        private const val GRID_DEFAULT_LABEL_COUNT = 10
        private const val TAG = "ComponentDiscovery"
        private const val COMPONENT_PREFIX = "com.google.firebase.components:"
        private const val COMPONENT_REGISTRAR = "com.google.firebase.components.ComponentRegistrar"
    }
}
