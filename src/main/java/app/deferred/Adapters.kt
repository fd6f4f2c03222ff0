/*
 * Gives one open class fixed answers for many small interfaces and adds several larger routines.
 * The int `kind` passed at construction picks what `createAdapter` builds. `get` scans
 * `ResultDataAdapter` for methods annotated with `@ToJson` and `@FromJson`. It sorts each match
 * into a streaming or a reflective `AdapterMethod` with `toJsonMethod` and `fromJsonMethod`, then
 * registers the collected bindings in a new `FlowCollector` wrapped in `JsonMoshi`.
 * `writeSelectClause` and `writeIdentityColumn` append SQL through the task's or caller's builder.
 * The companion holds standalone helpers for ad consent payloads, mbox content requests, JSON
 * string escaping and lenient double parsing.
 */
package app.deferred

import images.ForegroundImageAdapter
import events.Adapter
import root.RootFailure
import snapshots.ItemSnapshot
import sinks.ErrorSink
import reporting.ErrorReporter
import json.AdapterBindings
import json.AdapterMethod
import json.DelegatingAdapterMethod
import json.FlowCollector
import json.FromJson
import json.JsonMoshi
import json.JsonReaderType
import json.JsonWriterType
import json.RawTypeMarker
import json.ReflectiveAdapterMethod
import json.ToJson
import dependencies.ConsentDependencyBundle
import annotations.AnnotationSets
import components.ComponentRegistrar
import components.Keys
import inject.ProviderHolder
import media.MediaSource
import select.SelectSpec
import nodes.NodeState
import nodes.SortableNode
import columns.AliasedColumnKey
import columns.ColumnKey
import writers.ValueWriter
import writers.ValueWriterRegistry
import handlers.ErrorHandler
import database.ClauseWriter
import database.SqlBuilder
import database.SqlDialect
import database.SqlKeyword
import tasks.QueryTask
import common.BooleanUtils
import app.util.MobileLog
import common.PreferenceUtils
import remote.RemoteDataManager
import rewards.RewardRule
import rewards.RewardRuleSet
import compat.CompatConfig
import doctor.DoctorVisibility
import doctor.TestResult
import provider.ValueProvider
import grid.FlagValue
import grid.GridItemPlacer
import bytes.BufferSink
import dispatch.CameraUtils
import escapes.JsonEscapes
import data.DataProvider
import target.TargetParameters
import target.TargetRequest
import listeners.ListenerAdapter
import support.SdkUtils
import text.StringUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import io.constructor.data.model.dataadapter.ResultDataAdapter
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log

/**
 * `kind` is read only by `createAdapter`: the value 1 selects the image adapter, and every other
 * value selects the reward rule set.
 */
open class Adapters(@JvmField val kind: Int) : ComponentRegistrar, ItemSnapshot, ErrorSink, ValueProvider, MediaSource, ProviderHolder, ClauseWriter, ValueWriter, SqlDialect, ErrorHandler, GridItemPlacer, TestResult {
    /**
     * The context argument is never read; instances built this way get kind 6, which
     * `createAdapter` handles like any value other than 1.
     */
    constructor(context: Context) : this(6)

    override fun invoke(): DoctorVisibility = DoctorVisibility.SHOW_OR_HIDE_DOCTOR

    override fun createProvider(): DataProvider = RemoteDataManager()

    override fun newList(): ArrayList<Any> {
        return ArrayList()
    }

    /**
     * The reporter receives the `RootFailure` wrapper, not the original throwable, so code
     * downstream that inspects the type sees the wrapper.
     */
    override fun reportError(error: Throwable) {
        ErrorReporter.reportUncaught(RootFailure(error))
    }

    override fun onFailure(row: Int, error: Exception): Unit {}

    /**
     * Kotlin's `toString` on a nullable receiver returns the text "null" for null instead of
     * throwing, so this never fails on null input.
     */
    override fun toStringValue(value: Any?): String {
        return value.toString()
    }

    /**
     * The source must be a `ParcelFileDescriptor`; any other type, or null, makes the cast throw
     * before the retriever is touched.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Each call makes a new `FlagValue` holding true; callers never share one instance.
     */
    override fun createDefaultFlag(): Any {
        return FlagValue(true)
    }

    /**
     * Returns the same constant as `invoke()`, so both entry points agree.
     */
    override fun getAction(): DoctorVisibility = DoctorVisibility.SHOW_OR_HIDE_DOCTOR

    /**
     * Two strings compare without regard to case, so "ABC" matches "abc". Any other pair uses
     * ordinary equals, so "1" and the Int 1 do not match.
     */
    fun isEqualValue(
        prev: Any,
        cur: Any?
    ): Boolean = if (prev is String && cur is String) prev.equals(cur, ignoreCase = true) else prev == cur

    /**
     * Both strings are lowercased with the default locale before the search, so "Hello World"
     * contains "WORLD" gives true. Case mapping follows that locale, and a null or non-String on
     * either side gives false.
     */
    fun containsIgnoreCase(
        value: Any?,
        part: Any?
    ): Boolean = if (value is String && part is String) value.lowercase(Locale.getDefault()).contains(part.lowercase(Locale.getDefault())) else false

    /**
     * The container must already hold a `CompatConfig` instance for kind 1, or a set bound under
     * the `RewardRule` key for every other kind.
     */
    override fun createAdapter(container: ConsentDependencyBundle): Any {
        when (kind) {
            1 -> {
                val config = container.getInstance(CompatConfig::class.java) as CompatConfig
                return ForegroundImageAdapter(config)
            }
            else -> {
                // Every kind other than 1 lands here, including the 6 set by the Context
                // constructor.
                val set0 = container.resolveSet(Keys.of(RewardRule::class.java))
                val def = RewardRuleSet(set0)
                return def
            }
        }
    }

    /**
     * Builds a new binding on every call; nothing is cached. Any bad signature, duplicate, or a
     * class with no annotated methods throws `IllegalArgumentException` before anything is added
     * to the factory.
     */
    override fun get(): Any {
        val factory = FlowCollector()
        val instance = ResultDataAdapter()
        
        val toJsonMethods = ArrayList<AdapterMethod>()
        val fromJsonMethods = ArrayList<AdapterMethod>()
        
        // `Any::class.java` is `java.lang.Object`, so the walk covers `ResultDataAdapter` and each
        // superclass but stops before `Object`; interfaces are never visited because only
        // `superclass` is followed.
        var c: Class<*>? = ResultDataAdapter::class.java
        while (c != null && c != Any::class.java) {
            // `declaredMethods` includes private members but not inherited ones, which is why the
            // loop climbs the hierarchy itself. The JVM gives no fixed order, so which method of a
            // duplicate pair is reported first may vary.
            for (declaredMethod in c.declaredMethods) {
                if (declaredMethod.isAnnotationPresent(ToJson::class.java)) {
                    // Made accessible here so non-public annotated methods can still be invoked
                    // later through reflection.
                    declaredMethod.isAccessible = true
                    
                    val toJsonMethod = toJsonMethod(declaredMethod, instance)
                    // The check runs only against methods already collected, so the exception
                    // fires when the second method of a duplicate pair is reached.
                    val conflicting = AdapterBindings.findConflict(
                        toJsonMethods, 
                        toJsonMethod.type, 
                        toJsonMethod.annotations
                    )
                    if (conflicting != null) {
                        throw IllegalArgumentException(
                            "Conflicting @ToJson methods:\n" +
                            "    " + conflicting.description + "\n" +
                            "    " + toJsonMethod.description
                        )
                    }
                    toJsonMethods.add(toJsonMethod)
                }
                
                // This is a separate `if`, not an `else`, so one method carrying both annotations
                // is validated and registered in both lists.
                if (declaredMethod.isAnnotationPresent(FromJson::class.java)) {
                    declaredMethod.isAccessible = true
                    
                    val fromJsonMethod = fromJsonMethod(declaredMethod, instance)
                    val conflicting = AdapterBindings.findConflict(
                        fromJsonMethods, 
                        fromJsonMethod.type, 
                        fromJsonMethod.annotations
                    )
                    if (conflicting != null) {
                        throw IllegalArgumentException(
                            "Conflicting @FromJson methods:\n" +
                            "    " + conflicting.description + "\n" +
                            "    " + fromJsonMethod.description
                        )
                    }
                    fromJsonMethods.add(fromJsonMethod)
                }
            }
            
            c = c.superclass
        }
        
        // A class hierarchy with neither annotation is rejected rather than producing an empty
        // binding.
        if (toJsonMethods.isEmpty() && fromJsonMethods.isEmpty()) {
            throw IllegalArgumentException(
                "Expected at least one @ToJson or @FromJson method on " + ResultDataAdapter::class.java.name
            )
        }
        
        val result = AdapterBindings(toJsonMethods, fromJsonMethods)
        // The binding is inserted at the position held in `factory.index`, and the counter is then
        // bumped, so a later insert through the same counter lands right after this one.
        factory.adapters.add(factory.index++, result)
        return JsonMoshi(factory)
    }

    /**
     * Accepts two shapes. The streaming shape is a void method whose first parameter is exactly
     * `JsonWriterType`, with the value second and only `RawTypeMarker`-parameterized delegates
     * after it. The plain shape is one parameter with a non-void return. For example,
     * `(JsonWriterType, Foo)` returning void leaves the loop at i = 2, equal to the size, so it is
     * streaming.
     */
    private fun toJsonMethod(method: Method, instance: ResultDataAdapter): AdapterMethod {
        val returnType = method.genericReturnType
        val parameterTypes = method.genericParameterTypes
        val parameterAnnotations = method.parameterAnnotations
        
        var i: Int
        if (parameterTypes.size >= 2 &&
            parameterTypes[0] === JsonWriterType::class.java &&
            returnType === Void.TYPE) {
            // Confirm all trailing parameters are JsonAdapter.
            i = 2
            while (i < parameterTypes.size) {
                // Stopping early leaves i below the size, so the streaming shape is dropped. A
                // signature like `(JsonWriterType, Foo, String)` then reaches the check below and
                // is rejected because it has three parameters.
                if (!(parameterTypes[i] is ParameterizedType)) break
                val ptk = parameterTypes[i] as java.lang.reflect.ParameterizedType
                if (ptk.rawType !== RawTypeMarker::class.java) break
                i++
            }
            // Only when every trailing parameter passed the loop; the value's qualifiers come from
            // the annotations on parameter 1, and delegates start at index 2.
            if (i >= parameterTypes.size) {
                val qualifierAnnotations = AnnotationSets.annotationSet(parameterAnnotations[1])
                return DelegatingAdapterMethod(
                    parameterTypes[1],
                    qualifierAnnotations,
                    instance,
                    method,
                    parameterTypes.size,
                    2,
                    true, // Streaming type
                    0  // TO_JSON
                )
            }
        }
        
        // A void method with one parameter, or any count other than one, fails here. This includes
        // void methods with a writer parameter whose trailing parameters failed the loop.
        if (parameterTypes.size != 1 || returnType === Void.TYPE) {
            throw IllegalArgumentException(
                "Unexpected signature for " + method + ".\n" +
                "@ToJson method signatures may have one of the following structures:\n" +
                "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n" +
                "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                "    <any access modifier> R toJson(T value) throws <any>;\n"
            )
        }
        
        val emptyAnnotations = AnnotationSets.NO_ANNOTATIONS
        val annotations = AnnotationSets.annotationSet(method.getAnnotations())
        val qualifierAnnotations = AnnotationSets.annotationSet(parameterAnnotations[0])
        // Matches any annotation whose simple class name is "Nullable", whatever its package.
        val nullable = parameterAnnotations[0].any { it.annotationClass.java.simpleName == "Nullable" }
        return ReflectiveAdapterMethod(
            parameterTypes[0],
            qualifierAnnotations,
            instance,
            method,
            parameterTypes.size,
            nullable,
            parameterTypes,
            returnType,
            qualifierAnnotations,
            annotations,
            0  // TO_JSON
        )
    }
    
    /**
     * The streaming shape is a non-void method whose first parameter is exactly `JsonReaderType`,
     * followed only by `RawTypeMarker`-parameterized delegates; the bound type is the return type.
     * `R fromJson(JsonReaderType)` leaves the loop at i = 1, equal to the size, so it is
     * streaming.
     */
    private fun fromJsonMethod(method: Method, instance: ResultDataAdapter): AdapterMethod {
        val returnType = method.genericReturnType
        val emptyAnnotations = AnnotationSets.NO_ANNOTATIONS
        val annotations = AnnotationSets.annotationSet(method.annotations)
        
        val parameterTypes = method.genericParameterTypes
        val parameterAnnotations = method.parameterAnnotations
        
        var i: Int
        if (parameterTypes.size >= 1 &&
            parameterTypes[0] === JsonReaderType::class.java &&
            returnType !== Void.TYPE) {
            // Confirm all trailing parameters are JsonAdapter.
            i = 1
            while (i < parameterTypes.size) {
                if (!(parameterTypes[i] is ParameterizedType)) break
                val ptk = parameterTypes[i] as java.lang.reflect.ParameterizedType
                if (ptk.rawType !== RawTypeMarker::class.java) break
                i++
            }
            // Unlike `toJsonMethod`, qualifiers here come from the method's own annotations,
            // because the bound type is the return type rather than a parameter.
            if (i >= parameterTypes.size) {
                return DelegatingAdapterMethod(
                    returnType,
                    annotations,
                    instance,
                    method,
                    parameterTypes.size,
                    1,
                    true, // Streaming type
                    1  // FROM_JSON
                )
            }
        }
        
        // A reader method returning void skips the streaming branch and then fails here. So does
        // any method whose parameter count is not one.
        if (parameterTypes.size != 1 || returnType === Void.TYPE) {
            throw IllegalArgumentException(
                "Unexpected signature for " + method + ".\n" +
                "@FromJson method signatures may have one of the following structures:\n" +
                "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n" +
                "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n" +
                "    <any access modifier> R fromJson(T value) throws <any>;\n"
            )
        }
        
        // In the plain shape, the parameter's annotations give the input-side qualifiers, while
        // the method annotations given earlier still describe the returned type.
        val qualifierAnnotations = AnnotationSets.annotationSet(parameterAnnotations[0])
        val nullable = parameterAnnotations[0].any { it.annotationClass.java.simpleName == "Nullable" }
        return ReflectiveAdapterMethod(
            returnType,
            annotations,
            instance,
            method,
            parameterTypes.size,
            nullable,
            parameterTypes,
            returnType,
            qualifierAnnotations,
            annotations,
            1  // FROM_JSON
        )
    }

    companion object {
        /**
         * Returns an array with at most one element. For type "CONFIRMED" and
         * `{"purposeID":"p1"}`, the result is `[{"id":"p1","TransactionType":"CONFIRMED"}]`;
         * without that key, the array is empty. A `JSONException` is logged and also leaves the
         * array empty.
         */
        @JvmStatic
        fun buildPurposes(
            type: String,
            purposes: JSONObject
        ): JSONArray {
            val jsonArray = JSONArray()
            if (purposes.has("purposeID")) {
                val `object` = JSONObject()
                try {
                    `object`.put("id", purposes.getString("purposeID"))
                    `object`.put("TransactionType", type)
                    jsonArray.put(`object`)
                } catch (e: JSONException) {
                    SdkUtils.logJsonException("Error on getting Google Ad purposeID. Error = ", e, "GoogleAdInfo", Log.ERROR)
                }
            }
            return jsonArray
        }

        /**
         * Chooses the preferences to read, parses the stored common data, and builds a consent
         * event from its ConsentIntegration block. It then passes the API value and payload text
         * to `networkClient.b`. Every `JSONException` is logged here and none reaches the caller.
         */
        @JvmStatic
        fun sendGoogleAdConsent(
            context: Context, googleAdInfo: JSONObject,
            isOptOut: Boolean
        ) {
            val googleAdsSp = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            val otMultiProfileSP =
                PreferenceUtils.getPreferences(context)
            
            var otSharedPreferences: SharedPreferences? = null
            // The default preferences are used unless the multi-profile flag reads true. In that
            // case the object returned by `c_2` for the active profile id is read instead.
            otSharedPreferences =
                if (SdkUtils.readBooleanPref(
                        false,
                        otMultiProfileSP,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileId =
                        googleAdsSp.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                        context,
                        googleAdsSp,
                        activeProfileId
                    )
                } else {
                    googleAdsSp
                }
            
            val commonData =
                otSharedPreferences!!.getString("OTT_CULTURE_COMMON_DATA", "")
            var jsonObject: JSONObject
            // Parsing happens only when `a_2.l` returns false for the stored text. Malformed JSON
            // is logged and replaced by an empty object, so the steps below always have an object
            // to query.
            if (!com.lansano.otpublishers.headless.Internal.a_2.l(commonData)) {
                try {
                    jsonObject = JSONObject(commonData)
                } catch (e: JSONException) {
                    SdkUtils.logJsonException(
                        "error while returning common data, err: ",
                        e,
                        "OneTrust",
                        Log.ERROR
                    )
                    jsonObject = JSONObject()
                }
            } else {
                jsonObject = JSONObject()
            }
            
            // This string becomes the TransactionType of each purpose built by `buildPurposes`.
            val status = if (isOptOut) "OPT_OUT" else "CONFIRMED"
            var requestInformation: String? = null
            var consentApi: String? = null
            
            val consentPayload = JSONObject()
            val eventSource = JSONObject()
            
            // Get Consent Integration
            if (jsonObject.has("ConsentIntegration")) {
                val consentIntegration = jsonObject.optJSONObject("ConsentIntegration")
                if (consentIntegration != null) {
                    // `optString` returns an empty string for a missing key instead of throwing.
                    requestInformation = consentIntegration.optString("RequestInformation")
                    consentApi = consentIntegration.optString("ConsentApi")
                }

                try {
                    val googleAdsSp1 =
                        context.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                    val otMultiProfileSP =
                        context.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                    val profileEnabled = otMultiProfileSP.getString(
                        "OT_ENABLE_MULTI_PROFILE",
                        false.toString()
                    )
                
                    var sharedPreferences: SharedPreferences? = null
                    // This second lookup reads the flag as a string and tests it with
                    // `BooleanUtils.isTrue`, while the first lookup used `readBooleanPref`.
                    // Changes to either lookup should keep the two in step.
                    sharedPreferences =
                        if (BooleanUtils.isTrue(profileEnabled)) {
                            val activeProfileId =
                                googleAdsSp1.getString("OT_ACTIVE_PROFILE_ID", "")
                            com.lansano.otpublishers.headless.Internal.Preferences.c_2(
                                context,
                                googleAdsSp1,
                                activeProfileId
                            )
                        } else {
                            googleAdsSp1
                        }
                
                    // Read the data subject identifier from Shared Preferences.
                    val identifier = sharedPreferences!!.getString(
                        "OTT_DATA_SUBJECT_IDENTIFIER",
                        ""
                    )
                    consentPayload.put("identifier", identifier ?: "")
                    
                    consentPayload.put("purposes", buildPurposes(status, googleAdInfo))
                    // `JSONObject.put` with a null value removes the key. If ConsentIntegration is
                    // not an object, requestInformation and consentApi are simply absent.
                    consentPayload.put("requestInformation", requestInformation)
                    eventSource.put("consentApi", consentApi)
                    eventSource.put("consentPayload", consentPayload)
                } catch (e: JSONException) {
                    SdkUtils.logJsonException(
                        "Error in creating Google Ad CL payload :",
                        e,
                        "GoogleAdInfo",
                        Log.ERROR
                    )
                }
            }
            val mUserPref = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            val otMultiProfileSP2 =
                context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            if (SdkUtils.readBooleanPref(false, otMultiProfileSP2, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId =
                    mUserPref.getString("OT_ACTIVE_PROFILE_ID", "")
                val profileHelper =
                    com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                val profileSuffix =
                    profileHelper.p(activeProfileId)
                val sp =
                    if (profileSuffix != null) "com.lansano.otpublishers.headless.preference.OTT_USER_$profileSuffix" else "com.lansano.otpublishers.headless.preference.OTT_USER_${profileHelper.o()}"
                val saveCLPref =
                    context.getSharedPreferences(sp, Context.MODE_PRIVATE)
                mUserPref.edit()
                saveCLPref.edit()
            }
            // Without a ConsentIntegration block, or with a null consentApi, `eventSource` has no
            // "consentApi". `getString` then throws, and the catch below logs it, so `b` is never
            // reached.
            try {
                val networkClient =
                    com.lansano.otpublishers.headless.Internal.Network.d_2(context)
                networkClient.b(
                    3,
                    eventSource.getString("consentApi"),
                    eventSource.getJSONObject("consentPayload").toString()
                )
                OTLogger.c(
                    "GoogleAdInfo",
                    Log.INFO,
                    "GoogleAd consent obj" + eventSource.getJSONObject("consentPayload")
                        .toString()
                )
            } catch (e: JSONException) {
                SdkUtils.logJsonException(
                    "Error while logging consent for GoogleAd.",
                    e,
                    "GoogleAdInfo",
                    Log.ERROR
                )
            }
        }

        /**
         * Turns each usable request into a map keyed by a fresh pair id and remembers the request
         * under that id. It then sends all maps in one event. Null entries are dropped silently;
         * blank-named entries get their default content through their callback at once.
         */
        @JvmStatic
        fun requestTargetContent(
            requests: ArrayList<TargetRequest?>,
            targetParameters: TargetParameters?
        ) {
            val registered = com.adobe.marketing.mobile.A_2.a
            if (requests.isEmpty()) {
                MobileLog.log(
                    "Target",
                    "Target",
                    "Failed to retrieve Target location content (%s).",
                    "The provided request list for mboxes is empty or null"
                )
                return
            }
            val validMboxRequests =
                ArrayList<Map<String, Any?>>()
            val pendingRequestsMap: MutableMap<String, TargetRequest> = HashMap()
            // Iterates a copy, so changes to the caller's list during the loop, for example from a
            // callback, do not disturb iteration.
            for (request in ArrayList(requests)) {
                if (request == null) continue
                val mboxName = request.name
                if (StringUtils.isBlank(mboxName)) {
                    MobileLog.log(
                        "Target",
                        "Target",
                        "Failed to retrieve Target location content (%s), returning default content.",
                        "Mbox name must not be empty or null"
                    )
                    val callback = request.callback
                    if (callback != null) {
                        callback.logTargetCallback(request.defaultContent)
                    }
                    continue
                }
                val responsePairID =
                    UUID.randomUUID().toString()
                // The id is written onto the caller's request object, so the same request reused
                // in a later call gets a new id.
                request.responsePairId = responsePairID
                pendingRequestsMap[responsePairID] = request
                val mBoxMap: MutableMap<String, Any?> = HashMap()
                mBoxMap["name"] = mboxName
                mBoxMap["defaultContent"] = request.defaultContent
                mBoxMap["responsePairId"] = responsePairID
                val params =
                    request.targetParams
                if (params != null) {
                    val paramsSerialized = params.toMap()
                    mBoxMap["targetparams"] = paramsSerialized
                }
                validMboxRequests.add(mBoxMap)
            }
            // The method returns here, before any listener or event work, when every entry was
            // null or blank.
            if (validMboxRequests.isEmpty()) {
                MobileLog.log(
                    "Target",
                    "Target",
                    "Failed to retrieve Target location content (%s).",
                    "The provided request list for mboxes does not contain valid requests"
                )
                return
            }
            // The registration runs only while `A_2.a` is false. `A_2.a` is set right after, so
            // later calls skip `ListenerAdapter(1)` as long as that flag stays true.
            if (!com.adobe.marketing.mobile.A_2.a) {
                com.adobe.marketing.mobile.u_2.c(
                    "com.adobe.eventType.target",
                    "com.adobe.eventSource.responseContent",
                    ListenerAdapter(1)
                )
                com.adobe.marketing.mobile.A_2.a = true
            }
            val eventData: MutableMap<String, Any> = HashMap()
            eventData["request"] = validMboxRequests
            if (targetParameters != null) eventData["targetparams"] = targetParameters.toMap()
            val event =
                Adapter(
                    "TargetLoadRequest",
                    "com.adobe.eventType.target",
                    "com.adobe.eventSource.requestContent",
                    null
                )
            event.setEventData(eventData)
            val gridEvent = event.build()
            // Each request is stored under `gridEvent.b`, a hyphen, and its pair id. These entries
            // are written before `u_2.a` receives the event, and that order should be kept.
            for ((key, value) in pendingRequestsMap) {
                com.adobe.marketing.mobile.A_2.b["${gridEvent.b}-$key"] = value
            }
            com.adobe.marketing.mobile.u_2.a(gridEvent)
        }

        @JvmStatic
        fun writeJsonString(sink: BufferSink, value: String) {
            var last = 0
            val length = value.length
            sink.writeCodeUnit('\"'.code)
            for (i in 0 until length) {
                val c = value[i]
                var replacement: String
                if (c.code < 128) {
                    // A null table entry means the character stays in the pending run. The table
                    // must cover all 128 ASCII codes.
                    replacement = JsonEscapes.ESCAPES[c.code] ?: continue
                } else if (c == '\u2028') {
                    replacement = "\\u2028"
                } else if (c == '\u2029') {
                    replacement = "\\u2029"
                } else {
                    // Other characters at or above 128, surrogates included, pass through
                    // unchanged inside the run.
                    continue
                }
                // The pending run must be written before the replacement to keep the output in
                // order.
                if (last < i) {
                    sink.writeSubstring(last, i, value)
                }
                sink.writeString(replacement)
                last = i + 1
            }
            // Writes the run left after the last replacement, or the whole string when nothing
            // needed escaping.
            if (last < length) {
                sink.writeSubstring(last, length, value)
            }
            sink.writeCodeUnit('\"'.code)
        }

        @JvmStatic
        fun parseDouble(value: Any?): Double? {
            return try {
                value.toString().toDouble()
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun clearState(): Unit {}

    /**
     * The clause must be a `SelectSpec`. A null or empty column set renders as SELECT * FROM;
     * otherwise the columns are comma-separated, each followed by AS and its alias when one is
     * set. FROM is appended before `task.execute()`, so all clause text must be in the builder
     * before execution.
     */
    override fun writeSelectClause(task: QueryTask, clause: Any?) {
        val select = clause as SelectSpec
        val builder = task.builder
        builder.appendKeywords(SqlKeyword.SELECT)
        val columnSet = select.columns
        if (columnSet != null && !columnSet.isEmpty()) {
            val it = columnSet.iterator()
            var index = 0
            while (it.hasNext()) {
                val next = it.next()
                // A comma goes before every column except the first, so two columns give "a, b"
                // with no trailing comma.
                if (index > 0) builder.appendComma()
                val col = next as ColumnKey
                val alias: String? = if (col is AliasedColumnKey) col.alias() else null
                val isCustom = task.isCustom
                val target = task.builder
                // Custom tasks hand rendering to the task's writer, which must be a
                // `ValueWriterRegistry`. Sortable columns must also be `NodeState` so their
                // descriptor key can be resolved.
                if (isCustom) {
                    if (col is SortableNode) {
                        val resolved = (task.writer as ValueWriterRegistry).resolve((col as NodeState).descriptor.key)
                        target.appendColumn(resolved, col)
                    } else {
                        (task.writer as ValueWriterRegistry).write(target, col)
                    }
                } else if (CameraUtils.ordinalOf(col.kind()) != 3) {
                    target.appendValue(col.name, false)
                    target.ensureSpace()
                } else {
                    target.appendField((col as SortableNode))
                }
                // An empty alias is treated like no alias, so AS is never written without a name
                // after it.
                if (alias != null && alias.length > 0) {
                    target.appendKeywords(SqlKeyword.AS)
                    target.appendValue(alias, false)
                    target.ensureSpace()
                }
                index++
            }
        } else {
            builder.appendValue("*", false)
        }
        builder.appendKeywords(SqlKeyword.FROM)
        task.execute()
    }

    /**
     * As with the retriever, the source must be a `ParcelFileDescriptor`, or the cast throws.
     */
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun getColumnName(): String = "xmin"

    override fun isSupported(): Boolean = false

    /**
     * Always emits GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1); start and step are
     * fixed at 1.
     */
    override fun writeIdentityColumn(builder: SqlBuilder) {
        builder.appendKeywords(SqlKeyword.GENERATED, SqlKeyword.ALWAYS, SqlKeyword.AS, SqlKeyword.IDENTITY)
        builder.openParenthesis()
        builder.appendKeywords(SqlKeyword.START, SqlKeyword.WITH)
        builder.appendValue(1, true)
        builder.appendComma()
        builder.appendKeywords(SqlKeyword.INCREMENT, SqlKeyword.BY)
        builder.appendValue(1, true)
        builder.closeParenthesis()
        builder.ensureSpace()
    }

    override fun hasDefault(): Boolean = false

    override fun isUnique(): Boolean = false
}
