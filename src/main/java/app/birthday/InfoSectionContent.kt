/*
 * Lays out a full-screen info page from values fixed at construction. The page has a fixed header,
 * a scrollable middle section with title, body and button, and a footer that renders a delegated
 * component. The two lower sections share the height left below the header by weight.
 */
package app.birthday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.info.InfoBody
import app.info.InfoButton
import app.info.InfoHeader
import app.info.InfoTitle
import app.modal.ModalComponent as DelegatingComponent
import app.shop.DelegatingComponentView
import app.theme.AppTheme
import app.theme.DesignSystem

/**
 * Holds everything the page shows. The style strings are passed as they are to the info
 * composables, and the button callback runs on each click.
 */
class InfoSectionContent(
    val iconResId: Int,
    val titleStyleModifier: String,
    val subtitleModifier: String,
    val bodyStyleModifier: String,
    val buttonText: String,
    val onButtonClick: () -> Unit,
    val info: DelegatingComponent
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The outer padding comes from the caller, usually a scaffold. consumeWindowInsets marks
        // those insets as used so that children do not apply them a second time.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .fillMaxSize()
                .background(DesignSystem.colorOf(AppTheme.colors.background))
        ) {
            // The header is measured at its own height before the weighted sections share the
            // rest.
            InfoHeader(iconResId, titleStyleModifier)
            // Scrollable text part takes two thirds of the remaining height
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .weight(2f)
                    .padding(
                        start = AppTheme.dimens.screenPadding,
                        end = AppTheme.dimens.screenPadding
                    )
            ) {
                // Title, body and button scroll together when they are taller than their share of
                // the height.
                InfoTitle(subtitleModifier)
                InfoBody(bodyStyleModifier)
                InfoButton(buttonText) { onButtonClick() }
            }
            // The footer takes the remaining third and pins its content to the bottom, centred.
            // For example, 600 px left below the header gives the middle section 400 px and the
            // footer 200 px.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The footer component is drawn in the theme's footer text color, with screen
                // padding below it.
                DelegatingComponentView(
                    modifier = Modifier.padding(bottom = AppTheme.dimens.screenPadding),
                    component = info,
                    color = AppTheme.colors.footerText
                )
            }
        }
    }
}
