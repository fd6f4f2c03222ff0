/*
 * Holds one untyped delegate whose type is fixed by the constructor used, and each method casts it
 * to the type it needs, so a method runs only on an instance built or assigned with the matching
 * delegate; otherwise the cast throws. The delegates include call futures, sets, swipe behaviours,
 * consent storage, view configurations, media results, grid state and an XML parser factory. The
 * callbacks are called by the code holding the matching delegate, such as a network call
 * completing or a profile install reporting a result. The context getter reads many fields of one
 * provider into a single immutable snapshot.
 */
package network2

import app.schedule.ItemWrapper

import app.util.ComponentHelpers

import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.Parcel
import android.service.media.MediaBrowserService
import android.util.Log
import android.view.View
import android.view.ViewConfiguration

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.material.behavior.SwipeDismissBehavior
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.UALog

import app.ui.root.HttpStatusException

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import app.sync.SyncLoadEffect

class RemoteDataManager : ApiCallback<Any?>, S2.c_2, W3.b_2, a2.m_2, e3.p_2, ag.a_2, fm.b_2, c0.t_2, cd.a_2, SyncLoadEffect {
    /**
     * The only state; every member reads it through a cast, so it must be set before use.
     */
    @JvmField
    var delegate: Any? = null

    constructor(obj: Any?) {
        this.delegate = obj
    }

    // Builds one row of arc segments for every interval between two consecutive time points.
    constructor(ops: IntArray, pts: FloatArray, weights: Array<FloatArray>) {
        // One row per interval between consecutive points, so ops needs at least n entries and
        // weights at least n + 1.
        val n = pts.size - 1
        val segments = arrayOfNulls<Array<c0.u_2?>>(n)
        // Carried across intervals so verb 3 alternates: starting at 1, the first 3 gives 2, the
        // next gives 1, then 2 again.
        var morphingPtCount = 1
        var pointCount = 1

        for (i in 0 until n) {
            val verb = ops[i]
            // A verb outside 0..5 keeps the pointCount of the previous interval.
            when (verb) {
                0 -> pointCount = 3
                1 -> {
                    morphingPtCount = 1
                    pointCount = morphingPtCount
                }
                2 -> {
                    morphingPtCount = 2
                    pointCount = morphingPtCount
                }
                3 -> {
                    morphingPtCount = if (morphingPtCount != 1) 1 else 2
                    pointCount = morphingPtCount
                }
                4 -> pointCount = 4
                5 -> pointCount = 5
            }
            val curPoints = weights[i]
            val futurePoints = weights[i + 1]

            val morphStartX = pts[i]
            val morphStartY = pts[i + 1]
            val exptctedSegSize = curPoints.size / 2
            // Each segment takes one x,y pair, so four weights give two segments.
            val segmentCount = curPoints.size % 2 + exptctedSegSize
            val segs = arrayOfNulls<c0.u_2>(segmentCount)

            for (j in 0 until segmentCount) {
                val k = j * 2
                // Each segment links pair j of this row to pair j of the next row over the
                // interval pts[i] to pts[i+1].
                segs[j] = c0.u_2(pointCount, morphStartX, morphStartY, curPoints[k], curPoints[k + 1], futurePoints[k], futurePoints[k + 1])
            }

            segments[i] = segs
        }

        this.delegate = segments
    }

    constructor(kind: Int) {
        when (kind) {
            // Kind 12 builds the factory that parse needs; a factory failure is rethrown
            // unchecked.
            12 -> try {
                this.delegate = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            // A copy-on-write list lets readers iterate while others add or remove.
            29 -> this.delegate = CopyOnWriteArrayList<Any?>()
            else -> this.delegate = Q0.d_2(9)
        }
    }

    /**
     * The delegate stays null until it is assigned through the public field.
     */
    constructor()

    /**
     * The delegate must be a CallFuture; a transport failure completes it exceptionally.
     */
    override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
        (this.delegate as CallFuture<Any?>).completeExceptionally(t)
    }

    /**
     * True only when the set holds the entry, which is then cast to Ul.b_2 and throws if it has
     * another type.
     */
    override fun a(item: Any?): Boolean {
        val entry = item as Ul.f_2
        return if ((this.delegate as Set<*>).contains(entry)) {
            entry as Ul.b_2
            true
        } else {
            false
        }
    }

    /**
     * A key with no stored map yields im.w_2.a rather than null.
     */
    override fun b(key: String): Map<*, *> {
        val map = (this.delegate as cd.g_2).G.get(key) as Map<*, *>?
        return map ?: im.w_2.a
    }

    /**
     * Replaces any map stored under the key; the context getter later copies all stored maps.
     */
    override fun c(map: HashMap<String, Any?>, key: String) {
        (this.delegate as cd.g_2).G.put(key, map)
    }

    /**
     * Returns false and leaves the view unmoved when v rejects it.
     */
    override fun d(view: View): Boolean {
        val swipeDismissBehavior = this.delegate as SwipeDismissBehavior<*>
        if (!swipeDismissBehavior.v(view)) {
            return false
        }
        Z1.B_2.a
        // Layout direction 1 is right-to-left.
        val isRtl = view.layoutDirection == 1
        val swipeDirection = swipeDismissBehavior.e
        // Direction 0 in RTL or 1 in LTR slides the view one width left; every other case slides
        // it right, e.g. a 300 px view in LTR with direction 0 moves +300.
        view.offsetLeftAndRight(if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) -view.width else view.width)
        view.alpha = 0.0f
        val listener = swipeDismissBehavior.b
        listener?.g0(view)
        return true
    }

    fun saveAgeGateConsent(status: String) {
        val deviceStorage = this.delegate as B0.a0_2
        // Exact, case-sensitive match: OPT_IN stores 1, OPT_OUT stores 0, anything else stores -1.
        if (status == "OPT_IN") {
            deviceStorage.d().edit().putInt("OT_AGE_GATE_USER_CONSENT_STATUS", 1).apply()
        } else if (status == "OPT_OUT") {
            deviceStorage.d().edit().putInt("OT_AGE_GATE_USER_CONSENT_STATUS", 0).apply()
        } else {
            deviceStorage.d().edit().putInt("OT_AGE_GATE_USER_CONSENT_STATUS", -1).apply()
        }

        // Reads the value back from storage, so the log shows what was saved, or -1 if absent.
        OTLogger.c("AgeGateConsentHandler", 3, "Saving Age Gate Consent :" + deviceStorage.d().getInt("OT_AGE_GATE_USER_CONSENT_STATUS", -1))
    }

    /**
     * Success completes with the body even when it is null; any other status completes with
     * HttpStatusException.
     */
    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        if (response.raw.isSuccessful()) {
            val body = response.body
            (this.delegate as CallFuture<Any?>).complete(body)
        } else {
            (this.delegate as CallFuture<Any?>).completeExceptionally(HttpStatusException(response))
        }
    }

    fun computeScrollDelta(pointerEvent: Z0.k): Long {
        val viewConfiguration = this.delegate as ViewConfiguration
        // Negating both factors turns the summed raw delta into the opposite scroll direction.
        val verticalFactor = -viewConfiguration.scaledVerticalScrollFactor
        val horizontalFactor = -viewConfiguration.scaledHorizontalScrollFactor
        var scrollDelta = 0L
        val changes = pointerEvent.a as List<*>
        val size = changes.size

        for (i in 0 until size) {
            val change = changes[i] as Z0.s_2
            scrollDelta = P0.b_2.h(scrollDelta, change.j)
        }

        // The packed offset keeps x in the high and y in the low 32 bits.
        val dx = Float.fromBits((scrollDelta shr 32).toInt()) * horizontalFactor
        // Masking keeps only the low 32 bits, where y is packed.
        val dy = Float.fromBits((scrollDelta and 0xffffffffL).toInt()) * verticalFactor
        // The y bits are masked so a negative y leaves the high x half intact, e.g. dx 2f and dy
        // -1f repack as 0x40000000BF800000.
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Ignores the index and returns the delegate for any value.
     */
    override fun get(index: Int): app.dispatch4.C_2 {
        return this.delegate as app.dispatch4.C_2
    }

    override val context: Tc.a_2
        get() {
            val provider = this.delegate as cd.g_2

            val osVersion = provider.y
            val sdkVersion = provider.o
            val name = provider.r
            val sdkLevel = provider.v
            val channel = provider.q.e()
            val identifiers = provider.w
            val uA = provider.t
            val versionName = provider.s

            val timeProvider = provider.h
            val session = timeProvider.d()
            val at = timeProvider.h()
            // Offset is at minus session in milliseconds, e.g. 1500 - 1000 = 500 ms, passed both
            // as 500,000,000 ns and as 500 ms.
            val offset = at - session
            val tsInfo = Tc.g_2(
                TimeUnit.MILLISECONDS.toNanos(session),
                TimeUnit.MILLISECONDS.toNanos(at),
                TimeUnit.MILLISECONDS.toNanos(offset),
                offset
            )

            val frameMetrices = Tc.f_2(provider.u)
            val weatherInfo = provider.f.C()

            // Throws if F is unset; F is checked again when it is read a second time below.
            val androidInfoProv = provider.F
                ?: throw UninitializedPropertyAccessException("lateinit property androidInfoProvider has not been initialized")

            val manufacturer = androidInfoProv.i()
            val model = androidInfoProv.c()
            val isSystem = androidInfoProv.o()
            val buildId = androidInfoProv.m()
            val version = androidInfoProv.j()
            val display = androidInfoProv.k()
            val identfier = androidInfoProv.n()
            val locale = androidInfoProv.e()
            val serial = androidInfoProv.f()
            val api = androidInfoProv.a()

            val androidInfoProv1 = provider.F
                ?: throw UninitializedPropertyAccessException("lateinit property androidInfoProvider has not been initialized")

            val build = Tc.b_2(
                manufacturer, model, buildId, isSystem, version, display,
                locale, identfier, serial, api,
                Tc.d_2(androidInfoProv1.d(), androidInfoProv1.h(), androidInfoProv1.g())
            )

            val informationProvider = provider.j
            val channelInfoProv = informationProvider.l()

            provider.k_2.javaClass
            val networkInfoProvider = provider.i.q()
            val isTablet = provider.z

            val getMapByKey = LinkedHashMap<String, Any?>()
            // Each stored map goes through im.A_2.o into a LinkedHashMap, so the snapshot keeps
            // G's iteration order; keys must be Strings.
            for (entry in (provider.G as Map<*, *>).entries) {
                getMapByKey[entry.key as String] = im.A_2.o(entry.value as Map<*, *>)
            }
            return Tc.a_2(osVersion, sdkVersion, name, sdkLevel, channel, identifiers, versionName, uA, tsInfo, frameMetrices, weatherInfo, build, channelInfoProv, networkInfoProvider, isTablet, getMapByKey)
        }

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 9 and above 11 log an empty message.
     */
    override fun h(resultCode: Int, exception: Exception?) {
        val message = when (resultCode) {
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
        // Codes 6, 7 and 8 log as errors with the exception; the receiver gets the result code in
        // every case.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) Log.d("ProfileInstaller", message)
        else Log.e("ProfileInstaller", message, exception)
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    fun logInstall(pkManager: Sj.i_2, resultCode: Sj.s_2, contf: nm.c_2): Any? {
        return Qn.F_2.T(bj.c_2.a, Sj.t_2(this, pkManager, resultCode, null), contf)
    }

    suspend fun fetchConfig(str: String): bk.w_2 {
        // A missing wrapper or null value yields an empty result without parsing.
        val processAppConfigModel = (this.delegate as Ph.a_2).n(str) as ItemWrapper?
        val json = processAppConfigModel?.value ?: return bk.w_2(null, null)
        return try {
            ComponentHelpers.parse(json)
        } catch (exception: mk.a_2) {
            UALog.e(exception, bk.y_2.b)
            bk.w_2(null, null)
        }
    }

    fun collectVisibleItems(startIndex: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val lazyGridState = this.delegate as androidx.compose.foundation.lazy.grid.x_2
        // Layout info is read inside this snapshot, and the finally block restores it even if an
        // item fails.
        val snapshot = of.j_2.f()
        val observer = snapshot?.e()
        val conf = of.j_2.i(snapshot)
        try {
            // Flag b selects the cached layout in c; otherwise the observed state e is read, and
            // null adds no items.
            val layoutInfo = if (lazyGridState.b) lazyGridState.c else lazyGridState.e.value as androidx.compose.foundation.lazy.grid.o_2?
            if (layoutInfo != null) {
                // One shared counter starting at 1 is captured by every item's content lambda.
                val ref = Ref.IntRef()
                ref.element = 1
                val span = layoutInfo.k.invoke(startIndex) as List<*>
                val size = span.size
                for (i in 0 until size) {
                    val intTuple = span[i] as Pair<*, *>
                    val itemContent = lazyGridState.o
                    // Each pair gives an int index and the key held in its second element.
                    val intValue = (intTuple.first as Number).toInt()
                    val key = (intTuple.second as x1.a_2).a
                    val composableLambdaImpl = androidx.compose.foundation.lazy.grid.x_2.w
                    list.add(itemContent.a(intValue, key, false, Bb.e_2(null, ref, span, startIndex, layoutInfo)))
                }
            }
        } finally {
            of.j_2.n(snapshot, conf, observer)
        }

        return list
    }

    // Unparcels the media items before handing them to the pending result.
    fun sendResult(obj: Any?) {
        // The delegate must be a pending MediaBrowserService result; exactly one sendResult call
        // happens per invocation.
        val result = this.delegate as MediaBrowserService.Result<Any?>
        if (obj is List<*>) {
            val arrayList = ArrayList<MediaBrowser.MediaItem>(obj.size)
            for (parcel in obj as List<Parcel>) {
                // Rewinds before reading, since the parcel's position may be at its end, and
                // recycles after, so the caller must not reuse it.
                parcel.setDataPosition(0)
                arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                parcel.recycle()
            }
            result.sendResult(arrayList)
            return
        }
        if (obj is Parcel) {
            obj.setDataPosition(0)
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(obj))
            obj.recycle()
            return
        }
        // Any other type, including null, sends a null result.
        result.sendResult(null)
    }

    override fun s(query: String) {
        // Stores the query on the view model, then d() applies it.
        val value = (this.delegate as com.lansano.otpublishers.headless.UI.fragment.o_2).j1.value as com.lansano.otpublishers.headless.UI.viewmodel.d_2
        value.k_2 = query
        value.d()
    }

    override fun m(newText: String) {
        val fragment = this.delegate as com.lansano.otpublishers.headless.UI.fragment.o_2
        // An empty text and a non-empty one both end by storing that text and calling d().
        if (newText.length == 0) {
            val value = fragment.j1.value as com.lansano.otpublishers.headless.UI.viewmodel.d_2
            value.k_2 = ""
            value.d()
        } else {
            val value = fragment.j1.value as com.lansano.otpublishers.headless.UI.viewmodel.d_2
            value.k_2 = newText
            value.d()
        }
    }

    // Reports full support for image MIME types the platform can decode on this API level.
    fun getImageSupportLevel(format: B2.t_2): Int {
        val str = format.n
        // A null or non-image MIME type reports level 0.
        if (str == null || !B2.U_2.m(str)) {
            return K2.e_2.c(0, 0, 0, 0)
        }

        val sdkInt = E2.E_2.a
        val mimeType = format.n
        // AVIF needs API 34 and HEIC/HEIF API 26; below those, and for any other image type such
        // as GIF, the result falls to level 1, e.g. HEIC on API 25 gives c(1, 0, 0, 0).
        when (mimeType) {
            "image/avif" -> if (sdkInt >= 34) {
                return K2.e_2.c(4, 0, 0, 0)
            }
            "image/heic", "image/heif" -> if (sdkInt >= 26) {
                return K2.e_2.c(4, 0, 0, 0)
            }
            "image/jpeg", "image/webp", "image/bmp", "image/png" -> return K2.e_2.c(4, 0, 0, 0)
        }

        return K2.e_2.c(1, 0, 0, 0)
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: InputStream): Any {
        try {
            val xmlPullParserFactory = this.delegate as XmlPullParserFactory
            val xmlPullParserNewPullParser = xmlPullParserFactory.newPullParser()
            // A new parser is made per call, and the null encoding leaves detection to the parser.
            xmlPullParserNewPullParser.setInput(inputStream, null)
            return Z2.g_2(uri.toString()).F(xmlPullParserNewPullParser) as Z2.c_2
        } catch (e: XmlPullParserException) {
            // Parser errors are rethrown through B2.V_2.b; IOException from the stream propagates
            // unchanged.
            throw B2.V_2.b(null, e)
        }
    }
}
