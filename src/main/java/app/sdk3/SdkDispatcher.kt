package app.sdk3

import app.functions.ConsentPrefs

import kotlin.reflect.KClass
import kotlin.reflect.KType

import support.IsMultiProfileEnabled
import support.JsonPreferenceWriter
import support.TextChecks

import jobs.CancellableJob
import jobs.JobHandle

import loaders.ConsentConfigLoader

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.AttributeSet

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.UALog

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import cache.CacheEntry
import cache.ClassCache
import cache.ParametrizedCache
import cache.SoftReferenceHolder
import cache.TypeKey

import airship.RuntimeConfig
import consent.IdentifierStore
import consent.ObjectHolder
import diagnostics.ExceptionLogger
import errors.ConfigurationException
import inject.InstanceSource
import instances.CachedInstance
import integrity.ClientSettings
import integrity.IntegrityClient
import integrity.ServiceBinding
import json.JsonData
import links.DeepLinkHelper
import logging.InternalLogger
import logs.ClientLogger
import media.EventRecord
import paint.BoundaryTextPaint
import parsers.ResponseParser
import payload.ConsentPayloadParts
import profiles.ProfileDataOperator
import providers.UserInfoProvider
import redirect.RedirectSettings
import request.JsonBody
import request.Request
import request.RequestAuth
import request.RequestException
import request.Response
import scheduling.TaskScheduler
import screens.BaseActivity
import serial.Serializer
import session.RequestSession
import signatures.SignatureTable
import storage.StorageHandler
import text.CursorBoundaryFinder
import timing.ClockProvider
import tokens.RunToken
import userdata.UserInfo
import widget.HostView
import work.ScheduledTask
import work.WorkKey

// The primary constructor takes the value for the second slot before the one for the first slot.
class SdkDispatcher(@JvmField val kind: Int,
                    second: Any?,
                    first: Any?) : OnCompleteListener<Any?>, UserInfoProvider, CursorBoundaryFinder, ParametrizedCache, InstanceSource {
  @JvmField
  var first: Any? = first

  @JvmField
  var second: Any? = second

  constructor(kind: Int, first: Any?, second: Any?, inOrder: Boolean) : this(kind, second, first) {
  }

  constructor(context: Context, kind: Int) : this(kind, null, null) {
    when (kind) {
      3 -> {
        this.second = context
        this.first = ConsentPrefs(context, "OTT_DEFAULT_USER")
      }
      else -> {
        val prefs: ConsentPrefs = ConsentPrefs(context)
        this.first = prefs
        this.second = IdentifierStore(prefs)
      }
    }
  }

  constructor(`value`: Any?) : this(11, `value`, ArrayList<String>()) {
  }

  constructor(`value`: ConsentConfigLoader?) : this(19, UserInfo(), `value`) {
  }

  constructor(`value`: StorageHandler?, internalLogger: InternalLogger) : this(9, internalLogger, `value`) {
  }

  constructor(`value`: RuntimeConfig) : this(5, `value`, `value`.requestSession) {
  }

  constructor(`value`: Int) : this(`value`, null, null) {
    when (`value`) {
      12 -> {
        this.first = Collections.emptyList<Any?>()
        this.second = Collections.emptyList<Any?>()
      }
      14 -> {
        this.first = Any()
        this.second = LinkedHashMap<Any?, Any?>()
      }
      15 -> {
        val stream: ByteArrayOutputStream = ByteArrayOutputStream(512)
        this.first = stream
        this.second = DataOutputStream(stream)
      }
      else -> {
        val helper: DeepLinkHelper = DeepLinkHelper()
        val cachedInstance: CachedInstance = CachedInstance(20)
        this.first = helper
        this.second = cachedInstance
      }
    }
  }

  constructor(`value`: ((KClass<*>, List<KType>) -> Serializer?)?) : this(13, ClassCache(), `value`) {
  }

  constructor(`value`: SignatureTable?, className: String) : this(0, `value`, className) {
  }

  constructor(`value`: HostView?) : this(18, `value`, null) {
  }

  // Cursor option 0 looks after the offset, 2 looks before it.
  infix override fun nextCursorIfFollowed(offset: Int): Int {
    val start: CharSequence = this.first as CharSequence
    val end: Int = start.length
    val found: Int = (this.second as BoundaryTextPaint).getTextRunCursor(start, 0, end, false, offset, 0)
    if (found != -1) {
      val p0: CharSequence = this.first as CharSequence
      val p1: Int = p0.length
      val result: Int = (this.second as BoundaryTextPaint).getTextRunCursor(p0, 0, p1, false, found, 0)
      if (result != -1) {
        return found
      }
      return -1
    } else {
      return -1
    }
  }

  override infix fun setAnonymousId(`value`: String?) {
    val currentInfo: UserInfo = this.second as UserInfo
    val id = currentInfo.id
    val additionalProperties = currentInfo.additionalProperties
    val updated: UserInfo = UserInfo(`value`, id, currentInfo.name, currentInfo.email, additionalProperties)
    this.second = updated
    (this.first as ConsentConfigLoader).onUserInfoChanged(updated)
  }

  override infix fun previousCursorIfPreceded(offset: Int): Int {
    val start: CharSequence = this.first as CharSequence
    val end: Int = start.length
    val found: Int = (this.second as BoundaryTextPaint).getTextRunCursor(start, 0, end, false, offset, 2)
    if (found != -1) {
      val p0: CharSequence = this.first as CharSequence
      val p1: Int = p0.length
      val result: Int = (this.second as BoundaryTextPaint).getTextRunCursor(p0, 0, p1, false, found, 2)
      if (result != -1) {
        return found
      }
      return -1
    } else {
      return -1
    }
  }

  override infix fun previousCursor(offset: Int): Int {
    val start: CharSequence = this.first as CharSequence
    val end: Int = start.length
    val result: Int = (this.second as BoundaryTextPaint).getTextRunCursor(start, 0, end, false, offset, 2)
    return result
  }

  override infix fun nextCursor(offset: Int): Int {
    val start: CharSequence = this.first as CharSequence
    val end: Int = start.length
    val result: Int = (this.second as BoundaryTextPaint).getTextRunCursor(start, 0, end, false, offset, 0)
    return result
  }

  @Throws(JSONException::class)
  fun overrideDataSubjectIdentifier(context: Context, id: String?) {
    OTLogger.c(
      "consentLoggingDH",
      4,
      "override data subject identifier : ${`id`}",
    )
    var jsonObject: JSONObject = JSONObject()
    val identifierStore: IdentifierStore = this.second as IdentifierStore
    val currentId: String? = (identifierStore.preferences as ConsentPrefs).preferences().getString("OTT_DATA_SUBJECT_IDENTIFIER", "")
    if ((currentId ?: "") != `id`) {
      (identifierStore.preferences as ConsentPrefs).preferences().edit().putString("OTT_DATA_SUBJECT_IDENTIFIER", `id`).apply()
      this.updateConsentPayloadIdentifier()
      val prefs: ConsentPrefs = this.first as ConsentPrefs
      if (!com.lansano.otpublishers.headless.Internal.a_2.l(prefs.preferences().getString("OTT_CONSENT_LOG_DATA", ""))) {
        val json: String? = prefs.preferences().getString("OTT_CONSENT_LOG_DATA", "")
        jsonObject = JSONObject(json)
      }
      if (jsonObject.length() > 0) {
        val name: String = "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER"
        val userDefaultSharedPrefs: SharedPreferences = context.getSharedPreferences(name, 0)
        var flag: Boolean = false
        var userActiveSharedPrefs: SharedPreferences? = null
        if (IsMultiProfileEnabled.isMultiProfileEnabled(context)) {
          val activeProfileId: String? = userDefaultSharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
          val profileSharedPrefs: SharedPreferences = com.lansano.otpublishers.headless.Internal.Preferences.c_2(
              context,
              userDefaultSharedPrefs,
              activeProfileId,
          )
          userActiveSharedPrefs = profileSharedPrefs
          flag = true
        }
        val activeSharedPrefs: SharedPreferences? = if (flag) userActiveSharedPrefs else userDefaultSharedPrefs
        val consentStatus: Int = activeSharedPrefs!!.getInt("OTT_USER_CONSENT_STATUS", -1)
        if (consentStatus == 1) {
          OTLogger.c(
            "consentLoggingDH",
            4,
            "Consent logging with overridden data subject identifier",
          )
          val consentPurposes: JSONArray = jsonObject.getJSONObject("consentPayload").getJSONArray("purposes")
          val count: Int = consentPurposes.length()
          if (count > 0) {
            val consentApi: String = jsonObject.getString("consentApi")
            val network = com.lansano.otpublishers.headless.Internal.Network.d_2(context)
            network.b(1, consentApi, jsonObject.getJSONObject("consentPayload").toString())
          }
        }
      }
    }
  }

  @Throws(JSONException::class)
  infix fun saveConsentLogData(`value`: ObjectHolder) {
    val consentJsonObject: JSONObject = JSONObject()
    val data: JSONObject = JSONObject()
    consentJsonObject.put("identifier", (`value`.extra as ConsentPayloadParts).identifier as String)
    consentJsonObject.put("purposes", (`value`.extra as ConsentPayloadParts).purposes as JSONArray)
    consentJsonObject.put("requestInformation", (`value`.extra as ConsentPayloadParts).requestInformation as String)
    data.put("consentApi", `value`.value as String)
    data.put("consentPayload", consentJsonObject)
    OTLogger.c(
      "consent data",
      3,
      "data$data",
    )
    val consentLogDataString: String = data.toString()
    val prefs: ConsentPrefs = this.first as ConsentPrefs
    prefs.preferences().edit().putString("OTT_CONSENT_LOG_DATA", consentLogDataString).apply()
    JsonPreferenceWriter.write(data, prefs.preferences().edit(), "OT_CL_DEFAULT_PAYLOAD")
    if (!prefs.preferences().getString("OT_CL_DEFAULT_PAYLOAD", "")!!.isEmpty()) {
      val defaultPayload: String? = prefs.preferences().getString("OT_CL_DEFAULT_PAYLOAD", "")
      val defaultTransactionValues: String? = prefs.preferences().getString("OT_CL_DEFAULT_TRANSACTION_VALUES",
          "")
      val defaultPayloadObject: JSONObject = JSONObject(defaultPayload)
      val defaultTransactionValuesArray: JSONArray = JSONArray(defaultTransactionValues)
      defaultPayloadObject.getJSONObject("consentPayload").put("purposes", defaultTransactionValuesArray)
      OTLogger.c(
        "consentLoggingDH",
        3,
        "default payload $defaultPayloadObject",
      )
      JsonPreferenceWriter.write(defaultPayloadObject, prefs.preferences().edit(), "OT_CL_DEFAULT_PAYLOAD")
    }
  }

  override fun get(): Any {
    val scheduler: TaskScheduler = TaskScheduler()
    val logger: ClientLogger = ClientLogger()
    val f: ClientSettings = ClientSettings.DEFAULT
    val playIntegrityClient: Any? = (this.first as CachedInstance).get()
    val clockProvider: ClockProvider = this.second as ClockProvider
    val g: IntegrityClient = IntegrityClient(scheduler, logger, f, playIntegrityClient as ServiceBinding, clockProvider)
    return g
  }

  infix fun setActiveProfileId(uuid: String?) {
    if (uuid != null && !com.lansano.otpublishers.headless.Internal.a_2.l(uuid)) {
      val activeProfileId: String = uuid.lowercase(Locale.US)
      (this.first as ConsentPrefs).preferences().edit().putString("OT_ACTIVE_PROFILE_ID", activeProfileId).apply()
      OTLogger.c(
        "MultiProfileFile",
        3,
        "Active profile set to = $activeProfileId",
      )
    }
  }

  fun setProfile(currentActiveProfileId: String?, newProfileID: String?, backupDefaultSharedPreferenceData: Boolean, restoreDefaultSharedPreferenceData: Boolean): Boolean {
    OTLogger.c(
      "MultiProfileFile",
      3,
      "setProfile called, currentActiveProfileId = $currentActiveProfileId , newProfileID = $newProfileID , backupDefaultSharedPreferenceData = $backupDefaultSharedPreferenceData, restoreDefaultSharedPreferenceData = $restoreDefaultSharedPreferenceData",
    )
    if (newProfileID != null && !com.lansano.otpublishers.headless.Internal.a_2.l(newProfileID)) {
      val finalActiveProfileId: String = newProfileID.lowercase(Locale.US)
      val dataOperatorUtil: ProfileDataOperator = ProfileDataOperator(this.second as Context, 6, false)
      var backupData: Boolean = backupDefaultSharedPreferenceData
      var restoreData: Boolean = restoreDefaultSharedPreferenceData
      if (finalActiveProfileId.equals(currentActiveProfileId, ignoreCase = true)) {
        backupData = false
        restoreData = false
      }
      try {
        dataOperatorUtil.backupData(currentActiveProfileId, backupData, backupData, true, true, true, false)
      } catch (e: Exception) {
        ExceptionLogger.logException("Error on backupDataWithExceptionHandling,Error = ", e, "OTSDKExceptions", 6)
      }
      this.setActiveProfileId(finalActiveProfileId)
      try {
        if (com.lansano.otpublishers.headless.Internal.profile.a_2.d(this.first as ConsentPrefs, newProfileID)) {
          return true
        }
      } catch (e: JSONException) {
        ExceptionLogger.logJsonException("Error on updating multi-profile id maps. Error = ", e, "MultiProfileFile", 6)
        return false
      }
      try {
        dataOperatorUtil.restoreData(finalActiveProfileId, restoreData, true, true)
      } catch (e: Exception) {
        OTLogger.c(
          "OTSDKExceptions",
          6,
          "Error on restoreDataWithExceptionHandling,Error = ${e.message}",
        )
      }
      return true
    } else {
      return false
    }
  }

  fun updateConsentPayloadIdentifier() {
    val prefs: ConsentPrefs = this.first as ConsentPrefs
    try {
      val consentLogData: String? = prefs.preferences().getString("OTT_CONSENT_LOG_DATA",
          "")
      if (!com.lansano.otpublishers.headless.Internal.a_2.l(consentLogData)) {
        OTLogger.c(
          "consentLoggingDH",
          4,
          "setting DSID to Consent payload",
        )
        val consentLogDataString: String? = prefs.preferences().getString("OTT_CONSENT_LOG_DATA",
            "")
        val consentPayloadObject: JSONObject = JSONObject(consentLogDataString)
        val identifier: String? = ((this.second as IdentifierStore).preferences as ConsentPrefs).preferences()
            .getString("OTT_DATA_SUBJECT_IDENTIFIER", "")
        val safeIdentifier: String = if (identifier == null) "" else identifier
        consentPayloadObject.getJSONObject("consentPayload").put("identifier", safeIdentifier)
        val consentPayloadString: String = consentPayloadObject.toString()
        prefs.preferences().edit().putString("OTT_CONSENT_LOG_DATA", consentPayloadString).apply()
        if (!prefs.preferences().getString("OT_CL_DEFAULT_PAYLOAD", "")!!.isEmpty()) {
          val defaultConsentPayload: String? = prefs.preferences().getString("OT_CL_DEFAULT_PAYLOAD",
              "")
          val defaultPayloadObject: JSONObject = JSONObject(defaultConsentPayload)
          defaultPayloadObject.getJSONObject("consentPayload").put("identifier", safeIdentifier)
          val defaultConsentPayloadString: String = defaultPayloadObject.toString()
          prefs.preferences().edit().putString("OT_CL_DEFAULT_PAYLOAD", defaultConsentPayloadString).apply()
        }
      }
    } catch (e: Exception) {
      ExceptionLogger.logException("error while setting DSID to consent payload", e, "consentLoggingDH", 6)
    }
  }

  fun add(`value`: Any?, prefix: String) {
    val element: String = "$prefix=$`value`"
    (this.first as ArrayList<String>).add(element)
  }

  override fun getUserInfo(): UserInfo {
    return this.second as UserInfo
  }

  @Throws(ConfigurationException::class)
  fun validateRedirect(activity: BaseActivity, style: RedirectSettings) {
    val context: Context = activity.applicationContext
    val themeResId: Int = style.resourceId
    val message: String? = style.urlScheme as String?
    val errorMessage: String?
    if (themeResId != Int.MIN_VALUE) {
      if (message == null) {
        errorMessage = activity.getString(2131886235)
      } else {
        val action: String = "$message://"
        val uri: Uri = Uri.parse(action)
        val deepLinkIntent: Intent = Intent("android.intent.action.VIEW", uri)
        deepLinkIntent.addCategory("android.intent.category.DEFAULT")
        deepLinkIntent.addCategory("android.intent.category.BROWSABLE")
        if (context.packageManager.queryIntentActivities(deepLinkIntent, 0).isEmpty()) {
          errorMessage = activity.getString(2131886237)
        } else {
          errorMessage = null
        }
      }
    } else {
      errorMessage = activity.getString(2131886256)
    }
    if (errorMessage != null) {
      throw ConfigurationException(errorMessage)
    }
  }

  // Results, failures included, are cached per class and type arguments.
  override fun getOrCreate(receiverType: KClass<*>, args: ArrayList<KType>): Result<Serializer?> {
    val holder: SoftReferenceHolder = (this.second as ClassCache).get(receiverType.java) as SoftReferenceHolder
    var entry: Any? = holder.reference.get()
    if (entry == null) {
      synchronized(holder) {
        entry = holder.reference.get()
        if (entry == null) {
          val created: CacheEntry = CacheEntry()
          entry = created
          holder.reference = SoftReference(created)
        }
      }
    }
    val cacheEntry: CacheEntry = entry as CacheEntry
    val keys: List<TypeKey> = args.map { TypeKey(it) }
    val serializers = cacheEntry.serializers
    var cached: Any? = serializers.get(keys)
    if (cached == null) {
      val computed = runCatching {
        (this.first as (KClass<*>, List<KType>) -> Serializer?).invoke(receiverType, args)
      }
      cached = serializers.putIfAbsent(keys, computed)
      if (cached == null) {
        cached = computed
      }
    }
    return cached as Result<Serializer?>
  }

  fun cancel() {
    val task: ScheduledTask? = this.first as ScheduledTask?
    if (task != null) {
      (task.cancelled as AtomicBoolean).set(true)
      (task.future as ScheduledFuture<*>).cancel(true)
    }
    this.first = null
  }

  override infix fun onComplete(task: Task<Any?>) {
    ((this.second as ObjectHolder).value as MutableMap<Any?, Any?>).remove(this.first as TaskCompletionSource<*>)
  }

  fun contains(job: WorkKey): Boolean {
    val lock: Any = this.first!!
    synchronized(lock) {
      val tokens: LinkedHashMap<WorkKey, RunToken> = this.second as LinkedHashMap<WorkKey, RunToken>
      return tokens.containsKey(job)
    }
  }

  infix fun encode(event: EventRecord): ByteArray {
    val stream: ByteArrayOutputStream = this.first as ByteArrayOutputStream
    stream.reset()
    val dataOutputStream: DataOutputStream = this.second as DataOutputStream
    try {
      val p1: String = event.schemeId
      dataOutputStream.writeBytes(p1)
      dataOutputStream.writeByte(0)
      val traceId: String? = event.value
      dataOutputStream.writeBytes(traceId ?: "")
      dataOutputStream.writeByte(0)
      dataOutputStream.writeLong(event.duration)
      dataOutputStream.writeLong(event.eventId)
      dataOutputStream.write(event.data)
      dataOutputStream.flush()
      return stream.toByteArray()
    } catch (e: IOException) {
      throw RuntimeException(e)
    }
  }

  fun addFunction(className: String, name: String, block: (FunctionSignatureBuilder) -> Unit) {
    val files = (this.second as SignatureTable).entries
    val builder: FunctionSignatureBuilder = FunctionSignatureBuilder(this, className, name)
    block.invoke(builder)
    val paramTypes = builder.parameters
    val types: List<String> = paramTypes.map { (it as Pair<*, *>).first as String }
    val descriptor: String = builder.returnType.first as String
    val methodName: String = builder.functionName
    val stringBuilder: StringBuilder = StringBuilder()
    stringBuilder.append(methodName)
    stringBuilder.append('(')
    stringBuilder.append(types.joinToString("") { if (it.length > 1) com.squareup.picasso.r_2.h(';', "L", it) else it })
    stringBuilder.append(')')
    val returnDescriptor: String
    if (descriptor.length > 1) {
      returnDescriptor = com.squareup.picasso.r_2.h(';', "L", descriptor)
    } else {
      returnDescriptor = descriptor
    }
    stringBuilder.append(returnDescriptor)
    val descriptorStr: String = stringBuilder.toString()
    val internalName: String = this.first as String
    val key: String = "$internalName.$descriptorStr"
    val returnType2: TypeInfo = builder.returnType.second as TypeInfo
    val types2: List<TypeInfo> = paramTypes.map { (it as Pair<*, *>).second as TypeInfo }
    files.put(key, FunctionInfo(returnType2, types2, builder.options))
  }

  fun getBooleanAttribute(attributeName: String, defaultValue: Boolean): Boolean {
    val attributeSet: AttributeSet = this.second as AttributeSet
    val attributeResourceID: Int = attributeSet.getAttributeResourceValue((null as String?), attributeName, 0)
    return if (attributeResourceID != 0) (this.first as Application).getResources().getBoolean(attributeResourceID)
      else attributeSet.getAttributeBooleanValue((null as String?), attributeName, defaultValue)
  }

  fun getIntAttribute(attributeName: String, defaultValue: Int): Int {
    val attributeValue: String? = getStringAttribute(attributeName)
    return if (TextChecks.isEmptyValue(attributeValue)) defaultValue else java.lang.Integer.parseInt(attributeValue)
  }

  override fun toString(): String {
    return when (this.kind) {
      11 -> {
        val stringBuilder = StringBuilder(100)
        val sbClass: Class<*> = this.second!!.javaClass
        val className: String = sbClass.getSimpleName()
        stringBuilder.append(className)
        stringBuilder.append('{')
        val pairs: ArrayList<String> = this.first as ArrayList<String>
        val size: Int = pairs.size
        var index: Int = 0
        while (index < size) {
          val text: String = pairs[index] as String
          stringBuilder.append(text)
          if (index < size - 1) {
            stringBuilder.append(", ")
          }
          index++
        }
        stringBuilder.append('}')
        stringBuilder.toString()
      }
      else -> super.toString()
    }
  }

  fun getJob(): CancellableJob {
    return this.second as JobHandle
  }

  fun getStringAttribute(attributeName: String): String? {
    val attributeSet: AttributeSet = this.second as AttributeSet
    val resourceId: Int = attributeSet.getAttributeResourceValue((null as String?), attributeName, 0)
    return if (resourceId != 0) (this.first as Application).getString(resourceId) else attributeSet.getAttributeValue((null as String?), attributeName)
  }

  infix fun removeAll(workSpecId: String): List<RunToken> {
    val lock: Any = this.first!!
    synchronized(lock) {
      val map: LinkedHashMap<WorkKey, RunToken> = this.second as LinkedHashMap<WorkKey, RunToken>
      val result: LinkedHashMap<WorkKey, RunToken> = LinkedHashMap()
      for (entry in map.entries) {
        if (entry.key.workSpecId == workSpecId) {
          result[entry.key] = entry.value
        }
      }
      for (key in result.keys) {
        (this.second as LinkedHashMap<WorkKey, RunToken>).remove(key)
      }
      return result.values.toList()
    }
  }

  infix fun remove(`value`: WorkKey): RunToken? {
    val lock: Any = this.first!!
    synchronized(lock) {
      val map: LinkedHashMap<WorkKey, RunToken> = this.second as LinkedHashMap<WorkKey, RunToken>
      return map.remove(`value`)
    }
  }

  @Throws(RequestException::class)
  fun sendEvents(
    url: String?,
    events: ArrayList<*>,
    headers: HashMap<String, String>,
  ): Response {
    val formatArgs: Array<Any?> = arrayOfNulls<Any>(1)
    val sentAtSeconds: Double = System.currentTimeMillis() / 1000.0
    val headersMap: HashMap<String, String> = HashMap(headers)
    val defaultLocale: Locale = Locale.US
    formatArgs[0] = sentAtSeconds
    headersMap.put("X-UA-Sent-At", String.format(defaultLocale, "%.3f", *formatArgs))
    val config: RuntimeConfig = this.second as RuntimeConfig
    val remoteUrls = config.remoteConfigProvider.getConfig().urls
    val baseUrl: String? = RuntimeConfig.resolveUrl(if (remoteUrls != null) remoteUrls.analyticsUrl else null,
        config.getConfigOptions().analyticsUrl, config.urlFallbackEnabled)
    val builder: Uri.Builder?
    if (baseUrl != null) {
      builder = Uri.parse(baseUrl).buildUpon()
    } else {
      builder = null
    }
    builder?.appendEncodedPath("warp9/")
    val uri: Uri? = builder?.build()
    val post: Request = Request(uri, "POST", RequestAuth(url), JsonBody(JsonData.wrap(events)), headersMap, 32)
    UALog.d("Sending analytics events. Request: %s Events: %s", post, events)
    val analyticsParser: ResponseParser = ResponseParser(15)
    val registration: Response = (this.first as RequestSession).execute(post, analyticsParser)
    UALog.d("Analytics event response: %s", registration)
    return registration
  }

  infix fun getOrCreateToken(`value`: WorkKey): RunToken {
    val lock: Any = this.first!!
    synchronized(lock) {
      val map: LinkedHashMap<WorkKey, RunToken> = this.second as LinkedHashMap<WorkKey, RunToken>
      var token: RunToken? = map.get(`value`)
      if (token == null) {
        val start: RunToken = RunToken(`value`)
        map.put(`value`, start)
        token = start
      }
      return token
    }
  }
}
