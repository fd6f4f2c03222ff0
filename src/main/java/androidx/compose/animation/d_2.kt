/*
 * Captures the full argument list of one of two composable calls, so the call can be run again
 * later given only a composer and a changed value. The constructor used decides the target and
 * sets b: one constructor stores arguments for v_2.a, the other for j_2.b. invoke casts each
 * stored field back to the parameter type of the chosen call and forwards it, together with flags
 * recomputed from the stored change flags.
 */
package androidx.compose.animation

import androidx.compose.ui.g_2
import androidx.compose.ui.Modifier
import app.dispatch4.LayoutNodeRef
import app.functions.ComposeContext
import app.functions.ComposeHelpers
import app.gesture.ContentBlock
import kotlin.jvm.internal.Lambda

class d_2 : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * 0 selects the j_2.b call and 1 the v_2.a call. It is set only by the constructor, so a given
     * instance always runs the same target.
     */
    @JvmField val b: Int
    /**
     * g, h, i and j hold different types depending on the constructor, hence Any?. invoke must
     * cast them to match b, or the call throws.
     */
    @JvmField val g: Any?
    @JvmField val c: (Any?) -> Any?
    @JvmField val d: Modifier
    @JvmField val h: Any?
    @JvmField val i: Any?
    @JvmField val j: Any?
    @JvmField val e: ContentBlock
    /**
     * Change flags of the captured call. Bit 0 is forced on before they are passed to
     * ComposeHelpers.updatedFlags.
     */
    @JvmField val f: Int

    constructor(
        arg1: LayoutNodeRef,
        arg2: (Any?) -> Any?,
        arg3: Modifier,
        arg4: S_2,
        arg5: U_2,
        arg6: (Any?, Any?) -> Any?,
        arg7: ContentBlock,
        changedFlags: Int,
    ) : super(2) {
        b = 1
        g = arg1
        c = arg2
        d = arg3
        h = arg4
        i = arg5
        j = arg6
        e = arg7
        f = changedFlags
    }

    constructor(
        arg1: Boolean,
        arg2: Modifier,
        arg3: (Any?) -> Any?,
        arg4: g_2,
        arg5: String,
        arg6: (Any?) -> Any?,
        arg7: ContentBlock,
        changedFlags: Int,
    ) : super(2) {
        // Field assignment differs from the other constructor: arg3 goes to c and arg6 to h. The b
        // == 0 branch of invoke therefore reads h as the one-argument function and i as the g_2.
        b = 0
        g = arg1
        d = arg2
        c = arg3
        i = arg4
        j = arg5
        h = arg6
        e = arg7
        f = changedFlags
    }

    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        if (this.b == 0) {
            val context = composer as ComposeContext
            (changed as Number).toInt()
            // Sets bit 0 of the stored flags, for example f = 6 becomes 7, before deriving the
            // flags for the call.
            val flags = ComposeHelpers.updatedFlags(f or 1)
            j_2.b(
                g as Boolean,
                d,
                c,
                i as g_2,
                j as String,
                h as (Any?) -> Any?,
                e,
                context,
                flags,
            )
            return Unit
        } else {
            val context = composer as ComposeContext
            (changed as Number).toInt()
            // Same flag step as the other branch, so both targets receive flags derived the same
            // way from f.
            val flags = ComposeHelpers.updatedFlags(f or 1)
            v_2.a(
                g as LayoutNodeRef,
                c,
                d,
                h as S_2,
                i as U_2,
                j as (Any?, Any?) -> Any?,
                e,
                context,
                flags,
            )
            return Unit
        }
    }
}
