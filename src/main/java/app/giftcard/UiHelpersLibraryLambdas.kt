package app.giftcard

// The coded library lambdas that the compiler grouped into UiHelpers with the gift card form's (kinds 10 to 28:
// Ktor's response validation, Compose's scroll and drag elements), moved out of UiHelpers.kt: they wait on coded
// classes in no file.

import B0.z0_2

import Xk.o_2

import al.h
import al.i_2
import al.l_2
import al.r_2

import android.content.Context

import androidx.compose.foundation.G0_2
import androidx.compose.foundation.H0_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Draggable2DElement
import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.foundation.gestures.M_2
import androidx.compose.foundation.gestures.m_2
import androidx.compose.foundation.t_2
import androidx.compose.foundation.u_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.LocalDensity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import c1.I_2


import app.auth4.s_2

class UiHelpers(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        10 -> X6.a_2()
        11 -> A8.b_2.ANDROID
        12 -> s_2()
        13 -> Z6.a_2()
        14 -> {
            val builder = value as Yk.b_2
            val config = builder.b as i_2
            var exceptionHandler = config.c
            // A config without its own exception handler falls back to a default one, so the
            // validation phase always gets a handler.
            if (exceptionHandler == null) {
                h.a
                exceptionHandler = M5.b_2(27)
            }
            val validator = config.d
            val responseValidators = config.a
            val exceptionHandlers = config.b
            // Three phases (d, c, b) are registered on the builder, and all of them share the same
            // validator.
            builder.a(r_2.d, Tn.t_2(responseValidators, exceptionHandler, validator, exceptionHandlers, null))
            builder.a(r_2.c, o_2(validator, exceptionHandlers, null))
            builder.a(r_2.b, Rk.b_2(validator, null, 8))
            // The extra hook plugin is installed only when the validator's c flag is set.
            // Otherwise handler l_2 is never created.
            if (validator.c) {
                val handler = l_2(validator, null)
                val hookPlugin = bl.i_2.a
                val hookConfig = (hookPlugin.b as () -> Any?).invoke()
                (hookConfig as bl.f_2).a = handler
                val install = hookPlugin.c as (Any?) -> Any?
                val key = hookPlugin.d as ml.a_2
                hookPlugin.f(Yk.d_2(key, hookConfig, install), builder.a)
            }
            Unit
        }
        15 -> {
            (value as I_2).a()
            Unit
        }
        16 -> Unit
        17 -> Unit
        18 -> {
            val node = value as z0_2
            u_2.a
            val context = B0.b_2.x(node, AndroidCompositionLocals_androidKt.b) as Context
            val density = B0.b_2.x(node, LocalDensity) as x1.c_2
            val configuration = B0.b_2.x(node, H0_2.a) as G0_2?
            var effect: t_2? = null
            // Without a configuration in the composition this returns null, so no effect is
            // created.
            if (configuration != null) {
                effect = t_2(context, density, configuration.a, configuration.b)
            }
            effect
        }
        19 -> {
            val role = j1.g_2.d
            j1.t_2.c.a(value as SemanticsPropertyReceiver, role)
            Unit
        }
        // The input Int becomes the initial scroll position.
        20 -> ScrollState((value as Int))
        21 -> {
            (value as I_2).a()
            Unit
        }
        // Halves the value, so 10f gives 5f.
        22 -> (value as Float) / 2f
        23 -> true
        24 -> {
            val node = value as z0_2
            val context = B0.b_2.x(node, AndroidCompositionLocals_androidKt.b) as Context
            // Devices with the leanback feature (Android TV) get m_2.b. All others get j_2.c.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                androidx.compose.foundation.gestures.j_2.c
            } else {
                m_2.b
            }
        }
        25 -> {
            M_2.a
            Unit
        }
        26 -> Draggable2DElement.a(value as Z0.s_2)
        27 -> DraggableElement.a(value as Z0.s_2)
        // True when Z0.r_2.f on the node's i with 2 is false.
        28 -> !Z0.r_2.f((value as Z0.s_2).i, 2)
        else -> Unit
    }
}
