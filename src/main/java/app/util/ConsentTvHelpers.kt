package app.util

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import app.actions2.ActionRunnable
import app.consent.ItemLayoutInfo
import app.demo.DelegatingComponent
import app.ui6.ButtonLambdaKeys
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.a_2
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import com.lansano.otpublishers.headless.UI.UIProperty.g_2
import java.util.regex.Pattern

// Moved as they stand from UiHelper.kt: a section's composable, the consent kit's TV button styling and banner
// dismissal, and its HTML text as plain text (app.actions2.ActionRunnable, app.consent.ItemLayoutInfo, Compose UI's coded
// l0_2/h0_2, the kit's TV UI state TVUI.datautils.c_2, its event listener and HTML tag handler Helper.e_2, in no file).
@Composable
fun renderSection(
    component: DelegatingComponent,
    modifier: Modifier = Modifier
) {
    val handler = androidx.compose.ui.platform.LocalClipboardManager.current as androidx.compose.ui.platform.h0_2
    val state = collectState(component.state)
    Column(
        modifier = modifier.then(androidx.compose.foundation.layout.J0_2.c),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        val onClick = remember(state, handler) { ActionRunnable(15, state, handler) }
        androidx.compose.material3.V1_2.a(onClick, content = ButtonLambdaKeys.cachedBlockA)
        state.value.vid?.let { Text(text = it) }
    }
}
fun applyTvButtonStyle(
    z: Boolean,
    view: View,
    tvUiState: com.lansano.otpublishers.headless.UI.TVUI.datautils.c_2,
    shouldShowTvLinkColor: Boolean
) {
    val pCUIProperty: g_2 = tvUiState.j

    val uIProperty: c_2 = pCUIProperty.F

    var str: String?
    var str2: String?
    var str3: String?

    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    gradientDrawable.cornerRadius = "3".toFloat()

    // Focus wins over the link-color flag; only an unfocused view can use the link colors.
    if (z) {
        str = uIProperty.k
        str2 = uIProperty.i
        str3 = uIProperty.j
    } else if (shouldShowTvLinkColor) {
        val pcColorsProperty = pCUIProperty.I

        // The link style uses its text color as the border too, so the border matches the text.
        str3 = pcColorsProperty.g as String
        str2 = pcColorsProperty.f as String
        view.elevation = 0f
        str = str3
    } else {
        str = uIProperty.d
        str2 = uIProperty.b
        str3 = uIProperty.c
        view.elevation = 0f
    }

    gradientDrawable.setStroke(
        "2".toInt(),
        parseColor(str)
    )
    gradientDrawable.setColor(parseColor(str2))
    view.background = gradientDrawable

    view.minimumHeight = 0
    // A missing layout param is replaced with wrap-content before the height is applied.
    var mlp = view.layoutParams as LinearLayout.LayoutParams?
    if (mlp == null) mlp = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    val scale: Float = view.context.resources.displayMetrics.density
    // 36 dp to pixels; at density 3.0 this is 108 px.
    val px60: Int = 36
    val dpAsPixels = Math.round(px60.toDouble() * scale).toInt()

    mlp.height = dpAsPixels

    mlp.setMargins(0, 20, 5, 20)

    // Only buttons and image buttons get their params applied; any other view returns early,
    // keeping the background but not the height or margins.
    if (view is Button) {
        view.setTextColor(parseColor(str3))
    } else {
        if (view is ImageButton) {
            view.setImageTintList(
                ColorStateList.valueOf(
                    parseColor(str3)
                )
            )
            // Image buttons re-read their own params, discarding the earlier margins so they get
            // no right margin.
            mlp = view.layoutParams as LinearLayout.LayoutParams?
            if (mlp == null)
                mlp =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            mlp.height = dpAsPixels
            mlp.setMargins(0, 20, 0, 20)
        } else {
            return
        }
    }
    view.layoutParams = mlp
}
fun dismissBannerAndSaveConsent(
    uiHandle: FragmentActivity?, sdkInstance: OTPublishersHeadlessSDK,
    otUiEventListener: com.lansano.otpublishers.headless.Internal.Event.a_2?, interactionType: String?,
    tvUiState: com.lansano.otpublishers.headless.UI.TVUI.datautils.c_2
) {
    // Consent is saved only when s is 0; dismissal and the event are sent in every case.
    if (tvUiState.s == 0) {
        OTLogger.c(
            "TV Utils",
            3,
            "Saving consent from banner dismiss"
        )
        sdkInstance.saveConsent(interactionType)
    }

    if (null != uiHandle) {
        sdkInstance.dismissUI(uiHandle)
    }

    val eventData = ItemLayoutInfo(17, 2)
    eventData.value = interactionType
    // A null listener is logged rather than thrown, so the banner still closes.
    if (otUiEventListener != null) otUiEventListener.a(eventData) else {
        OTLogger.c(
            "OneTrust",
            6,
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.",
        )
    }
}

fun toPlainText(str: String): String {
    // Empty input returns at once, skipping the regex and HTML parsing.
    if (str.isEmpty()) return ""
    var replace: String
    // Text with a tag-like fragment is parsed as HTML; plain text only has brackets, quotes and
    // backslashes stripped.
    replace = if (Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL)
            .matcher(str)
            .matches()
    ) {
        var replace2 = str.replace("\\/", "/")
        // Brackets and quotes are stripped only when the string looks like a JSON array wrapper.
        if (replace2.startsWith("[") && replace2.endsWith("]")) {
            replace2 = replace2.replace("[", "").replace("]", "")
                .replace("\"", "").replace("\\", "")
        }
        val fromHtml: Spanned =
            Html.fromHtml(replace2, null, com.lansano.otpublishers.headless.UI.Helper.e_2())
        SpannableStringBuilder(fromHtml).toString()
    } else {
        str.replace("[", "").replace("]", "")
            .replace("\"", "").replace("\\", "")
    }
    return replace
}
