/*
 * Renders a promotion: a scrollable area with the model's title and optional description, plus a
 * full-width action button pinned below it only when the promotion is applicable but not yet
 * active. The shared isVisibleState flag drives the busy look: while it is true the button is
 * disabled and shows loading, and a dimmed box with a loading indicator is drawn. Clicks go to a
 * remembered PromoButtonClick that receives the same state object, the coupon values and every
 * callback.
 */
package app.accelerator.ui

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.colors.AppColors
import wallet.model.PromoDisplayItem
import app.strings.appStrings
import app.style.StyleConverters
import app.theme.DesignSystem
import app.theme.LoadingIndicator
import app.theme.toAnnotatedString
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton

/**
 * The constructor holds everything the screen needs, and invoke draws it, so a caller builds one
 * instance and then calls it like a composable function.
 */
class PromoMessageContent(
    val isVisibleState: MutableState<Boolean>,
    val model: PromoDisplayItem,
    val couponCode: String,
    val couponLabel: String,
    val onButtonClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val footerContent: (String, String) -> Unit,
    val buttonContent: (String, String) -> Unit,
    val secondaryContent: (String, String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The inner column takes weight 1f, which is all the height left after the button area, so
        // the button stays at the bottom while long text scrolls.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content Area
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = DesignSystem.spacingLocal.current.e)
            ) {
                // With a single child, SpaceEvenly leaves equal space on both sides, which centers
                // the title horizontally.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = model.title,
                        style = StyleConverters.toColoredTextStyle(DesignSystem.typographyLocal.current.b).copy(
                            color = StyleConverters.toColorLong(AppColors.Gray900.value)
                        ),
                        modifier = Modifier.padding(top = DesignSystem.spacingLocal.current.i)
                    )
                }

                Spacer(modifier = Modifier.height(DesignSystem.spacingLocal.current.e))

                // The description is copied to a local val so the null check can smart-cast it to
                // String; a null description draws nothing, but both spacers remain.
                val description = model.description
                if (description != null) {
                    // For example, "Save 20%: today only" goes through Html.fromHtml in legacy
                    // mode and is drawn in Gray900, while "Free shipping" stays plain text in
                    // Gray700.
                    if (description.contains(":")) {
                        // Descriptions containing ':' are rendered as HTML
                        Text(
                            text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY).toAnnotatedString(),
                            style = StyleConverters.toColoredTextStyle(DesignSystem.typographyLocal.current.i).copy(
                                color = StyleConverters.toColorLong(AppColors.Gray900.value)
                            )
                        )
                    } else {
                        Text(
                            text = description,
                            style = StyleConverters.toColoredTextStyle(DesignSystem.typographyLocal.current.i).copy(
                                color = StyleConverters.toColorLong(AppColors.Gray700.value)
                            )
                        )
                    }
                }

                Spacer(modifier = Modifier.height(DesignSystem.spacingLocal.current.f))
            }//end content area

            // Button Area
            if (model.isApplicable && !model.isActive) {
                // Only isApplicable=true with isActive=false reaches this point; every other
                // combination leaves the space below the content area empty.
                Spacer(modifier = Modifier.height(DesignSystem.spacingLocal.current.e))

                // Both enabled and loading read isVisibleState, so the button switches to its
                // loading look in the same recomposition that shows the overlay.
                CommerceButton(
                    size = ButtonSize.FullWidthDefault,
                    label = appStrings().promoActionLabel(),
                    enabled = !isVisibleState.value,
                    loading = isVisibleState.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DesignSystem.spacingLocal.current.d),
                    onClick = remember(
                        footerContent,
                        model,
                        buttonContent,
                        onButtonClick,
                        onSecondaryClick,
                        secondaryContent,
                        couponCode,
                        couponLabel
                    ) {
                        // The handler is rebuilt only when a listed key changes; isVisibleState is
                        // not a key, but it is passed in, so the handler always works on the state
                        // object this UI reads.
                        PromoButtonClick(
                            isVisibleState = isVisibleState,
                            couponCode = couponCode,
                            label = couponLabel,
                            model = model,
                            onSecondaryClick = onSecondaryClick,
                            onButtonClick = onButtonClick,
                            footerContent = footerContent,
                            buttonContent = buttonContent,
                            secondaryContent = secondaryContent
                        )
                    }
                )
            }//end button content
        }

        // Dimmed overlay with a loading indicator while busy
        if (isVisibleState.value) {
            // This box is emitted after the outer column and fills the max size, with 30% black
            // behind a centered indicator.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f), RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator()
            }
        }
    }
}
