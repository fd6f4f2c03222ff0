/*
 * Collects standalone UI helpers that share no state: a Compose screen that renders each
 * appTypography style under a bold label, two tint routines for a CheckableImageButton inside a
 * TextInputLayout, an int-to-ScaleType mapping, a Gson reader that builds a Dns value, and a
 * routine that sets an icon's click, focus and accessibility flags. Both tint routines build one
 * state array with the layout's drawable states first and the button's states after them. They
 * then resolve the color list against that array to a single color. The flags routine only sets
 * view properties and never attaches a listener itself.
 */
package app.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView.ScaleType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import app.support.AppText
import app.support.appTypography
import com.datadog.android.rum.model.ResourceEvent.Dns
import app.theme.LocalAppColors
import app.theme.toColoredTextStyle
import app.theme.toComposeColor
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/**
 * Takes no parameters and reads no state, so it shows the same content on every recomposition;
 * appTypography() is called again for each sample rather than once.
 */
@Composable
fun TypographyShowcase() {

    // The column holds far more text than one screen, so verticalScroll is what makes the lower
    // samples reachable. spacedBy puts 20dp between every pair of children, Spacers included. For
    // example, the last H7 sample and the "Body Styles" header end up 20 + 20 + 20 = 60dp apart.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Section headers use ExtraBold and the default text style, which sets them apart from the
        // Bold per-style labels below them.
        Text("Heading Styles", fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)

        // The size, line-height and spacing figures in each label are plain text; nothing here
        // checks them against the style that the next sample actually uses.
        Text("H1 - 28/32, BOLD, Letter Spacing -0.5%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        // Each sample takes its whole look from the typography entry after it passes through
        // toColoredTextStyle; only the alignment is set separately.
        Text(
            "Lorem ipsum dolor sit amet, consecrate fswatch elite." +
                    " Lorem ipsum dolor sit amet, consecrate fswatch elite.",
            textAlign = TextAlign.Center, style = appTypography().h1.toColoredTextStyle()
        )

        Text("H2 - 24/28, BOLD, Letter Spacing 0%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            "Lorem ipsum dolor sit amet, consecrate fswatch elite." +
                    " Lorem ipsum dolor sit amet, consecrate fswatch elite.",
            textAlign = TextAlign.Center, style = appTypography().h2.toColoredTextStyle()
        )

        Text("H3 - 20/24, BOLD, Letter Spacing 0.5%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            "Lorem ipsum dolor sit amet, consecrate fswatch elite." +
                    " Lorem ipsum dolor sit amet, consecrate fswatch elite.",
            textAlign = TextAlign.Center, style = appTypography().h3.toColoredTextStyle()
        )

        Text("H4 - 18/20, BOLD, Letter Spacing 0.5%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            "Lorem ipsum dolor sit amet, consecrate fswatch elite." +
                    " Lorem ipsum dolor sit amet, consecrate fswatch elite.",
            textAlign = TextAlign.Center, style = appTypography().h4.toColoredTextStyle()
        )

        Text("H5 - 16/20, BOLD, Letter Spacing 1%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        // This H5 sample is rendered with the h5 style.
        Text(
            "Lorem ipsum dolor sit amet, consecrate fswatch elite." +
                    " Lorem ipsum dolor sit amet, consecrate fswatch elite.",
            textAlign = TextAlign.Center, style = appTypography().h5.toColoredTextStyle()
        )

        Text("H6 - 14/16, BOLD, UPPERCASE, Letter Spacing 2%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            "Lorem ipsum dolor sit amet, consecrate fswatch elite." +
                    " Lorem ipsum dolor sit amet, consecrate fswatch elite.",
            textAlign = TextAlign.Center, style = appTypography().h6.toColoredTextStyle()
        )

        // The fontWeight here applies to the label line only. The sample below takes its weight
        // from appTypography().h7, whatever the label text says.
        Text("H7 - 14/16, REGULAR, UPPERCASE, Letter Spacing 2%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            "Lorem ipsum dolor sit amet, consecrate fswatch elite." +
                    " Lorem ipsum dolor sit amet, consecrate fswatch elite.",
            textAlign = TextAlign.Center, style = appTypography().h7.toColoredTextStyle()
        )

        // Adds 20dp on top of the column's own spacing to open a wider gap before the next
        // section.
        Spacer(Modifier.height(20.dp))

        Text("Body Styles", fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)

        Text(
            "L Paragraph 18/28 - Regular, Letter Spacing 0.5%",
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
        )

        // The concatenated string keeps its "\n" breaks and the twelve-space runs, so the sample
        // shows a second line starting with spaces and ends in a line made only of spaces.
        Text(
            "Long-form copy refers to paragraphs, product descriptions, customer reviews or legal messages. \n" +
                    "            If copy wraps to more than two lines, consider using body styles.\n" +
                    "            ",
            textAlign = TextAlign.Center, style = appTypography().paragraphL.toColoredTextStyle()
        )

        Text(
            "M Paragraph 16/24 - Regular, Letter Spacing 1%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            "Long-form copy refers to paragraphs, product descriptions, customer reviews or legal messages. \n" +
                    "            If copy wraps to more than two lines, consider using body styles.\n" +
                    "            ",
            textAlign = TextAlign.Center, style = appTypography().paragraphM.toColoredTextStyle()
        )

        Text(
            "S Paragraph 14/20 - Regular, Letter Spacing 1.5%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            "Long-form copy refers to paragraphs, product descriptions, customer reviews or legal messages. \n" +
                    "            If copy wraps to more than two lines, consider using body styles.\n" +
                    "            ",
            textAlign = TextAlign.Center, style = appTypography().paragraphS.toColoredTextStyle()
        )

        Spacer(Modifier.height(20.dp))

        // These UI samples use raw strings with trimIndent, which drops the blank first and last
        // lines and the shared indent, leaving one plain line of text.
        Text("UI Styles", fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)

        Text("S UI Regular 14/16, 1.5%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiRegularS.toColoredTextStyle()
        )

        Text(
            "S UI Semi Bold 14/16, 1.5%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiSemiBoldS.toColoredTextStyle()
        )

        Text("S UI Bold 14/16, 1.5%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiBoldS.toColoredTextStyle()
        )

        Text(
            "M UI Regular 16/20, 1%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiRegularM.toColoredTextStyle()
        )

        Text("M UI Semi Bold 16/20, 1%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiSemiBoldM.toColoredTextStyle()
        )

        Text("M UI Bold 16/20, 1%", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiBoldM.toColoredTextStyle()
        )

        Text(
            "L UI Regular 18/20, 0.5%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiRegularL.toColoredTextStyle()
        )

        Text(
            "L UI Semi Bold 18/20, 0.5%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiSemiBoldL.toColoredTextStyle()
        )

        Text(
            "L UI Bold 18/20, 0.5%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().uiBoldL.toColoredTextStyle()
        )

        Text(
            "Button - 16 SEMI BOLD ALl CAPS, Letter-spacing 1.5%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // Unlike the other samples, this one goes through AppText and passes
        // appTypography().button directly, without toColoredTextStyle.
        AppText(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), style = appTypography().button, textAlign = TextAlign.Center
        )

        Text(
            "Display Heading 1 - 64/72, Letter Spacing  -1.5%",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().displayHeading1.toColoredTextStyle()
        )

        Text(
            "Display Heading 2 - 48/56, Letter Spacing -1%", fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().displayHeading2.toColoredTextStyle()
        )

        Text(
            "Display Heading 3 - 32/36, BOLD, Letter Spacing -0.5%",
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().displayHeading3.toColoredTextStyle()
        )

        // This label uses the same Bold, centered format as the per-style labels, although it sits
        // after the display headings rather than under its own section header.
        Text("Standard List", fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Text(
            """
            Lorem ipsum dolor sit amet, consecrate fswatch elite. Lorem ipsum dolor sit amet, consecrate fswatch elite.
            """.trimIndent(), textAlign = TextAlign.Center, style = appTypography().standardList.toColoredTextStyle()
        )

    }

}

/**
 * Applies a tint to the icon drawable of the given button.
 *
 * A stateful color list is resolved against the combined drawable state of the layout and the icon.
 *
 * @param layout TextInputLayout with the icons
 * @param checkableImageButton The icon to tint
 * @param colorStateList Icon color state list
 * @param mode Mode for tinting the icon
 */
fun applyIconTint(layout: TextInputLayout, checkableImageButton: CheckableImageButton, colorStateList: ColorStateList?, mode: PorterDuff.Mode?) {
    // If the button has no drawable, none of the tinting below runs. The final check then compares
    // null with null and leaves the button unchanged.
    var icon: Drawable? = checkableImageButton.drawable
    if (icon != null) {
        // mutate() gives this drawable its own state, so the tint set below does not spread to
        // other drawables loaded from the same resource.
        icon = icon.mutate()
        // A stateful list is reduced to one fixed color for the current states. The tint does not
        // follow later state changes until this is called again.
        if (colorStateList != null && colorStateList.isStateful) {
            val iconLayoutDrawableState: IntArray = layout.drawableState
            val viewDrawableState: IntArray = checkableImageButton.drawableState
            // The combined array has room for both state sets: for example, 3 layout states and 2
            // button states give a 5-slot array with the layout's states at 0–2 and the button's
            // at 3–4.
            val state = IntArray(iconLayoutDrawableState.size + viewDrawableState.size)
            System.arraycopy(iconLayoutDrawableState, 0, state, 0, iconLayoutDrawableState.size)
            System.arraycopy(viewDrawableState, 0, state, iconLayoutDrawableState.size, viewDrawableState.size)
            // getColorForState falls back to the list's defaultColor when no entry matches the
            // combined states. The chosen color is then wrapped as a single-color list.
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(colorStateList.getColorForState(state, colorStateList.defaultColor)))
        } else {
            // A non-stateful list, or null, is passed to the drawable unchanged, without being
            // resolved against any state.
            DrawableCompat.setTintList(icon, colorStateList)
        }
        // When mode is null, this call is skipped and the drawable keeps whatever tint mode it
        // already had.
        if (mode != null) {
            DrawableCompat.setTintMode(icon, mode)
        }
    }
    // mutate() may return the same instance. The drawable is set again only when a different
    // object came back, which avoids a needless setImageDrawable.
    if (checkableImageButton.drawable !== icon) {
        checkableImageButton.setImageDrawable(icon)
    }
}

/**
 * Codes 0 through 6 map in order to the seven scale types listed. Any other value, such as -1 or
 * 7, falls back to CENTER, the same result as code 4.
 */
fun toScaleType(value: Int): ScaleType {
    return when (value) {
        0 -> ScaleType.FIT_XY
        1 -> ScaleType.FIT_START
        2 -> ScaleType.FIT_CENTER
        3 -> ScaleType.FIT_END
        4 -> ScaleType.CENTER
        5 -> ScaleType.CENTER_CROP
        6 -> ScaleType.CENTER_INSIDE
        else -> ScaleType.CENTER
    }
}

/**
 * Reads "duration" and "start" as longs and passes them to Dns in that order, duration first.
 */
fun fromJson(json: JsonObject): Dns {

    // A missing key makes get() return null, and the asLong call then throws NullPointerException.
    // A non-numeric string throws NumberFormatException. Each of the three caught types is
    // rethrown as JsonParseException with the original as its cause. Exceptions of any other type
    // leave the function unchanged.
    return try {
        val duration = json.get("duration").asLong
        val start = json.get("start").asLong
        Dns(duration, start)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Dns", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Dns", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Dns", e)
    }

}

/**
 * Unlike applyIconTint, this does nothing at all unless a drawable exists and the list is
 * stateful. It also never sets a tint mode. When it does act, it always calls setImageDrawable
 * with the mutated drawable.
 */
fun applyStatefulIconTint(layout: TextInputLayout, checkableImageButton: CheckableImageButton, colorStateList: ColorStateList?) {
    val icon = checkableImageButton.drawable
    if (checkableImageButton.drawable != null && colorStateList != null && colorStateList.isStateful) {
        // The state array is built the same way as in applyIconTint: layout states first, then the
        // button's. For example, a 3-state layout and 2-state button give a 5-slot array.
        val iconLayoutDrawableState: IntArray = layout.drawableState
        val viewDrawableState: IntArray = checkableImageButton.drawableState
        val state = IntArray(iconLayoutDrawableState.size + viewDrawableState.size)
        System.arraycopy(iconLayoutDrawableState, 0, state, 0, iconLayoutDrawableState.size)
        System.arraycopy(viewDrawableState, 0, state, iconLayoutDrawableState.size, viewDrawableState.size)
        val color = colorStateList.getColorForState(state, colorStateList.defaultColor)
        // icon was read from the same drawable property that the condition above checked for null.
        // The mutated copy receives a single-color tint, so it does not change the shared
        // resource.
        val newIcon = icon!!.mutate()
        DrawableCompat.setTintList(newIcon, ColorStateList.valueOf(color))
        checkableImageButton.setImageDrawable(newIcon)
    }
}

/**
 * Updates the clickable state of an icon for the given [android.view.View.OnLongClickListener]. If non-null, the icon
 * becomes long-clickable, otherwise the icon will no longer be long-clickable.
 *
 * @param iconView The icon view
 * @param onLongClickListener The long-click listener the icon view is configured for
 */
fun setIconClickable(iconView: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
    // Whether the button counts as clickable depends on click listeners that were set on it
    // elsewhere; this function adds no listener itself.
    val hasOnClickListeners = iconView.hasOnClickListeners()
    // Focus is granted if either kind of click is possible. Plain clickability and the pressed
    // look depend only on an ordinary click listener being present.
    val isClickable = hasOnClickListeners || onLongClickListener != null
    iconView.isFocusable = isClickable
    iconView.isClickable = hasOnClickListeners
    iconView.setPressable(hasOnClickListeners)
    // For example, with no click listener but a non-null long-click listener, the icon becomes
    // focusable and long-clickable but stays neither clickable nor pressable, and accessibility is
    // set to YES. With both absent, every flag is false and accessibility is set to NO.
    iconView.isLongClickable = onLongClickListener != null
    // Set important for accessibility to only be "no" if the icon is neither clickable or
    // long clickable.
    ViewCompat.setImportantForAccessibility(
        iconView,
        if (isClickable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
    )
}
