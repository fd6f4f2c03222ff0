/*
 * Provides a full-screen support panel plus two small JSON and lookup helpers. GetSupportContent
 * places one Box around two children. The first is a top-aligned column holding a spacer, a title
 * and a message, and the second is a button aligned to the bottom. Box draws the button after the
 * column, so the button sits on top where they overlap. getStoreName maps an integer code to a
 * store string. parseCause builds an ErrorCause from JSON and wraps every parse failure in
 * JsonParseException.
 */
package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.strings.AppStrings
import app.support.AppText
import app.support.appColors
import app.support.appDimens
import app.support.appTypography
import app.text.TextAlignment
import app.theme.DesignSystem
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import com.google.gson.JsonParseException

/**
 * A composable that displays support-related content using the app's custom design system
 * and layout components.
 * It shows a title, a message and a button at the bottom.
 *
 * @param modifier Base modifier for the layout.
 * @param onGetSupportClick Lambda to execute when the button is clicked.
 */
@Composable
fun GetSupportContent(
    modifier: Modifier = Modifier,
    onGetSupportClick: () -> Unit,
) {
    // The caller's modifier comes first, and the background colour from appColors() is applied
    // with RectangleShape, so no corners are rounded.
    Box(
        modifier = androidx.compose.foundation.v_2.h(
            modifier.then(androidx.compose.foundation.layout.J0_2.c),
            DesignSystem.ammpColorValue(appColors().background),
            androidx.compose.ui.graphics.RectangleShape
        ),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        // The column is given Alignment.TopCenter inside the Box, which keeps its content at the
        // top while the button takes the bottom.
        Column(
            modifier = androidx.compose.foundation.layout.y_2.a.a(Modifier, androidx.compose.ui.Alignment.TopCenter),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            // The top gap comes from appDimens().topSpacing, so the theme's dimensions set how far
            // the title starts from the top.
            Spacer(modifier = androidx.compose.foundation.layout.J0_2.g(Modifier, appDimens().topSpacing))
            AppText.ShowText(
                AppStrings.current().supportTitle(),
                androidx.compose.foundation.layout.c_2.G(
                    Modifier,
                    appDimens().contentPadding,
                    0f,
                    2
                ),
                appTypography().titleStyle,
                TextAlignment(5)
            )
            // The message has contentPadding on three sides and 0 on the fourth, so it sits flush
            // against the title's spacing.
            AppText.ShowText(
                AppStrings.current().supportMessage(),
                androidx.compose.foundation.layout.c_2.I(
                    Modifier,
                    appDimens().contentPadding,
                    appDimens().contentPadding,
                    appDimens().contentPadding,
                    0f,
                    8
                ),
                appTypography().bodyStyle
            )
        }

        // The button is placed with Alignment.BottomCenter and padded by contentPadding and
        // buttonVerticalPadding.
        CommerceButton(
            buttonSize = ButtonSize.FullWidthDefault,
            label = AppStrings.current().getSupportButtonLabel(),
            modifier = androidx.compose.foundation.layout.c_2.F(
                androidx.compose.foundation.layout.y_2.a.a(Modifier, androidx.compose.ui.Alignment.BottomCenter),
                appDimens().contentPadding,
                appDimens().buttonVerticalPadding
            ),
            onClick = { onGetSupportClick() }
        )
    }
}

object SupportContent {
    @JvmStatic
    fun getStoreName(i1: Int): String = when (i1) {
        1 -> "amazon"
        2 -> "android"
        else -> "unknown"
    }

    @JvmStatic
    fun parseCause(jsonObject: kh.t_2): ne.ErrorCause {
        try {
            val message = jsonObject.o("message").j()
            val type = jsonObject.o("type")?.j()
            val stackTrace = jsonObject.o("stack")?.j()
            val sourceString = jsonObject.o("source").j()
            // first picks the earliest element whose errorSource name equals the JSON string; if
            // nothing matches it throws NoSuchElementException, which is caught below.
            val source = x.n_2.r(8).first { ne.RumEnumNames.errorSource(it) == sourceString }
            // The arguments are passed as message, source, type, stackTrace, which is not the
            // order in which they were read.
            return ne.ErrorCause(message, source, type, stackTrace)
        } catch (e: IllegalStateException) {
            // Every caught exception is rethrown with the same message and keeps the original as
            // the cause.
            throw JsonParseException("Unable to parse json into type Cause", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Cause", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Cause", e)
        } catch (e: NoSuchElementException) {
            throw JsonParseException("Unable to parse json into type Cause", e)
        }
    }

}
