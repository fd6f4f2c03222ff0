/*
 * Draws a full-screen contact form overlay: a backdrop tinted with the scrim color fills the
 * screen, and a sheet in the base background color, with rounded top corners, sits inside it. The
 * sheet holds an icon button at its top end that calls onClose on the passed CheckoutComponent2,
 * then renderFormBody, which draws the form for the given ContactFormType. All state comes through
 * formState, and this composable keeps none of its own.
 */
package app.contact.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.checkout2.CheckoutComponent2
import app.util.renderFormBody
import app.support.ProducerHelpers
import app.theme.DesignSystem
import app.text.AppStrings
import checkout.pickupinfo.FormType as ContactFormType
import com.dorsazo.bbw.R
import icons.IconImage

// Descriptive constants
private val cornerRadius = 16.dp

/**
 * Contact Form Section - a dimmed backdrop with a rounded sheet holding an icon action
 * and the shared CheckoutFormContent.renderFormBody()
 */
@Composable
fun ContactForm(
    formState: CheckoutComponent2,
    formType: ContactFormType
) {
    // The scrim color is drawn at 0.3 alpha, so the content behind the overlay stays faintly
    // visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignSystem.toColor(ProducerHelpers.colors().scrim).copy(alpha = 0.3f), RectangleShape),
        contentAlignment = Alignment.TopEnd
    ) {
        // Padding is applied before background, so the top gap of medium spacing shows the scrim
        // and the rounded sheet starts below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = ProducerHelpers.spacing().medium)
                .background(
                    DesignSystem.toColor(ProducerHelpers.colors().backgroundBase),
                    RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
                )
        ) {
            Box(modifier = Modifier.padding(ProducerHelpers.spacing().small).align(Alignment.End)) {
                IconImage.show(
                    resId = R.drawable.back_bar_image,
                    text = AppStrings.title(),
                    color = DesignSystem.toColor(ProducerHelpers.colors().contentPrimary),
                    onClick = {
                        formState.onClose()
                    },
                )
            }

            // weight(1f) gives the form body all the column height left after the icon row, so the
            // form fills the sheet down to the bottom.
            renderFormBody(
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                formState,
                formType
            )
        }
    }
}
