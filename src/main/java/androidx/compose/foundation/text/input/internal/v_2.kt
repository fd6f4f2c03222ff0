/*
 * Packs many unrelated roles into one class. The constructor that runs fixes the kind in a, and
 * the untyped fields b and c hold that role's state. Each method casts b or c to the type its own
 * role expects, so it works only on an instance built for that role; on any other it fails with
 * ClassCastException or NullPointerException. Roles include forwarding buffer calls to a
 * MediaCodec, a thread-safe key-to-id registry, a camera map guarded by a lock object, a keyset
 * read from SharedPreferences, bridging HTTP callbacks, consent properties, and building
 * presenters and requests.
 */
package androidx.compose.foundation.text.input.internal

import Bj.p1_2
import If.H7
import If.R4_2
import If.g5_2
import If.q6_2
import Jf.H2_2
import Ro.e0_2
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.compose.ui.graphics.asImageBitmap
import com.valdelio.bvandroidsdk.ConversationsResponse
import com.valdelio.bvandroidsdk.ConversationsSubmissionCallback
import com.valdelio.bvandroidsdk.ConversationsSubmissionException
import com.valdelio.bvandroidsdk.FeedbackSubmissionResponse
import java.io.CharConversionException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import wg.d0_2

/**
 * Implements many interfaces at once, but each override is meaningful only for the kind that set
 * up b and c to match it.
 */
class v_2 : tc.l_2<Any?>, J.c_2<Any?>, gm.a_2<Any>, ConversationsSubmissionCallback<ConversationsResponse>, Callback,
    Si.c_2, T2.k, ck.c_2, am.H_2<Any?> {

    // Selects which role this instance plays; b and c hold that role's state.
    @JvmField
    val a: Int

    /**
     * Mutable because B() replaces it after construction; in several roles it holds the main
     * collaborator, for example a MediaCodec, a SharedPreferences or a map.
     */
    @JvmField
    var b: Any?

    @JvmField
    var c: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Takes both values exactly as given, for roles whose state needs no setup.
        a = kind
        b = first
        c = second
    }

    /**
     * Same as the three-argument form but receives c before b; the Boolean only distinguishes the
     * signature and is never read.
     */
    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) {
        a = kind
        c = second
        b = first
    }

    /**
     * Kind 18 keeps the given record in b, which B() can later replace, and a fixed 365-day
     * duration in c, which t() returns.
     */
    constructor(consent: Si.k) {
        a = 18
        b = consent
        c = Si.b_2(365L, TimeUnit.DAYS)
    }

    /**
     * Kind 26: O() later reads b as the store and c as the session.
     */
    constructor(store: Ej.c_2, session: Ro.i_2, reportingType: bk.b_2) {
        a = 26
        b = store
        c = session
    }

    /**
     * Kind 28 describes a page swipe: b becomes the event type that D() returns, and c becomes the
     * data that getData() returns, built from the source page's index and id, the target page's id
     * and index, and the target page's a field.
     */
    constructor(toPage: pj.o_2, fromPage: pj.o_2) {
        a = 28
        val identifier: String = toPage.a
        val fromPageId: String = fromPage.c
        val toPageId: String = toPage.c
        val fromIndex = fromPage.b
        val toIndex = toPage.b
        val swipeData = ck.h(fromIndex, identifier, fromPageId, toPageId, toIndex)
        b = fj.n_2.IN_APP_PAGE_SWIPE
        c = swipeData
    }

    /**
     * Kind 27 pairs the logger in b with an empty insertion-ordered map in c.
     */
    constructor(internalLogger: hd.e_2) {
        a = 27
        b = internalLogger
        c = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Kind 14: Q() takes the platform from the config in b and sends its request through the
     * session in c.
     */
    constructor(config: Lj.b_2, session: Ro.i_2) {
        a = 14
        b = config
        c = session
    }

    /**
     * Kind 4 keeps an optional Context in c for G() and I(); b gets a fresh A3.f_2 whose c field
     * is cleared to null and whose b field is set to 0.
     */
    constructor(context: Context?) {
        a = 4
        c = context
        val info = A3.f_2(1, false)
        info.c = null
        info.b = 0
        b = info
    }

    /**
     * Kind 1: b holds the quirk returned by the lookup, which may be null.
     */
    constructor(cameraId: String?) {
        a = 1
        b = A.b_2.a.i(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        c = B.b_2(0, cameraId, false)
    }

    /**
     * Kind 8 backs P(): c is the preference key, and b is the default preferences when
     * prefFileName is null, otherwise the named file opened with mode 0 (private).
     */
    constructor(context: Context, keysetName: String?, prefFileName: String?) {
        a = 8
        c = keysetName
        val applicationContext = context.applicationContext
        b = if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0)
        }
    }

    /**
     * Kind 0: c is a lazy that K() reads; LazyThreadSafetyMode.NONE does not synchronize, so the
     * first read must not race across threads.
     */
    constructor(view: View) {
        a = 0
        b = view
        c = lazy(LazyThreadSafetyMode.NONE, V6.c_2(this, 20))
    }

    /**
     * Kind 20 stores the KClass of Vi.a_2 in b and the listener in c.
     */
    constructor(listener: Qi.a_2) {
        a = 20
        val type = Vi.a_2::class
        b = type
        c = listener
    }

    constructor(kind: Int) {
        a = kind
        // Kind 7 prepares M() and H(), with c as the lock object and b as the camera map. Kind 11
        // prepares C(), with a lazily created scope in c. Every other kind gets J()'s registry: a
        // concurrent map with a counter starting at 0.
        when (kind) {
            7 -> {
                c = Any()
                b = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
            11 -> {
                val instance = Qn.A_2.a
                b = K5.a_2(instance, 0)
                c = lazy(Bj.H_2(this, 15))
            }
            else -> {
                b = ConcurrentHashMap<Any?, Any?>()
                c = AtomicInteger(0)
            }
        }
    }

    /**
     * Kind 19 adapts the MediaCodec in b; c is the optional loudness helper that release()
     * detaches.
     */
    constructor(codec: MediaCodec, loudness: pk.f_2?) {
        a = 19
        b = codec
        c = loudness
        // Registration runs only on API 35 and above with a helper present. The codec joins the
        // helper's set when no controller exists or addMediaCodec accepts it, and the result of
        // that add is passed to E2.d_2.g.
        if (E2.E_2.a >= 35 && loudness != null) {
            val loudnessCodecController = loudness.c as LoudnessCodecController?
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(codec)) {
                E2.d_2.g((loudness.a as HashSet<Any?>).add(codec))
            }
        }
    }

    /**
     * Kind 10 pairs the crypto info in b with an encryption pattern in c, whose two block counts
     * are both 0.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        a = 10
        b = cryptoInfo
        val pattern = MediaCodec.CryptoInfo.Pattern(0, 0)
        c = pattern
    }

    /**
     * Kind 22 converts both window-inset bounds into O1.b_2 values; toString() prints them.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        a = 22
        b = O1.b_2.b(bounds.lowerBound)
        c = O1.b_2.b(bounds.upperBound)
    }

    /**
     * Kind 6 keeps the converted source in b and the track-type array in c.
     */
    constructor(source: d0_2, trackTypes: IntArray) {
        a = 6
        b = wg.H_2.n(source)
        c = trackTypes
    }

    /**
     * Casts the result to O.l_2 and hands it to the object held in field a of the helper in c.
     */
    override fun onSuccess(result: Any?) {
        val output = result as O.l_2
        ((c as pk.f_2).a as O.c_2).b(output)
    }

    /**
     * The cast makes any response that is not a FeedbackSubmissionResponse throw; otherwise the
     * function in b runs with no arguments.
     */
    override fun onSuccess(response: ConversationsResponse) {
        response as FeedbackSubmissionResponse
        (b as f8.c_2).invoke()
    }

    override fun A(index: Int): ByteBuffer? {
        return (b as MediaCodec).getOutputBuffer(index)
    }

    override fun B(consent: Si.k) {
        b = consent
    }

    /**
     * Builds a presenter for the given presentation. It needs a live Application, registers
     * lifecycle tracking once per process-wide tracker, then dispatches on the presentation's
     * concrete type.
     */
    fun C(presentation: K5.e_2, listener: Il.e_2): L5.e_2 {
        val reference: Reference<*>? = J5.a_2.b
        // The Reference can be unset or cleared, and both cases lead to the IllegalStateException
        // below.
        val application: Application? = if (reference != null) {
            reference.get() as Application?
        } else {
            null
        }
        if (application == null) {
            throw IllegalStateException("Application is null. Please provide a valid application instance.")
        }
        val trackerHolder = L5.h.c
        val lifecycleTracker = trackerHolder.value as L5.h
        // The tracker's b flag, checked and set under the tracker's own lock, ensures the activity
        // callbacks are registered only once, even when C() is called concurrently.
        synchronized(lifecycleTracker) {
            if (!lifecycleTracker.b) {
                lifecycleTracker.b = true
                application.registerActivityLifecycleCallbacks(L5.g_2(lifecycleTracker))
            }
        }
        if (presentation is K5.c_2) {
            val tracker = trackerHolder.value as L5.h
            val scope = (c as Lazy<*>).value as Qn.D_2
            return O5.d_2(presentation, listener, tracker, scope)
        }
        // Any presentation that is neither K5.c_2 nor K5.b_2 is rejected with
        // IllegalArgumentException.
        if (presentation !is K5.b_2) {
            val message = "Presentation type: $presentation not supported"
            throw IllegalArgumentException(message)
        }
        val settings = presentation.c
        val painterState = C3.c_2()
        val bitmap = settings.a as Bitmap
        // The bitmap from the settings becomes the painter's c field and is copied into d.
        painterState.c = B0.b_2.w(bitmap.asImageBitmap())
        painterState.d = painterState.c
        painterState.a = 9205357640488583168L
        painterState.b = 9205357640488583168L
        val tracker = trackerHolder.value as L5.h
        val scope = (c as Lazy<*>).value as Qn.D_2
        return M5.a_2(presentation, painterState, listener, tracker, scope)
    }

    override fun D(): fj.n_2 {
        return b as fj.n_2
    }

    /**
     * Posts work for the counters onto the Handler in b; when b is null nothing is posted.
     */
    fun F(counters: K2.f_2) {
        synchronized(counters) {}
        val handler = b as Handler?
        if (handler != null) {
            handler.post(M2.l_2(this, counters, 1))
        }
    }

    /**
     * Returns the app's version name, or the placeholder "bnc_no_value" when no Context is stored,
     * when the package lookup throws, or when the name is null or empty.
     */
    fun G(): String {
        val context = c as Context?
        val versionName: String?
        if (context != null) {
            versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                Dk.a_2.b("Caught Exception, error obtaining AppVersion " + e.message)
                ""
            }
        } else {
            versionName = ""
        }
        // TextUtils.isEmpty is true for null as well, so the non-null assertion is reached only
        // with a non-empty name.
        return if (TextUtils.isEmpty(versionName)) "bnc_no_value" else versionName!!
    }

    fun H(): LinkedHashSet<Any?> {
        // Copies the map's values while holding the lock in c, so callers can iterate the copy
        // without holding the lock; insertion order is kept.
        synchronized(c!!) {
            return LinkedHashSet<Any?>((b as LinkedHashMap<*, *>).values)
        }
    }

    /**
     * Returns a device identifier; the flag b stays true only when the secure settings id was
     * used, and is false for a generated one.
     */
    fun I(): Dk.u_2 {
        val identifier = Dk.u_2()
        identifier.b = true
        identifier.a = "bnc_no_value"
        // L() must return an instance here, or the assertion throws; the secure settings id is
        // consulted only when that instance's stored value is empty.
        val empty = TextUtils.isEmpty((L()!!.b as A3.f_2).c as String?)
        val context = c as Context?
        var deviceId: String?
        if (context != null && empty) {
            deviceId = Settings.Secure.getString(context.contentResolver, "android_id")
        } else {
            deviceId = null
        }
        // Reached when there is no Context, when the stored value is non-empty, or when the secure
        // settings lookup itself returned null. A stored random UUID is reused; if it is missing
        // or the placeholder, a new one is created and saved so later calls return the same value.
        if (deviceId == null) {
            deviceId = Jj.h.N(context).V("bnc_randomly_generated_uuid")
            if (TextUtils.isEmpty(deviceId) || deviceId == "bnc_no_value") {
                deviceId = UUID.randomUUID().toString()
                Jj.h.N(context).r0("bnc_randomly_generated_uuid", deviceId)
            }
            identifier.b = false
        }
        identifier.a = deviceId
        return identifier
    }

    /**
     * Gives each key a stable int, numbered 0, 1, 2 in first-request order; for example J("x")
     * gives 0, J("y") gives 1, and J("x") again gives 0.
     */
    fun J(key: String): Int {
        val ids = b as ConcurrentHashMap<String, Int>
        val existing = ids[key]
        val id: Int
        if (existing != null) {
            id = existing
        } else {
            // The second read inside the lock stops two threads that both missed above from
            // assigning two ids to one key. Because the counter moves only here, ids have no gaps.
            id = synchronized(ids) {
                val current = ids[key]
                if (current != null) {
                    current
                } else {
                    val next = (c as AtomicInteger).getAndIncrement()
                    ids.putIfAbsent(key, next)
                    next
                }
            }
        }
        return id
    }

    fun K(): InputMethodManager {
        return (c as Lazy<*>).value as InputMethodManager
    }

    @Throws(E.U_2::class)
    fun M(cameraFactory: g3.c_2) {
        synchronized(c!!) {
            try {
                for (cameraId in LinkedHashSet(cameraFactory.g as ArrayList<String>)) {
                    R4_2.d("CameraRepository", "Added camera: $cameraId")
                    (b as LinkedHashMap<String, Any?>).put(cameraId, cameraFactory.a(cameraId))
                }
            } catch (e: E.q_2) {
                // Cameras added before the failure stay in the map; the error is rethrown wrapped
                // in E.U_2.
                throw E.U_2(e)
            }
        }
    }

    suspend fun O(message: Tj.e_2, schedule: p1_2): bk.s_2 {
        // When message.b.d() is true, the reporting type wraps bk.b_2.a in bk.c_2; otherwise it is
        // the bk.d_2.a value.
        val reporting: q6_2 = if (message.b.d()) {
            bk.c_2(bk.b_2.a)
        } else {
            bk.d_2.a
        }
        val scheduleId = schedule.a
        val store = b as Ej.c_2
        val session = c as Ro.i_2
        val result = session.k(scheduleId) as bk.w_2
        return bk.s_2(schedule, message, store, session, reporting, result)
    }

    /**
     * Returns the bytes that H7.b produces from the string stored under the key in c. A missing
     * value throws FileNotFoundException; a non-string value or malformed text is reported as
     * CharConversionException.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun P(): ByteArray {
        val keysetName = c as String?
        try {
            val value = (b as SharedPreferences).getString(keysetName, null)
            if (value == null) {
                throw FileNotFoundException("can't read keyset; the pref value $keysetName does not exist")
            }
            return H7.b(value)
        } catch (e: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
        } catch (e: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
        }
    }

    /**
     * POSTs the platform, channel and contact ids, the optional state, trigger, tag and attribute
     * overrides, and the context to uri with channel-scoped auth, then parses the reply through
     * the session in c.
     */
    suspend fun Q(
        uri: Uri,
        channelId: String,
        contactId: String?,
        stateOverrides: Oj.m_2?,
        audienceOverrides: wj.e_2?,
        triggerContext: Oj.l_2?
    ): Any? {
        val auth = Sj.j_2(channelId)
        val headers = mapOf("Accept" to "application/vnd.urbanairship+json; version=3;")
        val platform = g5_2.b((b as Lj.b_2).c())
        val platformPair = "platform" to platform
        val channelPair = "channel_id" to channelId
        val contactPair = "contact_id" to contactId
        val statePair = "state_overrides" to stateOverrides
        val triggerPair = "trigger" to triggerContext
        // With no audience overrides, both mk.g_2.E calls receive null.
        val tagOverrides = mk.g_2.E(audienceOverrides?.a)
        val tagPair = "tag_overrides" to tagOverrides
        val attributes = audienceOverrides?.b
        val attributeOverrides = mk.g_2.E(attributes)
        val pairs = arrayOf(
            platformPair,
            channelPair,
            contactPair,
            statePair,
            triggerPair,
            tagPair,
            "attribute_overrides" to attributeOverrides
        )
        val json = If.Z_2.g(*pairs)
        val body = Sj.o_2(json)
        val request = Sj.i_2(uri, "POST", auth, body, headers, 32)
        val parser = K.d_2(14)
        return (c as Ro.i_2).i(request, parser)
    }

    /**
     * Searches the track types in order and returns the output at the same position in c; for
     * example, types [1, 2] with trackType 2 give c[1].
     */
    fun R(trackType: Int): i3.I_2 {
        var index = 0
        while (true) {
            val trackTypes = b as IntArray
            if (index >= trackTypes.size) {
                break
            }
            if (trackType == trackTypes[index]) {
                return (c as Array<a3.Z_2>)[index]
            }
            index++
        }
        // An unmatched type is logged and gets a fresh i3.p_2 instead of null.
        E2.b_2.h("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        return i3.p_2()
    }

    fun S(time: Hh.b_2) {
        // The lock keeps two concurrent S() calls from interleaving their three values. Each
        // apply() is a separate edit that is written asynchronously.
        synchronized(this) {
            val cache = b as Gh.b_2
            val currentTime = time.a
            cache.a.edit().putLong("com.lyft.kronos.cached_current_time", currentTime).apply()
            val elapsedCache = b as Gh.b_2
            val elapsedTime = time.b
            elapsedCache.a.edit().putLong("com.lyft.kronos.cached_elapsed_time", elapsedTime).apply()
            val offsetCache = b as Gh.b_2
            val offset = time.c
            offsetCache.a.edit().putLong("com.lyft.kronos.cached_offset", offset).apply()
        }
    }

    /**
     * Inserts each entity through b. An insert rejected by a uniqueness constraint is passed to c
     * instead, and the loop continues.
     */
    fun T(entities: Iterable<*>) {
        for (entity in entities) {
            try {
                (b as Bj.l_2<Any?>).s(entity)
            } catch (e: SQLiteConstraintException) {
                // A constraint error with no message is rethrown unchanged.
                val message = e.message ?: throw e
                // The match is case-insensitive on "unique" and exact on the two numeric codes.
                // Any other constraint error is rethrown and ends the loop, leaving earlier
                // entities written.
                if (!message.contains("unique", true) && !message.contains("2067", false) &&
                    !message.contains("1555", false)
                ) {
                    throw e
                }
                (c as Bj.n_2<Any?>).r(entity)
            }
        }
    }

    override fun a(index: Int, buffer: J2.b_2, presentationTimeUs: Long, flags: Int) {
        // The buffer's crypto info goes with the input, which is queued from offset 0.
        val cryptoInfo = buffer.i
        (b as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    override fun b(bundle: Bundle) {
        (b as MediaCodec).setParameters(bundle)
    }

    override fun c(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (b as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Releases the buffer without rendering it to the surface.
     */
    override fun d(index: Int) {
        (b as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun e(): Boolean {
        return true
    }

    override fun flush() {
        (b as MediaCodec).flush()
    }

    override fun g(): MediaFormat {
        return (b as MediaCodec).outputFormat
    }

    /**
     * Appends a "?" placeholder and records the column with its value from the map in c, which is
     * null when the map lacks the column, on the object in b's field f.
     */
    override fun g0(builder: am.I_2, value: Any?) {
        val column = value as Wl.c_2
        builder.b("?", false)
        ((b as E2.p_2).f as am.c_2).a(column, (c as Map<*, *>)[column])
    }

    /**
     * Builds an OkHttpClient with the request interceptor from c added.
     */
    override fun get(): Any {
        val interceptor = (b as gm.a_2<*>).get() as HttpLoggingInterceptor
        val requestInterceptor = (c as gm.a_2<*>).get() as Jk.a_2
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(requestInterceptor)
        return builder.build()
    }

    override fun getData(): mk.f_2 {
        return c as ck.h
    }

    /**
     * The owner in c parses the response. When parsing fails, only the callback's error method E
     * runs, and the method returns before f.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = b as Ro.h<Any?>
        val owner = c as Ro.C_2<Any?>
        val parsed = try {
            owner.c(response)
        } catch (th: Throwable) {
            e0_2.s(th)
            try {
                callback.E(owner, th)
            } catch (th2: Throwable) {
                e0_2.s(th2)
                th2.printStackTrace()
            }
            return
        }

        // Exceptions thrown by the callback are caught, passed to e0_2.s and printed, instead of
        // escaping into the calling thread.
        try {
            callback.f(owner, parsed)
        } catch (th3: Throwable) {
            e0_2.s(th3)
            th3.printStackTrace()
        }
    }

    override fun i(th: Throwable) {
        val target = (b as O.k).f
        // A cancellation when the target equals 2 gets a short debug line; every other failure is
        // logged through k together with the throwable.
        if (target == 2 && th is CancellationException) {
            R4_2.d("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
        } else {
            R4_2.k(
                "SurfaceProcessorNode",
                "Downstream node failed to provide Surface. Target: " + H2_2.e(target),
                th
            )
        }
    }

    /**
     * Sends the network failure to the callback's error method, catching whatever the callback
     * throws.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (b as Ro.h<Any?>).E(c as Ro.C_2<Any?>, e)
        } catch (th: Throwable) {
            e0_2.s(th)
            th.printStackTrace()
        }
    }

    /**
     * True only when the record's a field equals 1; q() checks for 3 in the same way.
     */
    override fun l(): Boolean {
        return (b as Si.k).a == 1
    }

    /**
     * Wraps the listener so that frame-rendered events from the codec reach it, delivered on the
     * given handler.
     */
    override fun m(listener: g3.h, handler: Handler?) {
        val frameListener = T2.b_2(this, listener, 1)
        (b as MediaCodec).setOnFrameRenderedListener(frameListener, handler)
    }

    override fun n() {
        (b as MediaCodec).detachOutputSurface()
    }

    /**
     * Always emits "policy" and "consent_status", and adds "consent_categories" as the list of
     * each category's a field only when the record has categories.
     */
    override fun o(): Map<String, Any?> {
        val policy = "policy" to "gdpr"
        val status = Q.d_2.c((b as Si.k).a)
        val properties = mutableMapOf<String, Any?>(policy, "consent_status" to status)
        val categories = (b as Si.k).b
        if (categories != null) {
            val ids = (categories as Iterable<Si.a_2>).map { it.a }
            properties.put("consent_categories", ids)
        }
        return properties
    }

    /**
     * The error text is the exception message after the prefix "SDK error:  ", which ends in two
     * spaces; the function in c receives the wrapped error.
     */
    override fun onFailure(exception: ConversationsSubmissionException) {
        val error = d5.m_2("SDK error:  " + exception.message)
        (c as f8.a_2).invoke(error)
    }

    /**
     * Returns 2 whatever the options are.
     */
    override fun p(options: tc.i_2): Int {
        return 2
    }

    override fun q(): Boolean {
        return (b as Si.k).a == 3
    }

    /**
     * Releases the buffer for rendering at the given timestamp in nanoseconds.
     */
    override fun r(index: Int, renderTimeNs: Long) {
        (b as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * On API levels 30 to 32 the codec is stopped before release. If stop throws, the same cleanup
     * runs (loudness detach, then release) before the error is rethrown.
     */
    override fun release() {
        val loudness = c as pk.f_2?
        val mediaCodec = b as MediaCodec
        val sdkInt: Int
        try {
            sdkInt = E2.E_2.a
            if (sdkInt >= 30 && sdkInt < 33) {
                mediaCodec.stop()
            }
        } catch (th: Throwable) {
            if (E2.E_2.a >= 35 && loudness != null) {
                loudness.H(mediaCodec)
            }
            mediaCodec.release()
            throw th
        }
        if (sdkInt >= 35 && loudness != null) {
            loudness.H(mediaCodec)
        }
        mediaCodec.release()
    }

    /**
     * A zero timeout makes the call return at once, with a negative index when no input buffer is
     * free.
     */
    override fun s(): Int {
        return (b as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun t(): Si.b_2 {
        return c as Si.b_2
    }

    override fun toString(): String {
        return when (a) {
            22 -> "Bounds{lower=" + (b as O1.b_2) + " upper=" + (c as O1.b_2) + "}"
            else -> super.toString()
        }
    }

    /**
     * Each dequeue uses a zero timeout, so the loop keeps spinning only while the codec reports
     * the skipped status.
     */
    override fun u(info: MediaCodec.BufferInfo): Int {
        while (true) {
            val dequeueOutputBufferIndex = (b as MediaCodec).dequeueOutputBuffer(info, 0L)
            // -3 is INFO_OUTPUT_BUFFERS_CHANGED, which is skipped
            if (dequeueOutputBufferIndex != -3) {
                return dequeueOutputBufferIndex
            }
        }
    }

    override fun v(scalingMode: Int) {
        (b as MediaCodec).setVideoScalingMode(scalingMode)
    }

    /**
     * Maps the record's a field through the table Si.j_2.a. Case 1 is a full grant only when the
     * category count equals Si.a_2.b's size; a smaller list or null categories give a partial
     * grant. Every other case declines.
     */
    override fun w(): String {
        val consent = b as Si.k
        return when (Si.j_2.a[x.n_2.o(consent.a)]) {
            1 -> {
                val categories = (b as Si.k).b
                if (categories != null && categories.size == Si.a_2.b.size) {
                    "grant_full_consent"
                } else {
                    "grant_partial_consent"
                }
            }
            else -> {
                "decline_consent"
            }
        }
    }

    /**
     * Wraps the drawable's bitmap with the value in b into a bitmap resource, and lets the encoder
     * in c write it to the file.
     */
    override fun x(data: Any?, file: File, options: tc.i_2): Boolean {
        val resource = data as vc.v_2<*>
        val bitmapResource = Cc.d_2((resource.get() as BitmapDrawable).bitmap, b as wc.a_2)
        return (c as Cc.b_2).x(bitmapResource, file, options)
    }

    override fun y(index: Int): ByteBuffer? {
        return (b as MediaCodec).getInputBuffer(index)
    }

    override fun z(surface: Surface) {
        (b as MediaCodec).setOutputSurface(surface)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun E(source: ImageDecoder.Source, width: Int, height: Int, options: tc.i_2): Cc.E_2 {
            // Throws IOException when the decoded drawable is not animated, instead of returning a
            // static image.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, Bc.b_2(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return Cc.E_2(drawable, 2)
        }

        /**
         * Returns the c field of the shared instance from Dk.b_2.f(), or null when there is none.
         */
        @JvmStatic
        fun L(): v_2? {
            val instance = Dk.b_2.f() ?: return null
            return instance.c
        }

        /**
         * True for null, for empty text, and for the "bnc_no_value" placeholder.
         */
        @JvmStatic
        fun N(value: String?): Boolean {
            return TextUtils.isEmpty(value) || value == "bnc_no_value"
        }

        /**
         * An empty list gets the shared Bn.I_2.c value instead of a new wrapper.
         */
        @JvmStatic
        fun f(list: List<*>): Bn.I_2 {
            return if (list.isEmpty()) Bn.I_2.c else Bn.I_2(list)
        }
    }
}
