/*
 * Maps key events to integer codes and styles buttons, images and compound drawables from colour
 * strings in a c_2 object, plus parsing a configuration and loading a GlideModule by class name.
 * Colours go through parseColor, which gives 0 when a_2.l accepts the string.
 * applyButtonProperties leads to applyButtonColors, which, like applyButtonColorsForState, calls
 * applyButtonStyle when a_2.l(d) is false, so its gradient background replaces the tint set just
 * before. A true z selects fields i, j and k instead of b, b() and d.
 */
package app.util

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.module.GlideModule
import com.datadog.android.rum.model.ViewEvent
import com.dorsazo.bbw.R
import com.google.gson.JsonParseException
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.a_2
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import java.lang.reflect.InvocationTargetException

/**
 * Only ACTION_DOWN maps to a key-specific code; other actions and unlisted keys give 20. For
 * example, TAB gives 22 on press and 20 on release.
 */
fun mapKeyCode(keyCode: Int, event: KeyEvent): Int {
    if (event.action != KeyEvent.ACTION_DOWN)
        return 20
    return when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            23
        }
        KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_TAB -> {
            22
        }
        KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
            21
        }
        KeyEvent.KEYCODE_DPAD_UP -> {
            25
        }
        KeyEvent.KEYCODE_DPAD_DOWN -> {
            26
        }
        KeyEvent.KEYCODE_DPAD_LEFT -> {
            24
        }
        else -> {
            20
        }
    }
}

fun applyButtonProperties(button: Button, buttonProperty: c_2) {
    button.visibility = buttonProperty.c()
    button.text = buttonProperty.a()
    applyButtonColors(button, buttonProperty)
}

/**
 * The text colour is set only when a_2.l(i) is false, but str goes straight to Color.parseColor.
 * OR-ing in the underline flag keeps any paint flags already set.
 */
fun applyUnderlineStyle(button: Button, i: String?, str: String?) {
    if (!a_2.l(i)) {
        button.setTextColor(Color.parseColor(i))
    }
    button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    button.background.setTint(Color.parseColor(str))
    button.elevation = 0f
}

fun applyButtonStyle(button: Button, buttonProperty: c_2, z: Boolean) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    gradientDrawable.cornerRadius = "3".toFloat()
    // True z uses k for the stroke, i for the fill and j for the text; otherwise d, b and b().
    // Elevation becomes 2 either way.
    if (z) {
        gradientDrawable.setStroke(
            "2".toInt(),
            parseColor(buttonProperty.k)
        )
        gradientDrawable.setColor(parseColor(buttonProperty.i))
        button.setTextColor(parseColor(buttonProperty.j))
        button.elevation = 2f
    } else {
        gradientDrawable.setStroke(
            "2".toInt(),
            parseColor(buttonProperty.d)
        )
        gradientDrawable.setColor(parseColor(buttonProperty.b))
        button.setTextColor(parseColor(buttonProperty.b()))
        button.elevation = 2f
    }
    button.background = gradientDrawable

    // 45 dp converted by screen density and rounded; at density 2.0 this gives 90, used for both
    // minimum and maximum height.
    val scale: Float = button.context.resources.displayMetrics.density
    val px60: Int = 45
    val dpAsPixels = Math.round(px60.toDouble() * scale).toInt()

    button.minHeight = dpAsPixels
    button.maxHeight = dpAsPixels
    button.minimumHeight = dpAsPixels
    button.setPadding(3, 3, 3, 3)

    //modifying margin
    val params = button.layoutParams
    // Base margins come first, so the save and reject checks below keep left margin 3 while
    // overriding top and bottom, and right for reject.
    if (params is LinearLayout.LayoutParams) {
        val mlp: LinearLayout.LayoutParams = params
        mlp.setMargins(3, 3, 3, 5)
        if (button.id == R.id.pc_btn_save) {
            mlp.setMargins(mlp.leftMargin, 8, mlp.rightMargin, 0)
        }
        if (button.id == R.id.pc_btn_reject) {
            mlp.setMargins(mlp.leftMargin, 3, 8, 0)
        }
        button.layoutParams = mlp
    }
    if (params is RelativeLayout.LayoutParams) {
        val mlp: ViewGroup.MarginLayoutParams = params
        mlp.setMargins(3, 3, 3, 8)
        button.layoutParams = mlp
    }
}

fun applyButtonColors(
    button: Button, buttonProperty: c_2
) {
    button.elevation = 0f
    // The text colour needs a non-null b(), but the tint always parses b.
    if (buttonProperty.b() != null) button.setTextColor(parseColor(buttonProperty.b()))
    button.background.setTint(parseColor(buttonProperty.b))
    if (!a_2.l(buttonProperty.d)) {
        applyButtonStyle(
            button,
            buttonProperty,
            false
        )
    }
}

fun applyButtonColorsForState(
    button: Button,
    buttonProperty: c_2,
    z: Boolean
) {
    // With z set, colours change only when a_2.l rejects both i and j, and elevation is untouched;
    // otherwise elevation drops to 0 and the b fields apply.
    if (z) {
        if (!a_2.l(buttonProperty.i) &&
            !a_2.l(buttonProperty.j)
        ) {
            button.background.setTint(
                parseColor(
                    buttonProperty.i
                )
            )
            button.setTextColor(parseColor(buttonProperty.j))
        }
    } else {
        button.elevation = 0f
        button.background.setTint(parseColor(buttonProperty.b))
        button.setTextColor(parseColor(buttonProperty.b()))
    }

    if (!a_2.l(buttonProperty.d)) {
        applyButtonStyle(
            button, buttonProperty, z
        )
    }
}

/**
 * session_sample_rate is read without a safe call; the other three become null through ?. when
 * absent. The three caught exception types are rethrown as JsonParseException with the original as
 * cause.
 */
fun parseSdkConfiguration(json: kh.t_2): ViewEvent.Configuration = try {
    ViewEvent.Configuration(
        json.o("session_sample_rate").i(),
        json.o("session_replay_sample_rate")?.i(),
        json.o("profiling_sample_rate")?.i(),
        json.o("start_session_replay_recording_manually")?.b(),
    )
} catch (exception: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Configuration", exception)
} catch (exception: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Configuration", exception)
} catch (exception: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Configuration", exception)
}

/**
 * A missing class becomes IllegalArgumentException; the class needs a declared no-argument
 * constructor.
 */
fun instantiateModule(s: String): GlideModule {
    val clazz = try {
        Class.forName(s)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }

    // throwModuleInstantiationError returns Nothing, so each catch branch can stand as the try
    // expression's value.
    val o = try {
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwModuleInstantiationError(clazz, e)
    }

    // The built instance is returned when it is a module; any other type is rejected.
    if (o is GlideModule) return o
    throw RuntimeException("Expected instanceof GlideModule, but found: $o")
}

fun throwModuleInstantiationError(clazz: Class<*>?, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

fun tintCompoundDrawables(view: TextView, s: String?) {
    // Null slots among the start, top, end and bottom drawables are skipped; SRC_IN keeps each
    // drawable's shape and paints it one colour.
    for (drawable in view.compoundDrawablesRelative) {
        drawable?.colorFilter = PorterDuffColorFilter(parseColor(s), PorterDuff.Mode.SRC_IN)
    }
}

/**
 * 0 is fully transparent in ARGB; Color.parseColor throws IllegalArgumentException on an unknown
 * colour.
 */
fun parseColor(s: String?): Int = if (!a_2.l(s)) Color.parseColor(s!!) else 0

fun getContrastColor(colorHex: String): String {
    var percent: String
    percent = "40"
    // Weights RR, GG, BB of a #RRGGBB string by 0.299, 0.587, 0.114. #FFFFFF scores 255 > 90, so
    // "F1" goes after '#' giving #F1FFFFFF; #000000 scores 0 giving #40000000. On a parse error
    // the default "40" stays and the error is logged.
    try {
        val r: Int = colorHex.substring(1, 3).toInt(16)
        val g: Int = colorHex.substring(3, 5).toInt(16)
        val b: Int = colorHex.substring(5, 7).toInt(16)
        val brightness: Double = r * 0.299 + g * 0.587 + b * 0.114
        val threshold = 90
        percent = if (brightness > threshold) "F1" else "40"
    } catch (e: Exception) {
        OTLogger.c(
            "TV Utils",
            6,
            "error on computing dark colors $e"
        )
    }
    return "${colorHex.substring(0, 1)}${percent}${colorHex.substring(1, colorHex.length)}"
}

fun applyImageStyle(z: Boolean, buttonProperty: c_2, imageView: ImageView, str: String?) {
    if (z) {
        imageView.drawable.setTint(parseColor(buttonProperty.j))
        imageView.background.setTint(parseColor(buttonProperty.i))
        //Use the focus text color as border color if the border color is empty
        val focus_border_color: String? =
            if (!a_2.l(buttonProperty.j) && a_2.l(
                    buttonProperty.d
                )
            ) {
                buttonProperty.j
            } else {
                buttonProperty.d
            }
        // When the chosen colour is rejected by a_2.l, no ring is drawn and the background keeps
        // the tint from i.
        if (!a_2.l(focus_border_color)) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.OVAL
            gradientDrawable.cornerRadius = "3".toFloat()
            // The stroke uses k, falling back to focus_border_color when k is empty.
            gradientDrawable.setStroke(
                "2".toInt(),
                parseColor(if (!a_2.l(buttonProperty.k)) buttonProperty.k else focus_border_color)
            )
            gradientDrawable.setColor(parseColor(buttonProperty.i))
            imageView.elevation = 1f
            imageView.background = gradientDrawable
        }
    } else {
        // Replacing the background first drops any oval set in a z pass before both layers take
        // str.
        imageView.background =
            ResourcesCompat.getDrawable(imageView.context.resources, 2131231317, null)
        imageView.background.setTint(parseColor(str))
        imageView.drawable.setTint(parseColor(str))
    }
}
