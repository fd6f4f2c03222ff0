/*
 * Implements many SDK interfaces in one class whose constructor argument kind chooses the behavior
 * of encode and parse, while most other overrides return fixed values, do nothing or throw.
 * Sampling compares a wrapped 64-bit hash of each item against a threshold scaled by
 * getSampleRate. The companion object holds static helpers that copy keys from consent JSON
 * objects onto builder fields and build cache file paths. The JSON helpers assign a field only
 * when its key is present, so earlier values survive when a key is absent.
 */
package consent.config

import android.content.Context
import app.batch.UploadOptions
import app.components.InstanceContainer
import app.components.InstanceFactory
import app.components.ServiceComponent
import app.components.ServiceDependency
import app.config.ConfigFactory
import app.consent.ConsentListener
import app.consent.events.ConsentEvent
import app.crypto.CryptoEngineFactory
import app.device.DeviceInitializer
import app.device.config.DeviceConfig
import app.encoding.Encoding
import app.encoding.EncodingSchema
import app.encoding.FieldWriter
import app.encoding.ItemSnapshot
import app.events.EventEmitter
import app.layout.GridItemPlacer
import app.logging.LogTarget
import app.logging.Logger
import app.media.ChunkCursor
import app.media.tracks.SeekIndex
import app.media.tracks.TrackOutputs
import app.media.tracks.TrackSink
import app.prefs.PreferenceListener
import app.queue.QueueListener
import app.queue.WorkQueue
import app.sampling.SampleRateMessage
import app.sampling.Sampler
import app.sdk.EventHandler
import app.sdk.SdkEvent
import app.sdk.TestResult
import app.services.ServiceRegistry
import app.session.SessionInfo
import app.tasks.Task
import app.tasks.ready.ReadyTask
import app.tracing.TraceIdConverter
import app.transport.UploadConfig
import app.transport.UploadContext
import app.upload.BatchUploader
import app.upload.NoOpUploadStatus
import app.upload.UploadStatus
import app.util.encoding.StringEncoder
import app.util.factory.ValueSink
import app.values.EncodedValue
import app.wrappers.ValueWrapper
import com.lansano.otpublishers.headless.UI.DataModels.b_2
import com.lansano.otpublishers.headless.UI.DataModels.c_2
import com.lansano.otpublishers.headless.UI.DataModels.d_2
import com.lansano.otpublishers.headless.UI.DataModels.e_2
import java.io.File
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed at construction and read only by encode (15) and parse (13). Every other value
 * takes the default branch of both.
 */
public class ConfigMapper(val kind: Int) : QueueListener, GridItemPlacer, Sampler<Any>, ValueSink, CryptoEngineFactory,
    EventEmitter, InstanceFactory, ItemSnapshot, ChunkCursor, EncodingSchema, BatchUploader, TrackOutputs,
    ConfigFactory, DeviceInitializer, TestResult, PreferenceListener, ConsentListener {

    /**
     * Both handler getters return null, so callers get no handler from this object.
     */
    override fun primaryHandler(): EventHandler? = null

    override fun secondaryHandler(): EventHandler? = null

    /**
     * Each call returns a new ReadyTask rather than a shared one.
     */
    override fun instance(): Task {
        return ReadyTask()
    }

    /**
     * Returns a fresh mutable list holding only SDK_READY on each call.
     */
    override fun events(): ArrayList<SdkEvent> {
        return arrayListOf(SdkEvent.SDK_READY)
    }

    override fun attach(context: Context) = Unit

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // A null provider falls back to the default provider lookup of Cipher.getInstance.
        // Otherwise only the given provider is asked, and an unsupported algorithm or padding
        // surfaces as the declared exceptions.
        return if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
    }

    override fun upload(
        context: UploadContext,
        batch: List<Any>,
        batchMeta: ByteArray?,
        options: UploadOptions?,
    ): UploadStatus {
        // Context, batch, metadata and options are ignored, and the shared NoOpUploadStatus is
        // reported for every batch.
        return NoOpUploadStatus
    }

    override fun flushQueue(queue: WorkQueue) {
        // Flushing is delegated to the queue itself, and no state is kept here.
        queue.flush()
    }

    override fun openTrack(id: Int, type: Int): TrackSink {
        // Track output is not supported: openTrack, setSeekIndex and finishTracks all throw
        // UnsupportedOperationException.
        throw UnsupportedOperationException()
    }

    override fun createConfig(): UploadConfig {
        // Returns a new default UploadConfig on each call.
        return UploadConfig()
    }

    override fun onQueueEmpty(queue: WorkQueue) = Unit

    override fun sample(item: Any): Boolean {
        // The bounds checks come first, so a rate of 100 or more accepts every item and a rate of
        // 0 or less rejects every item, without hashing.
        val sampleRate = getSampleRate()
        if (sampleRate >= 100f) {
            return true
        }
        if (sampleRate <= 0f) {
            return false
        }
        // Deterministic hash of the item id, compared against a threshold scaled by the sample rate.
        val hash = TraceIdConverter.DEFAULT.invoke(item) * 1111111111111111111uL
        // With the current rate of 20, the threshold is about 0.2 × 1.845e19 ≈ 3.69e18, so roughly
        // a fifth of evenly spread hashes fall below it. The Double product is converted back to
        // ULong.
        val threshold = (ULong.MAX_VALUE.toDouble() * sampleRate / 100f).toULong()
        // The comparison is strict, so a hash exactly equal to the threshold is rejected.
        return hash < threshold
    }

    override fun create(container: InstanceContainer): Any {
        container.get(ServiceDependency::class.java)
        // Each call returns a new ServiceComponent after the container lookup for
        // ServiceDependency has run.
        return ServiceComponent()
    }

    override fun encode(writer: FieldWriter, value: Any) {
        // kind 15 expects an EncodedValue written directly. Every other kind expects a
        // ValueWrapper written under the field name "val", and a value of the wrong type fails the
        // cast with ClassCastException.
        when (kind) {
            15 -> writer.writeValue(value as EncodedValue)
            else -> writer.writeField("val", value as ValueWrapper)
        }
    }

    override fun initialize(config: DeviceConfig?, context: Context) = Unit

    override fun onIdentityChanged(uuid: UUID, session: SessionInfo) = Unit

    /**
     * The cursor is always empty: next returns false and both chunk time getters throw
     * NoSuchElementException.
     */
    override fun chunkStartTime(): Long {
        throw NoSuchElementException()
    }

    override fun setSeekIndex(index: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun getSampleRate(): Float {
        // With the value 20 neither branch runs and 20 is returned. For example, -5 would log code
        // 0 and return 0, and 150 would log code 1 and return 100.
        var sampleRate = 20f
        // Out-of-range rates are logged and clamped to [0, 100].
        if (sampleRate < 0f) {
            Logger.UNBOUND.log(4, LogTarget.USER, SampleRateMessage(0, sampleRate))
            sampleRate = 0f
        } else if (sampleRate > 100f) {
            Logger.UNBOUND.log(4, LogTarget.USER, SampleRateMessage(1, sampleRate))
            sampleRate = 100f
        }
        return sampleRate
    }

    /**
     * Consent updates are accepted and ignored.
     */
    override fun onConsentUpdated(
        event: ConsentEvent,
        helper: com.lansano.otpublishers.headless.Internal.Helper.c_2,
    ) = Unit

    override fun next(): Boolean = false

    override fun chunkEndTime(): Long {
        throw NoSuchElementException()
    }

    override fun finishTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Emitted values are dropped.
     */
    override fun emit(value: Any) = Unit

    /**
     * Writes a fixed layout with IDENTITY encoding: two groups separated by nextGroup, each
     * holding the single entry write(1, true).
     */
    override fun describe(writer: FieldWriter) {
        writer.setEncoding(Encoding.IDENTITY)
        writer.beginGroup()
        writer.write(1, true)
        writer.nextGroup()
        writer.write(1, true)
        writer.endGroup()
    }

    override fun parse(value: String): Any {
        // kind 13 returns an Array<Long>, and any other kind returns the parsed JSONArray itself.
        // Malformed JSON throws JSONException in both cases.
        return when (kind) {
            13 -> {
                val array = JSONArray(value)
                val list = ArrayList<Long>()
                val length = array.length()
                for (i in 0 until length) {
                    val element = array.get(i)
                    // Long, Int and numeric String elements are converted, and any other element
                    // type, such as a Double or JSON null, is skipped. Example: [1, "2", 3.5]
                    // gives [1L, 2L].
                    if (element is Long) {
                        list.add(array.get(i) as Long)
                    } else if (element is Int) {
                        list.add((array.get(i) as Int).toLong())
                    } else if (element is String) {
                        // A non-numeric string such as "x" throws NumberFormatException from
                        // toLong.
                        list.add(array.get(i).toString().toLong())
                    }
                }
                list.toTypedArray()
            }
            else -> JSONArray(value)
        }
    }

    /**
     * This object reports itself as neither paused nor enabled.
     */
    override fun isPaused(): Boolean = false

    override fun isEnabled(): Boolean = false

    override fun reset() = Unit

    private fun prepareContext(context: Context) = Unit

    private fun releaseContext(context: Context) = Unit

    public companion object {

        @JvmStatic
        @Throws(JSONException::class)
        fun parseCustomPreferences(builder: c_2, jsonData: JSONObject) {
            // An absent customPreferences key leaves builder.j untouched. Otherwise j is replaced
            // by a new list with one b_2 per array element, in array order.
            if (jsonData.has("customPreferences")) {
                var collected = ArrayList<b_2>()
                val array = jsonData.getJSONArray("customPreferences")
                val length = array.length()
                var i = 0
                while (i < length) {
                    val item = b_2()
                    // f starts as an empty list, so items without customPreferenceOptions still
                    // carry a non-null empty option list.
                    item.f = ArrayList<d_2>()
                    // getJSONObject throws JSONException if an element is not an object, which
                    // aborts the parse before builder.j is assigned.
                    val itemObj = array.getJSONObject(i)
                    // Each key is copied only when present, so a missing key keeps that field's
                    // default.
                    if (itemObj.has("id")) {
                        item.a = itemObj.optString("id")
                    }
                    if (itemObj.has("name")) {
                        item.b = itemObj.optString("name")
                    }
                    if (itemObj.has("description")) {
                        item.c = itemObj.optString("description")
                    }
                    if (itemObj.has("selectionType")) {
                        item.d = itemObj.optString("selectionType")
                    }
                    if (itemObj.has("purposeId")) {
                        itemObj.optString("purposeId")
                    }
                    if (itemObj.has("customPreferenceOptions")) {
                        val optionsList = ArrayList<d_2>()
                        val optionsArray = itemObj.getJSONArray("customPreferenceOptions")
                        val optionsCount = optionsArray.length()
                        var j = 0
                        while (j < optionsCount) {
                            val option = d_2()
                            val optionObj = optionsArray.getJSONObject(j)
                            if (optionObj.has("id")) {
                                option.a = optionObj.optString("id")
                            }
                            if (optionObj.has("label")) {
                                option.e = optionObj.optString("label")
                            }
                            if (optionObj.has("order")) {
                                option.f = optionObj.optString("order")
                            }
                            if (optionObj.has("isDefault")) {
                                option.g = optionObj.optString("isDefault")
                            }
                            if (optionObj.has("canDelete")) {
                                option.b = optionObj.optString("canDelete")
                            }
                            if (optionObj.has("purposeOptionsId")) {
                                option.i = optionObj.optString("purposeOptionsId")
                            }
                            if (optionObj.has("purposeId")) {
                                option.j = optionObj.optString("purposeId")
                            }
                            if (optionObj.has("userConsentStatus")) {
                                option.h = optionObj.optString("userConsentStatus")
                            }
                            if (optionObj.has("customPreferenceId")) {
                                option.k = optionObj.optString("customPreferenceId")
                            }
                            // Options keep their array order.
                            optionsList.add(option)
                            j += 1
                        }
                        item.f = optionsList
                    }
                    collected.add(item)
                    i += 1
                }
                builder.j = collected
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseTopics(builder: c_2, jsonData: JSONObject) {
            // Follows the same pattern as parseCustomPreferences: an absent topics key leaves
            // builder.i as is. Otherwise i gets one e_2 per topic, each with b preset to an empty
            // list so topics without options still have one.
            if (jsonData.has("topics")) {
                val topicDetailsList = ArrayList<e_2>()
                val topicDetailsArray = jsonData.getJSONArray("topics")
                val topicDetailsLength = topicDetailsArray.length()
                var topicDetailsIndex = 0
                while (topicDetailsIndex < topicDetailsLength) {
                    val topicDetailsData = e_2()
                    topicDetailsData.b = ArrayList<d_2>()
                    val topicDetailsObject = topicDetailsArray.getJSONObject(topicDetailsIndex)
                    if (topicDetailsObject.has("name")) {
                        topicDetailsData.a = topicDetailsObject.optString("name")
                    }
                    if (topicDetailsObject.has("options")) {
                        val optionsList = ArrayList<d_2>()
                        val optionsArray = topicDetailsObject.getJSONArray("options")
                        val optionsCount = optionsArray.length()
                        var optionIndex = 0
                        while (optionIndex < optionsCount) {
                            val topicDetailsItem = d_2()
                            // A non-object option throws JSONException before builder.i is set, so
                            // a partial topic list is never stored.
                            val topicDetailsContents = optionsArray.getJSONObject(optionIndex)
                            if (topicDetailsContents.has("id")) {
                                topicDetailsItem.a = topicDetailsContents.optString("id")
                            }
                            if (topicDetailsContents.has("name")) {
                                topicDetailsItem.c = topicDetailsContents.optString("name")
                            }
                            if (topicDetailsContents.has("integrationKey")) {
                                topicDetailsItem.d = topicDetailsContents.optString("integrationKey")
                            }
                            if (topicDetailsContents.has("customPreferenceId")) {
                                topicDetailsItem.i = topicDetailsContents.optString("customPreferenceId")
                            }
                            if (topicDetailsContents.has("purposeId")) {
                                topicDetailsItem.j = topicDetailsContents.optString("purposeId")
                            }
                            if (topicDetailsContents.has("userConsentStatus")) {
                                topicDetailsItem.h = topicDetailsContents.optString("userConsentStatus")
                            }
                            if (topicDetailsContents.has("purposeTopicId")) {
                                topicDetailsItem.l = topicDetailsContents.optString("purposeTopicId")
                            }
                            optionsList.add(topicDetailsItem)
                            optionIndex++
                        }
                        topicDetailsData.b = optionsList
                    }
                    topicDetailsList.add(topicDetailsData)
                    topicDetailsIndex += 1
                }
                builder.i = topicDetailsList
            }
        }

        @JvmStatic
        fun parseGroupFields(builder: c_2, jsonData: JSONObject) {
            // Copies only top-level keys present in jsonData. It uses only has and optString, so
            // it does not throw JSONException, and absent keys leave fields unchanged.
            if (jsonData.has("id")) {
                builder.a = jsonData.optString("id")
            }
            if (jsonData.has("label")) {
                builder.b = jsonData.optString("label")
            }
            if (jsonData.has("description")) {
                builder.c = jsonData.optString("description")
            }
            if (jsonData.has("status")) {
                builder.d = jsonData.optString("status")
            }
            if (jsonData.has("newVersionAvailable")) {
                builder.e = jsonData.optString("newVersionAvailable")
            }
            if (jsonData.has("type")) {
                builder.f = jsonData.optString("type")
            }
            if (jsonData.has("consentLifeSpan")) {
                builder.g = jsonData.optString("consentLifeSpan")
            }
            if (jsonData.has("version")) {
                builder.h = jsonData.optString("version")
            }
            if (jsonData.has("userConsentStatus")) {
                builder.k = jsonData.optString("userConsentStatus")
            }
        }

        @JvmStatic
        public fun tempDirectoryFor(environmentFileId: String): File {
            // The id passes through StringEncoder before it becomes a path segment.
            val encodedEnvironmentFileId: String = StringEncoder.encode(environmentFileId)
            // Fails fast when the device service is missing or of an unexpected type.
            ServiceRegistry.shared.deviceService as com.lansano.otpublishers.headless.Internal.Helper.c_2
            val cacheDir = com.lansano.otpublishers.headless.Internal.Helper.c_2.U()
            // Example: base path /cache and an encoded id E give /cache/aepsdktmp/E. Only the File
            // object is built, and nothing is created on disk.
            return File(
                cacheDir.path + File.separator + "aepsdktmp" + File.separator + encodedEnvironmentFileId,
            )
        }

        @JvmStatic
        public fun rulesZipFile(environmentFileId: String): File =
            File(tempDirectoryFor(environmentFileId).path + File.separator + "rules.zip")
    }
}
