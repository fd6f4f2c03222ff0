/*
 * Holds the GraphQL query that fetches global app settings: its operation id, document text, name
 * and the adapter that parses the response. The same class also implements many unrelated callback
 * and factory interfaces, mostly as no-ops, and equals, hashCode, create and render branch on the
 * integer kind. Its companion object gathers standalone static helpers for integration signal
 * mapping, config building, cache file paths, font loading and matching, background job
 * scheduling, and small JSON and string checks. The font helpers chain together: createTypeface
 * builds families with buildFontFamily, then picks a style through findClosestFont and
 * getMatchScore.
 */
package app.content

import android.content.ContentResolver
import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.util.Log
import android.view.View
import androidx.work.WorkRequest
import app.graphql.adapter.GlobalAppSettingsAdapter
import adapters.ObjectAdapter
import assembly.ConfigAssembler
import com.datadog.android.api.SdkCore
import com.lansano.otpublishers.headless.Internal.Helper.c_2
import com.squareup.picasso.r_2
import com.urbanairship.job.AirshipWorker
import components.ComponentFactory
import config.Config
import config.ConfigBuilder
import container.ComponentContainer
import converters.StringConverter
import coordination.SyncCoordinator
import coordination.SyncSettings
import defaults.DefaultValues
import errors.UnreachableBranchException
import expressions.Expression
import fontprovider.FontInfo
import graphql.core.Adapters
import graphql.core.CustomScalarAdapters
import graphql.core.Query
import hashing.KeyHasher
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import jobs.JobInfo
import jobs.JobSchedulingException
import com.apollographql.apollo3.api.json.JsonWriter
import jsonvalues.JsonValue
import logging.ErrorLog
import logging.JsonLog
import modes.IntegrationMode
import motion.AnimatorProvider
import motion.ViewAnimation
import navigation.Screen
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import output.OutputSink
import plugins.Plugin
import plugins.PluginConfig
import plugins.PluginRegistry
import profiles.DiagnosticsCallback
import records.Record
import requests.OneTimeRequestBuilder
import runtime.WorkContinuationImpl
import runtime.WorkManagerImpl
import schema.Column
import screens.DefaultScreen
import services.ServiceProvider
import sessions.SessionManager
import signals.SignalType
import sql.ColumnRenderer
import sql.SqlBuilder
import states.InitialState
import store.HolderState
import store.StateHolder
import strings.StringAppender
import text.StringChecks
import toolbar.ToolbarAction
import toolbar.ToolbarConfig
import tracking.TrackingPlugin
import typecodes.TypeCodes
import work.Constraints
import work.WorkData
import writers.RecordWriter

/**
 * Only id, document, name and adapter carry query behaviour; the remaining interface members
 * return null, empty values or do nothing unless their code below says otherwise.
 */
public class GlobalAppSettingsQuery(
    // Selects the behaviour of equals, hashCode, create and render.
    @JvmField public val kind: Int,
) : Query<GlobalSettingsData>, TrackingPlugin, StringConverter, DiagnosticsCallback, StateHolder, RecordWriter, ColumnRenderer,
    ComponentFactory, ToolbarConfig, AnimatorProvider {

    /**
     * The no-argument form uses kind 7, which takes the default branch in equals, hashCode, create
     * and render.
     */
    public constructor() : this(7) {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * The context argument is not used; this form only fixes kind at 6.
     */
    public constructor(context: Context) : this(6)

    public override fun leadingAction(): ToolbarAction? = null

    public override fun trailingAction(): ToolbarAction? = null

    public override fun createScreen(): Screen = DefaultScreen()

    public override fun initialize(context: Context) {}

    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    public override fun createItems(): ArrayList<Any> = ArrayList()

    public override fun clear() {}

    public override fun dispose() {}

    /**
     * With kind 0, any object of exactly this class counts as equal, whatever its own kind; other
     * kinds fall back to identity.
     */
    public override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other != null && other.javaClass == GlobalAppSettingsQuery::class.java
        else -> super.equals(other)
    }

    public override fun adapter(): ObjectAdapter = Adapters.obj(GlobalAppSettingsAdapter, false)

    /**
     * Kind 1 fetches the settings, registry and plugin config from the container to build a
     * coordinator; every other kind builds a registry from all registered plugins.
     */
    public override fun create(container: ComponentContainer): Any = when (kind) {
        1 -> SyncCoordinator(
            container.get(SyncSettings::class.java),
            container.get(PluginRegistry::class.java),
            container.get(PluginConfig::class.java),
        )
        else -> PluginRegistry(container.getAll(Plugin::class.java))
    }

    /**
     * The value must be a Column that is also an Expression, or the casts throw
     * ClassCastException.
     */
    public override fun render(builder: SqlBuilder, value: Any?) {
        when (kind) {
            // Kind 15 writes the bare column name and a space unless the column's type code is 3,
            // in which case it writes the column as an expression.
            15 -> {
                val column = value as Column
                if (TypeCodes.codeOf(column.type()) != 3) {
                    builder.append(column.name, false)
                    builder.space()
                } else {
                    builder.appendExpression(column as Expression)
                }
            }
            else -> {
                // Other kinds emit an upsert assignment: the column expression followed by "=
                // EXCLUDED." and the column name.
                val column = value as Column
                builder.appendExpression(column as Expression)
                builder.append("= EXCLUDED." + column.name, false)
            }
        }
    }

    public override fun getState(): HolderState = InitialState(null)

    /**
     * Codes that are not listed, such as 9, map to an empty message.
     */
    public override fun onResultReceived(code: Int, exception: Exception?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are the failure results and are logged as errors with the exception;
        // all other codes are logged at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, exception)
        }
    }

    /**
     * Kind 0 hashes the class itself, so instances that kind-0 equals treats as equal also share a
     * hash code.
     */
    public override fun hashCode(): Int = when (kind) {
        0 -> GlobalAppSettingsQuery::class.hashCode()
        else -> super.hashCode()
    }

    public override fun register(sdkCore: SdkCore, context: Context) {}

    public override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    public override fun write(output: OutputSink, value: Any?) {
        // Only checks that the value is a Record, throwing ClassCastException otherwise; nothing
        // is written to the sink.
        value as Record
    }

    public override fun id(): String = "b6dd8ddf15fc2e23f1b47d1a4ace9ad26b05688f20e1553b6c78f86d14e2864f"

    /**
     * The adapter returned by adapter() has to read exactly this selection: uid, locale, title and
     * the key-value edges.
     */
    public override fun document(): String =
            "query GlobalAppSettings { globalAppSettings { uid locale title appKeyValues { edges { node { settingDescription settingKey settingValue } } } } }"

    public override fun setProperties(properties: Map<*, *>) {}

    public override fun name(): String = "GlobalAppSettings"

    public override fun getProperties(): Map<*, *>? = null

    public override fun createAppear(view: View, startX: Float, startY: Float): ViewAnimation? = null

    /**
     * Integers are kept and numeric strings are parsed, but other entry types are skipped
     * silently; for example "[1,\"2\",3.5]" yields [1, 2], and a non-numeric string throws
     * NumberFormatException.
     */
    public override fun parse(value: String): Any {
        val array = JSONArray(value)
        val list = ArrayList<Int>()
        val length = array.length()
        for (index in 0 until length) {
            val item = array.get(index)
            if (item is Int) {
                list.add(array.get(index) as Int)
            } else if (item is String) {
                list.add(Integer.parseInt(array.get(index).toString()))
            }
        }
        return list.toTypedArray()
    }

    /**
     * The first font list forms the primary family and the rest become fallbacks; any exception,
     * including an empty list failing at fonts[0], is logged and returns null.
     */
    public fun createTypeface(context: Context, fonts: List<Array<FontInfo>>, style: Int): Typeface? {
        val contentResolver = context.contentResolver
        try {
            // A primary family with no loadable font means no typeface can be built, so the method
            // gives up.
            val family = buildFontFamily(fonts[0], contentResolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(family)
            for (index in 1 until fonts.size) {
                val fallback = buildFontFamily(fonts[index], contentResolver)
                if (fallback != null) {
                    builder.addCustomFallback(fallback)
                }
            }
            // The typeface takes the style of the primary family's font that best matches the
            // requested bold and italic bits.
            return builder.setStyle(findClosestFont(family, style).style).build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            return null
        }
    }

    public override fun createDisappear(view: View, startX: Float, startY: Float): ViewAnimation? = null

    public companion object {
        /**
         * Mutable shared slot; nothing in this class assigns it.
         */
        @JvmField
        public var instance: GlobalAppSettingsQuery? = null

        // Codes 0 and 1 are the same in every mode; the others depend on the current session's integration mode.
        @JvmStatic
        public fun signalTypeFor(code: Int): SignalType? {
            val fixed = when (code) {
                0 -> SignalType.CONFIGURATION_START_INITIATED
                1 -> SignalType.CONFIGURATION_CONFIGURATION
                else -> null
            }
            if (fixed != null) {
                return fixed
            }
            // Requires a current session whose mode is an IntegrationMode; otherwise this throws
            // NullPointerException or ClassCastException.
            val session = SessionManager.current!!
            val mode = session.mode as IntegrationMode
            // An unmapped code in either mode returns null, while any mode ordinal other than 0 or
            // 1 throws.
            return when (mode.ordinal) {
                0 -> when (code) {
                    2 -> SignalType.NATIVE_HEADERS
                    3 -> SignalType.NATIVE_RESPONSE_HANDLER
                    4 -> SignalType.NATIVE_MOBILE
                    5 -> SignalType.NATIVE_CHALLENGE_SHOWN
                    6 -> SignalType.NATIVE_CHALLENGE_DISMISSED
                    7 -> SignalType.NATIVE_CALLBACK_CALLED
                    8 -> SignalType.WEB_VIEW_SYNC
                    9 -> SignalType.WEB_VIEW_CHALLENGE_SHOWN
                    10 -> SignalType.WEB_VIEW_CHALLENGE_SHOWN
                    else -> null
                }
                1 -> when (code) {
                    2 -> SignalType.NATIVE_USER_ID_WAS_SET
                    3 -> SignalType.NATIVE_DEVICE_FP
                    4 -> SignalType.NATIVE_OUTGOING_URLS
                    5 -> SignalType.NATIVE_ADDITIONAL_DATA
                    8 -> SignalType.WEB_VIEW_MOBILE_DATA
                    else -> null
                }
                else -> throw UnreachableBranchException(20)
            }
        }

        @JvmStatic
        public fun buildConfig(block: (ConfigBuilder) -> Unit): Config {
            // The builder starts from DefaultValues(3), the caller's block then changes it, and
            // the result is assembled only after the block returns.
            val builder = ConfigBuilder(DefaultValues(3))
            block(builder)
            return Config(ConfigAssembler.assemble(builder))
        }

        @JvmStatic
        public fun getCacheFilePath(cacheName: String?, key: String?): String? {
            // A missing or empty cache name or key yields null rather than a partial path.
            if (!areBothPresent(cacheName, key)) {
                return null
            }
            val hashedKey = KeyHasher.hash(key)
            val builder = StringBuilder()
            // The device info service must be of the type c_2, or this cast throws
            // ClassCastException.
            ServiceProvider.shared.deviceInfoService as c_2
            builder.append(c_2.U().path)
            val separator = File.separator
            // The path is built as the device base path, a separator, "aepsdkcache", a separator
            // and the cache name, then finished with a separator and the hashed key.
            StringAppender.appendAll(builder, separator, "aepsdkcache", separator, cacheName)
            return r_2.m(builder, separator, hashedKey)
        }

        @JvmStatic
        public fun buildFontFamily(fonts: Array<FontInfo>, resolver: ContentResolver): FontFamily? {
            var builder: FontFamily.Builder? = null
            for (font in fonts) {
                try {
                    val descriptor = resolver.openFileDescriptor(font.uri, "r", null) ?: continue
                    descriptor.use {
                        val platformFont = Font.Builder(it).setWeight(font.weight).setSlant(if (font.italic) 1 else 0)
                                .setTtcIndex(font.ttcIndex).build()
                        val current = builder
                        // The first font that loads starts the family builder, and each later one
                        // is added to it.
                        if (current == null) {
                            builder = FontFamily.Builder(platformFont)
                        } else {
                            current.addFont(platformFont)
                        }
                    }
                } catch (e: IOException) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                }
            }
            return builder?.build()
        }

        // Lower is closer: weight distance in hundreds, plus 2 when the slant differs.
        @JvmStatic
        public fun getMatchScore(target: FontStyle, candidate: FontStyle): Int =
                Math.abs(target.weight - candidate.weight) / 100 + (if (target.slant == candidate.slant) 0 else 2)

        /**
         * Repeating the presence check keeps an absent path from turning into the text
         * "null_metadata.txt".
         */
        @JvmStatic
        public fun getMetadataFilePath(cacheName: String?, key: String?): String? {
            if (!areBothPresent(cacheName, key)) {
                return null
            }
            return getCacheFilePath(cacheName, key) + "_metadata.txt"
        }

        /**
         * Builds a path with one straight segment from the start point to the end point.
         */
        @JvmStatic
        public fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun readTrimmed(stream: InputStream): String {
            val builder = StringBuilder()
            BufferedReader(InputStreamReader(stream, "utf-8")).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    builder.append(line.trim { it <= ' ' })
                }
            }
            return builder.toString()
        }

        @JvmStatic
        @Throws(JobSchedulingException::class)
        public fun scheduleJob(context: Context, jobInfo: JobInfo, delayMs: Long) {
            try {
                val request = createWorkRequest(jobInfo, delayMs)
                val strategy = jobInfo.conflictStrategy
                // Conflict strategy 0 becomes policy 1, strategy 1 becomes 4 and any other value
                // becomes 2.
                val policy = if (strategy != 0) (if (strategy != 1) 2 else 4) else 1
                // Component and action together name the unique work, so a job with the same pair
                // follows the conflict policy.
                val uniqueName = jobInfo.component + ":" + jobInfo.action
                val workManager = WorkManagerImpl.getInstance(context)
                val requests = Collections.singletonList(request)
                WorkContinuationImpl(workManager, uniqueName, policy, requests).enqueue()
            } catch (e: Exception) {
                throw JobSchedulingException("Failed to schedule job", e)
            }
        }

        @JvmStatic
        public fun getObject(key: String, json: JSONObject): JSONObject? {
            try {
                if (json.has(key)) {
                    return json.getJSONObject(key)
                }
                return null
            } catch (e: JSONException) {
                JsonLog.logWithPrefix("getObject failed: ", e, "JSONUtils", 6)
                return null
            }
        }

        @JvmStatic
        public fun copyString(key: String, target: JSONObject, source: JSONObject) {
            if (source.has(key)) {
                try {
                    target.put(key, source.optString(key))
                } catch (e: JSONException) {
                    ErrorLog.logException(e, r_2.p("Error in parsing data. key = ", key, "Error message : "),
                            "JSONUtils", 6)
                }
            }
        }

        @JvmStatic
        public fun isEmptyArray(array: JSONArray?): Boolean = array == null || array.length() == 0

        @JvmStatic
        public fun isEmptyObject(json: JSONObject?): Boolean = json == null || json.length() == 0

        @JvmStatic
        public fun areBothPresent(first: String?, second: String?): Boolean =
                !StringChecks.isEmpty(first) && !StringChecks.isEmpty(second)

        @JvmStatic
        public fun createWorkRequest(jobInfo: JobInfo, delayMs: Long): WorkRequest {
            val map = HashMap<String, Any?>()
            map["action"] = jobInfo.action
            map["extras"] = jobInfo.extras.toJsonString(false)
            map["component"] = jobInfo.component
            val networkRequired = jobInfo.networkRequired
            map["network_required"] = networkRequired
            map["min_delay"] = jobInfo.minDelayMs
            val initialBackoff = jobInfo.initialBackoffMs
            map["initial_backoff"] = initialBackoff
            map["conflict_strategy"] = jobInfo.conflictStrategy
            map["rate_limit_ids"] = JsonValue.wrap(jobInfo.rateLimitIds).toJsonString(false)
            val data = WorkData(map)
            WorkData.validate(data)
            val builder = OneTimeRequestBuilder(AirshipWorker::class.java)
            builder.tags.add("airship")
            builder.workSpec.input = data
            val unit = TimeUnit.MILLISECONDS
            // Retries start from the job's initial backoff in milliseconds.
            builder.setBackoffDelay(initialBackoff, unit)
            val uriTriggers = LinkedHashSet<Any>()
            // Network type 2 is required when the job needs network, and 1 otherwise.
            val networkType = if (networkRequired) 2 else 1
            val constraints = Constraints(networkType, false, false, false, false, -1L, -1L, uriTriggers.toSet())
            builder.workSpec.constraints = constraints
            // Only the delayMs argument delays the first run; the job's own min_delay is passed
            // along in the data but not applied here.
            if (delayMs > 0L) {
                builder.setInitialDelay(delayMs, unit)
            }
            return builder.build()
        }

        @JvmStatic
        public fun findClosestFont(family: FontFamily, style: Int): Font {
            // Style bit 1 selects weight 700 instead of 400, and bit 2 selects slant 1; for
            // example, style 3 targets bold italic.
            val target = FontStyle(if ((style and 1) != 0) 700 else 400, if ((style and 2) != 0) 1 else 0)
            // Assumes the family holds at least one font.
            var best = family.getFont(0)
            var bestScore = getMatchScore(target, best.style)
            for (index in 1 until family.size) {
                val candidate = family.getFont(index)
                val score = getMatchScore(target, candidate.style)
                // Strict comparison keeps the earliest font on ties; for a family of 400 and 700
                // upright fonts with style 1, the scores are 3 and 0, so the 700 font wins.
                if (score < bestScore) {
                    best = candidate
                    bestScore = score
                }
            }
            return best
        }
    }
}
