/*
 * One function type for three roles, chosen by which public constructor built it and stored as
 * kind. Kind 0 copies an anchor view's height and width into two MutableStates. Kind 1 adds target
 * to target.n, configures it and returns a CleanupAction. Kind 2 gets a launcher from registry,
 * keeps it in the holder and also returns a CleanupAction. invoke casts every slot, so a slot
 * holding the wrong type throws ClassCastException.
 */
package app.animation

import B0.N_2
import androidx.compose.runtime.MutableState
import Jf.A2_2
import android.view.View
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.window.v_2
import androidx.compose.ui.window.x_2
import app.callbacks.CallbackAdapter
import app.styling.Store
import app.ui.callbacks.CleanupAction
import d.i_2
import app.compose4.a_2
import x1.c_2
import x1.f_2
import x1.m_2

class MessageFrameFunction private constructor(
    val kind: Int,
    val target: Any?,
    val value: Any?,
    val owner: Any?,
    val view: Any?,
    val options: Any?,
) : (Any?) -> Any? {

    /**
     * heightState lands in target and widthState in value, so kind 0 writes the view height to
     * heightState.
     */
    constructor(
        heightState: MutableState,
        density: c_2,
        widthState: MutableState,
        anchorView: View,
        config: Store,
    ) : this(0, heightState, widthState, density, anchorView, config)

    constructor(
        visibleState: v_2,
        onDismiss: () -> Unit,
        density: x_2,
        enterAnimationSpec: String,
        heightAnimationSpec: m_2,
    ) : this(1, visibleState, onDismiss, density, enterAnimationSpec, heightAnimationSpec)

    /**
     * callback goes to target and activityLauncher to value, so the slot order differs from the
     * parameter order.
     */
    constructor(
        activityLauncher: a_2,
        registry: i_2,
        key: String,
        contract: A2_2,
        callback: MutableState,
    ) : this(2, callback, activityLauncher, registry, key, contract)

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            p1 as I_2
            val view = view as View
            // Multiplying by 100f and then dividing by 100f keeps the value, up to float rounding;
            // for example, 48f stays 48f.
            val density = owner as c_2
            options as Store
            (target as MutableState).value = f_2(density.H(view.height) * 100f / 100f)
            (value as MutableState).value = f_2(density.H(view.width) * 100f / 100f)
            Unit
        }

        1 -> {
            p1 as N_2
            target as v_2
            val params = target.o
            target.n.addView(target, params)
            target.k(
                value as () -> Unit,
                owner as x_2,
                view as String,
                options as m_2,
            )
            CleanupAction(target, 16)
        }
        else -> {
            p1 as N_2

            val resultCallback = CallbackAdapter(target as MutableState, 2)

            val launcher = (owner as i_2).c(
                view as String,
                options as A2_2,
                resultCallback
            )
            val holder = value as a_2
            holder.a = launcher

            CleanupAction(holder, 17)
        }
    }
}
