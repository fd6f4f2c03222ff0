/*
 * Stores a kind, three untyped arguments and a changed-flags integer. When invoked with a
 * Composer, it casts the arguments back to the types the selected branch expects and forwards
 * them, with the composer and adjusted flags, to one of ten static calls. The four-argument
 * constructor fixes kind to 2, and the general constructor takes kind explicitly. Nothing is
 * checked at construction, so a kind that does not match the stored arguments only fails when
 * invoke casts them.
 */
package app.lyricist.state

import B0.p1_2
import If.x5_2
import Jf.x3_2
import android.view.View
import androidx.compose.material3.A0_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.V1_2
import androidx.compose.material3.internal.i_2
import androidx.compose.material3.q_2
import androidx.compose.material3.u2_2
import androidx.compose.material3.x2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.B0_2
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.platform.X_2
import androidx.compose.ui.platform.l0_2
import androidx.compose.ui.Modifier
import androidx.lifecycle.v_2
import c1.n0_2
import kotlin.jvm.internal.Lambda

/**
 * Restartable composable call; [kind] selects which composable is invoked with the stored arguments.
 */
class ComposeContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 reaches the last branch.
     */
    val kind: Int
    /**
     * The expected type depends on kind: J0.c_2 for 0, 2 and the fallback, Modifier for 4, and a
     * function of the matching arity for the rest.
     */
    val content: Any?
    val target: Any?
    val extra: Any?
    val changed: Int

    constructor(content: J0.c_2, modifier: Modifier, trailing: J0.c_2, changed: Int) : super(2) {
        this.kind = 2
        this.content = content
        this.target = modifier
        this.extra = trailing
        this.changed = changed
    }

    /**
     * Parameter order differs from field order, with content fourth and kind last, so callers must
     * match the argument types to the kind they pass.
     */
    constructor(target: Any?, changed: Int, extra: Any?, content: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.content = content
        this.changed = changed
    }

    /**
     * The second parameter is unused. Every branch instead sends changed with its lowest bit
     * forced on through B0.b_2.D, so 4 becomes 5 and 5 stays 5.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                x5_2.c(target as StringsHolder, extra as p1_2, content as J0.c_2, composer, B0.b_2.D(changed or 1))
            }
            1 -> {
                x3_2.a(target as Modifier, extra as Ej.c_2, content as (Any?) -> Unit, composer, B0.b_2.D(changed or 1))
            }
            2 -> {
                q_2.a(content as J0.c_2, target as Modifier, extra as J0.c_2, composer, B0.b_2.D(changed or 1))
            }
            3 -> {
                A0_2.b(target as View, extra as x1.c_2, content as () -> Unit, composer, B0.b_2.D(changed or 1))
            }
            4 -> {
                G0_2.a(target as T0.b_2, extra as String, content as Modifier, composer, B0.b_2.D(changed or 1))
            }
            5 -> {
                V1_2.e(
                    target as u2_2,
                    extra as Modifier,
                    content as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    B0.b_2.D(changed or 1)
                )
            }
            6 -> {
                V1_2.k(
                    target as x2_2,
                    extra as Modifier,
                    content as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    B0.b_2.D(changed or 1)
                )
            }
            7 -> {
                i_2.b(target as v_2, extra as (Any?) -> Unit, content as () -> Unit, composer, B0.b_2.D(changed or 1))
            }
            8 -> {
                J_2.b(target as B0_2, extra as Modifier, content as (Any?, Any?) -> Any?, composer, B0.b_2.D(changed or 1))
            }
            else -> {
                l0_2.a(target as n0_2, extra as X_2, content as J0.c_2, composer, B0.b_2.D(changed or 1))
            }
        }
    }
}
