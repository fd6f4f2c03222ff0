/*
 * Adapts one pair of untyped fields, primary and secondary, to many unrelated interfaces: push
 * registration, consent-request callbacks, camera capture results, protobuf name tables,
 * annotation deserialization, cache folders and a metered-usage upload. Each constructor fills the
 * two fields with a different pair of objects, and each method casts them back to the types it
 * needs, so only the methods that match the constructor used can run, and a mismatched cast throws
 * ClassCastException. The annotation path starts in readAnnotation, which calls readArgumentValue
 * for each argument and checkArgumentType to confirm it, recursing for nested annotations and
 * arrays. getQualifiedName and getBooleanArgument both walk the same name tables through
 * buildNameLists.
 */
package app.bridge2

import airship.DataProvider
import airship.Feature
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.os.storage.StorageManager
import android.util.Log
import android.view.Surface
import android.view.animation.Animation
import annotations.AnnotationInfo
import builtins.BuiltInChecks
import builtins.BuiltInNames
import cache.FolderLogMessage
import cache.MoveLogMessage
import callbacks.CompletionListener
import callbacks.ResultParser
import camera.AeState
import camera.AfState
import camera.AwbState
import camera.CaptureResultInfo
import camera.CaptureTagBundle
import colors.ColorFields
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import com.urbanairship.push.PushProvider
import config.RuntimeConfig
import constants.AnnotationConstant
import constants.ArrayConstant
import constants.ByteConstant
import constants.CharConstant
import constants.ClassConstant
import constants.Constant
import constants.EnumConstant
import constants.ErrorConstant
import constants.IntConstant
import constants.LongConstant
import constants.PrimitiveConstant
import constants.ShortConstant
import constants.StringConstant
import constants.TypedArrayConstant
import constants.UnsignedConstant
import dates.DateFormats
import defaults.DefaultValues
import descriptorimpl.ConstructorInfo
import descriptorimpl.FunctionInfoImpl
import descriptorimpl.NamedInfoImpl
import descriptorimpl.VariableInfoImpl
import descriptors.ClassCategory
import descriptors.ClassInfo
import descriptors.ClassLookup
import descriptors.ModuleInfo
import descriptors.SourceElements
import errors.ErrorTypes
import futures.ResultCallback
import helpers.ResultLogging
import helpers.UriFiles
import http.ApiCall
import http.ApiResponse
import http.RequestSession
import http.ResponseCallback
import ipc.CompatMessenger
import java.io.File
import java.io.IOException
import java.security.InvalidParameterException
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.TimeUnit
import jobs.JobInfo
import kotlin.reflect.KClass
import layout.RenderSettings
import logging.ResultLogMessage
import lookup.MissingClasses
import messages.TypeMessages
import metadata.NameTable
import metadata.ProtoFlags
import model.NamedElement
import names.SimpleName
import okhttp3.Response
import options.Option
import proto.AnnotationProto
import proto.NameKind
import proto.QualifiedNameProto
import proto.QualifiedNameTableProto
import proto.StringTableProto
import proto.ValueProto
import proto.ValueType
import push.PushController
import render.ItemWriter
import render.TextOutput
import render.ValueRenderer
import requests.JsonRequestBody
import requests.Request
import requests.RequestAuth
import requests.RequestResult
import resolve.DescriptorChecks
import shapes.Shape
import styles.AnchorStyle
import styles.IconDescriptor
import app.util.CameraLog
import support.JsonUtils
import support.NameResolverUtils
import text.MessageBuilder
import types.TypeInfo
import usage.MeteredUsageEvent

class AirshipBridge : AirshipReadyCallback, ItemWriter, ResponseCallback, OTCallback, NameTable, DataProvider,
    CaptureResultInfo, ResultCallback {
    /**
     * Holds whatever object the chosen constructor stored; its real type is known only from the
     * casts in the methods that read it.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Stores a cache root inside the app cache directory and the system StorageManager, the pair
     * getCacheFolder needs; the root folder is not created here but on first use.
     */
    constructor(context: Context) {
        primary = File(context.cacheDir, "com.urbanairship.iam.assets")
        secondary = context.getSystemService("storage") as StorageManager
    }

    constructor(primaryValue: Any?, secondaryValue: Any?) {
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Takes its arguments in secondary-first order; the flag is never read, so it only tells this
     * overload apart from the two-argument one.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, swapped: Boolean) {
        secondary = secondaryValue
        primary = primaryValue
    }

    /**
     * Exactly one field ends up non-null: primary for a plain Messenger binder, secondary for a
     * compat messenger binder.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
            return
        }
        // Any other descriptor, including a null one, is logged and rejected with RemoteException,
        // so no half-built instance escapes.
        if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
            throw RemoteException()
        }
        secondary = CompatMessenger(binder)
        primary = null
    }

    constructor(module: ModuleInfo, notFoundClasses: MissingClasses) {
        primary = module
        secondary = notFoundClasses
    }

    /**
     * Only 16 selects the DefaultValues pair; every other value, zero and negatives included,
     * selects the Option pair.
     */
    constructor(variant: Int) {
        when (variant) {
            16 -> {
                primary = DefaultValues.PRIMARY
                secondary = DefaultValues.SECONDARY
            }
            else -> {
                val first = Option.PRIMARY
                val second = Option.SECONDARY
                primary = first
                secondary = second
            }
        }
    }

    constructor(animation: Animation) {
        primary = animation
        secondary = null
    }

    /**
     * Variant 11 reads a color and anchor styles; any other variant reads a required shapes list
     * and an optional icon, and parse errors there propagate as JsonException.
     */
    @Throws(JsonException::class)
    constructor(variant: Int, json: JsonMap) {
        when (variant) {
            11 -> {
                primary = ColorFields.parseColor(json, "color")
                // When the styles field is absent, secondary stays null rather than an empty list.
                val styles = JsonUtils.optionalList(json, "styles")
                // Only underline styles are kept; entries that fail to parse are skipped
                secondary = styles?.let { list ->
                    list.a.mapNotNull { value ->
                        try {
                            AnchorStyle.fromJson(value.o())
                        } catch (e: JsonException) {
                            UALog.w("Failed to parse anchor styles: " + e.message)
                            null
                        }
                    }.filter { it == AnchorStyle.UNDERLINE }
                }
            }
            else -> {
                // An absent shapes field fails the whole constructor at once, before primary is
                // set.
                val shapesValue = json.b("shapes") ?: throw JsonException("Missing required field: 'shapes'", 0)
                // Converts the raw field value to the requested type
                val listType: KClass<*> = JsonList::class
                val shapes: JsonList = if (listType == String::class) {
                    shapesValue.o() as JsonList
                } else if (listType == Boolean::class) {
                    shapesValue.getBoolean(false) as JsonList
                } else if (listType == Long::class) {
                    shapesValue.getLong(0L) as JsonList
                } else if (listType == ULong::class) {
                    shapesValue.getLong(0L).toULong() as JsonList
                } else if (listType == Double::class) {
                    shapesValue.getDouble(0.0) as JsonList
                } else if (listType == Float::class) {
                    shapesValue.getFloat(0.0F) as JsonList
                } else if (listType == Integer::class) {
                    shapesValue.getInt(0) as JsonList
                } else if (listType == UInt::class) {
                    shapesValue.getInt(0).toUInt() as JsonList
                } else if (listType == JsonList::class) {
                    shapesValue.q() as JsonList
                } else if (listType == JsonMap::class) {
                    shapesValue.r() as JsonList
                } else {
                    if (listType != JsonValue::class) {
                        throw JsonException(
                            TypeMessages.build(JsonList::class.java, StringBuilder("Invalid type '"), "' for field 'shapes'"),
                            0
                        )
                    }
                    shapesValue as JsonList
                }
                // Each shape is parsed in list order; one bad element aborts construction with the
                // exception from Shape.fromJson.
                primary = shapes.map { Shape.fromJson(it.v()) }
                // The icon is optional: an absent field leaves secondary null.
                val iconValue = json.b("icon")
                val iconMap: JsonMap? = if (iconValue == null) {
                    null
                } else {
                    val mapType: KClass<*> = JsonMap::class
                    if (mapType == String::class) {
                        iconValue.o() as JsonMap
                    } else if (mapType == Boolean::class) {
                        iconValue.getBoolean(false) as JsonMap
                    } else if (mapType == Long::class) {
                        iconValue.getLong(0L) as JsonMap
                    } else if (mapType == ULong::class) {
                        iconValue.getLong(0L).toULong() as JsonMap
                    } else if (mapType == Double::class) {
                        iconValue.getDouble(0.0) as JsonMap
                    } else if (mapType == Float::class) {
                        iconValue.getFloat(0.0F) as JsonMap
                    } else if (mapType == Integer::class) {
                        iconValue.getInt(0) as JsonMap
                    } else if (mapType == UInt::class) {
                        iconValue.getInt(0).toUInt() as JsonMap
                    } else if (mapType == JsonList::class) {
                        iconValue.q() as JsonMap
                    } else if (mapType == JsonMap::class) {
                        iconValue.r() as JsonMap
                    } else {
                        if (mapType != JsonValue::class) {
                            throw JsonException(
                                TypeMessages.build(JsonMap::class.java, StringBuilder("Invalid type '"), "' for field 'icon'"),
                                0
                            )
                        }
                        iconValue as JsonMap
                    }
                }
                secondary = if (iconMap != null) IconDescriptor.fromJson(iconMap) else null
            }
        }
    }

    /**
     * Leaves both fields null, so they must be assigned before any method that casts them is
     * called.
     */
    constructor()

    /**
     * Forwards the success response unchanged to the callback held in primary.
     */
    override fun onSuccess(response: OTResponse) {
        (primary as OTCallback).onSuccess(response)
    }

    /**
     * Releases both surfaces once the awaited result arrives; the result value itself is not used.
     */
    override fun onSuccess(result: Any?) {
        (primary as Surface).release()
        (secondary as SurfaceTexture).release()
    }

    override fun getDataSource(): data.DataSource {
        return primary as data.DataSource
    }

    /**
     * Logs the failure and reports false to the completion listener in primary; when no listener
     * is set only the log is written.
     */
    override fun onGoogleVendorFailure(call: ApiCall, t: Throwable) {
        OTLogger.c("GoogleVendorHelper", 6, "Google Vendor list Api Failed :  " + t.message)
        val completionListener = primary as CompletionListener?
        completionListener?.onCompletion(false)
    }

    /**
     * Does nothing unless the push feature is enabled and a push provider exists.
     */
    override fun onAirshipReady(airship: UAirship) {
        val pushManager: PushController = airship.i
        if (pushManager.featureGate.isEnabled(Feature.PUSH)) {
            val pushProvider: PushProvider? = pushManager.pushProvider
            if (pushProvider != null) {
                // The stored token is only reconsidered when the active provider's class equals
                // the class kept in primary; a null primary never matches.
                if (pushProvider.javaClass == primary as Class<*>?) {
                    val dataStore = pushManager.dataStore
                    val storedToken = dataStore.getString("com.urbanairship.push.REGISTRATION_TOKEN_KEY", null)
                    val registrationToken = secondary as String?
                    // A changed token invalidates the stored registration
                    if (registrationToken != null && registrationToken != storedToken) {
                        dataStore.remove("com.urbanairship.push.REGISTRATION_TOKEN_KEY")
                        dataStore.remove("com.urbanairship.push.PUSH_DELIVERY_TYPE")
                        pushManager.resetRegistration()
                    }
                }
                // Runs whenever a provider exists, whether or not the token was reset, so a
                // registration update is queued on every ready call.
                val builder = JobInfo.newBuilder()
                builder.action = "ACTION_UPDATE_PUSH_REGISTRATION"
                builder.component = PushController::class.java.name
                builder.conflictStrategy = 0
                val jobInfo = builder.build()
                pushManager.jobDispatcher.dispatch(jobInfo)
            }
        }
    }

    /**
     * Returns -1 when the capture result carries no sensor timestamp.
     */
    override fun getSensorTimestamp(): Long {
        val timestamp = (secondary as TotalCaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: return -1L
        return timestamp
    }

    override fun getSession(): CaptureTagBundle {
        return primary as CaptureTagBundle
    }

    /**
     * Maps the raw auto-white-balance value 0 to 3 onto enum states; a missing value gives UNKNOWN
     * silently, while an out-of-range value is logged first.
     */
    override fun getAwbState(): AwbState {
        val state = (secondary as TotalCaptureResult).get(CaptureResult.CONTROL_AWB_STATE) ?: return AwbState.UNKNOWN
        return when (state) {
            0 -> AwbState.INACTIVE
            1 -> AwbState.METERING
            2 -> AwbState.CONVERGED
            3 -> AwbState.LOCKED
            else -> {
                CameraLog.log("C2CameraCaptureResult", "Undefined awb state: $state")
                AwbState.UNKNOWN
            }
        }
    }

    /**
     * Packages are joined with "/" and classes with "."; for example, a chain foo, bar, Outer,
     * Inner gives "foo/bar/Outer.Inner", and with no package names just "Outer.Inner".
     */
    override fun getQualifiedName(i: Int): String {
        val names = buildNameLists(i)
        val packageNames = names.first
        val className = names.second.joinToString(".")
        return if (!packageNames.isEmpty()) packageNames.joinToString("/") + "/" + className else className
    }

    /**
     * Logs the body and the round-trip time, then hands the body to the helper held in secondary.
     */
    override fun onGoogleVendorSuccess(call: ApiCall, response: ApiResponse) {
        val helper = secondary as com.lansano.otpublishers.headless.Internal.Helper.a_2
        val body = response.body
        OTLogger.c("GoogleVendorHelper", 4, "Google Vendor list Api Success : " + body as String?)
        val googleVendorUrlResponse: Response = response.raw
        val receivedAt = googleVendorUrlResponse.l
        val sentAt = googleVendorUrlResponse.k_2
        OTLogger.c("GoogleVendorHelper", 2, "Google vendor api response time : $receivedAt,$sentAt")
        // For example, 1234 ms elapsed gives 1 second and 234 millis, printed as "1.234 s" because
        // the millis are zero-padded to three digits.
        val elapsed = receivedAt - sentAt
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed)
        val millis = elapsed % 1000L
        OTLogger.c(
            "OneTrust",
            3,
            String.format("%s %d.%03d s", "Time taken for Google Vendor data fetch: ", seconds, millis)
        )
        com.lansano.otpublishers.headless.Internal.Helper.a_2.c(helper.a, body as String?)
    }

    /**
     * Both 1 and 5 map to SEARCHING; a missing value gives UNKNOWN without logging, and unlisted
     * values are logged before returning UNKNOWN.
     */
    override fun getAeState(): AeState {
        val state = (secondary as TotalCaptureResult).get(CaptureResult.CONTROL_AE_STATE) ?: return AeState.UNKNOWN
        return when (state) {
            0 -> AeState.INACTIVE
            1, 5 -> AeState.SEARCHING
            2 -> AeState.CONVERGED
            3 -> AeState.LOCKED
            4 -> AeState.FLASH_REQUIRED
            else -> {
                CameraLog.log("C2CameraCaptureResult", "Undefined ae state: $state")
                AeState.UNKNOWN
            }
        }
    }

    /**
     * Writes the "? " prefix, lets the renderer draw the value mapped to this element in secondary
     * (null when the map has none), then writes the element name.
     */
    override fun writeValue(output: TextOutput, item: Any?) {
        val element = item as NamedElement
        output.append("? ", false)
        ((primary as RenderSettings).renderer as ValueRenderer).render(element, (secondary as Map<*, *>)[element])
        output.append(element.getName(), false)
    }

    override fun getData(): mk.f_2 {
        return secondary as PayloadData
    }

    /**
     * Looks up an entry of the string table in primary; an index outside the table throws.
     */
    override fun getString(i: Int): String {
        return (primary as StringTableProto).strings[i] as String
    }

    override fun getCaptureResult(): CaptureResult {
        return secondary as TotalCaptureResult
    }

    /**
     * Treats any failure of the awaited future as a programming error and rethrows it wrapped in
     * IllegalStateException.
     */
    override fun onFutureFailure(e1: Throwable) {
        throw IllegalStateException("Future should never fail. Did it get completed by GC?", e1)
    }

    /**
     * True when any link in the name chain, not only the first, is a local name.
     */
    override fun getBooleanArgument(i: Int): Boolean {
        return buildNameLists(i).third
    }

    /**
     * Both 1 and 3 map to SCANNING; a missing value gives UNKNOWN silently, while values outside 0
     * to 6 are logged first.
     */
    override fun getAfState(): AfState {
        val state = (secondary as TotalCaptureResult).get(CaptureResult.CONTROL_AF_STATE) ?: return AfState.UNKNOWN
        return when (state) {
            0 -> AfState.INACTIVE
            1, 3 -> AfState.SCANNING
            2 -> AfState.PASSIVE_FOCUSED
            4 -> AfState.LOCKED_FOCUSED
            5 -> AfState.LOCKED_NOT_FOCUSED
            6 -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                CameraLog.log("C2CameraCaptureResult", "Undefined af state: $state")
                AfState.UNKNOWN
            }
        }
    }

    /**
     * Resolves the annotation class through the module in primary, with the missing-class registry
     * in secondary as the fallback for classes that cannot be found.
     */
    fun readAnnotation(proto: AnnotationProto, nameResolver: NameTable): AnnotationInfo {
        val classId = NameResolverUtils.getClassId(nameResolver, proto.id)
        val annotationClass = ClassLookup.findClass(primary as ModuleInfo, classId, secondary as MissingClasses)
        var arguments: Map<SimpleName, Constant> = emptyMap()
        // The argument map stays empty when the proto has no arguments, the class resolved to an
        // error type, or the class is not an annotation class.
        if (proto.arguments.size != 0 && !ErrorTypes.isError(annotationClass)) {
            if (DescriptorChecks.isKind(annotationClass, ClassCategory.ANNOTATION_CLASS)) {
                // singleOrNull yields null for zero or several constructors, so only an annotation
                // with exactly one constructor gets arguments.
                val constructor = annotationClass.constructors().singleOrNull() as ConstructorInfo?
                if (constructor != null) {
                    val parameters = (constructor as FunctionInfoImpl).valueParameters()
                        .associateBy { (it as NamedInfoImpl).getName() }
                    // Arguments whose name matches no constructor parameter are dropped; if names
                    // repeat, the later pair wins in toMap.
                    arguments = proto.arguments.mapNotNull { argument ->
                        val parameter = parameters[NameResolverUtils.getName(nameResolver, argument.nameId)]
                        if (parameter == null) {
                            null
                        } else {
                            val name = NameResolverUtils.getName(nameResolver, argument.nameId)
                            val type = (parameter as VariableInfoImpl).getType()
                            val argumentValue = argument.value
                            val constant = readArgumentValue(type, argumentValue, nameResolver)
                            // A value of the wrong type is kept under its name as an ErrorConstant
                            // that records the actual and expected types, instead of being
                            // dropped.
                            val checked = if (checkArgumentType(constant, type, argumentValue)) constant else null
                            Pair(
                                name,
                                checked ?: ErrorConstant(
                                    "Unexpected argument value: actual type " + argumentValue.type +
                                        " != expected type " + type
                                )
                            )
                        }
                    }.toMap()
                }
            }
        }
        // The result always carries the annotation's default type, even when the class lookup
        // failed.
        return AnnotationInfo(annotationClass.defaultType(), arguments, SourceElements.NO_SOURCE)
    }

    /**
     * Recursive check that a decoded constant fits the declared parameter type.
     */
    fun checkArgumentType(constant: Constant, expectedType: TypeInfo, value: ValueProto): Boolean {
        when (value.type) {
            ValueType.CLASS -> {
                // A class value is accepted outright when the expected type has no class
                // declaration; otherwise that class must be the built-in class type.
                val classInfo = expectedType.typeConstructor().declaration() as? ClassInfo ?: return true
                return BuiltInChecks.isClassWithName(classInfo, BuiltInNames.CLASS_TYPE)
            }
            ValueType.ARRAY -> {
                val module = primary as ModuleInfo
                // A size mismatch between the decoded and the source array throws
                // IllegalStateException instead of returning false.
                check(constant is ArrayConstant && (constant.value as List<*>).size == value.arrayElements.size) {
                    "Deserialized ArrayValue should have the same number of elements as the original array value: $constant"
                }
                // Returns false when the expected type has no array element type; otherwise every
                // element must pass, and an empty array passes.
                val elementType = module.builtIns().elementTypeOf(expectedType) ?: return false
                val elements = constant.value as List<*>
                return elements.indices.all { index ->
                    checkArgumentType(elements[index] as Constant, elementType, value.arrayElements[index])
                }
            }
            else -> return constant.getType(primary as ModuleInfo) == expectedType
        }
    }

    /**
     * Creates the root and the named sub-folder on demand and returns the sub-folder.
     */
    @Throws(IOException::class)
    fun getCacheFolder(identifier: String): File {
        val root = primary as File
        // The second exists check covers a root that another caller created between the first
        // check and mkdirs, since mkdirs then returns false.
        if (!root.exists() && !root.mkdirs() && !root.exists()) {
            throw IOException("Failed to create cache folder: " + root.path)
        }
        Uri.fromFile(root)
        val file = File(root, identifier)
        if (!file.exists() && !file.mkdirs()) {
            throw IOException("Failed to create cache sub-folder! $identifier")
        }
        // A failure to set the cache behavior group is only logged; the folder is still returned.
        try {
            (secondary as StorageManager).setCacheBehaviorGroup(file, true)
        } catch (e: IOException) {
            UALog.e(e, FolderLogMessage(file, 0))
        }
        return file
    }

    /**
     * Throws only when the source is missing; every other failure is logged and the method returns
     * normally.
     */
    @Throws(IOException::class)
    fun moveFile(uri: Uri, to: Uri) {
        val source = UriFiles.toFile(uri)
        if (!source.exists()) {
            throw IOException(MessageBuilder.build(uri, "can't find file at "))
        }
        val target = UriFiles.toFile(to)
        // Deleting the target first lets both the rename and the copy fallback write there, since
        // copyTo without overwrite fails on an existing file.
        if (target.exists()) {
            target.delete()
        }
        // Falls back to copy and delete when a rename is not possible
        if (!source.renameTo(target)) {
            // If the copy fails the source is left in place; if only the delete fails, both files
            // remain.
            try {
                source.copyTo(target)
                source.delete()
            } catch (e: Exception) {
                UALog.e(e, MoveLogMessage(uri, to, 0))
                return
            }
        }
        // Reached only after a successful rename or copy.
        UALog.v(null, MoveLogMessage(uri, to, 1))
    }

    /**
     * Notifies the helper built from the network object in secondary before passing the failure on
     * to the callback in primary.
     */
    override fun onFailure(response: OTResponse) {
        com.lansano.otpublishers.headless.Internal.profile.a_2(
            (secondary as com.lansano.otpublishers.headless.Internal.Network.d_2).a
        ).b()
        (primary as OTCallback).onFailure(response)
    }

    /**
     * Integer kinds all arrive in one long field; the unsigned flag decides between an unsigned
     * and a signed constant.
     */
    fun readArgumentValue(expectedType: TypeInfo, value: ValueProto, nameResolver: NameTable): Constant {
        val isUnsigned = ProtoFlags.IS_UNSIGNED.get(value.flags)
        return when (value.type) {
            ValueType.BYTE -> {
                // Narrowing keeps only the low bits, so a stored 300 becomes the byte 44; the
                // short case narrows the same way.
                val byteValue = value.intValue.toInt().toByte()
                if (isUnsigned) UnsignedConstant(byteValue) else ByteConstant(byteValue)
            }
            ValueType.CHAR -> CharConstant(value.intValue.toInt().toChar())
            ValueType.SHORT -> {
                val shortValue = value.intValue.toInt().toShort()
                if (isUnsigned) UnsignedConstant(shortValue) else ShortConstant(shortValue)
            }
            ValueType.INT -> {
                val intValue = value.intValue.toInt()
                if (isUnsigned) UnsignedConstant(intValue) else IntConstant(intValue)
            }
            ValueType.LONG -> {
                val longValue = value.intValue
                if (isUnsigned) UnsignedConstant(longValue) else LongConstant(longValue)
            }
            ValueType.FLOAT -> PrimitiveConstant(value.floatValue)
            ValueType.DOUBLE -> PrimitiveConstant(value.doubleValue)
            // Any non-zero value reads as true, so 2 gives true as well as 1.
            ValueType.BOOLEAN -> PrimitiveConstant(value.intValue != 0L)
            // The string value is an index into the name table, not the text itself.
            ValueType.STRING -> StringConstant(nameResolver.getString(value.stringValue))
            ValueType.CLASS -> ClassConstant(
                NameResolverUtils.getClassId(nameResolver, value.classId),
                value.arrayDimensionCount
            )
            ValueType.ENUM -> EnumConstant(
                NameResolverUtils.getClassId(nameResolver, value.classId),
                NameResolverUtils.getName(nameResolver, value.enumValueId)
            )
            // Nested annotations recurse through readAnnotation with the same name table.
            ValueType.ANNOTATION -> AnnotationConstant(readAnnotation(value.annotation, nameResolver))
            // Elements are read against the module's Any type, while the array constant itself
            // keeps the expected array type passed in.
            ValueType.ARRAY -> TypedArrayConstant(
                value.arrayElements.map { element ->
                    readArgumentValue((primary as ModuleInfo).builtIns().anyType(), element, nameResolver)
                },
                expectedType
            )
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")"
            )
        }
    }

    // Walks the qualified name chain from the innermost name up to the root
    fun buildNameLists(i: Int): Triple<List<String>, List<String>, Boolean> {
        // Each name is added at the front, so after the walk both lists read from the outermost
        // name down to the innermost.
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var local = false
        var index = i
        while (index != -1) {
            val name = (secondary as QualifiedNameTableProto).names[index] as QualifiedNameProto
            val shortName = (primary as StringTableProto).strings[name.shortName] as String
            // A null kind throws NullPointerException; local names are kept with the class names
            // and also set the local flag.
            when (name.kind!!) {
                NameKind.CLASS -> classNames.addFirst(shortName)
                NameKind.PACKAGE -> packageNames.addFirst(shortName)
                NameKind.LOCAL -> {
                    classNames.addFirst(shortName)
                    local = true
                }
            }
            // A parent index of -1 ends the walk at the root; a chain that never reaches -1 loops
            // forever.
            index = name.parentIndex
        }
        return Triple(packageNames, classNames, local)
    }

    /**
     * Suspends while the request session in secondary sends one JSON body listing all the events.
     */
    suspend fun postMeteredUsage(channelId: String?, events: List<MeteredUsageEvent>): RequestResult {
        val runtimeConfig = primary as RuntimeConfig
        val urlConfig = runtimeConfig.configProvider.currentConfig().urls
        // Uses the metered-usage URL from the current remote config and appends the fixed API path
        // to it.
        val baseUrl = RuntimeConfig.resolveUrl(urlConfig?.meteredUsageUrl, null, false)
        val builder = if (baseUrl != null) Uri.parse(baseUrl).buildUpon() else null
        builder?.appendEncodedPath("api/metered-usage")
        // A missing URL throws before any request is built.
        val uri = builder?.build() ?: throw InvalidParameterException("Missing metered usage URL")
        // Only platform codes 1 and 2 are accepted; any other code throws
        // InvalidParameterException.
        val platform = when (runtimeConfig.platform()) {
            1 -> "amazon"
            2 -> "android"
            else -> null
        } ?: throw InvalidParameterException("Invalid platform")
        val headers = mutableMapOf(
            "X-UA-Lib-Version" to "18.4.1",
            "X-UA-Device-Family" to platform,
            "Content-Type" to "application/json",
            "Accept" to "application/vnd.urbanairship+json; version=3;"
        )
        // The channel header is sent only when a channel id is given.
        if (channelId != null) {
            headers["X-UA-Channel-ID"] = channelId
        }
        val requestHeaders = headers.toMap()
        // Each event becomes one JSON object with a fixed usage type; occurred is null when the
        // event has no timestamp.
        val usage = events.map { event ->
            JsonValue.E(
                JsonUtils.jsonMapOf(
                    "event_id" to event.eventId,
                    "usage_type" to "iax_impression",
                    "product" to event.product,
                    "reporting_context" to event.reportingContext,
                    "occurred" to event.timestamp?.let { DateFormats.formatTimestamp(it.toLong()) },
                    "entity_id" to event.entityId,
                    "contact_id" to event.contactId
                )
            )
        }
        val body = JsonUtils.jsonMapOf("usage" to usage)
        val request = Request(uri, "POST", RequestAuth.DEFAULT, JsonRequestBody(body), requestHeaders, 32)
        // The result is logged and then returned to the caller unchanged, whether or not the
        // request succeeded.
        val result = (secondary as RequestSession).execute(request, ResultParser(11))
        ResultLogging.log(result, ResultLogMessage(result, 5))
        return result
    }
}
