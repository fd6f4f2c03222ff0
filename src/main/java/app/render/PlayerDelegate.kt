/*
 * Holds many small callback implementations in one class, with the constructor's kind choosing the
 * branch that each method runs, so an instance is meaningful only for the methods its kind
 * selects. The branches cover piecewise colour transfer curves, reading a channel_id field from a
 * response body, executor lookup, creating a Surface for a frame request, player listener events,
 * building arrays of P3 objects, and creating a media DRM object for a UUID with a fallback. kind
 * is the only field, so methods share no other state and each call builds its results anew.
 */
package app.render

import B2.c0_2
import B2.r_2
import E.a0_2
import E.n0_2
import If.h5_2
import P2.u_2
import P2.x_2
import P3.E_2
import Sj.s_2
import android.graphics.SurfaceTexture
import android.media.UnsupportedSchemeException
import android.view.Surface
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import i3.q_2
import i3.t_2
import java.util.UUID
import wg.H_2
import wg.d0_2

/**
 * Shared implementation of several small callbacks; [kind] selects which behaviour runs.
 */
class PlayerDelegate(val kind: Int) : a0_2,
    vg.d_2,
    E2.m_2,
    E2.n_2,
    s_2,
    yl.a_2,
    Og.e_2,
    P2.n_2,
    P2.s_2,
    t_2,
    Og.d_2,
    Q0.j_2 {

    // sRGB transfer functions and their inverses
    override fun a(d: Double): Double {
        // Each curve works on the absolute value of d and copySign puts the sign back, so negative
        // inputs mirror positive ones; each curve switches between a power branch and a linear
        // branch at its threshold constant.
        when (kind) {
            // Example: d = 0.002 is below the threshold, so the linear branch gives 0.002 /
            // 0.0773993808 ≈ 0.02584.
            26 -> {
                val absolute = if (d < 0.0) -d else d
                return Math.copySign(
                    if (absolute >= 0.0031308049535603718)
                        (Math.pow(absolute, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else absolute / 0.07739938080495357,
                    d
                )
            }
            // Example: d = -0.5 has absolute value 0.5 ≥ 0.04045, so pow(0.9478673 * 0.5 +
            // 0.0521327, 2.4) ≈ 0.2140, and copySign turns this into ≈ -0.2140.
            27 -> {
                val absolute = if (d < 0.0) -d else d
                return Math.copySign(
                    if (absolute >= 0.04045) Math.pow(0.9478672985781991 * absolute + 0.05213270142180095, 2.4)
                    else 0.07739938080495357 * absolute,
                    d
                )
            }
            28 -> return Q0.e_2.b(Q0.e_2.c, d)
            else -> return Q0.e_2.a(Q0.e_2.c, d)
        }
    }

    /**
     * Only kind 1 treats o as E2.y_2, and every other kind casts it to b3.g_2, so an argument of
     * the wrong type throws ClassCastException.
     */
    override fun apply_2(o: Any?): Any? {
        return when (kind) {
            1 -> L2.y_2(o as E2.y_2)
            else -> H_2.t((o as b3.g_2).a)
        }
    }

    override fun b(o: Any?, flags: r_2) {
    }

    @Throws(mk.a_2::class)
    override fun c(status: Int, headers: LinkedHashMap<String, String>, body: String?): Any? {
        when (kind) {
            9 -> {
                if (h5_2.e(status)) {
                    // A body without channel_id throws mk.a_2 instead of returning null; null
                    // comes back only when h5_2.e(status) is false.
                    val field = mk.g_2.t(body).v().b("channel_id")
                        ?: throw mk.a_2("Missing required field: 'channel_id'", 0)

                    // The when subject is the constant String::class, so the value always comes
                    // from field.o().
                    val channelId = when (String::class) {
                        String::class -> field.o()
                        Boolean::class -> field.d(false) as String
                        Long::class -> field.l(0L) as String
                        ULong::class -> field.l(0L).toULong() as String
                        Double::class -> field.f(0.0) as String
                        Float::class -> field.h(0.0f) as String
                        Integer::class -> field.i(0) as String
                        UInt::class -> field.i(0).toUInt() as String
                        mk.b_2::class -> field.q() as String
                        mk.c_2::class -> field.r() as String
                        mk.g_2::class -> field as String
                        else -> throw mk.a_2("Invalid type 'String' for field 'channel_id'", 0)
                    }
                    return channelId
                }
                return null
            }
            // Kind 10 reaches channel_id through r().g and w() instead, and this method throws no
            // mk.a_2 of its own on this path.
            10 -> return if (h5_2.e(status)) mk.g_2.t(body).r().g("channel_id").w() else null
            else -> return if (!h5_2.e(status)) mk.g_2.b else mk.g_2.t(body)
        }
    }

    override fun d(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    override fun f(s1: String, s2: String) {
    }

    /**
     * Kinds 22, 23 and 24 each read a different ExecutorsRegistrar field on every call, and any
     * other kind returns the Pg.k singleton.
     */
    override fun g(container: Jj.h): Any? {
        return when (kind) {
            22 -> ExecutorsRegistrar.a.get()
            23 -> ExecutorsRegistrar.c.get()
            24 -> ExecutorsRegistrar.b.get()
            else -> Pg.k.INSTANCE
        }
    }

    override fun h(request: n0_2) {
        // The buffer size comes from request.b, and the texture is detached from its GL context
        // before the Surface wraps it; the Surface, Bf.g_2.d() and an adapter built from both
        // surface and texture then go to request.a, and this method keeps no reference to them.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.b.width, request.b.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        request.a(surface, Bf.g_2.d(), ForegroundImageAdapter(0, surface, texture))
    }

    override fun invoke(o: Any?) {
        val listener = o as c0_2
        when (kind) {
            2 -> {
                // Kind 2 reports a fixed error carrying the message "Player release timed out.";
                // every other kind reports the first rendered frame.
                val cause = Bl.a_2(4, "Player release timed out.", false)
                listener.onPlayerError(K2.m_2(2, cause, 1003))
            }
            else -> listener.onRenderedFirstFrame()
        }
    }

    /**
     * Each call constructs fresh top-level instances, so arrays returned by separate calls never
     * share those objects.
     */
    override fun j(): Array<q_2> {
        when (kind) {
            17 -> return arrayOf(P3.a_2())
            18 -> return arrayOf(P3.c_2())
            19 -> return arrayOf(P3.d_2())
            20 -> return arrayOf(P3.B_2())
            else -> {
                val parserFactory = F3.j_2.b0
                val timestampAdjuster = E2.B_2(0L)
                val payloadReaderFactory = P3.f_2(0, d0_2.e)
                return arrayOf(E_2(1, 1, parserFactory, timestampAdjuster, payloadReaderFactory))
            }
        }
    }

    override fun k(uuid: UUID): u_2 {
        // Any Exception from x_2, UnsupportedSchemeException included, is wrapped in P2.B_2 and
        // caught by the outer block, which logs the uuid and returns uh.b_2(); only throwables
        // that are not Exceptions escape.
        try {
            try {
                return x_2(uuid)
            } catch (e: UnsupportedSchemeException) {
                throw P2.B_2(e)
            } catch (e: Exception) {
                throw P2.B_2(e)
            }
        } catch (e: P2.B_2) {
            E2.b_2.h("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            return uh.b_2()
        }
    }

    override fun release() {
    }
}
