/*
 * Implements many callback, visitor and factory interfaces in one class. The type chosen at
 * construction decides what nativeObject holds, and each override casts it to the single
 * collaborator it needs, so a method called on an instance holding another kind of object fails
 * its cast. Barcode accessors read a BarcodeData, and the descriptor visitor turns functions and
 * properties into reference objects over a DeclarationContainer while returning null for the other
 * declaration kinds. The JSON helpers consume keys from a private copy of an object, sendRequest
 * hands work to a bounded thread pool, and parse reads boxed WebVTT cues through a reused
 * ByteReader.
 */
package app.core

import adobe.IdentityResponse
import adobe.ResponseListener

import android.graphics.Point
import android.graphics.Rect
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Parcel
import android.util.Log

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk

import barcodes.BarcodeSource

import cache.ModelCache

import camera.DataObserver
import camera.QuirkSet

import capture.ClosableHandle

import checks.Errors

import collection.LongList

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.crypto.tink.shaded.protobuf.h

import concurrent.PendingResult

import config.HelperConfig

import cues.CueDraft
import cues.TextCue

import decls.ClassDecl
import decls.ConstructorDecl
import decls.GetterDecl
import decls.ModuleDecl
import decls.PackageFragmentDecl
import decls.PackageViewDecl
import decls.PropertyDecl
import decls.ReceiverParameterDecl
import decls.SetterDecl
import decls.TypeAliasDecl
import decls.TypeParameterDecl
import decls.ValueParameterDecl

import delegates.DelegateFactory

import device.DeviceInfo

import enums.EnumOrdinals

import functions.Mapping

import futures.AsyncTransform
import futures.FutureHelpers
import net.melsatia.ResultCallback

import helpers.Helper
import helpers.HelperFactory

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import keysets.KeyTemplateProto
import keysets.PrefixType

import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry

import logging.Logger

import media.ByteReader
import media.Checks
import media.Sink

import network.NetworkRequest
import network.ResponseCallback

import ops.PendingAction

import org.json.JSONException
import org.json.JSONObject

import quirks.DeviceQuirks

import recaptcha.RecaptchaClient
import recaptcha.ServiceProxy
import recaptcha.TaskResultBinder

import reflection.DeclarationContainer
import reflection.FunctionRef
import reflection.MutablePropertyRef0
import reflection.MutablePropertyRef1
import reflection.MutablePropertyRef2
import reflection.PropertyRef0
import reflection.PropertyRef1
import reflection.PropertyRef2
import reflection.ReflectionError

import requests.RecaptchaRequest

import shared.BarcodeData
import app.util.CameraLog
import shared.ServiceLog

import strings.StringHelpers

import subtitles.CueParser
import subtitles.ParseOptions
import subtitles.TimedCues

import tasks.RequestTask

import util.ValueConsumer

import visitors.DescriptorVisitor
import visitors.FunctionDecl

import webvtt.CueInfoBuilder
import webvtt.WebvttCues

import wrappers.HelperWrapper

open class WrappedAdapter : LoaderFactory, BarcodeSource, ResultCallback<Void?>, DataObserver<Any?>,
    DescriptorVisitor<Any?, Any?>, AsyncTransform<Any?, Any?>, RemoteCall<RecaptchaClient, Any?>,
    ResponseListener<String>, HelperFactory, CueParser {
    // Selects which of the combined behaviours this instance performs.
    @JvmField
    val type: Int

    /**
     * The one collaborator for this instance; its runtime type depends entirely on which
     * constructor ran and with which type.
     */
    @JvmField
    var nativeObject: Any? = null

    /**
     * Leaves nativeObject null, for types whose methods never read it or that cast it as nullable.
     */
    constructor(type: Int, unused: Boolean) {
        this.type = type
    }

    /**
     * Stores any object under any type, so the caller must pair them to match the methods that
     * will be used.
     */
    constructor(objectIn: Any?, type: Int) {
        this.type = type
        nativeObject = objectIn
    }

    constructor(container: DeclarationContainer) {
        this.type = 16
        nativeObject = container
    }

    /**
     * Keeps the quirk's a value, or null when the set has no AeFpsRangeLegacyQuirk.
     */
    constructor(quirks: QuirkSet) {
        this.type = 2
        val quirk = quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        if (quirk == null) {
            nativeObject = null
        } else {
            nativeObject = quirk.a
        }
    }

    /**
     * Every type not listed below gets a ModelCache of size 5, which build later wraps in a
     * CachedLoader.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // May store null when the device has no such quirk.
            3 -> nativeObject =
                DeviceQuirks.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            4 -> {
                val quirk = DeviceQuirks.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                nativeObject = quirk
            }
            // Threads are made on demand up to 32 and end after 60 idle seconds; because a
            // SynchronousQueue holds no tasks, a submit while all 32 are busy is rejected, and
            // sendRequest reports that as a null result.
            14 -> nativeObject = ThreadPoolExecutor(0, 32, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>())
            15 -> {
                nativeObject = null
                try {
                    // The store is kept even though load follows, but any key store or I/O failure
                    // is rethrown as IllegalStateException, so construction fails as a whole.
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    nativeObject = keyStore
                    keyStore.load(null)
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                } catch (e: IOException) {
                    throw IllegalStateException(e)
                }
            }
            // One ByteReader is reused by every parse call on this instance.
            27 -> nativeObject = ByteReader()
            else -> nativeObject = ModelCache(5)
        }
    }

    /**
     * Copies the given array into a new LongList so later changes to the caller's array do not
     * reach it; a null array yields an empty list sized 16.
     */
    constructor(arr: LongArray?) {
        this.type = 22
        val obj: LongList
        if (arr != null) {
            val elements = Arrays.copyOf(arr, arr.size)
            obj = LongList(elements.size)
            // Inserts the elements at the list's current count, which for a fresh list is the end,
            // shifting any existing tail right before copying the new values in.
            val index = obj.count
            if (index < 0) {
                Errors.fail("")
                throw NullPointerException()
            }
            if (elements.size != 0) {
                val required = elements.size + index
                val current = obj.values
                // For example, a capacity of 10 with 12 required grows to max(12, 15) = 15.
                if (current.size < required) {
                    // Grow by half of the current capacity, or to the required size if that is larger.
                    obj.values = Arrays.copyOf(current, Math.max(required, current.size * 3 / 2))
                }
                val content = obj.values
                val count = obj.count
                if (index != count) {
                    content.copyInto(content, elements.size + index, index, count)
                }
                elements.copyInto(content, index, 0, elements.size)
                // The count grows by the number of inserted elements, so a three-element array
                // leaves count 3.
                obj.count += elements.size
            }
        } else {
            obj = LongList(16)
        }
        this.nativeObject = obj
    }

    constructor(o: JSONObject) {
        this.type = 9
        val obj =
            try {
                // Reparsing the text gives a separate object, so takeString and takeDouble remove
                // keys without touching the caller's JSONObject; if parsing fails, the error is
                // logged and an empty object is used.
                JSONObject(o.toString())
            } catch (e: JSONException) {
                Logger.log(e.message)
                JSONObject()
            }
        nativeObject = obj
    }

    /**
     * Reads the key and then removes it, so each key can be consumed only once and a second call
     * finds nothing.
     */
    fun takeString(elem: String): String? {
        val o = nativeObject as JSONObject
        val s = o.optString(elem)
        o.remove(elem)
        return s
    }

    override fun visitPackageFragment(descriptor: PackageFragmentDecl, data: Any?): Any? = null

    /**
     * Requires nativeObject to be the ModelCache from the default branch of the type constructor.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return CachedLoader(nativeObject as ModelCache)
    }

    /**
     * Forwards either a parsed IdentityResponse or a failure with code 2 to the listener in
     * nativeObject, and exactly one of the two happens per call.
     */
    override fun onResponse(data: String) {
        val listener = nativeObject as ResponseListener<IdentityResponse>
        Log.d("Tealium-Adobe-1.1.1", "Retrieved data: " + data)
        try {
            val json = JSONObject(data)
            // A response with missing or malformed fields counts as no response.
            val response: IdentityResponse? =
                try {
                    IdentityResponse(
                        json.getString("d_mid"),
                        json.getInt("id_sync_ttl"),
                        json.getInt("dcs_region"),
                        json.getString("d_blob")
                    )
                } catch (e: Exception) {
                    null
                }
            if (response != null) {
                listener.onResponse(response)
                return
            }
            listener.onRequestFailed(2, null)
        } catch (e: JSONException) {
            // Text that is not valid JSON reports code 2 along with the parse exception, unlike
            // missing fields, which report no exception.
            listener.onRequestFailed(2, e)
        }
    }

    override fun visitGetter(descriptor: GetterDecl, data: Any?): Any? = visitFunction(descriptor, data)

    override fun visitPackageView(descriptor: PackageViewDecl, data: Any?): Any? = null

    /**
     * Counts the dispatch and extension receivers to pick the reference class; for example, a
     * mutable property with only an extension receiver has count 1 and yields MutablePropertyRef1.
     */
    override fun visitProperty(descriptor: PropertyDecl, data: Any?): Any? {
        val receiverCount =
            (if (descriptor.dispatchReceiver != null) 1 else 0) + (if (descriptor.extensionReceiver != null) 1 else 0)
        val container = nativeObject as DeclarationContainer
        if (descriptor.mutable) {
            when (receiverCount) {
                0 -> return MutablePropertyRef0(container, descriptor)
                1 -> return MutablePropertyRef1(container, descriptor)
                2 -> return MutablePropertyRef2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return PropertyRef0(container, descriptor)
                1 -> return PropertyRef1(container, descriptor)
                2 -> return PropertyRef2(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: " + descriptor, 0)
    }

    override fun visitTypeParameter(descriptor: TypeParameterDecl, data: Any?): Any? = null

    /**
     * Passes every observed value straight to the ValueConsumer in nativeObject.
     */
    override fun onNewData(value: Any?) {
        (nativeObject as ValueConsumer<Any?>).accept(value)
    }

    /**
     * Marshals the stored RecaptchaRequest by hand: the interface token, then the callback binder
     * that completes the given task source, then the request itself.
     */
    override fun accept(client: RecaptchaClient, source: TaskCompletionSource<Any?>) {
        val request = this.nativeObject as RecaptchaRequest
        val callback = TaskResultBinder(source, 1)
        val service = client.q() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
        parcel.writeStrongBinder(callback)
        // The 1 written before the request follows the binder convention of marking a non-null
        // parcelable argument ahead of its contents.
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        service.send(parcel, 1)
    }

    /**
     * Applies the Mapping synchronously and wraps its result in an already completed
     * PendingResult.
     */
    override fun apply(input: Any?): PendingResult<Any?> {
        return FutureHelpers.immediate((nativeObject as Mapping<Any?, Any?>).apply(input))
    }

    /**
     * Wraps whatever helper the DelegateFactory creates in a HelperWrapper.
     */
    override fun create(config: HelperConfig): Helper {
        return HelperWrapper((nativeObject as DelegateFactory).create(config))
    }

    /**
     * Does nothing when no builder is stored; the segment is appended already encoded.
     */
    fun appendPath(segment: String) {
        val builder = nativeObject as Uri.Builder?
        if (builder != null) {
            builder.appendEncodedPath(segment)
        }
    }

    override fun visitClass(descriptor: ClassDecl, data: Any?): Any? = null

    /**
     * Returns null instead of failing when no builder is stored.
     */
    fun buildUri(): Uri? {
        val builder = nativeObject as Uri.Builder? ?: return null
        return builder.build()
    }

    override fun visitTypeAlias(descriptor: TypeAliasDecl, data: Any?): Any? = null

    /**
     * Takes the smallest and largest x and y over all corner points; for example, points (2, 5)
     * and (8, 1) give Rect(2, 1, 8, 5). A missing point array gives null.
     */
    override fun boundingBox(): Rect? {
        val points = (nativeObject as BarcodeData).cornerPoints ?: return null
        var min = Int.MAX_VALUE
        var max = Int.MIN_VALUE
        var min2 = Int.MAX_VALUE
        var max2 = Int.MIN_VALUE
        for (point in points) {
            min = minOf(min, point.x)
            max = maxOf(max, point.x)
            min2 = minOf(min2, point.y)
            max2 = maxOf(max2, point.y)
        }
        return Rect(min, min2, max, max2)
    }

    /**
     * Only type 10 reacts to failure, by closing its handle; every other type ignores it.
     */
    override fun onFailure(t: Throwable) {
        when (type) {
            10 -> (nativeObject as ClosableHandle).close()
            else -> return
        }
    }

    override fun visitSetter(descriptor: SetterDecl, data: Any?): Any? = visitFunction(descriptor, data)

    override fun visitConstructor(descriptor: ConstructorDecl, data: Any?): Any? = visitFunction(descriptor, data)

    override fun rawValue(): String? {
        return (nativeObject as BarcodeData).rawValue
    }

    override fun valueType(): Int {
        return (nativeObject as BarcodeData).valueType
    }

    override fun visitModule(descriptor: ModuleDecl, data: Any?): Any? = null

    /**
     * Offline devices get an immediate null result, and no task is submitted.
     */
    fun sendRequest(request: NetworkRequest, callback: ResponseCallback) {
        val connectivityManager = DeviceInfo.connectivityManager
        if (connectivityManager != null) {
            val activeNetwork: Network? = connectivityManager.activeNetwork
            val networkCapabilities =
                if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
            val hasCapability =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            // Missing active network, missing capabilities or no internet capability are all
            // treated as offline.
            if (!hasCapability) {
                ServiceLog.debug("Services", "a", "The Android device is offline.")
                callback.onResult(null)
                return
            }
        } else {
            // Without a ConnectivityManager the check is skipped, and the request is still sent.
            ServiceLog.warning("Services", "a", "ConnectivityManager instance is null. Unable to the check the network condition.")
        }
        // Any failure to submit, including rejection by a full pool, is logged with the request
        // URL and answered with a null result instead of thrown.
        try {
            (nativeObject as ThreadPoolExecutor).submit(RequestTask(this, request, callback, 4))
        } catch (e: Exception) {
            val message = if (e.localizedMessage != null) e.localizedMessage else e.message
            ServiceLog.error(
                "Services", "a",
                StringHelpers.join(StringBuilder("Failed to send request for ("), request.url as String, ") [", message, "]")
            )
            callback.onResult(null)
        }
    }

    override fun onError(e: Throwable) {
        CameraLog.error("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }

    /**
     * Type 10 does nothing on success, while every other type runs its PendingAction.
     */
    override fun onSuccess(value: Void?) {
        when (type) {
            10 -> return
            else -> (nativeObject as PendingAction).run()
        }
    }

    /**
     * Getters, setters and constructors are routed here, so all three become FunctionRef objects
     * over the same container.
     */
    override fun visitFunction(descriptor: FunctionDecl, data: Any?): Any? {
        return FunctionRef(nativeObject as DeclarationContainer, descriptor)
    }

    /**
     * Unlike takeString, it returns null for an absent key and removes the key only when present.
     */
    fun takeDouble(key: String): Double? {
        val o = nativeObject as JSONObject
        val value: Double?
        if (o.has(key)) {
            value = o.optDouble(key)
            o.remove(key)
        } else {
            value = null
        }
        return value
    }

    override fun format(): Int {
        return (nativeObject as BarcodeData).format
    }

    override fun visitValueParameter(descriptor: ValueParameterDecl, data: Any?): Any? = null

    /**
     * Logs the code and any message, then passes the same failure on to the listener in
     * nativeObject.
     */
    override fun onRequestFailed(code: Int, err: Exception?) {
        Log.w("Tealium-Adobe-1.1.1", "Request failed with error code: " + code)
        if (err != null) {
            Log.w("Tealium-Adobe-1.1.1", err.message.toString())
        }
        (nativeObject as ResponseListener<*>).onRequestFailed(code, err)
    }

    override fun cornerPoints(): Array<Point>? {
        return (nativeObject as BarcodeData).cornerPoints
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterDecl, data: Any?): Any? = null

    companion object {
        @JvmStatic
        fun fromKeysetBytes(keysetName: String, keysetBytes: ByteArray): WrappedAdapter {
            val requestBuilder = KeyTemplateProto.newBuilder()
            requestBuilder.c()
            KeyTemplateProto.setTypeUrl(requestBuilder.b as KeyTemplateProto, keysetName)
            val keysetBuffer = h.e(keysetBytes, 0, keysetBytes.size)
            requestBuilder.c()
            KeyTemplateProto.setValue(requestBuilder.b as KeyTemplateProto, keysetBuffer)
            val prefixTypeBuffer: PrefixType
            val prefixType = EnumOrdinals.ordinal(1)
            // Only ordinals 0 to 3 map to a prefix type, and any other value throws
            // IllegalArgumentException.
            when (prefixType) {
                0 -> prefixTypeBuffer = PrefixType.TINK
                1 -> prefixTypeBuffer = PrefixType.LEGACY
                2 -> prefixTypeBuffer = PrefixType.RAW
                3 -> prefixTypeBuffer = PrefixType.CRUNCHY
                else -> throw IllegalArgumentException("Unknown output prefix type")
            }
            requestBuilder.c()
            KeyTemplateProto.setOutputPrefixType(requestBuilder.b as KeyTemplateProto, prefixTypeBuffer)
            return WrappedAdapter(requestBuilder.a() as KeyTemplateProto, 7)
        }
    }

    private fun ignoreError(e: Throwable) {}

    /**
     * Walks top-level boxes in data from offset to offset plus length, turns each cue box into a
     * TextCue, skips every other box, and emits all cues in one TimedCues.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Sink<TimedCues>) {
        val buffer = nativeObject as ByteReader
        // The reader's limit is offset plus length, so bytesLeft stops the loop at the end of this
        // slice, not at the end of the array.
        buffer.reset(length + offset, data)
        buffer.setPosition(offset)

        val mp4Samples = ArrayList<TextCue>()
        while (buffer.bytesLeft() > 0) {
            // Each top-level box needs at least a size and a type, 8 bytes, or parsing fails with
            // the given message.
            Checks.checkInput("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8)
            val atomSize = buffer.readInt()
            // "vttc" box
            if (buffer.readInt() == 1987343459) {
                // The sizes include their 8-byte headers; for example, a cue box of size 24 leaves
                // 16 bytes, and a settings child of size 12 inside it carries a 4-byte body.
                var remainingCueBoxBytes = atomSize - 8
                var vttCueBox: CharSequence? = null
                var cueBuilder: CueDraft? = null
                while (remainingCueBoxBytes > 0) {
                    Checks.checkInput("Incomplete vtt cue box header found.", remainingCueBoxBytes >= 8)
                    val boxSize = buffer.readInt()
                    val boxType = buffer.readInt()
                    remainingCueBoxBytes -= 8
                    val boxBodySize = boxSize - 8
                    // The child body is decoded as UTF-8 and skipped, whatever its type, so
                    // unknown child boxes are consumed too.
                    val boxBody = String(buffer.data, buffer.position, boxBodySize, StandardCharsets.UTF_8)
                    buffer.skip(boxBodySize)
                    remainingCueBoxBytes -= boxBodySize
                    // "sttg" box: cue settings
                    if (boxType == 1937011815) {
                        val infoBuilder = CueInfoBuilder()
                        WebvttCues.applySettings(boxBody, infoBuilder)
                        cueBuilder = infoBuilder.toDraft()
                        continue
                    }
                    // "payl" box: cue text
                    if (boxType == 1885436268) {
                        val trimmed = boxBody.trim()
                        vttCueBox = WebvttCues.parseText(Collections.emptyList(), null, trimmed)
                    }
                }
                // A cue box without a text child still yields a cue, with empty text.
                if (vttCueBox == null) {
                    vttCueBox = ""
                }
                val cue: TextCue
                // Settings from a settings child are kept, and the text is applied afterwards;
                // without one, default cue info is used.
                if (cueBuilder != null) {
                    cueBuilder.text = vttCueBox
                    cue = cueBuilder.build()
                } else {
                    val infoBuilder = CueInfoBuilder()
                    infoBuilder.text = vttCueBox
                    cue = infoBuilder.toDraft().build()
                }
                mp4Samples.add(cue)
                continue
            }
            // Skip boxes other than cue boxes.
            buffer.skip(atomSize - 8)
        }
        // All cues of one call share a single TimedCues built with the same fixed constant for
        // both of its time values.
        output.accept(TimedCues(-9223372036854775807L, -9223372036854775807L, mp4Samples))
    }

    /**
     * Returns the constant 2 for every instance and input.
     */
    override fun cueReplacementBehavior(): Int {
        return 2
    }
}
