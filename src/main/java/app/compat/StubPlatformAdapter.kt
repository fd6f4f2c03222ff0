/*
 * Gathers many unrelated callback roles into one object with no fields, shared through INSTANCE.
 * Companion helpers build typefaces, marshal image items into parcel bytes and map strings to enum
 * constants. Instance methods refuse media DRM key work, fetch a last location over one of three
 * remote calls, and point media readers at asset file slices. Others write SQL fragments and turn
 * task records into WorkInfo. The methods share no state and need no particular call order.
 */
package app.compat

import Cc.ItemSnapshot
import P2.GridItemMeasure
import P2.KeyRequest
import P2.KeySession
import J2.CryptoConfig
import M5.EventListener
import U7.InternalLinkPageAdapter2
import am.SqlKeyword
import am.SqlWriter
import am.Writer
import mh.Handler
import s.Observer
import Pl.PlatformCallback
import Xi.Listener
import lm.Sink
import bm.Reader
import p1.BitFlags
import p1.FontWeight
import r4.Progress
import r4.WorkInfo
import r4.JobInput
import A4.TaskRecord
import A4.TaskConstants
import Ch.ChargeEstimator
import Gf.LocationServiceClient
import Gf.LocationStub
import Gf.LocationCallbackHolder
import Bf.ResultCallback
import of.Feature
import Nf.LocationRequest
import Wl.SortableItem
import Ul.SortableNode
import Xl.ValueHolder
import E2.SqlSinkHolder
import E2.TaskUtils
import D2.ImageItem
import Mj.ChannelType
import mk.JsonParseException
import mk.JsonValue
import oj.EnableBehaviorType
import wg.ItemCollection
import Pk.TargetPreviewDelegate
import app.support2.UiUtils
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.location.Location
import android.media.MediaDrmException
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StubPlatformAdapter : ItemSnapshot, com.google.android.gms.common.api.internal.i_2,
    GridItemMeasure
, PlatformCallback, Listener, Sink,
    Reader, Writer, Handler, Observer
{
    // INSTANCE is the single shared object; the class declares no fields, so every caller can use
    // the same one.
    companion object {
        @JvmField
        val INSTANCE = StubPlatformAdapter()

        private fun throwNull(): Nothing = throw NullPointerException()

        /**
         * Returns Typeface.DEFAULT as is when the style and weight checks pass and no family is
         * named. Otherwise it re-creates a base typeface with the three-argument Typeface.create,
         * which takes a weight and an italic flag and needs API 28 or later. A null family uses
         * DEFAULT as that base.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            if (BitFlags.matches(style, 0) && weight == FontWeight.f && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            val typeface = if (familyName == null) Typeface.DEFAULT else Typeface.create(
                familyName,
                0
            )
            return Typeface.create(typeface, weight.a, BitFlags.matches(style, 1))
        }

        /**
         * Turns each item into a Bundle and adds PNG bytes of its bitmap when one is present. It
         * wraps the list and the time in an outer Bundle and returns the marshalled parcel bytes.
         * An empty collection still yields a bundle holding an empty list.
         */
        @JvmStatic
        fun toParcelBytes2(items: ItemCollection, time: Long): ByteArray? {
            val list = ArrayList<Bundle>(items.size)
            for (item in items as Iterable<ImageItem>) {
                val bundle = item.toBundle()
                val bitmap = item.bitmap
                if (bitmap != null) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // PNG is lossless, so compress ignores the quality argument 0; the boolean
                    // result goes to checkState.
                    TaskUtils.checkState(
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            0,
                            byteArrayOutputStream
                        )
                    )
                    bundle.putByteArray(ImageItem.BITMAP_KEY, byteArrayOutputStream.toByteArray())
                }
                list.add(bundle)
            }
            val bundle2 = Bundle()
            bundle2.putParcelableArrayList("c", list)
            bundle2.putLong("d", time)
            // marshall() returns the contents as a new array, so the bytes remain usable after
            // recycle() hands the parcel back to the pool.
            val obtain = Parcel.obtain()
            obtain.writeBundle(bundle2)
            val marshall = obtain.marshall()
            obtain.recycle()
            return marshall
        }

        /**
         * The key is lower-cased with Locale.ROOT before comparing, so "Foo" matches a type whose
         * value is "foo". A type value with upper-case letters can never match. An unknown key
         * throws JsonParseException quoting the original key.
         */
        @JvmStatic
        fun parseEnableBehaviorType(key: String): EnableBehaviorType {
            for (type in EnableBehaviorType.values()) {
                if (type.value == key.lowercase(Locale.ROOT))
                    return type
            }
            throw JsonParseException("Unknown EnableBehaviorType value: $key", 0)
        }

        /**
         * Matching is exact and case-sensitive. Unlike the two parsers here, an unmatched value
         * yields UNKNOWN instead of throwing.
         */
        @JvmStatic
        fun findUnitByValue(value: String): InternalLinkPageAdapter2 {
            for (internalLinkPageAdapter2 in InternalLinkPageAdapter2.entries) {
                if (internalLinkPageAdapter2.value == value) {
                    return internalLinkPageAdapter2
                }
            }
            return InternalLinkPageAdapter2.UNKNOWN
        }

        @JvmStatic
        @Throws(JsonParseException::class)
        fun parseChannelType(value: JsonValue): ChannelType {
            val lowerCase = value.requireString().lowercase(Locale.ROOT)
            for (channelType in ChannelType.entries) {
                if (channelType.value == lowerCase) {
                    return channelType
                }
            }
            // The message quotes the lower-cased text, not the raw input.
            throw JsonParseException("invalid channel type $lowerCase", 0)
        }
    }

    // Every DRM key method here throws IllegalStateException. Only openSession reports failure
    // through the checked MediaDrmException, while closeSession and release do nothing.
    override fun restoreKeys(str: ByteArray?, bArr: ByteArray?) {
        throw IllegalStateException()
    }

    override fun provideKeyResponse(bArr: ByteArray?, bArr2: ByteArray?): ByteArray? {
        throw IllegalStateException()
    }

    override fun requiresSecureDecoder(mimeType: String?, bArr: ByteArray?): Boolean {
        throw IllegalStateException()
    }

    override fun createCryptoConfig(bArr: ByteArray?): CryptoConfig? {
        throw IllegalStateException()
    }

    override fun getCryptoType(): Int {
        return 1
    }

    // Completes the TaskCompletionSource with one location by trying three remote calls in order.
    // First is the callback call, when the list from client.j() holds
    // "location_updates_with_callback" at version 1 or more. Next is
    // "get_last_location_with_request", and last a plain synchronous call. The first two return
    // right after sending, so their result arrives later through the ResultCallback; only the last
    // path sets the result here.
    override fun a0(obj: Any?, obj2: Any?) {
        val taskCompletionSource = obj2 as TaskCompletionSource<Location?>
        val client = obj as LocationServiceClient
        val locationRequest: Parcelable = LocationRequest(Long.MAX_VALUE, 0, false, null)
        val availableFeatures = client.j()
        if (availableFeatures != null) {
            val feature = availableFeatures.firstOrNull { "location_updates_with_callback" == it.name }
            if (feature != null && feature.version >= 1L) {
                val service = client.q() as LocationStub
                val callback = ResultCallback(taskCompletionSource, 1)
                val callbackHolder: Parcelable = LocationCallbackHolder(4, null, callback, null, null)
                val parcel = Parcel.obtain()
                // Each request parcel starts with the service interface token, which the receiving
                // side checks before it reads any arguments.
                parcel.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
                // The 1 written before each parcelable marks it as present, the same convention
                // the reply read below tests with readInt() != 0.
                parcel.writeInt(1)
                locationRequest.writeToParcel(parcel, 0)
                parcel.writeInt(1)
                callbackHolder.writeToParcel(parcel, 0)
                service.sendRequest(parcel, 90)
                return
            }
        }
        // Reached when the first feature is absent or older than version 1; the list is fetched
        // again for the second check.
        val availableFeatures2 = client.j()
        if (availableFeatures2 != null) {
            val feature = availableFeatures2.firstOrNull { "get_last_location_with_request" == it.name }
            if (feature != null && feature.version >= 1L) {
                val service = client.q() as LocationStub
                val callback = ResultCallback(taskCompletionSource, 1)
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
                parcel.writeInt(1)
                locationRequest.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(callback)
                service.sendRequest(parcel, 82)
                return
            }
        }
        // Fall back to the plain last-location call
        val service = client.q() as LocationStub
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.location.internal.IGoogleLocationManagerService")
        val reply = Parcel.obtain()
        // readException rethrows any exception the remote side wrote into the reply. On a
        // RuntimeException the reply is recycled before rethrowing, and finally recycles the
        // request parcel in every case.
        try {
            service.remote.transact(7, parcel, reply, 0)
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            parcel.recycle()
        }
        // A non-zero leading int means a Location follows. Zero gives null, which still completes
        // the task.
        val location = if (reply.readInt() != 0) Location.CREATOR.createFromParcel(reply) else null
        reply.recycle()
        taskCompletionSource.setResult(location)
    }

    override fun getProvisionRequest(): KeySession? {
        throw IllegalStateException()
    }

    // get always returns null, and put and invalidate do nothing, so this object never holds a
    // cached value.
    override fun get(cls: Class<*>?, obj: Any?): Any? {
        return null
    }

    override fun invalidate(cls: Class<*>?, obj: Any?) {
    }

    override fun put(cls: Class<*>?, obj: Any?, obj2: Any?) {
    }

    // startOffset and length restrict reading to the asset's slice, since an AssetFileDescriptor
    // can point into a larger file. A null extractor or descriptor fails with
    // NullPointerException.
    @Throws(IOException::class)
    override fun initializeExtractor(mediaExtractor: MediaExtractor?, obj: Any?) {
        val assetFileDescriptor = obj as AssetFileDescriptor?
        mediaExtractor!!.setDataSource(
            assetFileDescriptor!!.fileDescriptor,
            assetFileDescriptor.startOffset,
            assetFileDescriptor.length
        )
    }

    // Applies the same slice setup as initializeExtractor, for metadata reads.
    override fun initialize(
        mediaMetadataRetriever: MediaMetadataRetriever?,
        obj: Any?
    ) {
        val assetFileDescriptor = obj as AssetFileDescriptor?
        mediaMetadataRetriever!!.setDataSource(
            assetFileDescriptor!!.fileDescriptor,
            assetFileDescriptor.startOffset,
            assetFileDescriptor.length
        )
    }

    override fun closeSession(bArr: ByteArray?) {
    }

    override fun provideProvisionResponse(bArr: ByteArray?) {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray? {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun getKeyRequest(
        bArr: ByteArray?,
        list: List<*>?,
        i: Int,
        hashMap: HashMap<*, *>?
    ): KeyRequest? {
        throw IllegalStateException()
    }

    // Writes an assignment of the form column = values(column) followed by a space, with the same
    // column on both sides. obj must be a SortableNode, or the cast throws.
    override fun write(writer: SqlWriter?, obj: Any?) {
        val sortableNode = (obj as SortableItem) as SortableNode
        writer!!.appendColumn(sortableNode)
        writer.append("=", false)
        writer.append("values", false)
        writer.openParenthesis()
        writer.appendColumn(sortableNode)
        writer.closeParenthesis()
        writer.space()
    }

    // Only the first TaskRecord in the list is converted; a null or empty list yields null.
    override fun apply(obj: Any?): Any? {
        val pair = obj as List<*>?
        if (pair != null) {
            val size = pair.size
            if (size > 0)
                return parse(
                    pair[0] as TaskRecord
                )
        }
        return null
    }

    override fun queryKeyStatus(bArr: ByteArray?): Map<Any, Any>? {
        throw IllegalStateException()
    }

    // The progress is the first entry, or JobInput.EMPTY when there is none. A periodic Progress
    // is built only when intervalDuration is not zero. The next schedule time is computed only for
    // state 1 and stays Long.MAX_VALUE otherwise.
    private fun parse(taskRecord: TaskRecord): WorkInfo {
        val progress = taskRecord.progress.firstOrNull() ?: JobInput.EMPTY

        // UUID.fromString throws IllegalArgumentException when the id is not in UUID form.
        val id = UUID.fromString(taskRecord.id)
        val tags: HashSet<String> = HashSet(taskRecord.tags)
        val output: Progress? = if (taskRecord.intervalDuration == 0L) null else {
            Progress(
                taskRecord.intervalDuration,
                taskRecord.flexDuration
            )
        }
        val runAttemptCount = taskRecord.runAttemptCount
        val initialDelay = taskRecord.initialDelay
        var nextScheduleTimeMillis: Long = Long.MAX_VALUE
        if (taskRecord.state == 1) {
            val tag = TaskConstants.TAG
            // Inside this branch state is already 1, so the first flag is true exactly when
            // runAttemptCount > 0. For example, a record with 0 attempts passes false.
            nextScheduleTimeMillis = ChargeEstimator.nextRunTime(
                (taskRecord.state == 1 && runAttemptCount > 0),
                runAttemptCount,
                taskRecord.backoffPolicy,
                taskRecord.backoffDelayDuration,
                taskRecord.lastEnqueueTime,
                taskRecord.periodCount,
                (taskRecord.intervalDuration != 0L),
                initialDelay,
                taskRecord.flexDuration,
                taskRecord.intervalDuration,
                taskRecord.nextScheduleTimeOverride
            )
        }
        return WorkInfo(
            id, taskRecord.state, tags, taskRecord.output, progress, runAttemptCount,
            taskRecord.generation, taskRecord.constraints, initialDelay,
            output, nextScheduleTimeMillis, taskRecord.stopReason
        )
    }

    override fun release() {
    }

    // Writes an INSERT INTO statement for the holder's table from the ValueHolder's values map,
    // treating a null map as empty.
    override fun write(sqlSinkHolder: SqlSinkHolder?, obj: Any?) {
        val valueHolder = obj as ValueHolder
        var valueMap: Map<*, *>? = valueHolder.values
        if (valueMap == null) {
            valueMap = emptyMap<Any, Any>()
        }
        val source = valueHolder.kind
        val writer = sqlSinkHolder!!.output as SqlWriter
        writer.keyword(
            SqlKeyword.INSERT,
            SqlKeyword.INTO
        )
        sqlSinkHolder.appendTableName()
        // With no values and kind 1, the statement ends as INSERT INTO table DEFAULT VALUES. With
        // no values and any other kind, nothing follows the table name.
        if (valueMap.isEmpty()) {
            if (source == 1) {
                writer.keyword(
                    SqlKeyword.DEFAULT,
                    SqlKeyword.VALUES
                )
            }
        } else {
            // The column list and the VALUES list both walk the same entry set, so each value
            // lines up with its column.
            writer.openParenthesis()
            val set = valueMap.entries
            val columnAppender = UiUtils(16)
            writer.commaSeparated(set, columnAppender)
            writer.closeParenthesis()
            writer.space()
            if (source != 1) {
                sqlSinkHolder.writeQuery(null)
                throwNull()
            }
            writer.keyword(SqlKeyword.VALUES)
            writer.openParenthesis()
            val set2 = valueMap.entries
            val valueAppender = TargetPreviewDelegate(sqlSinkHolder, 27)
            writer.commaSeparated(set2, valueAppender)
            writer.closeParenthesis()
        }
    }

    // Each call returns a new, empty ConcurrentHashMap.
    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    override fun clear() {
    }

    override fun setListener(listener: EventListener?) {
    }

    // Returns the given string unchanged.
    override fun fromValue(value: String): Any {
        return value
    }
}
